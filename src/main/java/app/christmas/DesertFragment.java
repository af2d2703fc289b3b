/*
 * Lets the user fill the image slots of one of eight layout templates with pictures chosen through
 * the system picker and cropped with uCrop; the template is chosen by the int extra "position" in
 * the host activity's Intent. Tapping a slot's placeholder hides it and opens the picker with that
 * slot's number as the request code. onActivityResult stores that number in selectedSlot and
 * passes the picked URI to uCrop, whose result comes back under one request code shared by all
 * slots. That second result is decoded into croppedBitmap and shown in the ImageView named by
 * selectedSlot, so a pick must come back before its crop, and only one pick and crop is tracked at
 * a time. Tapping a filled image toggles its trash overlay, whose delete button empties the slot
 * and brings the placeholder back.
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

import androidx.annotation.NonNull;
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
 * Keeps one set of view fields per slot index, which each template rebinds in onCreateView, plus
 * one shared crop flow. selectedSlot and croppedBitmap serve whichever slot is being filled, so
 * the fields describe a single pending pick and crop at any moment.
 */
public class DesertFragment extends Fragment {
    /**
     * Last bitmap decoded from a crop output. It is replaced on each successful crop and set to
     * null when decoding throws. Deleting a slot only resets the ImageView, so this field still
     * holds the last crop.
     */
    public Bitmap croppedBitmap;

    /**
     * The six codes are both the request codes passed to the picker and the slot numbers kept in
     * selectedSlot. The final dispatch in onActivityResult compares against the literals 1 to 6.
     * If a value here changes, that dispatch must change to match, or the crop for that slot is
     * shown nowhere.
     */
    public int requestCode1 = 1;
    public int requestCode2 = 2;
    public int requestCode3 = 3;
    public int requestCode4 = 4;
    public int requestCode5 = 5;
    public int requestCode6 = 6;
    /**
     * One flag is shared by every slot. Each slot image reads its own trash overlay, whichever
     * slot's overlay was shown before; this flag only records the last toggle.
     */
    public boolean isTrashShown = false;
    public AppCompatImageView slotImage1;
    public AppCompatImageView slotImage2;
    public AppCompatImageView slotImage3;
    public AppCompatImageView slotImage4;
    public AppCompatImageView slotImage5;
    public AppCompatImageView slotImage6;

    /**
     * Placeholder that opens the picker for its slot. It is hidden on tap and shown again by that
     * slot's delete button or by a cancelled pick or crop.
     */
    public RelativeLayout galleryLayout1;
    public RelativeLayout galleryLayout2;
    public RelativeLayout galleryLayout3;
    public RelativeLayout galleryLayout4;
    public RelativeLayout galleryLayout5;
    public RelativeLayout galleryLayout6;

    /**
     * Trash overlay for each slot. Tapping the slot image toggles it between VISIBLE and
     * INVISIBLE, and the delete button sets it INVISIBLE. INVISIBLE keeps its layout space, unlike
     * the GONE used to hide placeholders.
     */
    public RelativeLayout trashLayout1;
    public RelativeLayout trashLayout2;
    public RelativeLayout trashLayout3;
    public RelativeLayout trashLayout4;
    public RelativeLayout trashLayout5;
    public RelativeLayout trashLayout6;

    /**
     * Delete button for each slot. It clears the image, brings the placeholder back and hides the
     * overlay, so the slot is ready for a new pick.
     */
    public FloatingActionButton deleteButton1;
    public FloatingActionButton deleteButton2;
    public FloatingActionButton deleteButton3;
    public FloatingActionButton deleteButton4;
    public FloatingActionButton deleteButton5;
    public FloatingActionButton deleteButton6;

   /**
    * View produced by the last inflate in onCreateView and returned by it. Slot fields point into
    * this view only for the slots that this template rebinds.
    */
   public View rootView;
    /**
     * Slot waiting for a crop. It is 0 until the first picker result arrives, then holds that
     * result's request code. It is read back when the uCrop result arrives under
     * UCrop.REQUEST_CROP, a code that names no slot.
     */
    public int selectedSlot;



