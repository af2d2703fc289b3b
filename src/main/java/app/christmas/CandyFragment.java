/*
 * Lets the user fill a candy-themed template with pictures from the device, cropping each picture
 * before it is shown. onCreateView inflates the layout chosen by the hosting activity's "position"
 * extra and wires its placeholders, images and delete buttons. Tapping a placeholder hides it and
 * calls pickImage, whose result arrives in onActivityResult; that records the slot in selectedSlot
 * and calls startCrop. The crop screen's result then returns to onActivityResult, which decodes
 * the cropped file into bitmapImageGallery and shows it in imageCandy or imageCandy2. The view
 * fields are shared state that listeners and onActivityResult read at run time, so they act on
 * whichever views onCreateView bound last.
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
 * Each slot moves through three states: placeholder shown, image shown with trash hidden, and
 * image shown with trash visible; delete returns the slot to the placeholder state.
 */
public class CandyFragment extends Fragment {

    /**
     * Holds the most recently inflated template, which is the view onCreateView hands back to the
     * fragment.
     */
    public View rootView ;
    /**
     * imageCandy2 is bound only by the template at position 2, so in every other template it stays
     * unassigned, which is null on first creation.
     */
    public AppCompatImageView imageCandy,imageCandy2;
    /**
     * The "2" fields belong to the second slot and, like imageCandy2, are bound only for position
     * 2.
     */
    public RelativeLayout mainLayoutGallery,mainLayoutGallery2,imageTrashLayout,imageTrashLayout2;
    /**
     * Request codes for the first and second image slot; onActivityResult compares selectedSlot
     * against the same values as the literals 1 and 2.
     */
    public int firstRequest=1,secondRequest=2;
    /**
     * Each image's tap listener sets this to match whether the trash layout it just toggled is now
     * visible.
     */
    public boolean trashVisible = false;
    /**
     * Holds the bitmap decoded from the latest crop result; it is reset to null when decoding
     * throws, so a failed load cannot show the previous crop again.
     */
    public Bitmap bitmapImageGallery;
    /**
     * delete_image1 is the second slot's delete button and is bound only for position 2.
     */
    public FloatingActionButton delete_image,delete_image1;
    /**
     * Set just before each crop starts, because the crop result arrives under UCrop.REQUEST_CROP
     * and no longer tells which slot it belongs to.
     */
    public int selectedSlot;

    public CandyFragment() {
        // Required empty public constructor
    }

