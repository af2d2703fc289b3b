/*
 * Lets the user fill the photo slots of one of nine layouts with an image picked from the device
 * and then cropped by UCrop. onCreateView inflates the layout chosen by the hosting activity's
 * "position" extra and wires every slot: tapping its placeholder hides it and opens a picker,
 * tapping its photo toggles its trash layout, and its delete button clears the photo and shows the
 * placeholder again. Each pick returns to onActivityResult with the slot's request code, which is
 * kept in lastRequestCode while startCrop runs UCropActivity. The crop result comes back through
 * the same method and is decoded onto that slot's view.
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
import androidx.annotation.Nullable;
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
 * Holds one to three photo slots, depending on which layout onCreateView ends on. A slot is made
 * of a photo view, a placeholder layout that opens the picker, a trash layout, a delete button and
 * a request code from 1 to 3. The fields hold the slot views of the last inflated layout, and
 * onActivityResult reaches those views only through these fields after the picker and the cropper
 * return, so the fields must still point at the returned layout when a result arrives.
 */
public class DanyahFragment extends Fragment {
    /**
     * The layout returned by onCreateView. Each loop iteration replaces it, so it ends as the
     * layout for the last index the loop reached.
     */
    public View rootView;
    /**
     * Photo views of slots 1, 2 and 3. photoView3 is assigned only by the nine-template layout at
     * index 8. In the one-slot layouts photoView2 is not reassigned, so it keeps the view found by
     * an earlier iteration, or stays null.
     */
    public AppCompatImageView photoView , photoView2,photoView3;
    /**
     * galleryLayoutN is slot N's placeholder: it is hidden while a pick is pending and shown again
     * on delete or cancel. trashLayoutN is toggled between VISIBLE and INVISIBLE by taps on
     * photoViewN and is hidden again by a delete.
     */
    public RelativeLayout galleryLayout,galleryLayout2,galleryLayout3,trashLayout,trashLayout2,trashLayout3;

    /**
     * Slot N's delete button; its listener clears photoViewN, shows galleryLayoutN and hides
     * trashLayoutN.
     */
    public FloatingActionButton deleteButton , deleteButton2,deleteButton3;
    /**
     * Request code for slot 1. onActivityResult matches the same number as the literal 1 when it
     * routes the cropped bitmap, so this value and that literal must change together. It must also
     * differ from UCrop.REQUEST_CROP, which the cancel branch uses to tell a crop result from a
     * pick.
     */
    public int galleryRequestCode1 = 1;

    /**
     * Request code for slot 2, matched as the literal 2 when the cropped bitmap is routed.
     */
    public int galleryRequestCode2 = 2;
    /**
     * Request code for slot 3. Only the layout at index 8 opens the picker with it.
     */
    public int galleryRequestCode3 = 3;

    /**
     * One flag shared by every slot of the current layout, not one per slot. Each photo reads its
     * own trash layout; this flag only records the last toggle.
     */
    public boolean trashVisible = false;
    /**
     * Slot whose pick is being cropped. It is set just before startCrop and read when the crop
     * result or a crop cancel arrives, because that result carries UCrop.REQUEST_CROP rather than
     * the slot's own code. Its default 0 matches no slot, so it routes nothing until a pick sets
     * it.
     */
    public int lastRequestCode;

    /**
     * Holds the most recent crop result; each successful decode replaces it and a failed one
     * clears it.
     */
    public Bitmap croppedBitmap;
    /**
     * Starts a picker for any image type on behalf of the given fragment. Because the fragment
     * starts it, the result comes to that fragment's onActivityResult with requestCode unchanged,
     * and that code is what ties the pick back to its slot.
     */
    public static void openGallery(DanyahFragment fragment, int requestCode) {
        try {
            Intent galleryIntent = new Intent();
            galleryIntent.setType("image/*");
            // ACTION_GET_CONTENT hands back the chosen image as a URI in the result's getData(),
            // which is what the pick branch of onActivityResult checks and passes on.
            galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
            // The chooser wraps the intent so the user picks which app supplies the image.
            fragment.startActivityForResult(Intent.createChooser(galleryIntent, "Select Picture"), requestCode);
        } catch (Exception ex) {
            // If starting the picker throws, only the trace is printed. The placeholder that the
            // caller hid before this call stays hidden.
            ex.printStackTrace();
        }
    }

