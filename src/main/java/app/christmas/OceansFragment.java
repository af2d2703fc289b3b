/*
 * Shows one of eight ocean template layouts and lets the user fill each of its one to four picture
 * slots with a cropped image from the device. Tapping a slot's pick button hides it and opens a
 * chooser whose request code (1 to 4) names the slot. onActivityResult stores that slot in
 * selectedIndex and passes the picked URI to launchCrop, which starts the uCrop screen under
 * UCrop.REQUEST_CROP. When the crop returns, the output file is decoded and set on the image view
 * chosen by selectedIndex, while a result with no data shows that slot's pick button again. The
 * view fields are shared by every listener and are rebound by onCreateView for whichever layout it
 * returns.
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
 * A Fragment whose state lives in public fields: the view references for the current layout, the
 * four slot request codes, the slot waiting on a crop and the last decoded crop. Behaviour hangs
 * off the listeners set in onCreateView and the two activity-result round trips started from here.
 */
public class OceansFragment extends Fragment {

    /**
     * Root of the layout most recently inflated by onCreateView, and the view that method returns.
     */
    public View rootView;
    /**
     * Slot image views, first to fourth. Each pass of onCreateView's loop rebinds only the ones
     * its layout has, so after a two-slot layout and then a one-slot layout, secondImage still
     * points at the earlier layout's view. Listeners read these fields when clicked, not when they
     * are attached.
     */
    public AppCompatImageView mainImage, secondImage, thirdImage, fourthImage;
    /**
     * Per slot, the pick button that starts the gallery flow and the trash overlay toggled by
     * tapping the slot's image; rebound pass by pass in the same way as the image fields.
     */
    public RelativeLayout openGallery1,openGallery2,openGallery3,openGallery4,
            trash1,trash2,trash3,trash4;
    /**
     * Per slot, the button that clears the image, hides the trash overlay and shows the pick
     * button again.
     */
    public FloatingActionButton delete1,delete2,delete3,delete4;
    /**
     * Request codes for the gallery pick of slots 1 to 4, whose values double as slot numbers.
     * They must stay distinct from UCrop.REQUEST_CROP, because onActivityResult uses that code to
     * tell a crop result from a pick.
     */
    public int requestCode1 = 1, requestCode2 = 2, requestCode3 = 3, requestCode4 = 4;
    public boolean trashVisible = false;
    /**
     * Last bitmap decoded from a crop output; replaced on each crop result and set to null when
     * decoding throws.
     */
    public Bitmap croppedBitmap;
    /**
     * Slot (1 to 4) whose gallery pick started the current crop. The crop result comes back under
     * UCrop.REQUEST_CROP rather than the slot's code, so this field is the only link from that
     * result to its slot. It keeps its value until the next accepted pick and is 0 before the
     * first one, which matches no slot in either branch of onActivityResult.
     */
    public int selectedIndex;

