/*
 * Shows one of five photo templates with one to three image slots, chosen by the "position" extra
 * of the host activity's intent, and lets the user fill each slot with a cropped picture. Tapping
 * a slot's gallery area hides it and opens a system image chooser under that slot's request code.
 * The picked URI goes to startCrop, which launches UCropActivity to write a size-limited crop into
 * the cache directory. onActivityResult handles both steps: when the pick arrives it stores the
 * slot in pendingSlot, and when the crop comes back it decodes the output and shows it in that
 * slot's image view. Tapping a filled image toggles its trash area, whose delete button empties
 * the slot and brings the gallery area back.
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
 * Each slot n works through a group of fields: galleryLayoutN starts a pick, the Nth image view
 * shows the crop, and trashLayoutN with deleteButtonN clears it. All of them are reassigned by
 * whichever template onCreateView inflates.
 */
public class MothersDayFragment extends Fragment {
    public FloatingActionButton deleteButton1,deleteButton2,deleteButton3;
    public RelativeLayout galleryLayout1, galleryLayout2, galleryLayout3;
    public RelativeLayout trashLayout1, trashLayout2, trashLayout3;
    public AppCompatImageView firstImage, secondImage, thirdImage;
    /**
     * Holds the most recently decoded crop. All slots share it, each crop result overwrites it,
     * and it is set to null when decoding throws.
     */
    public Bitmap croppedBitmap;
    /**
     * Request codes double as slot numbers. onActivityResult matches incoming picks against these
     * fields, then compares pendingSlot with the literals 1, 2 and 3. Changing a value here means
     * changing the matching literal there too.
     */
    public int firstRequestCode = 1;
    public int secondRequestCode = 2;
    public int thirdRequestCode = 3;

    // Request code of the image slot that is currently being cropped
    public int pendingSlot;

    /**
     * Holds the inflated template that onCreateView returns. Only the view from the last loop pass
     * survives here.
     */
    public View rootView;
    /**
     * One flag shared by every slot. Each slot reads its own trash layout, so it only records the
     * last toggle.
     */
    public boolean trashShown = false;
    public MothersDayFragment() {
        // Required empty public constructor
    }