    /**
     * Handles both steps of the flow. A pick arrives with a slot's request code and the image URI
     * in getData(). A crop arrives with UCrop.REQUEST_CROP and the cropped file's URI under
     * UCrop.EXTRA_OUTPUT_URI. resultCode is not read: the branch is chosen by requestCode and by
     * which parts of data are present.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Pick step: only a result with a slot code and a non-null image URI starts a crop.
        // Example: the slot 2 placeholder is tapped and an image chosen, so requestCode is 2,
        // lastRequestCode becomes 2 and startCrop receives that image's URI.
        if (requestCode == galleryRequestCode1 && data != null && data.getData() != null) {
            lastRequestCode = galleryRequestCode1;
            startCrop(data.getData());
        } else if (requestCode == galleryRequestCode2 && data != null && data.getData() != null) {
            lastRequestCode = galleryRequestCode2;
            startCrop(data.getData());
        }
        else if (requestCode == galleryRequestCode3 && data != null && data.getData() != null) {
            // Code 3 comes only from the third slot of the layout at index 8.
            lastRequestCode = galleryRequestCode3;
            startCrop(data.getData());
        }
        // This is not an else branch, so a pick result with data also passes through here after
        // startCrop. Unless its intent carries EXTRA_OUTPUT_URI, it ends in the "crop output is
        // null" log while the crop it started is still running.
        if (data != null) {
            Log.e("INtentCrop" , "crop intent is not null");
            // On a finished crop UCrop puts the output URI here. That URI is the cache file that
            // startCrop chose.
            final Uri resultUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            if (resultUri != null) {
                Log.e("UCROP_OUTPUT" , "crop output is not null");
                try {
                    // Decodes the file at the size UCrop wrote it, which is within the 1080 x 768
                    // limit set in startCrop. On IOException the trace is printed and
                    // croppedBitmap is cleared.
                    croppedBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), resultUri);
                } catch (IOException e) {
                    // Clearing croppedBitmap sends the check below to the failed branch instead of
                    // letting it reuse an earlier decode.
                    e.printStackTrace();
                    croppedBitmap = null;
                }
                // Reached with a bitmap only when this call's decode returned one.
                if (croppedBitmap != null) {
                    Log.e("BITMAP", "bitmap output is not  null");

                   // Routes by the slot remembered from the pick, not by requestCode, which for a
                   // crop result is UCrop.REQUEST_CROP. The literals 1, 2 and 3 stand for
                   // galleryRequestCode1 to 3. A lastRequestCode of any other value sets no view,
                   // though croppedBitmap still holds the decode.
                   if ( lastRequestCode == 1){
                       CropHelper.logResult("result :", lastRequestCode, "RESULT_CODE");
                       photoView.setImageBitmap(croppedBitmap);
                   }else if(  lastRequestCode == 2){
                       CropHelper.logResult("result :", lastRequestCode, "RESULT_CODE");
                       photoView2.setImageBitmap(croppedBitmap);
                   }
                   else if( lastRequestCode == 3){
                       CropHelper.logResult("result :", lastRequestCode, "RESULT_CODE");
                       // photoView3 is bound only by the layout at index 8, the only layout whose
                       // picker can set lastRequestCode to 3.
                       photoView3.setImageBitmap(croppedBitmap);
                   }

                } else {
                    // Nothing changes on screen here, so the slot's placeholder stays hidden and
                    // its photo stays as it was.
                    Log.e("BITMAP", "bitmap output is null");
                }
            } else {
                // This is also the usual end for a pick result, whose URI was already handed to
                // startCrop above.
                Log.e("UCROP_OUTPUT" , "crop output is null");

            }
        } else {
            // Crop intent Null: a cancelled pick or crop shows that slot's placeholder again
            Log.e("INtentCrop" , "crop intent is null");
            // A crop cancel arrives with UCrop.REQUEST_CROP, so the slot comes from
            // lastRequestCode. A picker cancel still carries the slot's own code. Example: slot 2
            // is tapped and then the crop is cancelled, so requestCode is REQUEST_CROP,
            // lastRequestCode is 2, and galleryLayout2 is shown again. A code that matches no slot
            // changes nothing.
            int cancelledSlot = requestCode == UCrop.REQUEST_CROP ? lastRequestCode : requestCode;
            if (cancelledSlot == galleryRequestCode1) {
                // Shows the placeholder that the tap hid, so the slot can be picked again.
                galleryLayout.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == galleryRequestCode2) {
                galleryLayout2.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == galleryRequestCode3) {
                galleryLayout3.setVisibility(View.VISIBLE);
            }


        }

    }

    /**
     * Launches UCropActivity on the given image and sends its result back to this fragment under
     * UCrop.REQUEST_CROP. It must run while the fragment is attached, since getContext() supplies
     * both the cache directory and the context for the class target.
     */
    public void startCrop(Uri imageUri){

        // Cropped image goes to a new file in the cache directory
        Uri localImgUri = Uri.fromFile(new File(getContext().getCacheDir(), CropHelper.toFileName(CropHelper.newBuilder("IMG_"))));
        Intent intent = new Intent();
        // The input URI is the picked image and the output URI is the cache file above.
        // UCropActivity reads both from these extras, so the keys must be UCrop's own constants.
        Bundle bundle = CropHelper.bundleOf(UCrop.EXTRA_INPUT_URI , imageUri , UCrop.EXTRA_OUTPUT_URI , localImgUri);
        // Caps the cropped result at 1080 pixels wide and 768 pixels high.
        bundle.putInt(UCrop.EXTRA_MAX_SIZE_X, 1080);
        bundle.putInt(UCrop.EXTRA_MAX_SIZE_Y, 768);
        // An explicit class target, so the crop opens in UCropActivity directly rather than
        // through a chooser.
        intent.setClass(getContext(), UCropActivity.class);
        intent.putExtras(bundle);
        // Started from the fragment, so the crop comes back to this fragment's onActivityResult.
        // The request code is how that method tells the crop apart from a pick.
        startActivityForResult(intent , UCrop.REQUEST_CROP);

    }