     /**
      * Asks the system for any image through ACTION_GET_CONTENT wrapped in a chooser. The request
      * code chosen by the tapped placeholder comes back unchanged in onActivityResult, and that
      * code is how the picked URI finds its slot.
      */
     public void openImagePicker(int requestCode) {
        try {
            Intent intent = new Intent();
            // The MIME pattern limits the picker to image content. The returned Intent carries the
            // chosen item's URI in getData().
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);

            // Because this is called on the fragment, the result is delivered to this fragment's
            // onActivityResult.
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode);
        } catch (Exception e) {
            // A launch failure is only printed. The caller has already hidden the placeholder, and
            // no result comes back to show it again.
            e.printStackTrace();
        }
    }


    /**
     * One method handles two kinds of result. A picker result, keyed by codes 1 to 6, stores the
     * slot and starts a crop. A uCrop result, keyed by UCrop.REQUEST_CROP, is decoded and shown in
     * the stored slot. resultCode is not read: a null data Intent is the only sign of a cancel
     * used here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Both data and its URI must be present to start a crop. A picker result with no URI falls
        // through to the crop checks below and leaves the stored slot unchanged. The placeholder
        // is shown again only when data itself is null.
        if (requestCode == requestCode1 && data != null && data.getData() != null) {
            // The slot is saved before startCrop because the crop result arrives later under
            // UCrop.REQUEST_CROP, and that result needs this value to pick the ImageView.
            selectedSlot = requestCode1;

            // uCrop is launched from inside this callback, and its own result re-enters
            // onActivityResult later under UCrop.REQUEST_CROP.
            startCrop(data.getData());
        } else if (requestCode == requestCode2 && data != null && data.getData() != null) {
            selectedSlot = requestCode2;
            startCrop(data.getData());
        } else if (requestCode == requestCode2 && data != null && data.getData() != null) {
            selectedSlot = requestCode2;
            startCrop(data.getData());
        } else if (requestCode == requestCode3 && data != null && data.getData() != null) {
            // Example: tapping placeholder 3 sends code 3, so selectedSlot becomes 3 here. When
            // the crop comes back, slot is 3 and the bitmap goes to slotImage3.
            selectedSlot = requestCode3;
            startCrop(data.getData());
        } else if (requestCode == requestCode4 && data != null && data.getData() != null) {
            // requestCode4 is sent by templates 4, 5 and 7, the layout switch cases 3, 4 and 6.
            selectedSlot = requestCode4;
            startCrop(data.getData());
        }else if (requestCode == requestCode5 && data != null && data.getData() != null) {
            // requestCode5 is sent only by templates 5 and 7, the layout switch cases 4 and 6.
            selectedSlot = requestCode5;
            startCrop(data.getData());
        }else if (requestCode == requestCode6 && data != null && data.getData() != null) {
            // Slot 6 can reach this branch only from template 5, the one layout whose listeners
            // pass requestCode6.
            selectedSlot = requestCode6;
            startCrop(data.getData());

        }

        // Every result, picker or crop, is also checked for a cropped image
        int slot = selectedSlot;
        // It holds the slot stored when the picker result came in, so the crop result is placed
        // there. A result without data, such as a cancelled pick or crop, shows that slot's
        // placeholder again and ends handling here.
        if (data == null) {
            Log.e("INtentCrop", "crop intent is null");
            // A crop result carries UCrop.REQUEST_CROP instead of a slot, so the stored
            // selectedSlot names its slot. A picker result carries the slot directly in
            // requestCode. Example: the user picks for slot 4 and the uCrop result then comes back
            // with null data. selectedSlot is 4 and requestCode is UCrop.REQUEST_CROP, so
            // cancelledSlot is 4 and galleryLayout4 becomes visible.
            int cancelledSlot = requestCode == UCrop.REQUEST_CROP ? selectedSlot : requestCode;
            // A value outside 1 to 6, such as an unrelated request code arriving with null data,
            // matches no branch and changes no view.
            if (cancelledSlot == requestCode1) {
                galleryLayout1.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == requestCode2) {
                galleryLayout2.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == requestCode3) {
                galleryLayout3.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == requestCode4) {
                galleryLayout4.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == requestCode5) {
                galleryLayout5.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == requestCode6) {
                galleryLayout6.setVisibility(View.VISIBLE);
            }
            // Returning here keeps the null data from reaching getParcelableExtra below.
            return;
        } else {
            // Both log calls are at error level and are diagnostics only; neither changes which
            // branch runs.
            Log.e("INtentCrop", "crop intent is not null");
        }

        // uCrop returns the URI of the written file under EXTRA_OUTPUT_URI. A picker result also
        // reaches this lookup. Whenever the extra is absent, handling ends without touching any
        // view, so a placeholder hidden by the tap stays hidden.
        final Uri resultUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        if (resultUri == null) {
            Log.e("UCROP_OUTPUT", "crop output is null");
            // Returning here keeps getBitmap from being handed a null URI.
            return;
        } else {
            Log.e("UCROP_OUTPUT", "crop output is not null");
        }

        try {
            // Opens the URI through the ContentResolver and decodes the whole image. The size is
            // bounded by the 1080 by 768 cap that startCrop passes to uCrop. The same extra is
            // read again here and gives the same URI as resultUri.
            croppedBitmap = MediaStore.Images.Media.getBitmap(this.getContext().getContentResolver(), data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI));

        } catch (IOException e) {
            e.printStackTrace();
            // Clearing the field on a read or decode failure makes the null check below end
            // handling, so a bitmap from an earlier crop is never shown in this slot.
            croppedBitmap = null;
        }
        if (croppedBitmap != null) {
            Log.e("BITMAP", "bitmap output is not  null");
        } else {
            Log.e("BITMAP", "bitmap output is null");
            // No slot is updated when decoding fails, and its placeholder stays hidden as the
            // picker tap left it.
            return;
        }

        // These literals mirror requestCode1 to requestCode6. A slot value outside 1 to 6,
        // including the initial 0, matches no branch, so the decoded bitmap is shown nowhere.
        if (slot == 1) {
            // Each branch logs, then sets the shared croppedBitmap on its own ImageView. The view
            // keeps its own reference, so a later crop replaces the field but not what earlier
            // slots show.
            CropHelper.logResult("result :", slot, "RESULT_CODE");
            slotImage1.setImageBitmap(croppedBitmap);
        } else if (slot == 2) {
            CropHelper.logResult("result :", slot, "RESULT_CODE");
            slotImage2.setImageBitmap(croppedBitmap);
        } else if (slot == 3) {
            CropHelper.logResult("result :", slot, "RESULT_CODE");
            slotImage3.setImageBitmap(croppedBitmap);
        } else if (slot == 4) {
            CropHelper.logResult("result :", slot, "RESULT_CODE");
            slotImage4.setImageBitmap(croppedBitmap);
        }else if (slot == 5) {
            CropHelper.logResult("result :", slot, "RESULT_CODE");
            slotImage5.setImageBitmap(croppedBitmap);
        }else if (slot == 6) {
            CropHelper.logResult("result :", slot, "RESULT_CODE");
            // slotImage6 is bound only by template 5, and code 6 is sent only from that template's
            // placeholder.
            slotImage6.setImageBitmap(croppedBitmap);
        }
    }

    /**
     * Builds an explicit Intent for UCropActivity with source and destination URIs and a size cap,
     * then starts it with UCrop.REQUEST_CROP. The result returns to this fragment with no slot in
     * it, so the caller must set selectedSlot before calling. The output file goes in the app
     * cache directory, under a name that CropHelper builds from an IMG_ prefix.
     */
    public void startCrop(@NonNull Uri uri) {
        // Uri.fromFile gives a file URI that uCrop writes the crop into. The same URI comes back
        // in the result under EXTRA_OUTPUT_URI.
        Uri destinationUri = Uri.fromFile(new File(this.getContext().getCacheDir(), CropHelper.toFileName(CropHelper.newBuilder("IMG_"))));


        // The bundle uses uCrop's own extra keys because UCropActivity is started directly rather
        // than through the UCrop builder.
        Bundle bundle = CropHelper.bundleOf(UCrop.EXTRA_INPUT_URI, uri, UCrop.EXTRA_OUTPUT_URI, destinationUri);
        // Caps the saved crop at 1080 pixels wide and 768 high, which also bounds the bitmap
        // decoded in onActivityResult.
        bundle.putInt(UCrop.EXTRA_MAX_SIZE_X, 1080);
        bundle.putInt(UCrop.EXTRA_MAX_SIZE_Y, 768);

        Intent intent = new Intent();
        // setClass makes the Intent explicit, so no chooser appears. UCropActivity has to be
        // declared in the app manifest for the launch to resolve.
        intent.setClass(this.getContext(), UCropActivity.class);
        intent.putExtras(bundle);

        // This one fixed code is shared by every slot, which is why selectedSlot has to carry the
        // slot across the round trip.
        this.startActivityForResult(intent,UCrop.REQUEST_CROP);
    }
    /* Inflations */

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the template index from the host activity's Intent. Each template is then
        // inflated, its slot views are bound into the fields, and listeners are attached. The
        // extras Bundle must not be null.
        Intent intent = getActivity().getIntent();
        Bundle extras = intent.getExtras();


        // getInt returns 0 when the key is missing, so the first template is the default.
        int position = extras.getInt("position");

        // The loop runs once for every index from 0 up to position, inflating and wiring each
        // template in turn. Only the last pass sets the returned rootView. Example: position 5
        // inflates templates 1 to 6 and returns template 6, while slot fields 3 to 6 still hold
        // template 5's views, which are off screen. A position above 7 ends with template 8, and a
        // negative position runs no pass.
        for (int i = 0; i <= position; i++)
        {
            // Index i selects template i plus 1. Each case rebinds only the slots its layout has.
            switch (i) {
                case 0:
                {

                    // attachToRoot is false because the fragment's container adds the returned
                    // view itself. Views inflated by earlier passes are never added to any parent.
                    rootView = inflater.inflate(R.layout.template_deserts_1, container, false);
                    // Every template uses the same id scheme: slot 1 uses the bare id, and slot n
                    // uses the suffix n minus 1, as in desertImg, desertImg1, desertImg2.
                    slotImage1 = rootView.findViewById(R.id.desertImg);
                    galleryLayout1 = rootView.findViewById(R.id.open_galleryde);
                    trashLayout1 = rootView.findViewById(R.id.des_trash);
                    deleteButton1 = rootView.findViewById(R.id.delete_des);
                    /* Clicking Events*/
                    galleryLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The placeholder is hidden before the picker opens. It returns
                            // through the delete button or a cancelled pick or crop.
                            galleryLayout1.setVisibility(View.GONE);
                            openImagePicker(requestCode1);

                        }
                    });

                    // The first tap shows the trash overlay and the next hides it.
                    slotImage1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (trashLayout1.getVisibility() != View.VISIBLE) {
                                trashLayout1.setVisibility(View.VISIBLE);
                                isTrashShown = true;
                            } else {

                                trashLayout1.setVisibility(View.INVISIBLE);
                                isTrashShown = false;
                            }
                        }
                    });

                    // Resource 0 removes the drawable so the slot shows no image. The placeholder
                    // then takes the slot back, and the overlay is hidden so the next image tap
                    // shows it again.
                    deleteButton1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            slotImage1.setImageResource(0);
                            galleryLayout1.setVisibility(View.VISIBLE);
                            trashLayout1.setVisibility(View.INVISIBLE);

                        }
                    });

                    // break leaves only the switch. The loop continues to the next index whenever
                    // position is larger.
                    break;
                }

                // Templates 2 and 3 are one-slot layouts wired the same way as template 1, with
                // the same ids and requestCode1.
                case 1:
                {

                    rootView = inflater.inflate(R.layout.template_deserts_2, container, false);
                    slotImage1 = rootView.findViewById(R.id.desertImg);
                    galleryLayout1 = rootView.findViewById(R.id.open_galleryde);
                    trashLayout1 = rootView.findViewById(R.id.des_trash);
                    deleteButton1 = rootView.findViewById(R.id.delete_des);
                    /* Clicking Events*/
                    galleryLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            galleryLayout1.setVisibility(View.GONE);
                            openImagePicker(requestCode1);

                        }
                    });

                    slotImage1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The test is against VISIBLE, so GONE and INVISIBLE both lead to
                            // showing the overlay, while hiding always uses INVISIBLE.
                            if (trashLayout1.getVisibility() != View.VISIBLE) {
                                trashLayout1.setVisibility(View.VISIBLE);
                                isTrashShown = true;
                            } else {

                                trashLayout1.setVisibility(View.INVISIBLE);
                                isTrashShown = false;
                            }
                        }
                    });

                    // Only slot 1 exists here, so the delete button only ever resets slot 1's
                    // three views.
                    deleteButton1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            slotImage1.setImageResource(0);
                            galleryLayout1.setVisibility(View.VISIBLE);
                            trashLayout1.setVisibility(View.INVISIBLE);

                        }
                    });
                    break;
                }

                // In this one-slot template, as in templates 1 and 2, a crop always lands in
                // slotImage1.
                case 2: {
                    rootView = inflater.inflate(R.layout.template_deserts_3, container, false);
                    slotImage1 = rootView.findViewById(R.id.desertImg);
                    galleryLayout1 = rootView.findViewById(R.id.open_galleryde);
                    trashLayout1 = rootView.findViewById(R.id.des_trash);
                    deleteButton1 = rootView.findViewById(R.id.delete_des);
                    /* Clicking Events*/
                    galleryLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            galleryLayout1.setVisibility(View.GONE);
                            openImagePicker(requestCode1);

                        }
                    });

                    slotImage1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (trashLayout1.getVisibility() != View.VISIBLE) {
                                trashLayout1.setVisibility(View.VISIBLE);
                                isTrashShown = true;
                            } else {

                                trashLayout1.setVisibility(View.INVISIBLE);
                                isTrashShown = false;
                            }
                        }
                    });

                    deleteButton1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            slotImage1.setImageResource(0);
                            galleryLayout1.setVisibility(View.VISIBLE);
                            trashLayout1.setVisibility(View.INVISIBLE);

                        }
                    });
                    break;
                }
                // Template 4 has four slots. Its ids run from the bare names through suffix 3 and
                // map to fields 1 to 4 and request codes 1 to 4.
                case 3:
                {
                    // Fields for slots 5 and 6 are not set in this pass. When position is 3 they
                    // stay null, because no earlier pass binds them.
                    rootView = inflater.inflate(R.layout.template_deserts_4, container, false);
                    slotImage1 = rootView.findViewById(R.id.desertImg);
                    slotImage2 = rootView.findViewById(R.id.desertImg1);
                    slotImage3 = rootView.findViewById(R.id.desertImg2);
                    slotImage4 = rootView.findViewById(R.id.desertImg3);

                    galleryLayout1 = rootView.findViewById(R.id.open_galleryde);
                    galleryLayout2 = rootView.findViewById(R.id.open_galleryde1);
                    galleryLayout3 = rootView.findViewById(R.id.open_galleryde2);
                    galleryLayout4 = rootView.findViewById(R.id.open_galleryde3);

                    trashLayout1 = rootView.findViewById(R.id.des_trash);
                    trashLayout2 = rootView.findViewById(R.id.des_trash1);
                    trashLayout3 = rootView.findViewById(R.id.des_trash2);
                    trashLayout4 = rootView.findViewById(R.id.des_trash3);

                    deleteButton1 = rootView.findViewById(R.id.delete_des);
                    deleteButton2 = rootView.findViewById(R.id.delete_des1);
                    deleteButton3 = rootView.findViewById(R.id.delete_des2);
                    deleteButton4 = rootView.findViewById(R.id.delete_des3);
                        /* Clicking Events*/
                    galleryLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            galleryLayout1.setVisibility(View.GONE);
                            openImagePicker(requestCode1);

                        }
                    });
                    galleryLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            galleryLayout2.setVisibility(View.GONE);
                            // Each placeholder passes its own code, and that code is the only link
                            // from the picked image back to this slot.
                            openImagePicker(requestCode2);

                        }
                    });
                    galleryLayout3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            galleryLayout3.setVisibility(View.GONE);
                            openImagePicker(requestCode3);

                        }
                    });
                    galleryLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            galleryLayout4.setVisibility(View.GONE);
                            openImagePicker(requestCode4);

                        }
                    });

                    slotImage1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (trashLayout1.getVisibility() != View.VISIBLE) {
                                trashLayout1.setVisibility(View.VISIBLE);
                                isTrashShown = true;
                            } else {

                                trashLayout1.setVisibility(View.INVISIBLE);
                                isTrashShown = false;
                            }
                        }
                    });
                    // Every slot toggles only its own overlay; the one shared flag only records
                    // the last toggle.
                    slotImage2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (trashLayout2.getVisibility() != View.VISIBLE) {
                                trashLayout2.setVisibility(View.VISIBLE);
                                isTrashShown = true;
                            } else {

                                trashLayout2.setVisibility(View.INVISIBLE);
                                isTrashShown = false;
                            }
                        }
                    });
                    slotImage3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (trashLayout3.getVisibility() != View.VISIBLE) {
                                trashLayout3.setVisibility(View.VISIBLE);
                                isTrashShown = true;
                            } else {

                                trashLayout3.setVisibility(View.INVISIBLE);
                                isTrashShown = false;
                            }
                        }
                    });
                    slotImage4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (trashLayout4.getVisibility() != View.VISIBLE) {
                                trashLayout4.setVisibility(View.VISIBLE);
                                isTrashShown = true;
                            } else {

                                trashLayout4.setVisibility(View.INVISIBLE);
                                isTrashShown = false;
                            }
                        }
                    });

                    // Each delete button resets only its own slot; the images and overlays of the
                    // other slots are left as they are.
                    deleteButton1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            slotImage1.setImageResource(0);
                            galleryLayout1.setVisibility(View.VISIBLE);
                            trashLayout1.setVisibility(View.INVISIBLE);

                        }
                    });
                    deleteButton2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            slotImage2.setImageResource(0);
                            galleryLayout2.setVisibility(View.VISIBLE);
                            trashLayout2.setVisibility(View.INVISIBLE);

                        }
                    });
                    deleteButton3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            slotImage3.setImageResource(0);
                            galleryLayout3.setVisibility(View.VISIBLE);
                            trashLayout3.setVisibility(View.INVISIBLE);

                        }
                    });
                    deleteButton4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            slotImage4.setImageResource(0);
                            galleryLayout4.setVisibility(View.VISIBLE);
                            trashLayout4.setVisibility(View.INVISIBLE);

                        }
                    });
                    break;

                }
                // Template 5 is the only layout with six slots, so it is the only one whose
                // listeners can send requestCode6.
                case 4: {
                    rootView = inflater.inflate(R.layout.template_deserts_5, container, false);
                    slotImage1 = rootView.findViewById(R.id.desertImg);
                    slotImage2 = rootView.findViewById(R.id.desertImg1);
                    slotImage3 = rootView.findViewById(R.id.desertImg2);
                    slotImage4 = rootView.findViewById(R.id.desertImg3);
                    slotImage5 = rootView.findViewById(R.id.desertImg4);
                    // desertImg5 is bound only in this case, so slotImage6 refers to a view only
                    // after a pass through here.
                    slotImage6 = rootView.findViewById(R.id.desertImg5);

                    galleryLayout1 = rootView.findViewById(R.id.open_galleryde);
                    galleryLayout2 = rootView.findViewById(R.id.open_galleryde1);
                    galleryLayout3 = rootView.findViewById(R.id.open_galleryde2);
                    galleryLayout4 = rootView.findViewById(R.id.open_galleryde3);
                    // The placeholders for slots 5 and 6 are bound here and wired to requestCode5
                    // and requestCode6 below.
                    galleryLayout5 = rootView.findViewById(R.id.open_galleryde4);
                    galleryLayout6 = rootView.findViewById(R.id.open_galleryde5);

                    trashLayout1 = rootView.findViewById(R.id.des_trash);
                    trashLayout2 = rootView.findViewById(R.id.des_trash1);
                    trashLayout3 = rootView.findViewById(R.id.des_trash2);
                    trashLayout4 = rootView.findViewById(R.id.des_trash3);
                    trashLayout5 = rootView.findViewById(R.id.des_trash4);
                    trashLayout6 = rootView.findViewById(R.id.des_trash5);

                    deleteButton1 = rootView.findViewById(R.id.delete_des);
                    deleteButton2 = rootView.findViewById(R.id.delete_des1);
                    deleteButton3 = rootView.findViewById(R.id.delete_des2);
                    deleteButton4 = rootView.findViewById(R.id.delete_des3);
                    deleteButton5 = rootView.findViewById(R.id.delete_des4);
                    deleteButton6 = rootView.findViewById(R.id.delete_des5);
                        /* Clicking Events*/
                    galleryLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            galleryLayout1.setVisibility(View.GONE);
                            openImagePicker(requestCode1);

                        }
                    });
                    galleryLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            galleryLayout2.setVisibility(View.GONE);
                            openImagePicker(requestCode2);

                        }
                    });
                    galleryLayout3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            galleryLayout3.setVisibility(View.GONE);
                            openImagePicker(requestCode3);

                        }
                    });
                    galleryLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            galleryLayout4.setVisibility(View.GONE);
                            openImagePicker(requestCode4);

                        }
                    });
                    galleryLayout5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            galleryLayout5.setVisibility(View.GONE);
                            openImagePicker(requestCode5);

                        }
                    });
                    galleryLayout6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            galleryLayout6.setVisibility(View.GONE);
                            // After this pass, a result with code 6 reaches slotImage6 through the
                            // final dispatch in onActivityResult.
                            openImagePicker(requestCode6);

                        }
                    });

                    slotImage1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (trashLayout1.getVisibility() != View.VISIBLE) {
                                trashLayout1.setVisibility(View.VISIBLE);
                                isTrashShown = true;
                            } else {

                                trashLayout1.setVisibility(View.INVISIBLE);
                                isTrashShown = false;
                            }
                        }
                    });
                    slotImage2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (trashLayout2.getVisibility() != View.VISIBLE) {
                                trashLayout2.setVisibility(View.VISIBLE);
                                isTrashShown = true;
                            } else {

                                trashLayout2.setVisibility(View.INVISIBLE);
                                isTrashShown = false;
                            }
                        }
                    });
                    slotImage3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (trashLayout3.getVisibility() != View.VISIBLE) {
                                trashLayout3.setVisibility(View.VISIBLE);
                                isTrashShown = true;
                            } else {

                                trashLayout3.setVisibility(View.INVISIBLE);
                                isTrashShown = false;
                            }
                        }
                    });
                    slotImage4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (trashLayout4.getVisibility() != View.VISIBLE) {
                                trashLayout4.setVisibility(View.VISIBLE);
                                isTrashShown = true;
                            } else {

                                trashLayout4.setVisibility(View.INVISIBLE);
                                isTrashShown = false;
                            }
                        }
                    });
                    slotImage5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (trashLayout5.getVisibility() != View.VISIBLE) {
                                trashLayout5.setVisibility(View.VISIBLE);
                                isTrashShown = true;
                            } else {

                                trashLayout5.setVisibility(View.INVISIBLE);
                                isTrashShown = false;
                            }
                        }
                    });
                    // Slot 6 follows the same toggle rule as the others, on its own trashLayout6.
                    slotImage6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (trashLayout6.getVisibility() != View.VISIBLE) {
                                trashLayout6.setVisibility(View.VISIBLE);
                                isTrashShown = true;
                            } else {

                                trashLayout6.setVisibility(View.INVISIBLE);
                                isTrashShown = false;
                            }
                        }
                    });

                    deleteButton1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            slotImage1.setImageResource(0);
                            galleryLayout1.setVisibility(View.VISIBLE);
                            trashLayout1.setVisibility(View.INVISIBLE);

                        }
                    });
                    deleteButton2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            slotImage2.setImageResource(0);
                            galleryLayout2.setVisibility(View.VISIBLE);
                            trashLayout2.setVisibility(View.INVISIBLE);

                        }
                    });
                    deleteButton3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            slotImage3.setImageResource(0);
                            galleryLayout3.setVisibility(View.VISIBLE);
                            trashLayout3.setVisibility(View.INVISIBLE);

                        }
                    });
                    deleteButton4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            slotImage4.setImageResource(0);
                            galleryLayout4.setVisibility(View.VISIBLE);
                            trashLayout4.setVisibility(View.INVISIBLE);

                        }
                    });
                    deleteButton5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            slotImage5.setImageResource(0);
                            galleryLayout5.setVisibility(View.VISIBLE);
                            trashLayout5.setVisibility(View.INVISIBLE);

                        }
                    });
                    // Resets slot 6 only; this is the one delete button bound to deleteButton6.
                    deleteButton6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            slotImage6.setImageResource(0);
                            galleryLayout6.setVisibility(View.VISIBLE);
                            trashLayout6.setVisibility(View.INVISIBLE);

                        }
                    });

                    // If position is larger than 4, later passes rebind only their own slots and
                    // leave the rest of these views in the fields.
                    break;

                }

                // Template 6 has two slots, so only requestCode1 and requestCode2 are sent from
                // it.
                case 5: {
                    rootView = inflater.inflate(R.layout.template_deserts_6, container, false);
                    slotImage1 = rootView.findViewById(R.id.desertImg);
                    slotImage2 = rootView.findViewById(R.id.desertImg1);

                    galleryLayout1 = rootView.findViewById(R.id.open_galleryde);
                    galleryLayout2 = rootView.findViewById(R.id.open_galleryde1);


                    trashLayout1 = rootView.findViewById(R.id.des_trash);
                    trashLayout2 = rootView.findViewById(R.id.des_trash1);


                    deleteButton1 = rootView.findViewById(R.id.delete_des);
                    deleteButton2 = rootView.findViewById(R.id.delete_des1);

                        /* Clicking Events*/
                    galleryLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            galleryLayout1.setVisibility(View.GONE);
                            openImagePicker(requestCode1);

                        }
                    });
                    // The second placeholder sends code 2, so its crop lands in slotImage2.
                    galleryLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            galleryLayout2.setVisibility(View.GONE);
                            openImagePicker(requestCode2);

                        }
                    });


                    slotImage1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (trashLayout1.getVisibility() != View.VISIBLE) {
                                trashLayout1.setVisibility(View.VISIBLE);
                                isTrashShown = true;
                            } else {

                                trashLayout1.setVisibility(View.INVISIBLE);
                                isTrashShown = false;
                            }
                        }
                    });
                    slotImage2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (trashLayout2.getVisibility() != View.VISIBLE) {
                                trashLayout2.setVisibility(View.VISIBLE);
                                isTrashShown = true;
                            } else {

                                trashLayout2.setVisibility(View.INVISIBLE);
                                isTrashShown = false;
                            }
                        }
                    });



                    // Each of the two delete buttons resets only its own slot.
                    deleteButton1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            slotImage1.setImageResource(0);
                            galleryLayout1.setVisibility(View.VISIBLE);
                            trashLayout1.setVisibility(View.INVISIBLE);

                        }
                    });

                    deleteButton2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            slotImage2.setImageResource(0);
                            galleryLayout2.setVisibility(View.VISIBLE);
                            trashLayout2.setVisibility(View.INVISIBLE);

                        }
                    });

                    break;

                }

                // This template has five slots. Slot 6 is not bound, and no listener here passes
                // requestCode6.
                case 6: {
                    rootView = inflater.inflate(R.layout.template_deserts_7, container, false);
                    slotImage1 = rootView.findViewById(R.id.desertImg);
                    slotImage2 = rootView.findViewById(R.id.desertImg1);
                    slotImage3 = rootView.findViewById(R.id.desertImg2);
                    slotImage4 = rootView.findViewById(R.id.desertImg3);
                    // slotImage6 keeps the template 5 view bound in the previous pass, which is
                    // off screen. No listener on this template sends code 6.
                    slotImage5 = rootView.findViewById(R.id.desertImg4);

                    galleryLayout1 = rootView.findViewById(R.id.open_galleryde);
                    galleryLayout2 = rootView.findViewById(R.id.open_galleryde1);
                    galleryLayout3 = rootView.findViewById(R.id.open_galleryde2);
                    galleryLayout4 = rootView.findViewById(R.id.open_galleryde3);
                    galleryLayout5 = rootView.findViewById(R.id.open_galleryde4);


                    trashLayout1 = rootView.findViewById(R.id.des_trash);
                    trashLayout2 = rootView.findViewById(R.id.des_trash1);
                    trashLayout3 = rootView.findViewById(R.id.des_trash2);
                    trashLayout4 = rootView.findViewById(R.id.des_trash3);
                    trashLayout5 = rootView.findViewById(R.id.des_trash4);


                    deleteButton1 = rootView.findViewById(R.id.delete_des);
                    deleteButton2 = rootView.findViewById(R.id.delete_des1);
                    deleteButton3 = rootView.findViewById(R.id.delete_des2);
                    deleteButton4 = rootView.findViewById(R.id.delete_des3);
                    deleteButton5 = rootView.findViewById(R.id.delete_des4);

                        /* Clicking Events*/
                    galleryLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            galleryLayout1.setVisibility(View.GONE);
                            openImagePicker(requestCode1);

                        }
                    });
                    galleryLayout2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            galleryLayout2.setVisibility(View.GONE);
                            openImagePicker(requestCode2);

                        }
                    });
                    galleryLayout3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            galleryLayout3.setVisibility(View.GONE);
                            openImagePicker(requestCode3);

                        }
                    });
                    galleryLayout4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            galleryLayout4.setVisibility(View.GONE);
                            openImagePicker(requestCode4);

                        }
                    });
                    // Slot 5 is the last one this template wires, through requestCode5.
                    galleryLayout5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            galleryLayout5.setVisibility(View.GONE);
                            openImagePicker(requestCode5);

                        }
                    });


                    slotImage1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (trashLayout1.getVisibility() != View.VISIBLE) {
                                trashLayout1.setVisibility(View.VISIBLE);
                                isTrashShown = true;
                            } else {

                                trashLayout1.setVisibility(View.INVISIBLE);
                                isTrashShown = false;
                            }
                        }
                    });
                    slotImage2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (trashLayout2.getVisibility() != View.VISIBLE) {
                                trashLayout2.setVisibility(View.VISIBLE);
                                isTrashShown = true;
                            } else {

                                trashLayout2.setVisibility(View.INVISIBLE);
                                isTrashShown = false;
                            }
                        }
                    });
                    slotImage3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (trashLayout3.getVisibility() != View.VISIBLE) {
                                trashLayout3.setVisibility(View.VISIBLE);
                                isTrashShown = true;
                            } else {

                                trashLayout3.setVisibility(View.INVISIBLE);
                                isTrashShown = false;
                            }
                        }
                    });
                    slotImage4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (trashLayout4.getVisibility() != View.VISIBLE) {
                                trashLayout4.setVisibility(View.VISIBLE);
                                isTrashShown = true;
                            } else {

                                trashLayout4.setVisibility(View.INVISIBLE);
                                isTrashShown = false;
                            }
                        }
                    });
                    // Slot 5's overlay toggles just as the lower slots do and is set INVISIBLE by
                    // deleteButton5.
                    slotImage5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (trashLayout5.getVisibility() != View.VISIBLE) {
                                trashLayout5.setVisibility(View.VISIBLE);
                                isTrashShown = true;
                            } else {

                                trashLayout5.setVisibility(View.INVISIBLE);
                                isTrashShown = false;
                            }
                        }
                    });


                    deleteButton1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            slotImage1.setImageResource(0);
                            galleryLayout1.setVisibility(View.VISIBLE);
                            trashLayout1.setVisibility(View.INVISIBLE);

                        }
                    });
                    deleteButton2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            slotImage2.setImageResource(0);
                            galleryLayout2.setVisibility(View.VISIBLE);
                            trashLayout2.setVisibility(View.INVISIBLE);

                        }
                    });
                    deleteButton3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            slotImage3.setImageResource(0);
                            galleryLayout3.setVisibility(View.VISIBLE);
                            trashLayout3.setVisibility(View.INVISIBLE);

                        }
                    });
                    deleteButton4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            slotImage4.setImageResource(0);
                            galleryLayout4.setVisibility(View.VISIBLE);
                            trashLayout4.setVisibility(View.INVISIBLE);

                        }
                    });
                    // Resets slot 5, the highest slot this template has.
                    deleteButton5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            slotImage5.setImageResource(0);
                            galleryLayout5.setVisibility(View.VISIBLE);
                            trashLayout5.setVisibility(View.INVISIBLE);

                        }
                    });


                    // Any pass after this one overwrites rootView, so template 7 is shown only
                    // when position is exactly 6.
                    break;

                }

                // Template 8 is a one-slot layout and the highest index with a layout, so any
                // position above 7 also ends up showing it.
                case 7: {
                    rootView = inflater.inflate(R.layout.template_deserts_8, container, false);
                    // Only the slot 1 fields are rebound here. Fields 2 to 6 keep the views of
                    // templates 5 and 7 from earlier passes.
                    slotImage1 = rootView.findViewById(R.id.desertImg);

                    galleryLayout1 = rootView.findViewById(R.id.open_galleryde);

                    trashLayout1 = rootView.findViewById(R.id.des_trash);

                    deleteButton1 = rootView.findViewById(R.id.delete_des);

                        /* Clicking Events*/
                    galleryLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            galleryLayout1.setVisibility(View.GONE);
                            // As in every template, slot 1 sends requestCode1, so a crop made here
                            // lands in slotImage1.
                            openImagePicker(requestCode1);

                        }
                    });

                    slotImage1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (trashLayout1.getVisibility() != View.VISIBLE) {
                                trashLayout1.setVisibility(View.VISIBLE);
                                isTrashShown = true;
                            } else {

                                trashLayout1.setVisibility(View.INVISIBLE);
                                isTrashShown = false;
                            }
                        }
                    });

                    // Empties slot 1 and shows its placeholder again, the same reset every other
                    // template uses.
                    deleteButton1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            slotImage1.setImageResource(0);
                            galleryLayout1.setVisibility(View.VISIBLE);
                            trashLayout1.setVisibility(View.INVISIBLE);

                        }
                    });

                    break;
                }

                // Indexes above 7 inflate nothing, so rootView keeps template 8 from pass 7.
                default:
                    break;
            }

        }

        // Returns the view from the last pass. It is null only when no pass ran and no earlier
        // call set it.
        return rootView;
    }
}