    /**
     * Inflates the template for the requested position, looks up its slot views and attaches
     * listeners that connect each slot to openGallery and its delete and toggle actions.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The position selects the template: 0 gives template 1 and 4 gives template 5. The value
        // is read straight from the activity's intent extras.
        int position = getActivity().getIntent().getExtras().getInt("position");
        // The loop runs every branch from 0 up to position, and each pass inflates and wires a
        // layout. Example: position 2 inflates templates 1, 2 and 3, and rootView and the slot
        // fields end on template 3. Positions above 4 stop changing anything after pass 4.
        for (int i = 0; i <= position; i++) {
            if (i==0) {
                // Template 1 has three slots, with ids suffixed with nothing, 1 and 2 for the
                // first, second and third slot.
                rootView = inflater.inflate(R.layout.template_mothers_day_1, container, false);
                firstImage = rootView.findViewById(R.id.motherImg);
                secondImage = rootView.findViewById(R.id.motherImg1);
                thirdImage = rootView.findViewById(R.id.motherImg2);
                galleryLayout1 = rootView.findViewById(R.id.open_gallerymo);
                galleryLayout2 = rootView.findViewById(R.id.open_gallerymo1);
                galleryLayout3 = rootView.findViewById(R.id.open_gallerymo2);
                trashLayout1 = rootView.findViewById(R.id.m_trash);
                trashLayout2 = rootView.findViewById(R.id.m_trash1);
                trashLayout3 = rootView.findViewById(R.id.m_trash2);
                deleteButton1 = rootView.findViewById(R.id.m_delete);
                deleteButton2 = rootView.findViewById(R.id.m_delete1);
                deleteButton3 = rootView.findViewById(R.id.m_delete2);

                galleryLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker button is hidden before the chooser opens. onActivityResult
                        // shows it again if the pick or crop is cancelled, and so does the matching
                        // delete button.
                        galleryLayout1.setVisibility(View.GONE);
                        openGallery(MothersDayFragment.this, firstRequestCode);
                    }
                });
                galleryLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryLayout2.setVisibility(View.GONE);
                        openGallery(MothersDayFragment.this, secondRequestCode);
                    }
                });
                galleryLayout3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryLayout3.setVisibility(View.GONE);
                        openGallery(MothersDayFragment.this, thirdRequestCode);
                    }
                });
                // The trash area switches between VISIBLE and INVISIBLE, so it keeps its space in
                // the layout. Because the check only tests for VISIBLE, the first tap on a fresh
                // image always shows it.
                firstImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap reads this slot's own trash layout; the shared flag only
                        // records the last toggle.
                        if (trashLayout1.getVisibility() != View.VISIBLE) {
                            trashLayout1.setVisibility(View.VISIBLE);
                            trashShown = true;
                        } else {
                            trashLayout1.setVisibility(View.INVISIBLE);
                            trashShown = false;
                        }
                    }
                });

                secondImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout2.getVisibility() != View.VISIBLE) {
                            trashLayout2.setVisibility(View.VISIBLE);
                            trashShown = true;
                        } else {
                            trashLayout2.setVisibility(View.INVISIBLE);
                            trashShown = false;
                        }
                    }
                });
                thirdImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout3.getVisibility() != View.VISIBLE) {
                            trashLayout3.setVisibility(View.VISIBLE);
                            trashShown = true;
                        } else {
                            trashLayout3.setVisibility(View.INVISIBLE);
                            trashShown = false;
                        }
                    }
                });

                // Deleting puts the slot back in its empty state. Hiding the trash area here means
                // the next tap on the image shows it again instead of hiding it.
                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resource id 0 clears the drawable, including a bitmap set by
                        // onActivityResult.
                        firstImage.setImageResource(0); // Remove the image
                        galleryLayout1.setVisibility(View.VISIBLE); // Show the gallery layout
                        trashLayout1.setVisibility(View.INVISIBLE); // Hide the trash layout
                    }
                });

                deleteButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        secondImage.setImageResource(0); // Remove the image
                        galleryLayout2.setVisibility(View.VISIBLE); // Show the gallery layout
                        trashLayout2.setVisibility(View.INVISIBLE); // Hide the trash layout
                    }
                });

                deleteButton3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        thirdImage.setImageResource(0); // Remove the image
                        galleryLayout3.setVisibility(View.VISIBLE); // Show the gallery layout
                        trashLayout3.setVisibility(View.INVISIBLE); // Hide the trash layout
                    }
                });


            } else if (i==1) {
                // Template 2 uses the same three slots and the same view ids as template 1, so the
                // wiring is identical and only the inflated layout differs.
                rootView = inflater.inflate(R.layout.template_mothers_day_2, container, false);
                firstImage = rootView.findViewById(R.id.motherImg);
                secondImage = rootView.findViewById(R.id.motherImg1);
                thirdImage = rootView.findViewById(R.id.motherImg2);
                galleryLayout1 = rootView.findViewById(R.id.open_gallerymo);
                galleryLayout2 = rootView.findViewById(R.id.open_gallerymo1);
                galleryLayout3 = rootView.findViewById(R.id.open_gallerymo2);
                trashLayout1 = rootView.findViewById(R.id.m_trash);
                trashLayout2 = rootView.findViewById(R.id.m_trash1);
                trashLayout3 = rootView.findViewById(R.id.m_trash2);
                deleteButton1 = rootView.findViewById(R.id.m_delete);
                deleteButton2 = rootView.findViewById(R.id.m_delete1);
                deleteButton3 = rootView.findViewById(R.id.m_delete2);

                galleryLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryLayout1.setVisibility(View.GONE);
                        openGallery(MothersDayFragment.this, firstRequestCode);
                    }
                });
                galleryLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryLayout2.setVisibility(View.GONE);
                        openGallery(MothersDayFragment.this, secondRequestCode);
                    }
                });
                galleryLayout3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryLayout3.setVisibility(View.GONE);
                        openGallery(MothersDayFragment.this, thirdRequestCode);
                    }
                });
                firstImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout1.getVisibility() != View.VISIBLE) {
                            trashLayout1.setVisibility(View.VISIBLE);
                            trashShown = true;
                        } else {
                            trashLayout1.setVisibility(View.INVISIBLE);
                            trashShown = false;
                        }
                    }
                });

                secondImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout2.getVisibility() != View.VISIBLE) {
                            trashLayout2.setVisibility(View.VISIBLE);
                            trashShown = true;
                        } else {
                            trashLayout2.setVisibility(View.INVISIBLE);
                            trashShown = false;
                        }
                    }
                });
                thirdImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout3.getVisibility() != View.VISIBLE) {
                            trashLayout3.setVisibility(View.VISIBLE);
                            trashShown = true;
                        } else {
                            trashLayout3.setVisibility(View.INVISIBLE);
                            trashShown = false;
                        }
                    }
                });

                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        firstImage.setImageResource(0); // Remove the image
                        galleryLayout1.setVisibility(View.VISIBLE); // Show the gallery layout
                        trashLayout1.setVisibility(View.INVISIBLE); // Hide the trash layout
                    }
                });

                deleteButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        secondImage.setImageResource(0); // Remove the image
                        galleryLayout2.setVisibility(View.VISIBLE); // Show the gallery layout
                        trashLayout2.setVisibility(View.INVISIBLE); // Hide the trash layout
                    }
                });

                deleteButton3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        thirdImage.setImageResource(0); // Remove the image
                        galleryLayout3.setVisibility(View.VISIBLE); // Show the gallery layout
                        trashLayout3.setVisibility(View.INVISIBLE); // Hide the trash layout
                    }
                });


            } else if (i==2) {
                // Template 3 has a single slot, so only the first-slot fields are looked up and
                // wired in this pass.
                rootView = inflater.inflate(R.layout.template_mothers_day_3, container, false);
                firstImage = rootView.findViewById(R.id.motherImg);
                galleryLayout1 = rootView.findViewById(R.id.open_gallerymo);
                trashLayout1 = rootView.findViewById(R.id.m_trash);
                deleteButton1 = rootView.findViewById(R.id.m_delete);

                galleryLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryLayout1.setVisibility(View.GONE);
                        openGallery(MothersDayFragment.this, firstRequestCode);
                    }
                });

                firstImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout1.getVisibility() != View.VISIBLE) {
                            trashLayout1.setVisibility(View.VISIBLE);
                            trashShown = true;
                        } else {
                            trashLayout1.setVisibility(View.INVISIBLE);
                            trashShown = false;
                        }
                    }
                });


                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        firstImage.setImageResource(0); // Remove the image
                        galleryLayout1.setVisibility(View.VISIBLE); // Show the gallery layout
                        trashLayout1.setVisibility(View.INVISIBLE); // Hide the trash layout
                    }
                });
            } else if (i==3) {
                // Template 4 also has a single slot and is wired the same way as template 3.
                rootView = inflater.inflate(R.layout.template_mothers_day_4, container, false);
                firstImage = rootView.findViewById(R.id.motherImg);
                galleryLayout1 = rootView.findViewById(R.id.open_gallerymo);
                trashLayout1 = rootView.findViewById(R.id.m_trash);
                deleteButton1 = rootView.findViewById(R.id.m_delete);

                galleryLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryLayout1.setVisibility(View.GONE);
                        openGallery(MothersDayFragment.this, firstRequestCode);
                    }
                });

                firstImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout1.getVisibility() != View.VISIBLE) {
                            trashLayout1.setVisibility(View.VISIBLE);
                            trashShown = true;
                        } else {
                            trashLayout1.setVisibility(View.INVISIBLE);
                            trashShown = false;
                        }
                    }
                });


                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        firstImage.setImageResource(0); // Remove the image
                        galleryLayout1.setVisibility(View.VISIBLE); // Show the gallery layout
                        trashLayout1.setVisibility(View.INVISIBLE); // Hide the trash layout
                    }
                });
            } else if (i==4) {
                // Template 5 has two slots, so from this layout only the first and second request
                // codes ever reach the chooser.
                rootView = inflater.inflate(R.layout.template_mothers_day_5, container, false);
                firstImage = rootView.findViewById(R.id.motherImg);
                secondImage = rootView.findViewById(R.id.motherImg1);
                galleryLayout1 = rootView.findViewById(R.id.open_gallerymo);
                galleryLayout2 = rootView.findViewById(R.id.open_gallerymo1);
                trashLayout1 = rootView.findViewById(R.id.m_trash);
                trashLayout2 = rootView.findViewById(R.id.m_trash1);
                deleteButton1 = rootView.findViewById(R.id.m_delete);
                deleteButton2 = rootView.findViewById(R.id.m_delete1);

                galleryLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryLayout1.setVisibility(View.GONE);
                        openGallery(MothersDayFragment.this, firstRequestCode);
                    }
                });
                galleryLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryLayout2.setVisibility(View.GONE);
                        openGallery(MothersDayFragment.this, secondRequestCode);
                    }
                });


                firstImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout1.getVisibility() != View.VISIBLE) {
                            trashLayout1.setVisibility(View.VISIBLE);
                            trashShown = true;
                        } else {
                            trashLayout1.setVisibility(View.INVISIBLE);
                            trashShown = false;
                        }
                    }
                });

                secondImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout2.getVisibility() != View.VISIBLE) {
                            trashLayout2.setVisibility(View.VISIBLE);
                            trashShown = true;
                        } else {
                            trashLayout2.setVisibility(View.INVISIBLE);
                            trashShown = false;
                        }
                    }
                });
                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        firstImage.setImageResource(0); // Remove the image
                        galleryLayout1.setVisibility(View.VISIBLE); // Show the gallery layout
                        trashLayout1.setVisibility(View.INVISIBLE); // Hide the trash layout
                    }
                });

                deleteButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        secondImage.setImageResource(0); // Remove the image
                        galleryLayout2.setVisibility(View.VISIBLE); // Show the gallery layout
                        trashLayout2.setVisibility(View.INVISIBLE); // Hide the trash layout
                    }
                });
            }
        }
        // For positions 0 to 4 this is the matching template, and for larger positions it is
        // template 5. A negative position skips the loop, so null is returned.
        return rootView;
    }

    /**
     * Requests any image type through ACTION_GET_CONTENT, wrapped in a chooser titled "Select
     * Picture". It calls startActivityForResult on the fragment, so the result comes back to this
     * fragment's onActivityResult under the slot's request code. Any exception while starting the
     * chooser is only printed.
     */
    public static void openGallery(MothersDayFragment fragment, int requestCode) {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            fragment.startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Receives both the picker result, under a slot's request code, and the crop result, under
     * UCrop.REQUEST_CROP. Example: the user taps the second gallery area, picks an image, and the
     * result arrives with code 2 and a URI. pendingSlot becomes 2 and the crop starts. The crop
     * then returns under UCrop.REQUEST_CROP with the output URI, and the bitmap is set on
     * secondImage.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A pick result carries the chosen image in getData(). The slot must be stored before the
        // crop starts, because the crop result arrives under uCrop's own request code and carries
        // no slot of its own.
        if (requestCode == firstRequestCode && data != null && data.getData() != null) {
            pendingSlot = firstRequestCode;
            startCrop(data.getData());
        } else if (requestCode == secondRequestCode && data != null && data.getData() != null) {
            pendingSlot = secondRequestCode;
            startCrop(data.getData());
        } else if (requestCode == thirdRequestCode && data != null && data.getData() != null) {
            pendingSlot = thirdRequestCode;
            startCrop(data.getData());
        }
        // This is read after the branches above, so a pick result already sees its own slot here.
        // For a crop result it is the slot saved when the pick arrived.
        int slot = pendingSlot;
        // Null data is treated as a cancel for either step. For a cancelled crop the slot comes
        // from pendingSlot, and for a cancelled pick the request code is the slot itself. Example:
        // after a pick for slot 3, cancelling the crop gives UCrop.REQUEST_CROP, so cancelledSlot
        // is 3 and galleryLayout3 is shown again.
        if (data == null){
            Log.e("INtentCrop", "crop intent is null");
            int cancelledSlot = requestCode == UCrop.REQUEST_CROP ? pendingSlot : requestCode;
            if (cancelledSlot == firstRequestCode) {
                galleryLayout1.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == secondRequestCode) {
                galleryLayout2.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == thirdRequestCode) {
                galleryLayout3.setVisibility(View.VISIBLE);
            }
        }
        else {
            Log.e("INtentCrop", "crop intent is not null");
            // The crop result carries the output URI under this uCrop key. The picker's result
            // also reaches this branch, but without this extra it only logs and stops.
            if (data.getParcelableExtra("com.yalantis.ucrop.OutputUri") == null)
            {
                Log.e("UCROP_OUTPUT", "crop output is null");
            }
            else {
                Log.e("UCROP_OUTPUT", "crop output is not null");
                // The bitmap is loaded from the cache file URI that startCrop chose. Its size is
                // bounded by the 1080 by 768 limits passed to uCrop there.
                try {
                    // If this throws, croppedBitmap is cleared, so the check below does not pass
                    // with an earlier bitmap.
                    croppedBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(),
                            data.getParcelableExtra("com.yalantis.ucrop.OutputUri"));
                } catch (IOException e) {
                    e.printStackTrace();
                    croppedBitmap = null;
                }
                if (croppedBitmap != null) {
                    Log.e("BITMAP", "bitmap output is not  null");
                    // Example: a pick for the first slot leaves slot at 1, so the crop goes to
                    // firstImage. A template with fewer slots only passes its own slot numbers to
                    // openGallery, so only those numbers can arrive here.
                    if (slot == 1) {
                        CropHelper.logResult("result :", slot, "RESULT_CODE");
                        firstImage.setImageBitmap(croppedBitmap);
                    } else if (slot == 2) {
                        CropHelper.logResult("result :", slot, "RESULT_CODE");
                        secondImage.setImageBitmap(croppedBitmap);
                    } else if (slot == 3) {
                        CropHelper.logResult("result :", slot, "RESULT_CODE");
                        thirdImage.setImageBitmap(croppedBitmap);
                    }
                } else {
                    Log.e("BITMAP", "bitmap output is null");
                }
            }
        }
    }


    /**
     * Launches UCropActivity directly with an explicit intent, passing the source and destination
     * URIs under uCrop's extra keys. The result returns to this fragment under UCrop.REQUEST_CROP.
     * pendingSlot must already hold the target slot when this runs.
     */
    public void startCrop(Uri uri) {
        String destinationFileName = CropHelper.toFileName(CropHelper.newBuilder("IMG_"));
        // The crop is written to a file in the app's cache directory, with its name built by
        // CropHelper from a builder started with "IMG_". This file URI is what later comes back as
        // the OutputUri extra.
        Uri uCrop = Uri.fromFile(new File(getContext().getCacheDir(), destinationFileName));
        Intent intent = new Intent();
        Bundle bundle = CropHelper.bundleOf("com.yalantis.ucrop.InputUri", uri, "com.yalantis.ucrop.OutputUri", uCrop);
        bundle.putInt("com.yalantis.ucrop.MaxSizeX", 1080); // Maximum width of the cropped image
        bundle.putInt("com.yalantis.ucrop.MaxSizeY", 768);  // Maximum height of the cropped image

        // The activity is named by class and given the bundle as extras, so uCrop reads its input,
        // output and size limits from these keys.
        intent.setClass(getContext(), UCropActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }
}
