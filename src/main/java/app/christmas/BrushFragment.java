/*
 * Fills the image slots of a brush template with a picture the user picks from the device and
 * crops with uCrop. onCreateView chooses a layout from the "position" extra of the host activity's
 * intent. It binds the slot views to fields and sets listeners: the gallery button opens the
 * picker with the slot's pick code, a tap on a picture toggles its trash overlay, and the delete
 * button empties the slot. onActivityResult takes the pick, saves the slot in selectedSlot and
 * calls startCrop. It then decodes the crop result into that slot, so a crop result must follow
 * its own pick.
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
import java.util.Objects;

import app.util.CropHelper;

/**
 * All state lives in instance fields, so the listeners and onActivityResult act on whatever views
 * onCreateView bound last, read at the moment they run.
 */
public class BrushFragment extends Fragment {

    /**
     * Root view of the template bound in the last pass of onCreateView, and the value that method
     * returns; it stays null if that loop never runs on a first call.
     */
    public View itemView;

    /**
     * Slot image views. brushImage is looked up in every template; brushImage1 and brushImage2 are
     * looked up only at indices 6 and 8, and otherwise keep what an earlier pass assigned, or
     * null.
     */
    public AppCompatImageView brushImage,brushImage1,brushImage2;

    /**
     * One gallery button per slot, paired by suffix with the image, trash and delete fields;
     * onActivityResult shows them again by slot number when a result comes back with no intent.
     */
    public RelativeLayout openGalleryLayout,openGalleryLayout1,openGalleryLayout2;

    /**
     * Delete buttons, one per slot; each clears only its own image, restores its own gallery
     * button and hides its own trash overlay.
     */
    public FloatingActionButton delBrush,delBrush1,delBrush2;

    /**
     * Overlays toggled by a tap on the matching slot image and hidden again by the matching delete
     * button.
     */
    public RelativeLayout trashLayout,trashLayout1,trashLayout2;

    /**
     * Slot number of the pick in progress. It is copied from the pick code when a picked URI
     * arrives, and read again when a crop result or a null crop result arrives. It starts at 0,
     * which matches no slot, so a crop result seen before any pick fills nothing.
     */
    public  int selectedSlot ;

    /**
     * There is one flag for every slot in a template. Each slot reads its own trash layout, so the
     * flag only records the last toggle.
     */
    public boolean trashVisible = false;

    /**
     * Holds the last decoded crop output. It is kept as a field, so it keeps its value between
     * results; a failed decode clears it.
     */
    public Bitmap resultBitmap;
    /**
     * Request codes for the picker, one per slot, that double as slot numbers. onActivityResult
     * copies them into selectedSlot and later compares selectedSlot with the literals 1, 2 and 3,
     * so they must keep those values. None of them equals UCrop.REQUEST_CROP, which keeps pick
     * results and crop results apart.
     */
    public int pickCode1=1,pickCode2=2,pickCode3=3;


    /**
     * Starts the system picker for one slot of the given fragment; the pick code becomes the
     * request code, which is how onActivityResult later recovers the slot.
     */
    public static void openGallery(BrushFragment fragment, int pickCode) {
        // Placed before the try, so a null fragment throws NullPointerException to the caller
        // instead of being printed.
        Objects.requireNonNull(fragment);
        try {

            Intent photoPickerIntent = new Intent();
            photoPickerIntent.setType("image/*");
            photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
            // The fragment's own startActivityForResult is used, so the result is delivered to
            // this fragment's onActivityResult with the same request code.
            fragment.startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"),pickCode);

        } catch (Exception e) {
            // Any exception is only printed; no result then arrives, so the gallery button that
            // the click handler hid stays hidden.
            e.printStackTrace();
        }
    }