    public static void openGallery(OceansFragment fragment, int requestCode) {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            fragment.startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles both round trips and tells them apart by requestCode: a slot code (1 to 4) means a
     * gallery pick, and UCrop.REQUEST_CROP means a crop. resultCode is never read, so a cancelled
     * screen is recognised only by data being null. Example: the user picks an image for slot 2,
     * so the first branch sets selectedIndex to 2 and starts the crop. When the crop later returns
     * with an output URI, the decoded bitmap is placed in secondImage.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {

        // A pick counts only when both the intent and its data URI are present. The slot is
        // recorded before launchCrop because the crop result will arrive under UCrop.REQUEST_CROP,
        // not this code.
        if (requestCode == requestCode1 && data != null && data.getData() != null) {
            selectedIndex = requestCode1;
            launchCrop(data.getData());
        } else if (requestCode == requestCode2 && data != null && data.getData() != null) {
            selectedIndex = requestCode2;
            launchCrop(data.getData());
        } else if (requestCode == requestCode3 && data != null && data.getData() != null) {
            selectedIndex = requestCode3;
            launchCrop(data.getData());
        } else if (requestCode == requestCode4 && data != null && data.getData() != null) {
            selectedIndex = requestCode4;
            launchCrop(data.getData());
        }


        // Both halves of this method run on every result. A gallery pick first launches the crop
        // above and then falls through to here. A result with no data intent, such as a cancelled
        // pick or crop, shows that slot's pick button again and stops here.
        if (data == null) {
            Log.e("INtentCrop", "crop intent is null");
            // A cancelled crop arrives under UCrop.REQUEST_CROP, so its slot comes from
            // selectedIndex, whereas a cancelled pick arrives under the slot's own code. Example:
            // slot 3 is picked and its crop cancelled, giving requestCode REQUEST_CROP and
            // selectedIndex 3, so cancelledSlot is 3 and openGallery3 reappears. Cancelling the
            // picker for slot 4 gives requestCode 4 directly. Any other value matches no branch
            // and nothing is shown.
            int cancelledSlot = requestCode == UCrop.REQUEST_CROP ? selectedIndex : requestCode;
            if (cancelledSlot == requestCode1) {
                openGallery1.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == requestCode2) {
                openGallery2.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == requestCode3) {
                openGallery3.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == requestCode4) {
                openGallery4.setVisibility(View.VISIBLE);
            }
            // Returning here skips the crop-output lookup below, which would otherwise call a
            // method on the null intent.
            return;
        } else {
            Log.e("INtentCrop", "crop intent is not null");

            // Reads the URI of the cropped file from the result intent's EXTRA_OUTPUT_URI extra.
            final Uri croppedFileUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            // Any non-null intent without that extra ends here, leaving every slot and pick button
            // as they were.
            if (croppedFileUri == null) {
                Log.e("UCROP_OUTPUT", "crop output is null");
                return;
            } else {
                Log.e("UCROP_OUTPUT", "crop output is not null");
                try {
                    // Decodes the cropped file through the content resolver. An IOException is
                    // printed and clears croppedBitmap, and the null check below then decides
                    // whether a slot is updated.
                    croppedBitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(),
                            croppedFileUri);

                } catch (IOException e) {
                    e.printStackTrace();
                    croppedBitmap = null;
                }

                // Only a decoded bitmap is shown; on null, the slot's image view is left
                // unchanged.
                if (croppedBitmap != null) {
                     Log.e("BITMAP", "bitmap output is not  null");

                    // Routes by selectedIndex, not requestCode, because this result arrives under
                    // UCrop.REQUEST_CROP. The literal cases assume requestCode1 to requestCode4
                    // keep their values 1 to 4; any other value falls through every case and the
                    // bitmap is dropped. The target field holds whichever view onCreateView bound
                    // last for that slot.
                    switch (selectedIndex) {
                        case 1:
                            Log.e("RESULT_CODE", "result :" + selectedIndex);
                            mainImage.setImageBitmap(croppedBitmap);
                            break;

                        case 2:
                            Log.e("RESULT_CODE", "result :" + selectedIndex);
                            secondImage.setImageBitmap(croppedBitmap);
                            break;

                        case 3:
                            Log.e("RESULT_CODE", "result :" + selectedIndex);
                            thirdImage.setImageBitmap(croppedBitmap);
                            break;

                        case 4:
                            Log.e("RESULT_CODE", "result :" + selectedIndex);
                            fourthImage.setImageBitmap(croppedBitmap);
                            break;
                    }

                } else {
                    Log.e("BITMAP", "bitmap output is null");
                }
            }
        }
    }


