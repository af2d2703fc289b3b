/*
 * Shows one of eight photo templates, chosen by the "position" extra of the hosting activity's
 * intent, and lets the user fill each of the template's one to three image slots with a cropped
 * picture. A slot's gallery button opens an image chooser using that slot's request code.
 * onActivityResult records the slot in selectedSlot and calls startCrop, which launches
 * UCropActivity. The crop result comes back through onActivityResult, where the decoded bitmap
 * goes into the recorded slot's image view. Tapping an image toggles its trash layout, and the
 * delete button there clears the image and brings back the gallery button. The view fields are
 * shared between onCreateView and the result handling, so results must arrive after onCreateView
 * has assigned them.
 */
package app.christmas;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.midazo.mynameart_wallpaper.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.IOException;

import app.util.CropHelper;

/**
 * Keeps every per-slot view in a public field so the click listeners and onActivityResult can
 * reach them; each inflate pass in onCreateView reassigns the fields its template uses.
 */
public class JshineTemplateFragment extends Fragment {
    /**
     * For slot n, gallery button n starts a pick, trash layout n holds delete button n, and image
     * n shows the result; only the slots a template has are looked up on its pass.
     */
    public RelativeLayout galleryButton1,galleryButton2,galleryButton3;
    public RelativeLayout trashLayout1,trashLayout2,trashLayout3;
    public FloatingActionButton deleteButton1,deleteButton2,deleteButton3;
    public AppCompatImageView firstImage,secondImage,thirdImage;
    /**
     * These request codes double as slot numbers: the pick for slot n starts with code n,
     * onActivityResult stores it in selectedSlot, and later compares the slot against the literals
     * 1, 2 and 3, so these values and those literals must change together.
     */
    public int GALLERY_REQ1 = 1,GALLERY_REQ2 = 2,GALLERY_REQ3 = 3;
    /**
     * One flag shared by every image slot. A tap on any image reads its own trash layout and sets
     * the flag, so it tracks the last toggle rather than the state of each trash layout.
     */
    public boolean trashVisible=false;