    /**
     * Handles results in two independent stages, picker then crop, and never reads resultCode; a
     * cancel is recognised only by a null intent. Trace for the second slot: the picker answers
     * with request code 2 and a URI, so selectedSlot becomes 2 and the crop starts. The crop then
     * answers with UCrop.REQUEST_CROP and an output URI; stage one matches nothing, and stage two
     * decodes the file into brushImage1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Stage one needs a picked URI; a non-null intent without one starts no crop and falls
        // through to stage two, where the gallery button is not shown again.
        if (requestCode == pickCode1 && data!=null && data.getData()!=null){
            // Saved before the crop starts, because the crop result arrives under the crop request
            // code and this field is the only link back to the slot.
            selectedSlot = pickCode1;
            startCrop(data.getData());
        } else if (requestCode == pickCode2 && data!=null && data.getData()!=null) {
            selectedSlot = pickCode2;
            startCrop(data.getData());

        }else if (requestCode == pickCode3 &&data!=null &&data.getData()!=null){
            selectedSlot = pickCode3;
            startCrop(data.getData());
        }

        // Stage two runs for every non-null intent, pick results included; for a pick result it
        // reads the output key from the picker's intent, and when that extra is absent it only
        // writes a log line.
        if (data != null) {
            Log.e("INtentCrop", "crop intent is not null");
            // The same key under which startCrop passed the destination, so a crop result points
            // back to the cache file that startCrop named.
            Uri outputUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (outputUri != null) {

                  Log.e("UCROP_OUTPUT", "crop output is not null");

                  try {
                      // Decodes the cropped file through the content resolver; its size is bounded
                      // by the 1080 by 768 limit that startCrop set.
                      resultBitmap = (MediaStore.Images.Media.
                              getBitmap(getContext().getContentResolver(), data.getParcelableExtra("com.yalantis.ucrop.OutputUri")));
                  } catch (IOException e) {
                      e.printStackTrace();
                      resultBitmap = null;
                  }
                  if (resultBitmap != null) {
                      Log.e("BITMAP", "bitmap output is not  null");
                      // The literals 1, 2 and 3 equal the default pick codes, so slot 1 fills
                      // brushImage, slot 2 brushImage1 and slot 3 brushImage2; any other value,
                      // such as the initial 0, leaves every image untouched.
                      if (selectedSlot == 1) {
                          CropHelper.logResult("result :", selectedSlot, "RESULT_CODE");
                          brushImage.setImageBitmap(resultBitmap);
                      } else if (selectedSlot == 2) {
                          CropHelper.logResult("result :", selectedSlot, "RESULT_CODE");
                          brushImage1.setImageBitmap(resultBitmap);
                      } else if (selectedSlot == 3) {
                          CropHelper.logResult("result :", selectedSlot, "RESULT_CODE");
                          brushImage2.setImageBitmap(resultBitmap);
                      }
                  }else {
                      // Reached after a decode that threw; the slot keeps its previous picture and
                      // its gallery button stays hidden.
                      Log.e("BITMAP", "bitmap output is null");
                  }

            }else {
                Log.e("UCROP_OUTPUT","crop output is null");
            }
        }
        else {
            // A null intent is taken as a cancel of either the pick or the crop, and the gallery
            // button of that slot is shown again so the user can retry.
            Log.e("INtentCrop","crop intent is null");
            // A null crop result carries no slot, so the saved selectedSlot is used, while a null
            // pick result uses its request code, which is the slot itself. Example: a cancelled
            // pick from the third slot gives 3 and shows openGalleryLayout2. A cancelled crop
            // after that slot was chosen comes in as UCrop.REQUEST_CROP, maps to selectedSlot 3
            // and does the same.
            int cancelledSlot = requestCode == UCrop.REQUEST_CROP ? selectedSlot : requestCode;
            // Values other than the three pick codes match nothing, so no button is shown.
            if (cancelledSlot == pickCode1) {
                openGalleryLayout.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == pickCode2) {
                openGalleryLayout1.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == pickCode3) {
                openGalleryLayout2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends a picked image to uCrop's crop screen; the result comes back to onActivityResult under
     * UCrop.REQUEST_CROP, and the output file named here is the one stage two decodes.
     */
    public void startCrop( Uri uri) {
        // The destination is a file in the app's cache directory, named by CropHelper from the
        // "IMG_" prefix.
        Uri destinationUri = Uri.fromFile(new File(getContext().getCacheDir(),
                CropHelper.toFileName(CropHelper.newBuilder("IMG_"))));

        Intent intent = new Intent();
        // The keys are uCrop's extra names for input and output, written out as strings;
        // onActivityResult reads the output back with the same string.
        Bundle bundle = CropHelper.bundleOf("com.yalantis.ucrop.InputUri", uri,
                "com.yalantis.ucrop.OutputUri", destinationUri);
        // uCrop scales its result down to fit within 1080 pixels wide and 768 high, which also
        // bounds the bitmap that onActivityResult decodes.
        bundle.putInt("com.yalantis.ucrop.MaxSizeX", 1080);
        bundle.putInt("com.yalantis.ucrop.MaxSizeY", 768);
        // An explicit class intent, so UCropActivity must be declared in the app manifest for this
        // launch to resolve.
        intent.setClass(getContext(), UCropActivity.class);
        intent.putExtras(bundle);

        // 69 is the request code uCrop answers with
        startActivityForResult(intent,UCrop.REQUEST_CROP);

    }