    /**
     * Static helper that launches the picker on the given fragment, so the result is routed to
     * that fragment's onActivityResult with the same requestCode; any exception during launch is
     * printed and swallowed.
     */
    public static void pickImage(CandyFragment fragment, int  requestCode) {
        try {
            Intent i = new Intent();
            i.setType("image/*");
            i.setAction(Intent.ACTION_GET_CONTENT);
            fragment.startActivityForResult(Intent.createChooser((i), "Select Picture"), requestCode);
        } catch (Exception ex) {
            ex.printStackTrace();


        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Bundle.getInt returns 0 when the "position" key is absent, which selects the first
        // template.
        int position = getActivity().getIntent().getExtras().getInt("position");

        // Every template up to the given position is inflated; the last one is returned
        for (int i = 0; i <= position; i++) {
            // Positions map to layouts out of name order: 0 uses template_candy_1, 1 uses _2, 2
            // uses _4, 3 uses _5, 4 uses _3, 5 uses _6 and 6 uses _7; position 4, for example,
            // inflates and wires four earlier layouts before ending on template_candy_3.
            if (i == 0) {
                rootView = inflater.inflate(R.layout.template_candy_1, container, false);
                imageCandy = rootView.findViewById(R.id.candyImg);
                mainLayoutGallery = rootView.findViewById(R.id.open_galleryca);
                imageTrashLayout = rootView.findViewById(R.id.candy_trash);
                delete_image = rootView.findViewById(R.id.delete_candy);

                // The placeholder hides itself before the picker opens; onActivityResult shows it
                // again when the pick or crop comes back without data.
                mainLayoutGallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLayoutGallery.setVisibility(View.GONE);
                        pickImage(CandyFragment.this,firstRequest);
                    }
                });
                // Tapping the picture toggles its trash layout between VISIBLE and INVISIBLE;
                // INVISIBLE keeps the layout's space, so the template does not shift.
                imageCandy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (imageTrashLayout.getVisibility() != View.VISIBLE) {
                            imageTrashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            imageTrashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                // Setting resource id 0 leaves the image with no drawable, and showing the
                // placeholder while hiding the trash returns the slot to its empty state.
                delete_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageCandy.setImageResource(0);
                        mainLayoutGallery.setVisibility(View.VISIBLE);
                        imageTrashLayout.setVisibility(View.INVISIBLE);

                    }
                });
            }
            else if (i == 1) {
                // Same wiring as position 0 on template_candy_2; rebinding the shared fields means
                // onActivityResult and all listeners now refer to this layout's views if it is the
                // last one inflated.
                rootView = inflater.inflate(R.layout.template_candy_2, container, false);
                imageCandy = rootView.findViewById(R.id.candyImg);
                mainLayoutGallery = rootView.findViewById(R.id.open_galleryca);
                imageTrashLayout = rootView.findViewById(R.id.candy_trash);
                delete_image = rootView.findViewById(R.id.delete_candy);

                mainLayoutGallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLayoutGallery.setVisibility(View.GONE);
                        pickImage(CandyFragment.this,firstRequest);
                    }
                });
                imageCandy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (imageTrashLayout.getVisibility() != View.VISIBLE) {
                            imageTrashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            imageTrashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                delete_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageCandy.setImageResource(0);
                        mainLayoutGallery.setVisibility(View.VISIBLE);
                        imageTrashLayout.setVisibility(View.INVISIBLE);

                    }
                });
            }
            else if (i == 2) {
                // Position 2 uses template_candy_4, the only layout here with two independent
                // slots, each with its own placeholder, trash layout and delete button.
                rootView = inflater.inflate(R.layout.template_candy_4, container, false);
                imageCandy = rootView.findViewById(R.id.candyImg);
                // Only this template has a second slot, so imageCandy2 and the other "1" views
                // are assigned only when position reaches 2.
                imageCandy2 = rootView.findViewById(R.id.candyImg1);

                mainLayoutGallery = rootView.findViewById(R.id.open_galleryca);
                mainLayoutGallery2 = rootView.findViewById(R.id.open_galleryca1);
                imageTrashLayout = rootView.findViewById(R.id.candy_trash);
                imageTrashLayout2 = rootView.findViewById(R.id.candy_trash1);
                delete_image = rootView.findViewById(R.id.delete_candy);
                delete_image1 = rootView.findViewById(R.id.delete_candy1);

                // The first slot keeps firstRequest, so a picture chosen here is cropped and shown
                // in imageCandy.
                mainLayoutGallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLayoutGallery.setVisibility(View.GONE);
                        pickImage(CandyFragment.this,firstRequest);

                    }

                });
                mainLayoutGallery2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLayoutGallery2.setVisibility(View.GONE);
                        // The second slot uses secondRequest so its cropped image lands in
                        // imageCandy2 rather than imageCandy.
                        pickImage(CandyFragment.this,secondRequest);

                    }
                });
                imageCandy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both images in this template share the one trashVisible flag, but each
                        // reads its own trash layout; the flag only records the last toggle.
                        if (imageTrashLayout.getVisibility() != View.VISIBLE) {
                            imageTrashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            imageTrashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                // Mirrors the first image's toggle but acts on imageTrashLayout2, so each slot
                // shows or hides its own trash layout.
                imageCandy2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (imageTrashLayout2.getVisibility() != View.VISIBLE) {
                            imageTrashLayout2.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            imageTrashLayout2.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                delete_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageCandy.setImageResource(0);
                        mainLayoutGallery.setVisibility(View.VISIBLE);
                        imageTrashLayout.setVisibility(View.INVISIBLE);

                    }
                });
                // The second delete button resets only the second slot; the first slot's picture
                // and placeholder stay as they are.
                delete_image1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageCandy2.setImageResource(0);
                        mainLayoutGallery2.setVisibility(View.VISIBLE);
                        imageTrashLayout2.setVisibility(View.INVISIBLE);

                    }

                });
            }

            else if (i == 3) {
                // Position 3 uses template_candy_5 with the same single-slot wiring as position 0.
                rootView = inflater.inflate(R.layout.template_candy_5, container, false);
                imageCandy = rootView.findViewById(R.id.candyImg);
                mainLayoutGallery = rootView.findViewById(R.id.open_galleryca);
                imageTrashLayout = rootView.findViewById(R.id.candy_trash);
                delete_image = rootView.findViewById(R.id.delete_candy);

                mainLayoutGallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLayoutGallery.setVisibility(View.GONE);
                        pickImage(CandyFragment.this,firstRequest);
                    }
                });
                imageCandy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (imageTrashLayout.getVisibility() != View.VISIBLE) {
                            imageTrashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            imageTrashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                delete_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageCandy.setImageResource(0);
                        mainLayoutGallery.setVisibility(View.VISIBLE);
                        imageTrashLayout.setVisibility(View.INVISIBLE);

                    }
                });
            }

            else if (i == 4) {
                // Position 4 uses template_candy_3 with the single-slot wiring.
                rootView = inflater.inflate(R.layout.template_candy_3, container, false);
                imageCandy = rootView.findViewById(R.id.candyImg);
                mainLayoutGallery = rootView.findViewById(R.id.open_galleryca);
                imageTrashLayout = rootView.findViewById(R.id.candy_trash);
                delete_image = rootView.findViewById(R.id.delete_candy);

                mainLayoutGallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLayoutGallery.setVisibility(View.GONE);
                        pickImage(CandyFragment.this,firstRequest);
                    }
                });
                imageCandy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (imageTrashLayout.getVisibility() != View.VISIBLE) {
                            imageTrashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            imageTrashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                delete_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageCandy.setImageResource(0);
                        mainLayoutGallery.setVisibility(View.VISIBLE);
                        imageTrashLayout.setVisibility(View.INVISIBLE);

                    }
                });
            }
            else if (i == 5) {
                // Position 5 uses template_candy_6 with the single-slot wiring.
                rootView = inflater.inflate(R.layout.template_candy_6, container, false);
                imageCandy = rootView.findViewById(R.id.candyImg);
                mainLayoutGallery = rootView.findViewById(R.id.open_galleryca);
                imageTrashLayout = rootView.findViewById(R.id.candy_trash);
                delete_image = rootView.findViewById(R.id.delete_candy);

                mainLayoutGallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLayoutGallery.setVisibility(View.GONE);
                        pickImage(CandyFragment.this,firstRequest);
                    }
                });
                imageCandy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (imageTrashLayout.getVisibility() != View.VISIBLE) {
                            imageTrashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            imageTrashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                delete_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageCandy.setImageResource(0);
                        mainLayoutGallery.setVisibility(View.VISIBLE);
                        imageTrashLayout.setVisibility(View.INVISIBLE);

                    }
                });
            }
            else if (i == 6) {
                // Position 6 uses template_candy_7; any larger position also ends on this layout,
                // because the loop has no branch for i above 6 and rootView keeps this last
                // inflation.
                rootView = inflater.inflate(R.layout.template_candy_7, container, false);
                imageCandy = rootView.findViewById(R.id.candyImg);
                mainLayoutGallery = rootView.findViewById(R.id.open_galleryca);
                imageTrashLayout = rootView.findViewById(R.id.candy_trash);
                delete_image = rootView.findViewById(R.id.delete_candy);

                mainLayoutGallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mainLayoutGallery.setVisibility(View.GONE);
                        pickImage(CandyFragment.this,firstRequest);
                    }
                });
                imageCandy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (imageTrashLayout.getVisibility() != View.VISIBLE) {
                            imageTrashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            imageTrashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                delete_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        imageCandy.setImageResource(0);
                        mainLayoutGallery.setVisibility(View.VISIBLE);
                        imageTrashLayout.setVisibility(View.INVISIBLE);

                    }
                });
            }
        }
        // Only the last inflated layout is returned; layouts from earlier iterations are not
        // attached to anything.
        return rootView;
    }
    /**
     * Handles two kinds of result, chosen by requestCode and by whether data is null: gallery
     * picks under 1 or 2, and crop results under UCrop.REQUEST_CROP; resultCode is not consulted.
     * Trace for the second slot: its placeholder sends requestCode 2 with an image URI, so
     * selectedSlot becomes 2 and startCrop runs. The crop screen later returns REQUEST_CROP with
     * an output URI, the file is decoded, and selectedSlot 2 routes the bitmap to imageCandy2.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

                    // A picked gallery image is sent on to the cropper; selectedSlot remembers which slot it is for
                    if (requestCode == firstRequest && data != null && data.getData() != null) {
                        selectedSlot = firstRequest;
                        startCrop(data.getData());
                    } else if (requestCode == secondRequest && data != null && data.getData() != null) {
                        selectedSlot = secondRequest;
                        startCrop(data.getData());
                    }

                    // A gallery pick that carries data also reaches the else branch after
                    // startCrop; the bitmap is decoded only when its intent holds
                    // EXTRA_OUTPUT_URI, so only crop results are normally shown.
                    if (data == null) {
                        Log.e("INtentCrop", "crop intent is null");
                        // A cancelled pick or crop brings no data; show that slot's placeholder
                        // again.
                        int cancelledSlot = requestCode == UCrop.REQUEST_CROP ? selectedSlot : requestCode;
                        // Example: a crop cancelled for slot 2 arrives as REQUEST_CROP with
                        // selectedSlot 2, so mainLayoutGallery2 is shown; a gallery cancel from
                        // slot 1 arrives as requestCode 1, so mainLayoutGallery is shown.
                        if (cancelledSlot == firstRequest) {
                            mainLayoutGallery.setVisibility(View.VISIBLE);
                        } else if (cancelledSlot == secondRequest) {
                            mainLayoutGallery2.setVisibility(View.VISIBLE);
                        }
                    }
                    else {
                        Log.e("INtentCrop", "crop intent is not null");
                        // This reads back the same extra key that startCrop used for the output
                        // file URI in its options.
                        Uri imageUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
                        if (imageUri == null)
                            Log.e("UCROP_OUTPUT", "crop output is null");
                        else {
                            Log.e("UCROP_OUTPUT", "crop output is not null");
                            try {
                                // Loads the cropped file written to the cache directory by
                                // startCrop; on IOException the field is cleared.
                                bitmapImageGallery = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), imageUri);
                            } catch (IOException e) {
                                e.printStackTrace();
                                bitmapImageGallery = null;
                            }
                            // A null bitmap, whether from an IOException or a null decode, is only
                            // logged and leaves the current picture in place.
                            if (bitmapImageGallery != null) {
                                Log.e("BITMAP", "bitmap output is not  null");
                                // selectedSlot of 1 or 2 matches firstRequest or secondRequest; any
                                // other value leaves both image views untouched.
                                if (selectedSlot == 1) {
                                    CropHelper.logResult("result :", selectedSlot, "RESULT_CODE");

                                    imageCandy.setImageBitmap(bitmapImageGallery);
                                } else if (selectedSlot == 2) {
                                    CropHelper.logResult("result :", selectedSlot, "RESULT_CODE");

                                    // selectedSlot 2 is only set from the second placeholder, which
                                    // exists only in the template at position 2, where
                                    // imageCandy2 is assigned.
                                    imageCandy2.setImageBitmap(bitmapImageGallery);
                                }
                            } else {
                                Log.e("BITMAP", "bitmap output is null");

                            }
                        }
                    }
    }
    /**
     * Sends the picked image to UCropActivity, which writes the crop to a new file in the app's
     * cache directory and returns under UCrop.REQUEST_CROP to onActivityResult.
     */
    public void startCrop(Uri uri) {
        // The output file name is built by CropHelper from the "IMG_" prefix; Uri.fromFile yields
        // a file URI inside the cache directory.
        Uri uriOutput = Uri.fromFile(new File(getContext().getCacheDir(), CropHelper.toFileName(CropHelper.newBuilder("IMG_"))));
        Intent intent = new Intent();
        // The input and output URIs go into the options bundle under UCrop's own extra keys, which
        // UCropActivity reads on start.
        Bundle options = CropHelper.bundleOf(UCrop.EXTRA_INPUT_URI, uri, UCrop.EXTRA_OUTPUT_URI, uriOutput);
        // EXTRA_MAX_SIZE_X and EXTRA_MAX_SIZE_Y cap the cropped result at 1080 by 768 pixels, so
        // larger crops are scaled down before they are saved.
        options.putInt(UCrop.EXTRA_MAX_SIZE_X, 1080);
        options.putInt(UCrop.EXTRA_MAX_SIZE_Y, 768);
        // The crop screen is launched directly by class with these options as extras, and its
        // result is delivered to this fragment's onActivityResult.
        intent.setClass(getContext(), UCropActivity.class);
        intent.putExtras(options);
        // 69 is the request code used for the crop screen
        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }
}