    /**
     * Holds the view inflated on the last pass of the loop in onCreateView, and that is the view
     * the method returns.
     */
    public View rootView;
    /**
     * Last bitmap decoded from a crop output; it is set to null when decoding throws, which is how
     * a failed read is recognised below.
     */
    public Bitmap croppedBitmap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // getExtras returns null when the intent carries no extras, so the hosting activity must
        // be started with extras; a missing "position" key reads as 0 and selects the first
        // template.
        Bundle b = getActivity().getIntent().getExtras();
        int position = b.getInt("position");
        // Each pass up to position inflates its template and rebinds the fields, so the last pass
        // decides the result. For example, position 3 inflates templates 1 to 4 and returns
        // template 4. A position above 7 stops changing anything after template 8, and a negative
        // position runs no pass and returns null.
        for (int i = 0; i<= position; i++) {

            if (i == 0) {
                // Template 1 has two slots: the ids without a suffix are the first slot, as in
                // every template, and the ids ending in 1 are the second.
                rootView = inflater.inflate(R.layout.template_jshine_1, container, false);
                firstImage = rootView.findViewById(R.id.jshineImg);
                secondImage = rootView.findViewById(R.id.jshineImg1);

                galleryButton1 = rootView.findViewById(R.id.open_galleryjs);
                galleryButton2 = rootView.findViewById(R.id.open_galleryjs1);

                trashLayout1 = rootView.findViewById(R.id.js_trash);
                trashLayout2 = rootView.findViewById(R.id.js_trash1);

                deleteButton1 = rootView.findViewById(R.id.delete_js);
                deleteButton2 = rootView.findViewById(R.id.delete_js1);

                // Starts the pick for slot 1; the request code GALLERY_REQ1 is what lets
                // onActivityResult route the crop to firstImage.
                galleryButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hidden before the chooser opens. Only this slot's delete button, or a
                        // cancelled pick or crop, makes it visible again.
                        galleryButton1.setVisibility(View.GONE);
                        // openGallery takes the fragment so the chooser is started from it, which
                        // delivers the result to this fragment's onActivityResult.
                        openGallery(JshineTemplateFragment.this, GALLERY_REQ1);
                    }
                });

                galleryButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryButton2.setVisibility(View.GONE);
                        openGallery(JshineTemplateFragment.this, GALLERY_REQ2);
                    }
                });

                // Each tap flips this slot's trash layout between VISIBLE and INVISIBLE, whether
                // or not an image is set; INVISIBLE keeps the layout's space, unlike the GONE used
                // for gallery buttons.
                firstImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout1.getVisibility() != View.VISIBLE) {
                            trashLayout1.setVisibility(View.VISIBLE);
                            trashVisible = true;

                        }
                        else {
                            trashLayout1.setVisibility(View.INVISIBLE);
                            trashVisible = false;

                        }
                    }
                });

                // Slot 2 toggle; it writes the same shared trashVisible flag as slot 1.
                secondImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout2.getVisibility() != View.VISIBLE) {
                            trashLayout2.setVisibility(View.VISIBLE);
                            trashVisible = true;

                        }
                        else {
                            trashLayout2.setVisibility(View.INVISIBLE);
                            trashVisible = false;

                        }
                    }
                });

                // Resource id 0 leaves the image view with no drawable, so the slot returns to its
                // empty state: gallery button shown, trash hidden.
                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        firstImage.setImageResource(0);
                        galleryButton1.setVisibility(View.VISIBLE);
                        trashLayout1.setVisibility(View.INVISIBLE);
                    }
                });


                // Same reset for slot 2, touching only slot 2's views.
                deleteButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        secondImage.setImageResource(0);
                        galleryButton2.setVisibility(View.VISIBLE);
                        trashLayout2.setVisibility(View.INVISIBLE);
                    }
                });
            }
            else if (i == 1) {
                // Template 2 has a single slot, so this pass rebinds only the slot 1 fields.
                rootView = inflater.inflate(R.layout.template_jshine_2, container, false);
                firstImage = rootView.findViewById(R.id.jshineImg);

                galleryButton1 = rootView.findViewById(R.id.open_galleryjs);

                trashLayout1 = rootView.findViewById(R.id.js_trash);

                deleteButton1 = rootView.findViewById(R.id.delete_js);

                galleryButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryButton1.setVisibility(View.GONE);
                        openGallery(JshineTemplateFragment.this, GALLERY_REQ1);
                    }
                });

                // Trash toggle for the single slot.
                firstImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout1.getVisibility() != View.VISIBLE) {
                            trashLayout1.setVisibility(View.VISIBLE);
                            trashVisible = true;

                        }
                        else {
                            trashLayout1.setVisibility(View.INVISIBLE);
                            trashVisible = false;

                        }
                    }
                });

                // Delete for the single slot, restoring its gallery button.
                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        firstImage.setImageResource(0);
                        galleryButton1.setVisibility(View.VISIBLE);
                        trashLayout1.setVisibility(View.INVISIBLE);
                    }
                });
            }
            else if (i == 2) {
                // Template 3 has one slot and is wired exactly like template 2.
                rootView = inflater.inflate(R.layout.template_jshine_3, container, false);
                firstImage = rootView.findViewById(R.id.jshineImg);

                galleryButton1 = rootView.findViewById(R.id.open_galleryjs);

                trashLayout1 = rootView.findViewById(R.id.js_trash);

                deleteButton1 = rootView.findViewById(R.id.delete_js);

                galleryButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryButton1.setVisibility(View.GONE);
                        openGallery(JshineTemplateFragment.this, GALLERY_REQ1);
                    }
                });

                firstImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout1.getVisibility() != View.VISIBLE) {
                            trashLayout1.setVisibility(View.VISIBLE);
                            trashVisible = true;

                        }
                        else {
                            trashLayout1.setVisibility(View.INVISIBLE);
                            trashVisible = false;

                        }
                    }
                });

                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        firstImage.setImageResource(0);
                        galleryButton1.setVisibility(View.VISIBLE);
                        trashLayout1.setVisibility(View.INVISIBLE);
                    }
                });
            }
            else if (i==3){
                // Template 4, also a single slot.
                rootView = inflater.inflate(R.layout.template_jshine_4, container, false);
                firstImage = rootView.findViewById(R.id.jshineImg);

                galleryButton1 = rootView.findViewById(R.id.open_galleryjs);

                trashLayout1 = rootView.findViewById(R.id.js_trash);

                deleteButton1 = rootView.findViewById(R.id.delete_js);

                galleryButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryButton1.setVisibility(View.GONE);
                        openGallery(JshineTemplateFragment.this, GALLERY_REQ1);
                    }
                });

                firstImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout1.getVisibility() != View.VISIBLE) {
                            trashLayout1.setVisibility(View.VISIBLE);
                            trashVisible = true;

                        }
                        else {
                            trashLayout1.setVisibility(View.INVISIBLE);
                            trashVisible = false;

                        }
                    }
                });

                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        firstImage.setImageResource(0);
                        galleryButton1.setVisibility(View.VISIBLE);
                        trashLayout1.setVisibility(View.INVISIBLE);
                    }
                });

            }
            else if (i == 4) {
                // Template 5 has two slots and is wired like template 1.
                rootView = inflater.inflate(R.layout.template_jshine_5, container, false);
                firstImage = rootView.findViewById(R.id.jshineImg);
                secondImage = rootView.findViewById(R.id.jshineImg1);

                galleryButton1 = rootView.findViewById(R.id.open_galleryjs);
                galleryButton2 = rootView.findViewById(R.id.open_galleryjs1);

                trashLayout1 = rootView.findViewById(R.id.js_trash);
                trashLayout2 = rootView.findViewById(R.id.js_trash1);

                deleteButton1 = rootView.findViewById(R.id.delete_js);
                deleteButton2 = rootView.findViewById(R.id.delete_js1);

                galleryButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryButton1.setVisibility(View.GONE);
                        openGallery(JshineTemplateFragment.this, GALLERY_REQ1);
                    }
                });

                galleryButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryButton2.setVisibility(View.GONE);
                        openGallery(JshineTemplateFragment.this, GALLERY_REQ2);
                    }
                });

                firstImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout1.getVisibility() != View.VISIBLE) {
                            trashLayout1.setVisibility(View.VISIBLE);
                            trashVisible = true;

                        }
                        else {
                            trashLayout1.setVisibility(View.INVISIBLE);
                            trashVisible = false;

                        }
                    }
                });

                secondImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout2.getVisibility() != View.VISIBLE) {
                            trashLayout2.setVisibility(View.VISIBLE);
                            trashVisible = true;

                        }
                        else {
                            trashLayout2.setVisibility(View.INVISIBLE);
                            trashVisible = false;

                        }
                    }
                });

                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        firstImage.setImageResource(0);
                        galleryButton1.setVisibility(View.VISIBLE);
                        trashLayout1.setVisibility(View.INVISIBLE);
                    }
                });


                deleteButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        secondImage.setImageResource(0);
                        galleryButton2.setVisibility(View.VISIBLE);
                        trashLayout2.setVisibility(View.INVISIBLE);
                    }
                });
            }
            else if (i == 5) {
                // Template 6 is the only one with three slots; the third uses the ids ending in 2
                // and request code GALLERY_REQ3.
                rootView = inflater.inflate(R.layout.template_jshine_6, container, false);
                firstImage = rootView.findViewById(R.id.jshineImg);
                secondImage = rootView.findViewById(R.id.jshineImg1);
                thirdImage = rootView.findViewById(R.id.jshineImg2);

                galleryButton1 = rootView.findViewById(R.id.open_galleryjs);
                galleryButton2 = rootView.findViewById(R.id.open_galleryjs1);
                galleryButton3 = rootView.findViewById(R.id.open_galleryjs2);

                trashLayout1 = rootView.findViewById(R.id.js_trash);
                trashLayout2 = rootView.findViewById(R.id.js_trash1);
                trashLayout3 = rootView.findViewById(R.id.js_trash2);

                deleteButton1 = rootView.findViewById(R.id.delete_js);
                deleteButton2 = rootView.findViewById(R.id.delete_js1);
                deleteButton3 = rootView.findViewById(R.id.delete_js2);

                galleryButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryButton1.setVisibility(View.GONE);
                        openGallery(JshineTemplateFragment.this, GALLERY_REQ1);
                    }
                });

                galleryButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryButton2.setVisibility(View.GONE);
                        openGallery(JshineTemplateFragment.this, GALLERY_REQ2);
                    }
                });

                // Pick for slot 3; its crop reaches thirdImage because selectedSlot becomes 3.
                galleryButton3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryButton3.setVisibility(View.GONE);
                        openGallery(JshineTemplateFragment.this, GALLERY_REQ3);
                    }
                });

                firstImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout1.getVisibility() != View.VISIBLE) {
                            trashLayout1.setVisibility(View.VISIBLE);
                            trashVisible = true;

                        }
                        else {
                            trashLayout1.setVisibility(View.INVISIBLE);
                            trashVisible = false;

                        }
                    }
                });

                secondImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout2.getVisibility() != View.VISIBLE) {
                            trashLayout2.setVisibility(View.VISIBLE);
                            trashVisible = true;

                        }
                        else {
                            trashLayout2.setVisibility(View.INVISIBLE);
                            trashVisible = false;

                        }
                    }
                });

                // Toggles the third trash layout and, like the other slots, overwrites the shared
                // trashVisible.
                thirdImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout3.getVisibility() != View.VISIBLE) {
                            trashLayout3.setVisibility(View.VISIBLE);
                            trashVisible = true;

                        }
                        else {
                            trashLayout3.setVisibility(View.INVISIBLE);
                            trashVisible = false;

                        }
                    }
                });

                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        firstImage.setImageResource(0);
                        galleryButton1.setVisibility(View.VISIBLE);
                        trashLayout1.setVisibility(View.INVISIBLE);
                    }
                });


                deleteButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        secondImage.setImageResource(0);
                        galleryButton2.setVisibility(View.VISIBLE);
                        trashLayout2.setVisibility(View.INVISIBLE);
                    }
                });

                // Reset for slot 3.
                deleteButton3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        thirdImage.setImageResource(0);
                        galleryButton3.setVisibility(View.VISIBLE);
                        trashLayout3.setVisibility(View.INVISIBLE);
                    }
                });
            }
            else if (i == 6) {
                // Template 7, a single slot.
                rootView = inflater.inflate(R.layout.template_jshine_7, container, false);
                firstImage = rootView.findViewById(R.id.jshineImg);

                galleryButton1 = rootView.findViewById(R.id.open_galleryjs);

                trashLayout1 = rootView.findViewById(R.id.js_trash);

                deleteButton1 = rootView.findViewById(R.id.delete_js);

                galleryButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryButton1.setVisibility(View.GONE);
                        openGallery(JshineTemplateFragment.this, GALLERY_REQ1);
                    }
                });

                firstImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout1.getVisibility() != View.VISIBLE) {
                            trashLayout1.setVisibility(View.VISIBLE);
                            trashVisible = true;

                        }
                        else {
                            trashLayout1.setVisibility(View.INVISIBLE);
                            trashVisible = false;

                        }
                    }
                });

                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        firstImage.setImageResource(0);
                        galleryButton1.setVisibility(View.VISIBLE);
                        trashLayout1.setVisibility(View.INVISIBLE);
                    }
                });
            }
            else if (i == 7) {
                // Template 8 has two slots and is wired like templates 1 and 5.
                rootView = inflater.inflate(R.layout.template_jshine_8, container, false);
                firstImage = rootView.findViewById(R.id.jshineImg);
                secondImage = rootView.findViewById(R.id.jshineImg1);

                galleryButton1 = rootView.findViewById(R.id.open_galleryjs);
                galleryButton2 = rootView.findViewById(R.id.open_galleryjs1);

                trashLayout1 = rootView.findViewById(R.id.js_trash);
                trashLayout2 = rootView.findViewById(R.id.js_trash1);

                deleteButton1 = rootView.findViewById(R.id.delete_js);
                deleteButton2 = rootView.findViewById(R.id.delete_js1);

                galleryButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryButton1.setVisibility(View.GONE);
                        openGallery(JshineTemplateFragment.this, GALLERY_REQ1);
                    }
                });

                galleryButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryButton2.setVisibility(View.GONE);
                        openGallery(JshineTemplateFragment.this, GALLERY_REQ2);
                    }
                });

                firstImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout1.getVisibility() != View.VISIBLE) {
                            trashLayout1.setVisibility(View.VISIBLE);
                            trashVisible = true;

                        }
                        else {
                            trashLayout1.setVisibility(View.INVISIBLE);
                            trashVisible = false;

                        }
                    }
                });

                secondImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout2.getVisibility() != View.VISIBLE) {
                            trashLayout2.setVisibility(View.VISIBLE);
                            trashVisible = true;

                        }
                        else {
                            trashLayout2.setVisibility(View.INVISIBLE);
                            trashVisible = false;

                        }
                    }
                });

                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        firstImage.setImageResource(0);
                        galleryButton1.setVisibility(View.VISIBLE);
                        trashLayout1.setVisibility(View.INVISIBLE);
                    }
                });


                deleteButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        secondImage.setImageResource(0);
                        galleryButton2.setVisibility(View.VISIBLE);
                        trashLayout2.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }
        // Views from earlier passes were inflated with attachToRoot false and are not attached to
        // any parent; only this one is shown.
        return rootView;
    }

    /**
     * Public no-argument constructor, which the framework needs to re-create the fragment.
     */
    public JshineTemplateFragment() {
    }

    /**
     * Builds an ACTION_GET_CONTENT request for any image type and wraps it in a chooser titled
     * "Select Picture"; the request code comes back unchanged in onActivityResult.
     */
    public static void openGallery(JshineTemplateFragment fragment, int request) {

        try {

            Intent i = new Intent();
            i.setType("image/*");
            i.setAction(Intent.ACTION_GET_CONTENT);
            // An exception while starting is printed and swallowed. The caller has already hidden
            // the gallery button, so that slot shows no button until its delete button is used.
            fragment.startActivityForResult(Intent.createChooser(i, "Select Picture"), request);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Slot whose pick started the current crop. It is 0 until a pick succeeds, and 0 matches no
     * slot, so a crop result arriving then sets no image.
     */
    public int selectedSlot;

    /**
     * Called twice for each picked image. The first call has a gallery request code (1 to 3) and
     * starts the crop. The second has UCrop.REQUEST_CROP, and its data carries EXTRA_OUTPUT_URI.
     * The result code is never read, so a cancelled pick or crop shows up only as null data or a
     * missing output URI. Null data shows that slot's gallery button again.
     */
    @Override
    public void onActivityResult(int requestCode, int result, Intent data) {

        // Only gallery results that carry a content URI start a crop. Each branch records the slot
        // first, because the crop result comes back with UCrop.REQUEST_CROP and names no slot.
        if (requestCode == GALLERY_REQ1 && data != null && data.getData() != null) {
            selectedSlot = GALLERY_REQ1;
            Uri sourceUri = data.getData();
            startCrop(sourceUri);
        } else if (requestCode == GALLERY_REQ2 && data != null && data.getData() != null) {
            selectedSlot = GALLERY_REQ2;
            Uri sourceUri = data.getData();
            startCrop(sourceUri);
        }
        else if (requestCode == GALLERY_REQ3 && data != null && data.getData() != null) {
            selectedSlot = GALLERY_REQ3;
            Uri sourceUri = data.getData();
            startCrop(sourceUri);
        }

        // Read after the branches above, so on a crop result it is the slot saved by the earlier
        // gallery call. The code below also runs for the gallery call itself, but it sets an image
        // only when data carries EXTRA_OUTPUT_URI.
        int slot = selectedSlot;

        // Null data means the pick or crop returned nothing, so the slot's gallery button is shown
        // again. Non-null data without a URI on a gallery call goes to the other branch and leaves
        // the button hidden.
        if (data == null) {
            Log.e("INtentCrop", "crop intent is null");
            // For a crop result the slot comes from selectedSlot; otherwise the request code
            // itself is the slot. Cancelling the pick for slot 2 shows galleryButton2, while
            // cancelling the crop after a slot 3 pick shows galleryButton3 through selectedSlot.
            int cancelledSlot = requestCode == UCrop.REQUEST_CROP ? selectedSlot : requestCode;
            if (cancelledSlot == GALLERY_REQ1) {
                galleryButton1.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == GALLERY_REQ2) {
                galleryButton2.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == GALLERY_REQ3) {
                galleryButton3.setVisibility(View.VISIBLE);
            }

        } else {
            Log.e("INtentCrop", "crop intent is not null");
            // UCrop puts the saved file's URI in this extra when a crop succeeds; a null here
            // means no cropped image came back.
            final Uri outputUri= data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            if (outputUri==null) {
                Log.e("UCROP_OUTPUT", "crop output is null");
            }
            else {
                Log.e("UCROP_OUTPUT", "crop output is not null");
                try {
                    // Decodes the whole cropped file through the content resolver; its size is
                    // bounded by the cap set in startCrop.
                    croppedBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI));
                } catch (IOException e) {
                    e.printStackTrace();
                    croppedBitmap = null;

                }

                if (croppedBitmap!=null) {

                    Log.e("BITMAP", "bitmap output is not  null");

                    // The literals 1 to 3 mirror GALLERY_REQ1 to GALLERY_REQ3: slot 1 fills
                    // firstImage, 2 fills secondImage and 3 fills thirdImage, and any other value
                    // leaves every image untouched.
                    if (slot == 1) {
                        Log.e("RESULT_CODE", "result :" + slot);
                        firstImage.setImageBitmap(croppedBitmap);

                    } else if (slot == 2) {
                        Log.e("RESULT_CODE", "result :" + slot);
                        secondImage.setImageBitmap(croppedBitmap);


                    }
                    else if (slot == 3) {
                        Log.e("RESULT_CODE", "result :" + slot);
                        // thirdImage is assigned only by template 6, the only template with a
                        // third gallery button that can produce slot 3.
                        thirdImage.setImageBitmap(croppedBitmap);


                    }
                } else {
                    // A null bitmap here means the read above threw; the slot keeps its previous
                    // content and its gallery button stays hidden.
                    Log.e("BITMAP", "bitmap output is null");
                }

            }
        }


    }

    /**
     * Starts a crop session for the picked image: the output goes to a new file in the app cache,
     * and UCropActivity is launched with an explicit intent.
     */
    public void startCrop(Uri sourceUri) {
        // The file name comes from CropHelper, built from the "IMG_" prefix; placing it in
        // getCacheDir keeps it private to the app.
        File destinationFile = new File(getContext().getCacheDir(), CropHelper.toFileName(CropHelper.newBuilder("IMG_")));
        // A file URI for the destination; UCrop writes the cropped image there and returns the
        // same URI as EXTRA_OUTPUT_URI.
        Uri uri = Uri.fromFile(destinationFile);

        Intent intent = new Intent();
        Bundle bundle = CropHelper.bundleOf(UCrop.EXTRA_INPUT_URI, sourceUri, UCrop.EXTRA_OUTPUT_URI, uri);
        // Caps the cropped result at 1080 pixels wide and 768 high, so larger crops are scaled
        // down to fit.
        bundle.putInt(UCrop.EXTRA_MAX_SIZE_X, 1080);
        bundle.putInt(UCrop.EXTRA_MAX_SIZE_Y, 768);


        intent.setClass(getContext(), UCropActivity.class);
        intent.putExtras(bundle);

        // The request code UCrop.REQUEST_CROP lets onActivityResult tell this result apart from
        // the gallery results, which use 1 to 3.
        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }
}