    /**
     * Builds the template chosen by "position" and wires all of its slots. Each pass rebinds the
     * same fields to newly inflated views, so only the views of the last pass are shown and acted
     * on. The listeners read the fields when clicked, not when they were set.
     */
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Requires the host activity's intent to carry extras. getInt gives 0 when "position" is
        // missing, which selects the first template. A negative value runs no pass and returns
        // whatever itemView already held.
        Intent intent = getActivity().getIntent();
        Bundle bundle = intent.getExtras();
        int position = bundle.getInt("position");
        // Every template up to the position is inflated; the last one is returned
        for (int i = 0; i <= position; i++) {
            // Index 0 is the first single-slot template; every single-slot template uses the ids
            // brushImg, open_galleryb, trash_brush and delete_brush, and only the inflated layout
            // differs.
            if (i == 0) {
                // Passing false keeps the inflated view detached from the container; the fragment
                // attaches the returned view itself.
                itemView = inflater.inflate(R.layout.template_brush_1, container, false);
                brushImage = itemView.findViewById(R.id.brushImg);
                openGalleryLayout = itemView.findViewById(R.id.open_galleryb);
                trashLayout = itemView.findViewById(R.id.trash_brush);
                delBrush = itemView.findViewById(R.id.delete_brush);
                // The gallery button hides itself before the picker opens. The delete button, or
                // a cancelled pick or crop, shows it again.
                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openGallery(BrushFragment.this, pickCode1);
                    }
                });
                // A tap flips the overlay: any state other than VISIBLE, GONE included, becomes
                // VISIBLE, and VISIBLE becomes INVISIBLE.
                brushImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                // Puts the slot back into its state before a pick; resource id 0 leaves the image
                // view with no drawable, and resultBitmap is left as it was.
                delBrush.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        brushImage.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        // INVISIBLE rather than GONE, so the overlay keeps its place in the
                        // layout.
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

            } else if (i == 1) {
                // Index 1 has one slot, like index 0; the views bound at index 0 are replaced
                // here, together with their listeners.
                itemView = inflater.inflate(R.layout.template_brush_2, container, false);
                brushImage = itemView.findViewById(R.id.brushImg);
                openGalleryLayout = itemView.findViewById(R.id.open_galleryb);
                trashLayout = itemView.findViewById(R.id.trash_brush);
                delBrush = itemView.findViewById(R.id.delete_brush);
                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout.setVisibility(View.GONE);
                        // Every single-slot template opens the picker with pickCode1, so its
                        // picture always lands in brushImage.
                        openGallery(BrushFragment.this, pickCode1);
                    }
                });
                brushImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                delBrush.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        brushImage.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

            } else if (i == 2) {
                // Index 2 has one slot and rebinds the same four fields as index 1.
                itemView = inflater.inflate(R.layout.template_brush_3, container, false);
                brushImage = itemView.findViewById(R.id.brushImg);
                openGalleryLayout = itemView.findViewById(R.id.open_galleryb);
                trashLayout = itemView.findViewById(R.id.trash_brush);
                delBrush = itemView.findViewById(R.id.delete_brush);
                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openGallery(BrushFragment.this, pickCode1);
                    }
                });
                brushImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                delBrush.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        brushImage.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

            } else if (i == 3) {
                // Index 3 has one slot and rebinds the same four fields.
                itemView = inflater.inflate(R.layout.template_brush_4, container, false);
                brushImage = itemView.findViewById(R.id.brushImg);
                openGalleryLayout = itemView.findViewById(R.id.open_galleryb);
                trashLayout = itemView.findViewById(R.id.trash_brush);
                delBrush = itemView.findViewById(R.id.delete_brush);
                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openGallery(BrushFragment.this, pickCode1);
                    }
                });
                brushImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                delBrush.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        brushImage.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

            } else if (i == 4) {
                // Index 4 has one slot and rebinds the same four fields.
                itemView = inflater.inflate(R.layout.template_brush_5, container, false);
                brushImage = itemView.findViewById(R.id.brushImg);
                openGalleryLayout = itemView.findViewById(R.id.open_galleryb);
                trashLayout = itemView.findViewById(R.id.trash_brush);
                delBrush = itemView.findViewById(R.id.delete_brush);
                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openGallery(BrushFragment.this, pickCode1);
                    }
                });
                brushImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                delBrush.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        brushImage.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

            } else if (i == 5) {
                // Index 5 has one slot and rebinds the same four fields.
                itemView = inflater.inflate(R.layout.template_brush_6, container, false);
                brushImage = itemView.findViewById(R.id.brushImg);
                openGalleryLayout = itemView.findViewById(R.id.open_galleryb);
                trashLayout = itemView.findViewById(R.id.trash_brush);
                delBrush = itemView.findViewById(R.id.delete_brush);
                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openGallery(BrushFragment.this, pickCode1);
                    }
                });
                brushImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                delBrush.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        brushImage.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

            } else if (i == 6) {
                // Index 6 is the first template with three slots. The fields with suffixes 1 and 2
                // are bound to the ids with the same suffixes, and these are the views the crop
                // result fills for slots 2 and 3.
                itemView = inflater.inflate(R.layout.template_brush_7, container, false);
                brushImage = itemView.findViewById(R.id.brushImg);
                brushImage1 = itemView.findViewById(R.id.brushImg1);
                brushImage2 = itemView.findViewById(R.id.brushImg2);
                openGalleryLayout = itemView.findViewById(R.id.open_galleryb);
                openGalleryLayout1 = itemView.findViewById(R.id.open_galleryb1);
                openGalleryLayout2 = itemView.findViewById(R.id.open_galleryb2);
                trashLayout = itemView.findViewById(R.id.trash_brush);
                trashLayout1 = itemView.findViewById(R.id.trash_brush1);
                trashLayout2 = itemView.findViewById(R.id.trash_brush2);
                delBrush = itemView.findViewById(R.id.delete_brush);
                delBrush1 = itemView.findViewById(R.id.delete_brush1);
                delBrush2 = itemView.findViewById(R.id.delete_brush2);

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openGallery(BrushFragment.this, pickCode1);
                    }
                });
                // The second slot opens the picker with pickCode2, so its pick and crop end in
                // brushImage1.
                openGalleryLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout1.setVisibility(View.GONE);
                        openGallery(BrushFragment.this, pickCode2);
                    }
                });
                // The third slot uses pickCode3, so its pick and crop end in brushImage2.
                openGalleryLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout2.setVisibility(View.GONE);
                        openGallery(BrushFragment.this, pickCode3);
                    }
                });
                // All three trash overlays share trashVisible, but each tap reads its own overlay;
                // the flag only records the last toggle.
                brushImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                // Same toggle for the second slot, driven only by trashLayout1's own visibility.
                brushImage1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout1.getVisibility() != View.VISIBLE) {
                            trashLayout1.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout1.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                brushImage2.setOnClickListener(new View.OnClickListener() {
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

                // Each delete button resets only its own slot; the other two keep their pictures
                // and overlays.
                delBrush.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        brushImage.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });
                delBrush1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        brushImage1.setImageResource(0);
                        openGalleryLayout1.setVisibility(View.VISIBLE);
                        trashLayout1.setVisibility(View.INVISIBLE);
                    }
                });
                delBrush2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        brushImage2.setImageResource(0);
                        openGalleryLayout2.setVisibility(View.VISIBLE);
                        trashLayout2.setVisibility(View.INVISIBLE);
                    }
                });

            } else if (i == 7) {
                // Index 7 has one slot again; brushImage1, brushImage2 and their partner fields
                // keep the views found in the index 6 pass, which belong to that replaced layout.
                itemView = inflater.inflate(R.layout.template_brush_8, container, false);
                brushImage = itemView.findViewById(R.id.brushImg);
                openGalleryLayout = itemView.findViewById(R.id.open_galleryb);
                trashLayout = itemView.findViewById(R.id.trash_brush);
                delBrush = itemView.findViewById(R.id.delete_brush);
                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openGallery(BrushFragment.this, pickCode1);
                    }
                });
                brushImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                delBrush.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        brushImage.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });
            } else if (i == 8) {
                // Index 8 has three slots, looked up with the same suffixed ids as index 6.
                itemView = inflater.inflate(R.layout.template_brush_9, container, false);
                brushImage = itemView.findViewById(R.id.brushImg);
                brushImage1 = itemView.findViewById(R.id.brushImg1);
                brushImage2 = itemView.findViewById(R.id.brushImg2);
                openGalleryLayout = itemView.findViewById(R.id.open_galleryb);
                openGalleryLayout1 = itemView.findViewById(R.id.open_galleryb1);
                openGalleryLayout2 = itemView.findViewById(R.id.open_galleryb2);
                trashLayout = itemView.findViewById(R.id.trash_brush);
                trashLayout1 = itemView.findViewById(R.id.trash_brush1);
                trashLayout2 = itemView.findViewById(R.id.trash_brush2);
                delBrush = itemView.findViewById(R.id.delete_brush);
                delBrush1 = itemView.findViewById(R.id.delete_brush1);
                delBrush2 = itemView.findViewById(R.id.delete_brush2);

                // Slots map to pickCode1, pickCode2 and pickCode3 in order, as at index 6.
                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openGallery(BrushFragment.this, pickCode1);
                    }
                });
                openGalleryLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout1.setVisibility(View.GONE);
                        openGallery(BrushFragment.this, pickCode2);
                    }
                });
                openGalleryLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout2.setVisibility(View.GONE);
                        openGallery(BrushFragment.this, pickCode3);
                    }
                });
                brushImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                brushImage1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout1.getVisibility() != View.VISIBLE) {
                            trashLayout1.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout1.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                brushImage2.setOnClickListener(new View.OnClickListener() {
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

                // Delete buttons reset their own slots only, as at index 6.
                delBrush.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        brushImage.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });
                delBrush1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        brushImage1.setImageResource(0);
                        openGalleryLayout1.setVisibility(View.VISIBLE);
                        trashLayout1.setVisibility(View.INVISIBLE);
                    }
                });
                delBrush2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        brushImage2.setImageResource(0);
                        openGalleryLayout2.setVisibility(View.VISIBLE);
                        trashLayout2.setVisibility(View.INVISIBLE);
                    }
                });

            } else if (i == 9) {
                // Index 9 is the last template and has one slot; as with index 7, the suffixed
                // fields keep the views from the index 8 pass.
                itemView = inflater.inflate(R.layout.template_brush_a1, container, false);
                brushImage = itemView.findViewById(R.id.brushImg);
                openGalleryLayout = itemView.findViewById(R.id.open_galleryb);
                trashLayout = itemView.findViewById(R.id.trash_brush);
                delBrush = itemView.findViewById(R.id.delete_brush);
                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openGallery(BrushFragment.this, pickCode1);
                    }
                });
                brushImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                delBrush.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        brushImage.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }
        // For a position above 9 the extra passes match no branch, so the layout from index 9 is
        // returned.
        return itemView;
    }
}