    /**
     * Builds the view for the layout index held in the hosting activity's "position" extra. The
     * loop inflates and wires every layout from index 0 up to position, and each one replaces the
     * fields. The layout returned, and the one the fields point to, is therefore that of index
     * position, or of index 8 when position is larger. Example: position 1 inflates
     * template_danyah_1, then template_danyah_2, and returns the second, a one-slot layout.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requires the hosting activity's intent to carry extras, since getInt is called on them
        // directly.
        Bundle bundle = getActivity().getIntent().getExtras();
        // A missing "position" key reads as 0, which selects the first template.
        int position = bundle.getInt("position");

        // Runs position + 1 times. A negative position runs no iteration and returns rootView
        // unchanged, which is null on a fresh fragment. Views inflated by earlier iterations, with
        // the listeners set on them, are never returned.
        for (int i = 0; i <= position; i++) {
            // Index 0: two slots, with request codes 1 and 2.
            if (i == 0) {
                // attachToRoot is false. The fragment framework attaches the view that is
                // returned, so the earlier iterations' layouts never enter the container.
                rootView = inflater.inflate(R.layout.template_danyah_1, container, false);
                photoView = rootView.findViewById(R.id.danyahImg);
                photoView2 = rootView.findViewById(R.id.danyahImg1);
                galleryLayout = rootView.findViewById(R.id.open_galleryda);
                galleryLayout2 = rootView.findViewById(R.id.open_galleryda1);
                trashLayout = rootView.findViewById(R.id.dan_trash);
                trashLayout2 = rootView.findViewById(R.id.dan_trash1);
                deleteButton = rootView.findViewById(R.id.delete_dan);
                deleteButton2 = rootView.findViewById(R.id.delete_dan1);

                // The listener reads the field galleryLayout when it is clicked, not the view it
                // was set on. For the layout that is returned, the two are the same view.
                galleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The placeholder is hidden before the picker opens. It comes back
                        // through the delete button, or when the pick or crop is cancelled.
                        galleryLayout.setVisibility(View.GONE);
                        openGallery(DanyahFragment.this , galleryRequestCode1);
                    }
                });
                // Same as slot 1 but with request code 2, so the crop is routed to photoView2.
                galleryLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        galleryLayout2.setVisibility(View.GONE);
                        openGallery(DanyahFragment.this , galleryRequestCode2);
                    }
                });

                // Tapping the photo shows or hides trashLayout and leaves the image as it is.
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each photo reads its own trash layout, whichever photo was tapped
                        // before; trashVisible only records the last toggle.
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            // Show the trash layout and change the state
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            // Hide the trash layout and change the state
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                // Same toggle for slot 2; it reads and changes trashLayout2 only.
                photoView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Any state other than VISIBLE, GONE included, counts as hidden, so the
                        // first tap shows the layout whatever its starting visibility.
                        if (trashLayout2.getVisibility() != View.VISIBLE) {
                            // Show the trash layout and change the state
                            trashLayout2.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            // Hide the trash layout and change the state
                            trashLayout2.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                // Deleting puts slot 1 back in its empty state: no image, placeholder shown and
                // trash hidden, so the next placeholder tap starts a new pick. croppedBitmap is
                // left as it is.
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Resource id 0 clears the image and leaves the view empty.
                        photoView.setImageResource(0);

                        // Showing the placeholder again is what lets the slot be refilled, because
                        // only placeholder listeners call openGallery.
                        galleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

                // Same reset for slot 2.
                deleteButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView2.setImageResource(0);

                        galleryLayout2.setVisibility(View.VISIBLE);
                        trashLayout2.setVisibility(View.INVISIBLE);
                    }
                });
            } else if (i == 1) {
                // Index 1: a single slot on request code 1. The slot 2 and slot 3 fields are not
                // reassigned here, so they keep their previous values.
                rootView = inflater.inflate(R.layout.template_danyah_2, container, false);
                photoView = rootView.findViewById(R.id.danyahImg);

                galleryLayout = rootView.findViewById(R.id.open_galleryda);
                trashLayout = rootView.findViewById(R.id.dan_trash);

                deleteButton = rootView.findViewById(R.id.delete_dan);
                galleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        galleryLayout.setVisibility(View.GONE);

                        // Only code 1 is used in this layout, so its crop is set on photoView.
                        openGallery(DanyahFragment.this , galleryRequestCode1);
                    }
                });
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same toggle rule as in the two-slot layouts.
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            // Show the trash layout and change the state
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            // Hide the trash layout and change the state
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                // Resets this layout's only slot.
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView.setImageResource(0);

                        galleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });
            } else if (i == 2) {
                // Index 2: two slots, wired as in index 0; only the inflated template differs.
                rootView = inflater.inflate(R.layout.template_danyah_3, container, false);
                photoView = rootView.findViewById(R.id.danyahImg);
                photoView2 = rootView.findViewById(R.id.danyahImg1);
                galleryLayout = rootView.findViewById(R.id.open_galleryda);
                galleryLayout2 = rootView.findViewById(R.id.open_galleryda1);
                trashLayout = rootView.findViewById(R.id.dan_trash);
                trashLayout2 = rootView.findViewById(R.id.dan_trash1);
                deleteButton = rootView.findViewById(R.id.delete_dan);
                deleteButton2 = rootView.findViewById(R.id.delete_dan1);

                galleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        galleryLayout.setVisibility(View.GONE);
                        // Every layout opens slot 1 with galleryRequestCode1, so onActivityResult
                        // does not need to know which layout is showing.
                        openGallery(DanyahFragment.this , galleryRequestCode1);
                    }
                });
                galleryLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        galleryLayout2.setVisibility(View.GONE);
                        // Every layout with a second slot opens it with galleryRequestCode2.
                        openGallery(DanyahFragment.this , galleryRequestCode2);
                    }
                });

                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            // Show the trash layout and change the state
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            // Hide the trash layout and change the state
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                photoView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout2.getVisibility() != View.VISIBLE) {
                            // Show the trash layout and change the state
                            trashLayout2.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            // Hide the trash layout and change the state
                            trashLayout2.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView.setImageResource(0);

                        galleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

                deleteButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView2.setImageResource(0);

                        galleryLayout2.setVisibility(View.VISIBLE);
                        trashLayout2.setVisibility(View.INVISIBLE);
                    }
                });
            } else if (i == 3) {
                // Index 3: two slots, with the same wiring as index 0.
                rootView = inflater.inflate(R.layout.template_danyah_4, container, false);

                photoView = rootView.findViewById(R.id.danyahImg);
                photoView2 = rootView.findViewById(R.id.danyahImg1);
                galleryLayout = rootView.findViewById(R.id.open_galleryda);
                galleryLayout2 = rootView.findViewById(R.id.open_galleryda1);
                trashLayout = rootView.findViewById(R.id.dan_trash);
                trashLayout2 = rootView.findViewById(R.id.dan_trash1);
                deleteButton = rootView.findViewById(R.id.delete_dan);
                deleteButton2 = rootView.findViewById(R.id.delete_dan1);

                // Setting the placeholder to GONE before the picker opens means it can't be tapped
                // again for this slot while the pick is pending.
                galleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        galleryLayout.setVisibility(View.GONE);
                        openGallery(DanyahFragment.this , galleryRequestCode1);
                    }
                });
                galleryLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        galleryLayout2.setVisibility(View.GONE);
                        openGallery(DanyahFragment.this , galleryRequestCode2);
                    }
                });

                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            // Show the trash layout and change the state
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            // Hide the trash layout and change the state
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                photoView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout2.getVisibility() != View.VISIBLE) {
                            // Show the trash layout and change the state
                            trashLayout2.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            // Hide the trash layout and change the state
                            trashLayout2.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView.setImageResource(0);

                        galleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

                deleteButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView2.setImageResource(0);

                        galleryLayout2.setVisibility(View.VISIBLE);
                        trashLayout2.setVisibility(View.INVISIBLE);
                    }
                });
            } else if (i == 4) {
                // Index 4: two slots, with the same wiring as index 0.
                rootView = inflater.inflate(R.layout.template_danyah_5, container, false);
                photoView = rootView.findViewById(R.id.danyahImg);
                photoView2 = rootView.findViewById(R.id.danyahImg1);
                galleryLayout = rootView.findViewById(R.id.open_galleryda);
                galleryLayout2 = rootView.findViewById(R.id.open_galleryda1);
                trashLayout = rootView.findViewById(R.id.dan_trash);
                trashLayout2 = rootView.findViewById(R.id.dan_trash1);
                deleteButton = rootView.findViewById(R.id.delete_dan);
                deleteButton2 = rootView.findViewById(R.id.delete_dan1);

                galleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        galleryLayout.setVisibility(View.GONE);
                        openGallery(DanyahFragment.this , galleryRequestCode1);
                    }
                });
                galleryLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        galleryLayout2.setVisibility(View.GONE);
                        openGallery(DanyahFragment.this , galleryRequestCode2);
                    }
                });

                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            // Show the trash layout and change the state
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            // Hide the trash layout and change the state
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                photoView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout2.getVisibility() != View.VISIBLE) {
                            // Show the trash layout and change the state
                            trashLayout2.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            // Hide the trash layout and change the state
                            trashLayout2.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                // croppedBitmap is not cleared by a delete; it keeps the last decode until the
                // next crop replaces it or a failed decode clears it.
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView.setImageResource(0);

                        galleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

                deleteButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView2.setImageResource(0);

                        galleryLayout2.setVisibility(View.VISIBLE);
                        trashLayout2.setVisibility(View.INVISIBLE);
                    }
                });
            } else if (i == 5) {
                // Index 5: two slots, with the same wiring as index 0.
                rootView = inflater.inflate(R.layout.template_danyah_6, container, false);
                photoView = rootView.findViewById(R.id.danyahImg);
                photoView2 = rootView.findViewById(R.id.danyahImg1);
                galleryLayout = rootView.findViewById(R.id.open_galleryda);
                galleryLayout2 = rootView.findViewById(R.id.open_galleryda1);
                trashLayout = rootView.findViewById(R.id.dan_trash);
                trashLayout2 = rootView.findViewById(R.id.dan_trash1);
                deleteButton = rootView.findViewById(R.id.delete_dan);
                deleteButton2 = rootView.findViewById(R.id.delete_dan1);

                galleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        galleryLayout.setVisibility(View.GONE);
                        openGallery(DanyahFragment.this , galleryRequestCode1);
                    }
                });
                galleryLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        galleryLayout2.setVisibility(View.GONE);
                        openGallery(DanyahFragment.this , galleryRequestCode2);
                    }
                });

                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            // Show the trash layout and change the state
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            // Hide the trash layout and change the state
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                photoView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout2.getVisibility() != View.VISIBLE) {
                            // Show the trash layout and change the state
                            trashLayout2.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            // Hide the trash layout and change the state
                            trashLayout2.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView.setImageResource(0);

                        galleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

                deleteButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView2.setImageResource(0);

                        galleryLayout2.setVisibility(View.VISIBLE);
                        trashLayout2.setVisibility(View.INVISIBLE);
                    }
                });
            } else if (i == 6) {
                // Index 6: one slot on request code 1, like index 1. The slot 2 and slot 3 fields
                // keep the views from earlier iterations.
                rootView = inflater.inflate(R.layout.template_danyah_7, container, false);
                photoView = rootView.findViewById(R.id.danyahImg);

                galleryLayout = rootView.findViewById(R.id.open_galleryda);
                trashLayout = rootView.findViewById(R.id.dan_trash);

                deleteButton = rootView.findViewById(R.id.delete_dan);
                galleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        galleryLayout.setVisibility(View.GONE);

                        openGallery(DanyahFragment.this , galleryRequestCode1);
                    }
                });
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            // Show the trash layout and change the state
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            // Hide the trash layout and change the state
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                // Resets this layout's only slot.
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView.setImageResource(0);

                        galleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });
            } else if (i == 7) {
                // Index 7: two slots, with the same wiring as index 0.
                rootView = inflater.inflate(R.layout.template_danyah_8, container, false);
                photoView = rootView.findViewById(R.id.danyahImg);
                photoView2 = rootView.findViewById(R.id.danyahImg1);
                galleryLayout = rootView.findViewById(R.id.open_galleryda);
                galleryLayout2 = rootView.findViewById(R.id.open_galleryda1);
                trashLayout = rootView.findViewById(R.id.dan_trash);
                trashLayout2 = rootView.findViewById(R.id.dan_trash1);
                deleteButton = rootView.findViewById(R.id.delete_dan);
                deleteButton2 = rootView.findViewById(R.id.delete_dan1);

                galleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        galleryLayout.setVisibility(View.GONE);
                        openGallery(DanyahFragment.this , galleryRequestCode1);
                    }
                });
                galleryLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        galleryLayout2.setVisibility(View.GONE);
                        openGallery(DanyahFragment.this , galleryRequestCode2);
                    }
                });

                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            // Show the trash layout and change the state
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            // Hide the trash layout and change the state
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                photoView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout2.getVisibility() != View.VISIBLE) {
                            // Show the trash layout and change the state
                            trashLayout2.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            // Hide the trash layout and change the state
                            trashLayout2.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView.setImageResource(0);

                        galleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

                deleteButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView2.setImageResource(0);

                        galleryLayout2.setVisibility(View.VISIBLE);
                        trashLayout2.setVisibility(View.INVISIBLE);
                    }
                });
            } else if (i == 8) {
                // Index 8, reached when position is 8 or more. It is the only three-slot layout
                // and the only place that assigns photoView3, galleryLayout3, trashLayout3 and
                // deleteButton3.
                rootView = inflater.inflate(R.layout.template_danyah_9, container, false);
                photoView = rootView.findViewById(R.id.danyahImg);
                photoView2 = rootView.findViewById(R.id.danyahImg1);
                photoView3 = rootView.findViewById(R.id.danyahImg2);

                galleryLayout = rootView.findViewById(R.id.open_galleryda);
                galleryLayout2 = rootView.findViewById(R.id.open_galleryda1);
                galleryLayout3 = rootView.findViewById(R.id.open_galleryda2);

                trashLayout = rootView.findViewById(R.id.dan_trash);
                trashLayout2 = rootView.findViewById(R.id.dan_trash1);
                trashLayout3 = rootView.findViewById(R.id.dan_trash2);

                deleteButton = rootView.findViewById(R.id.delete_dan);
                deleteButton2 = rootView.findViewById(R.id.delete_dan1);
                deleteButton3 = rootView.findViewById(R.id.delete_dan2);

                galleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        galleryLayout.setVisibility(View.GONE);
                        openGallery(DanyahFragment.this , galleryRequestCode1);
                    }
                });
                galleryLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        galleryLayout2.setVisibility(View.GONE);
                        openGallery(DanyahFragment.this , galleryRequestCode2);
                    }
                });
                // Slot 3 opens the picker with galleryRequestCode3. onActivityResult stores 3 in
                // lastRequestCode, crops the image and sets the result on photoView3.
                galleryLayout3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        galleryLayout3.setVisibility(View.GONE);
                        openGallery(DanyahFragment.this , galleryRequestCode3);
                    }
                });

                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same toggle rule as slots 1 and 2 elsewhere.
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                photoView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout2.getVisibility() != View.VISIBLE) {
                            trashLayout2.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout2.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                // This toggle also reads its own trash layout; the shared trashVisible only
                // records whichever photo was tapped last.
                photoView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout3.getVisibility() != View.VISIBLE) {
                            trashLayout3.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout3.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView.setImageResource(0);

                        galleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

                deleteButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView2.setImageResource(0);

                        galleryLayout2.setVisibility(View.VISIBLE);
                        trashLayout2.setVisibility(View.INVISIBLE);
                    }
                });
                // Resets slot 3 the same way as slots 1 and 2.
                deleteButton3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView3.setImageResource(0);

                        galleryLayout3.setVisibility(View.VISIBLE);
                        trashLayout3.setVisibility(View.INVISIBLE);
                    }
                });

            }
        }

        // Returns the last iteration's layout. For each slot that layout has, the fields point
        // into it.
        return rootView;
    }

}