    /**
     * Starts uCrop on the picked image and has it write the result to a file in the app's cache
     * directory. It is started with UCrop.REQUEST_CROP from this fragment, so the result returns
     * to onActivityResult, which relies on selectedIndex having been set just before this call.
     */
    public void launchCrop(Uri imgUri) {
        Uri destinationUri = Uri.fromFile(new File(requireActivity().getCacheDir(), CropHelper.toFileName(CropHelper.newBuilder("IMG_"))));
        Intent intent = new Intent();
        // The input and output URIs go into one Bundle under uCrop's extra keys; the size limits
        // are added to the same bundle before it is copied onto the intent.
        Bundle bundle = CropHelper.bundleOf(UCrop.EXTRA_INPUT_URI, imgUri, UCrop.EXTRA_OUTPUT_URI, destinationUri);
        // EXTRA_MAX_SIZE_X and EXTRA_MAX_SIZE_Y bound the width and height of the saved crop.
        // Example: a 2160 by 1536 selection would be scaled down to 1080 by 768.
        bundle.putInt(UCrop.EXTRA_MAX_SIZE_X, 1080);
        bundle.putInt(UCrop.EXTRA_MAX_SIZE_Y, 768);

        // Naming the activity with setClass makes the intent open uCrop's own screen directly
        // instead of being resolved through an action.
        intent.setClass(requireActivity(), UCropActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }

    /**
     * Inflates the template chosen by the "position" int extra of the host activity's intent and
     * wires its slots. An absent key reads as 0, which gives the first template. Listeners use the
     * fields rather than locals, so they act on whatever views the fields hold at click time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // every template up to the requested position is inflated; the last one is returned
        int position = getActivity().getIntent().getExtras().getInt("position");


        // The loop runs position + 1 passes, and each pass inflates a new, unattached layout and
        // rebinds fields, so the last pass decides what is returned. Example: position 3 inflates
        // templates 1 to 4 and returns template_oceans_4, whose single slot is bound to mainImage,
        // openGallery1, trash1 and delete1. A position above 7 stops changing rootView after pass
        // 7 and returns template_oceans_8; a negative position skips the loop and returns rootView
        // as it already was.
        for (int i = 0; i <= position; i++) {
            if (i == 0) {

                // Template 1 has two slots wired to codes 1 and 2; thirdImage, fourthImage and
                // their controls are not touched in this pass.
                rootView = inflater.inflate(R.layout.template_oceans_1, container, false);
                mainImage = rootView.findViewById(R.id.oceansImg);
                secondImage = rootView.findViewById(R.id.oceansImg1);
                openGallery1 = rootView.findViewById(R.id.open_galleryo);
                openGallery2 = rootView.findViewById(R.id.open_galleryo1);
                trash1 = rootView.findViewById(R.id.o_trash);
                trash2 = rootView.findViewById(R.id.o_trash1);
                delete1 = rootView.findViewById(R.id.o_delete);
                delete2 = rootView.findViewById(R.id.o_delete1);


                openGallery1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The pick button is hidden once tapped. The matching delete button, or a
                        // cancelled pick or crop, makes it visible again.
                        openGallery1.setVisibility(View.GONE);
                        openGallery(OceansFragment.this, requestCode1);
                    }
                });
                openGallery2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGallery2.setVisibility(View.GONE);
                        openGallery(OceansFragment.this, requestCode2);
                    }
                });
                mainImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each image reads its own slot's trash, whichever image was tapped
                        // before; trashVisible only records the last toggle.
                        if (trash1.getVisibility() != View.VISIBLE) {
                            trash1.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trash1.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                secondImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (trash2.getVisibility() != View.VISIBLE) {
                            trash2.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trash2.setVisibility(View.INVISIBLE);

                            trashVisible = false;
                        }
                    }
                });
                // Returns slot 1 to its starting look, with no image, the pick button shown and
                // the trash overlay hidden. No file is removed, and croppedBitmap keeps its
                // reference.
                delete1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resource id 0 clears the image.
                        mainImage.setImageResource(0);
                        openGallery1.setVisibility(View.VISIBLE);
                        trash1.setVisibility(View.INVISIBLE);
                    }
                });
                delete2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        secondImage.setImageResource(0);
                        openGallery2.setVisibility(View.VISIBLE);
                        trash2.setVisibility(View.INVISIBLE);
                    }
                });
            } else if (i == 1) {
                // Template 2 binds the same view ids as template 1 and gets the same two-slot
                // wiring; only the layout resource differs.
                rootView = inflater.inflate(R.layout.template_oceans_2, container, false);
                mainImage = rootView.findViewById(R.id.oceansImg);
                secondImage = rootView.findViewById(R.id.oceansImg1);
                openGallery1 = rootView.findViewById(R.id.open_galleryo);
                openGallery2 = rootView.findViewById(R.id.open_galleryo1);
                trash1 = rootView.findViewById(R.id.o_trash);
                trash2 = rootView.findViewById(R.id.o_trash1);
                delete1 = rootView.findViewById(R.id.o_delete);
                delete2 = rootView.findViewById(R.id.o_delete1);


                openGallery1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGallery1.setVisibility(View.GONE);
                        openGallery(OceansFragment.this, requestCode1);
                    }
                });
                openGallery2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGallery2.setVisibility(View.GONE);
                        openGallery(OceansFragment.this, requestCode2);
                    }
                });
                mainImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any state other than VISIBLE, GONE included, counts as hidden, so the
                        // first tap shows the overlay whatever the layout's starting visibility.
                        // Hiding uses INVISIBLE, which keeps the overlay's space in the layout.
                        if (trash1.getVisibility() != View.VISIBLE) {
                            trash1.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trash1.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                secondImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (trash2.getVisibility() != View.VISIBLE) {
                            trash2.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trash2.setVisibility(View.INVISIBLE);

                            trashVisible = false;
                        }
                    }
                });
                delete1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainImage.setImageResource(0);
                        openGallery1.setVisibility(View.VISIBLE);
                        trash1.setVisibility(View.INVISIBLE);
                    }
                });
                delete2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        secondImage.setImageResource(0);
                        openGallery2.setVisibility(View.VISIBLE);
                        trash2.setVisibility(View.INVISIBLE);
                    }
                });
            } else if (i == 2) {
                // Templates 3, 4 and 5 have a single slot on code 1, so only mainImage,
                // openGallery1, trash1 and delete1 are rebound; the other slot fields keep the
                // views bound in an earlier pass.
                rootView = inflater.inflate(R.layout.template_oceans_3, container, false);
                mainImage = rootView.findViewById(R.id.oceansImg);
                openGallery1 = rootView.findViewById(R.id.open_galleryo);
                trash1 = rootView.findViewById(R.id.o_trash);
                delete1 = rootView.findViewById(R.id.o_delete);
                openGallery1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGallery1.setVisibility(View.GONE);
                        openGallery(OceansFragment.this, requestCode1);
                    }
                });
                mainImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trash1.getVisibility() != View.VISIBLE) {
                            trash1.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trash1.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                delete1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainImage.setImageResource(0);
                        openGallery1.setVisibility(View.VISIBLE);
                        trash1.setVisibility(View.INVISIBLE);
                    }
                });

            } else if (i == 3) {
                // Single-slot wiring as in template 3, on template_oceans_4.
                rootView = inflater.inflate(R.layout.template_oceans_4, container, false);
                mainImage = rootView.findViewById(R.id.oceansImg);
                openGallery1 = rootView.findViewById(R.id.open_galleryo);
                trash1 = rootView.findViewById(R.id.o_trash);
                delete1 = rootView.findViewById(R.id.o_delete);
                openGallery1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGallery1.setVisibility(View.GONE);
                        openGallery(OceansFragment.this, requestCode1);
                    }
                });
                mainImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trash1.getVisibility() != View.VISIBLE) {
                            trash1.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trash1.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                delete1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainImage.setImageResource(0);
                        openGallery1.setVisibility(View.VISIBLE);
                        trash1.setVisibility(View.INVISIBLE);
                    }
                });
            } else if (i == 4) {
                // Single-slot wiring as in template 3, on template_oceans_5.
                rootView = inflater.inflate(R.layout.template_oceans_5, container, false);
                mainImage = rootView.findViewById(R.id.oceansImg);
                openGallery1 = rootView.findViewById(R.id.open_galleryo);
                trash1 = rootView.findViewById(R.id.o_trash);
                delete1 = rootView.findViewById(R.id.o_delete);
                openGallery1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGallery1.setVisibility(View.GONE);
                        openGallery(OceansFragment.this, requestCode1);
                    }
                });
                mainImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trash1.getVisibility() != View.VISIBLE) {
                            trash1.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trash1.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                delete1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainImage.setImageResource(0);
                        openGallery1.setVisibility(View.VISIBLE);
                        trash1.setVisibility(View.INVISIBLE);
                    }
                });

            } else if (i == 5) {
                // Template 6 is the only four-slot layout. The ids with suffixes 1, 2 and 3 map to
                // the second, third and fourth slots, and the pick buttons use codes 1 to 4, so a
                // pick under code 4 can only start from this layout.
                rootView = inflater.inflate(R.layout.template_oceans_6, container, false);
                mainImage = rootView.findViewById(R.id.oceansImg);
                secondImage = rootView.findViewById(R.id.oceansImg1);
                thirdImage = rootView.findViewById(R.id.oceansImg2);
                fourthImage = rootView.findViewById(R.id.oceansImg3);
                openGallery1 = rootView.findViewById(R.id.open_galleryo);
                openGallery2 = rootView.findViewById(R.id.open_galleryo1);
                openGallery3 = rootView.findViewById(R.id.open_galleryo2);
                openGallery4 = rootView.findViewById(R.id.open_galleryo3);
                trash1 = rootView.findViewById(R.id.o_trash);
                trash2 = rootView.findViewById(R.id.o_trash1);
                trash3 = rootView.findViewById(R.id.o_trash2);
                trash4 = rootView.findViewById(R.id.o_trash3);
                delete1 = rootView.findViewById(R.id.o_delete);
                delete2 = rootView.findViewById(R.id.o_delete1);
                delete3 = rootView.findViewById(R.id.o_delete2);
                delete4 = rootView.findViewById(R.id.o_delete3);

                openGallery1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGallery1.setVisibility(View.GONE);
                        openGallery(OceansFragment.this, requestCode1);
                    }
                });
                openGallery2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGallery2.setVisibility(View.GONE);
                        openGallery(OceansFragment.this, requestCode2);
                    }
                });
                openGallery3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGallery3.setVisibility(View.GONE);

                        openGallery(OceansFragment.this, requestCode3);
                    }
                });
                openGallery4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGallery4.setVisibility(View.GONE);

                        openGallery(OceansFragment.this, requestCode4);
                    }
                });
                mainImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trash1.getVisibility() != View.VISIBLE) {
                            trash1.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trash1.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                secondImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (trash2.getVisibility() != View.VISIBLE) {
                            trash2.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trash2.setVisibility(View.INVISIBLE);

                            trashVisible = false;
                        }
                    }
                });
                thirdImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trash3.getVisibility() != View.VISIBLE) {
                            trash3.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trash3.setVisibility(View.INVISIBLE);

                            trashVisible = false;
                        }
                    }
                });
                fourthImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trash4.getVisibility() != View.VISIBLE) {
                            trash4.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trash4.setVisibility(View.INVISIBLE);

                            trashVisible = false;
                        }
                    }
                });
                delete1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainImage.setImageResource(0);
                        openGallery1.setVisibility(View.VISIBLE);
                        trash1.setVisibility(View.INVISIBLE);
                    }
                });
                delete2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        secondImage.setImageResource(0);
                        openGallery2.setVisibility(View.VISIBLE);
                        trash2.setVisibility(View.INVISIBLE);
                    }
                });
                delete3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        thirdImage.setImageResource(0);
                        openGallery3.setVisibility(View.VISIBLE);
                        trash3.setVisibility(View.INVISIBLE);
                    }
                });
                // Clearing slot 4 shows openGallery4 again, the same button that onActivityResult
                // shows when a pick or crop for code 4 is cancelled.
                delete4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fourthImage.setImageResource(0);
                        openGallery4.setVisibility(View.VISIBLE);
                        trash4.setVisibility(View.INVISIBLE);
                    }
                });
            } else if (i == 6) {
                // Template 7 has three slots on codes 1 to 3. fourthImage and the slot-4 controls
                // keep what the previous pass bound, which is always template 6's views, because
                // that pass runs first.
                rootView = inflater.inflate(R.layout.template_oceans_7, container, false);
                mainImage = rootView.findViewById(R.id.oceansImg);
                secondImage = rootView.findViewById(R.id.oceansImg1);
                thirdImage = rootView.findViewById(R.id.oceansImg2);
                openGallery1 = rootView.findViewById(R.id.open_galleryo);
                openGallery2 = rootView.findViewById(R.id.open_galleryo1);
                openGallery3 = rootView.findViewById(R.id.open_galleryo2);
                trash1 = rootView.findViewById(R.id.o_trash);
                trash2 = rootView.findViewById(R.id.o_trash1);
                trash3 = rootView.findViewById(R.id.o_trash2);
                delete1 = rootView.findViewById(R.id.o_delete);
                delete2 = rootView.findViewById(R.id.o_delete1);
                delete3 = rootView.findViewById(R.id.o_delete2);

                openGallery1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGallery1.setVisibility(View.GONE);
                        openGallery(OceansFragment.this, requestCode1);
                    }
                });
                openGallery2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGallery2.setVisibility(View.GONE);
                        openGallery(OceansFragment.this, requestCode2);
                    }
                });
                openGallery3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGallery3.setVisibility(View.GONE);

                        openGallery(OceansFragment.this, requestCode3);
                    }
                });

                mainImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trash1.getVisibility() != View.VISIBLE) {
                            trash1.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trash1.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                secondImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (trash2.getVisibility() != View.VISIBLE) {
                            trash2.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trash2.setVisibility(View.INVISIBLE);

                            trashVisible = false;
                        }
                    }
                });
                thirdImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trash3.getVisibility() != View.VISIBLE) {
                            trash3.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trash3.setVisibility(View.INVISIBLE);

                            trashVisible = false;
                        }
                    }
                });
                delete1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainImage.setImageResource(0);
                        openGallery1.setVisibility(View.VISIBLE);
                        trash1.setVisibility(View.INVISIBLE);
                    }
                });
                delete2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        secondImage.setImageResource(0);
                        openGallery2.setVisibility(View.VISIBLE);
                        trash2.setVisibility(View.INVISIBLE);
                    }
                });
                // Slot 3 clears like the others. Its pick button then reuses code 3, so the next
                // crop result is routed to thirdImage through selectedIndex 3.
                delete3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        thirdImage.setImageResource(0);
                        openGallery3.setVisibility(View.VISIBLE);
                        trash3.setVisibility(View.INVISIBLE);
                    }
                });

            } else if (i == 7) {
                // Template 8 is the last layout handled; it has one slot on code 1 and is returned
                // for any position from 7 upward.
                rootView = inflater.inflate(R.layout.template_oceans_8, container, false);
                mainImage = rootView.findViewById(R.id.oceansImg);
                openGallery1 = rootView.findViewById(R.id.open_galleryo);
                trash1 = rootView.findViewById(R.id.o_trash);
                delete1 = rootView.findViewById(R.id.o_delete);
                openGallery1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGallery1.setVisibility(View.GONE);
                        openGallery(OceansFragment.this, requestCode1);
                    }
                });
                mainImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trash1.getVisibility() != View.VISIBLE) {
                            trash1.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trash1.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                delete1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainImage.setImageResource(0);
                        openGallery1.setVisibility(View.VISIBLE);
                        trash1.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }

        // Returns the last inflated layout; the layouts from earlier passes are not attached to
        // the container.
        return rootView;
    }
}
