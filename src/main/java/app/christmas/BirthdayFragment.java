/*
 * Shows one of six birthday templates, chosen by the "position" extra of the host activity's
 * intent, with one to three image slots that the user fills from the gallery. Each slot has a
 * placeholder that opens the picker under the slot's request code. It also has an image that
 * toggles a trash layout when tapped, and a delete button that clears the image and brings the
 * placeholder back. A picked image is sent through startCrop to the uCrop activity.
 * onActivityResult handles both returns: the pick stores its slot in lastRequestCode, and the
 * later crop result, which carries only UCrop.REQUEST_CROP, is routed to a slot by that field. The
 * listeners and onActivityResult share the view fields that onCreateView binds.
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
 * Slot 1 is mainImage, openGalleryLayout, trashLayout and deleteButton. Slot 2 uses the fields
 * ending in 1, and slot 3 the fields ending in 2. The host activity's intent must carry extras
 * with a "position" int before the view is created.
 */
public class BirthdayFragment extends Fragment {

    /**
     * mainImage exists in every template, secondImage only in the templates for positions 1 and 5,
     * and thirdImage only in the template for position 1.
     */
    public AppCompatImageView mainImage, secondImage, thirdImage;
    public RelativeLayout openGalleryLayout, openGalleryLayout1, openGalleryLayout2, trashLayout, trashLayout1, trashLayout2;
    /**
     * Set when a pick result arrives, just before the crop starts. It is read when the crop result
     * arrives, which has no slot of its own. It holds 0 until the first pick.
     */
    public int lastRequestCode;
    /**
     * Holds the most recent decoded crop, or null when decoding failed. It is set only in
     * onActivityResult.
     */
    public Bitmap croppedBitmap;
    public FloatingActionButton deleteButton, deleteButton1, deleteButton2;
    /**
     * These values name slots 1 to 3. onActivityResult later compares lastRequestCode with the
     * literals 1, 2 and 3, so changing a value here also means changing those checks.
     */
    public int requestCode1 = 1, requestCode2 = 2, requestCode3 = 3;
    /**
     * One flag is shared by every slot; each image reads its own trash layout, so this only records
     * the last toggle.
     */
    public boolean trashVisible = false;
    /**
     * Overwritten on each pass of the loop in onCreateView; the last value is the view that is
     * returned.
     */
    public View rootView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Example: position 1 runs passes i=0 and i=1, inflating template 1 and then template 2,
        // and returns template_birthday_2 with three slots. For position 7 the last pass that
        // matches a branch is i=5, so template 6 is returned. A negative position skips the loop,
        // and rootView is returned as it was, null on a fresh fragment.
        int position = getActivity().getIntent().getExtras().getInt("position");
        // Each pass replaces rootView and rebinds the fields it touches, so the last matching pass
        // decides both the returned view and which views the listeners and onActivityResult reach.
        for (int i = 0; i <= position; i++) {
            if (i == 0) {
                rootView = inflater.inflate(R.layout.template_birthday_1, container, false);
                mainImage = rootView.findViewById(R.id.birthday);
                openGalleryLayout = rootView.findViewById(R.id.open_gallerybi);
                trashLayout = rootView.findViewById(R.id.birth_trash);
                deleteButton = rootView.findViewById(R.id.birth_delete);

                // The toggle reads this slot's trash layout rather than trashVisible, so each slot
                // switches on its own state.
                mainImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                // Same id as the lookup above, so the listener goes on the button already bound
                // for slot 1.
                deleteButton = rootView.findViewById(R.id.birth_delete);
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the image and showing the placeholder is the way back to the
                        // picker for this slot.
                        mainImage.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The placeholder is hidden before the picker opens. In this class only
                        // the delete button and a cancelled pick or crop make it visible again.
                        openGalleryLayout.setVisibility(View.GONE);
                        openImagePicker(BirthdayFragment.this, requestCode1);
                    }
                });

            } else if (i == 1) {
                // The three-slot template. Each image, placeholder, trash layout and delete button
                // is looked up by its own id suffix, and those suffixes match the slot numbering
                // of the fields.
                rootView = inflater.inflate(R.layout.template_birthday_2, container, false);
                mainImage = rootView.findViewById(R.id.birthday);
                secondImage = rootView.findViewById(R.id.birthday1);
                thirdImage = rootView.findViewById(R.id.birthday2);
                openGalleryLayout = rootView.findViewById(R.id.open_gallerybi);
                openGalleryLayout1 = rootView.findViewById(R.id.open_gallerybi1);
                openGalleryLayout2 = rootView.findViewById(R.id.open_gallerybi2);
                trashLayout = rootView.findViewById(R.id.birth_trash);
                trashLayout1 = rootView.findViewById(R.id.birth_trash1);
                trashLayout2 = rootView.findViewById(R.id.birth_trash2);


                mainImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                // Slot 2 toggles only trashLayout1, so its trash can show while slot 1's stays
                // hidden.
                secondImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout1.getVisibility() != View.VISIBLE) {
                            trashLayout1.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout1.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                thirdImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout2.getVisibility() != View.VISIBLE) {
                            trashLayout2.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout2.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                // Each delete button clears only its own image, using resource 0, and restores
                // only its own placeholder, so the other slots keep their pictures.
                deleteButton = rootView.findViewById(R.id.birth_delete);
                deleteButton1 = rootView.findViewById(R.id.birth_delete1);
                deleteButton2 = rootView.findViewById(R.id.birth_delete2);

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainImage.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        secondImage.setImageResource(0);
                        openGalleryLayout1.setVisibility(View.VISIBLE);
                        trashLayout1.setVisibility(View.INVISIBLE);
                    }
                });

                deleteButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        thirdImage.setImageResource(0);
                        openGalleryLayout2.setVisibility(View.VISIBLE);
                        trashLayout2.setVisibility(View.INVISIBLE);
                    }
                });


                // Each placeholder passes its own request code. That code is the only link between
                // the picked image and the slot it lands in.
                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openImagePicker(BirthdayFragment.this, requestCode1);
                    }
                });

                openGalleryLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openGalleryLayout1.setVisibility(View.GONE);
                        openImagePicker(BirthdayFragment.this, requestCode2);
                    }
                });

                openGalleryLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openGalleryLayout2.setVisibility(View.GONE);
                        openImagePicker(BirthdayFragment.this, requestCode3);
                    }
                });
            } else if (i == 2) {
                // The templates for positions 2, 3 and 4 repeat the single-slot wiring of position
                // 0 on a different layout. Only requestCode1 is ever issued from them.
                rootView = inflater.inflate(R.layout.template_birthday_3, container, false);
                mainImage = rootView.findViewById(R.id.birthday);
                openGalleryLayout = rootView.findViewById(R.id.open_gallerybi);
                trashLayout = rootView.findViewById(R.id.birth_trash);
                deleteButton = rootView.findViewById(R.id.birth_delete);

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openImagePicker(BirthdayFragment.this, requestCode1);
                    }
                });

                mainImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                deleteButton = rootView.findViewById(R.id.birth_delete);
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainImage.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });
            } else if (i == 3) {
                // The single-slot wiring again; the template 4 layout must provide the same four
                // ids.
                rootView = inflater.inflate(R.layout.template_birthday_4, container, false);
                mainImage = rootView.findViewById(R.id.birthday);
                openGalleryLayout = rootView.findViewById(R.id.open_gallerybi);
                trashLayout = rootView.findViewById(R.id.birth_trash);
                deleteButton = rootView.findViewById(R.id.birth_delete);

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openImagePicker(BirthdayFragment.this, requestCode1);
                    }
                });

                mainImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                deleteButton = rootView.findViewById(R.id.birth_delete);
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainImage.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });
            } else if (i == 4) {
                // The single-slot wiring again; the template 5 layout must provide the same four
                // ids.
                rootView = inflater.inflate(R.layout.template_birthday_5, container, false);
                mainImage = rootView.findViewById(R.id.birthday);
                openGalleryLayout = rootView.findViewById(R.id.open_gallerybi);
                trashLayout = rootView.findViewById(R.id.birth_trash);
                deleteButton = rootView.findViewById(R.id.birth_delete);

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openImagePicker(BirthdayFragment.this, requestCode1);
                    }
                });

                mainImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                deleteButton = rootView.findViewById(R.id.birth_delete);
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainImage.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });
            } else if (i == 5) {
                // The two-slot template. No placeholder here issues requestCode3, so thirdImage is
                // never targeted from this layout.
                rootView = inflater.inflate(R.layout.template_birthday_6, container, false);
                mainImage = rootView.findViewById(R.id.birthday);
                secondImage = rootView.findViewById(R.id.birthday1);
                openGalleryLayout = rootView.findViewById(R.id.open_gallerybi);
                openGalleryLayout1 = rootView.findViewById(R.id.open_gallerybi1);
                trashLayout = rootView.findViewById(R.id.birth_trash);
                trashLayout1 = rootView.findViewById(R.id.birth_trash1);


                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openImagePicker(BirthdayFragment.this, requestCode1);
                    }
                });

                openGalleryLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openGalleryLayout1.setVisibility(View.GONE);
                        openImagePicker(BirthdayFragment.this, requestCode2);
                    }
                });

                // The slot 1 toggle, working as in the other templates.
                mainImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                secondImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout1.getVisibility() != View.VISIBLE) {
                            trashLayout1.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout1.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                deleteButton = rootView.findViewById(R.id.birth_delete);
                deleteButton1 = rootView.findViewById(R.id.birth_delete1);

                // The delete buttons work as in the three-slot template, each restoring only its
                // own placeholder.
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainImage.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        secondImage.setImageResource(0);
                        openGalleryLayout1.setVisibility(View.VISIBLE);
                        trashLayout1.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }
        // The view from the last matching pass. The views inflated on earlier passes are not
        // returned.
        return rootView;
    }

    /**
     * Select image from gallery
     */
    public static void openImagePicker(BirthdayFragment fragment, int requestCode) {
        // Opens a chooser for any image type. The pick returns to this fragment's onActivityResult
        // with requestCode, which selects the slot. A failure to launch is only
        // printed, and the slot's placeholder stays hidden.
        try {
            Intent pickIntent = new Intent();
            pickIntent.setType("image/*");
            pickIntent.setAction(Intent.ACTION_GET_CONTENT);
            fragment.startActivityForResult(Intent.createChooser(pickIntent, "Select Picture"), requestCode);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * The pick and the crop both return here. resultCode is not read; the branches depend on
     * requestCode, on whether the intent is null and on its data or output extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Only a pick that came back with a data URI moves on to cropping. Recording
        // lastRequestCode before startCrop matters, because the crop result will arrive under
        // UCrop.REQUEST_CROP and needs this field to find its slot.
        if (requestCode == requestCode1 && intent != null && intent.getData() != null) {
            lastRequestCode = requestCode1;
            Uri uri = intent.getData();
            startCrop(uri);
        } else if (requestCode == requestCode2 && intent != null && intent.getData() != null) {
            lastRequestCode = requestCode2;
            Uri uri = intent.getData();
            startCrop(uri);
        } else if (requestCode == requestCode3 && intent != null && intent.getData() != null) {
            lastRequestCode = requestCode3;
            Uri uri = intent.getData();
            startCrop(uri);
        }

        // A null intent restores the placeholder that was hidden when the pick began. Example: if
        // a crop for slot 2 returns null, requestCode is UCrop.REQUEST_CROP and lastRequestCode is
        // 2, so openGalleryLayout1 shows again. If a pick for slot 3 returns null, requestCode is
        // 3, so openGalleryLayout2 shows.
        if (intent == null) {
            Log.e(
                    "INtentCrop",
                    "crop intent is null");
            int cancelledSlot = requestCode == UCrop.REQUEST_CROP ? lastRequestCode : requestCode;
            if (cancelledSlot == requestCode1) {
                openGalleryLayout.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == requestCode2) {
                openGalleryLayout1.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == requestCode3) {
                openGalleryLayout2.setVisibility(View.VISIBLE);
            }
            return;
        } else {
            Log.e(
                    "INtentCrop",
                    "crop intent is not null");
        }
        // A pick result also reaches this point after startCrop has been called. Only a result
        // carrying the uCrop output extra gets past this check to the bitmap step.
        final Uri resultUri = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        if (resultUri == null) {
            Log.e(
                    "UCROP_OUTPUT",
                    "crop output is null");
            return;
        } else {
            Log.e(
                    "UCROP_OUTPUT",
                    "crop output is not null");
        }
        // Decodes the cropped file through the content resolver. An IOException leaves
        // croppedBitmap null, so no slot changes and its placeholder stays hidden.
        try {
            croppedBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), resultUri);
        } catch (IOException e) {
            e.printStackTrace();
            croppedBitmap = null;
        }
        if (croppedBitmap != null) {
            Log.e(
                    "BITMAP",
                    "bitmap output is not  null");
            // The slot comes from the pick that started this crop, not from the crop's own request
            // code. The literals 1 to 3 must stay equal to requestCode1 to requestCode3.
            if (lastRequestCode == 1) {
                CropHelper.logResult("result :", lastRequestCode, "RESULT_CODE");
                mainImage.setImageBitmap(croppedBitmap);
            } else if (lastRequestCode == 2) {
                CropHelper.logResult("result :", lastRequestCode, "RESULT_CODE");
                secondImage.setImageBitmap(croppedBitmap);
            } else if (lastRequestCode == 3) {
                CropHelper.logResult("result :", lastRequestCode, "RESULT_CODE");
                thirdImage.setImageBitmap(croppedBitmap);
            }
        } else {
            Log.e(
                    "BITMAP",
                    "bitmap output is null");
        }
    }

    /**
     * Called only from onActivityResult with a picked image URI. It launches the crop whose result
     * comes back to the same method under UCrop.REQUEST_CROP.
     */
    public void startCrop(Uri uri) {
        // The file name comes from CropHelper. The file sits in the app cache directory, which the
        // crop writes to and onActivityResult later reads back through the output URI.
        String destinationFileName = CropHelper.toFileName(CropHelper.newBuilder("IMG_"));
        Uri destinationUri = Uri.fromFile(new File(getContext().getCacheDir(), destinationFileName));

        Intent intent = new Intent();
        // The input and output URIs go in under uCrop's own extra keys, the same output key that
        // onActivityResult reads back.
        Bundle bundle = CropHelper.bundleOf("com.yalantis.ucrop.InputUri", uri, "com.yalantis.ucrop.OutputUri", destinationUri);
        // These extras bound the crop result to at most 1080 pixels wide and 768 high.
        bundle.putInt("com.yalantis.ucrop.MaxSizeX", 1080);
        bundle.putInt("com.yalantis.ucrop.MaxSizeY", 768);
        // An explicit class sends the intent straight to the bundled UCropActivity, with no
        // chooser.
        intent.setClass(getContext(), UCropActivity.class);
        intent.putExtras(bundle);

        // The result goes back to this fragment, not the activity. UCrop.REQUEST_CROP is what lets
        // onActivityResult tell a crop result apart from a pick.
        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }
}
