/*
 * Builds one of six image templates, chosen by the "position" extra of the host activity's intent.
 * The user picks an image from the gallery, crops it in the uCrop screen, and sees the result in
 * the template's preview. onCreateView inflates the template and wires three click handlers: the
 * gallery button hides itself and calls openGallery, the preview toggles the trash layout, and the
 * delete button clears the preview. The picked image comes back to onActivityResult, which starts
 * the crop; a later result that carries the crop output is decoded into a bitmap for the preview.
 * After onCreateView, all handlers share the view fields, which hold the views of the last
 * inflated layout.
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
import java.util.Objects;

import app.util.CropHelper;

public class IslamicHolidaysFragment extends Fragment {

    /**
     * Latest bitmap decoded from the uCrop output. It is set to null when decoding fails and is
     * shown only when selectedSlot is 1.
     */
    public Bitmap croppedBitmap;
    /**
     * Image view of the current template that receives the cropped bitmap; the delete handler
     * clears it.
     */
    public AppCompatImageView previewImage;
    /**
     * Container that opens the picker. It is hidden while a pick is in progress and shown again
     * when a pick or crop result has no data or the image is deleted.
     */
    public RelativeLayout galleryButton;
    /**
     * Holds the delete button. The preview toggle switches it between VISIBLE and INVISIBLE, so it
     * keeps its space in the layout either way.
     */
    public RelativeLayout trashLayout;
    public FloatingActionButton deleteButton;
    /**
     * Request code used for the gallery pick. It is also stored in selectedSlot to mark that a pick
     * happened.
     */
    public int pickRequestCode = 1;
    /**
     * Set only in onActivityResult.
     */
    public int selectedSlot;
    /**
     * Set true or false only by the preview toggle, together with the trash layout's visibility.
     */
    public boolean trashVisible = false;

    /**
     * Returned by onCreateView. Before the first inflation it is null, and a negative position
     * runs no pass, so that is what gets returned.
     */
    public View rootView;

    /**
     * Reads the template index and inflates layouts for indices 0 up to position, rebinding the
     * view fields and listeners on each pass. Example: position 3 runs passes 0, 1, 2 and 3 and
     * returns template_islamic_holidays_4 with its views in the fields. A position above 5 still
     * ends with pass 5, so template 6 is returned. A missing key makes Bundle.getInt return 0,
     * which yields template 1.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        int position = getActivity().getIntent().getExtras().getInt("position");

        // Each pass replaces the previous layout, so the one for "position" is returned
        for (int i = 0; i <= position; i++) {
            // Every branch runs the same steps with its own layout. Each template must contain
            // views with the ids islamicImg, open_galleryis, islamic_trash and delete_is, or
            // findViewById returns null and the setOnClickListener calls throw.
            if (i == 0) {
                rootView = inflater.inflate(R.layout.template_islamic_holidays_1, container, false);
                previewImage = rootView.findViewById(R.id.islamicImg);
                galleryButton = rootView.findViewById(R.id.open_galleryis);
                trashLayout = rootView.findViewById(R.id.islamic_trash);
                deleteButton = rootView.findViewById(R.id.delete_is);
                // The handler reads galleryButton through the field at click time, so it acts on
                // the view stored by the last pass.
                galleryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button is hidden before the picker opens and is shown again by the
                        // delete button or by a cancelled pick or crop.
                        galleryButton.setVisibility(View.GONE);
                        openGallery(IslamicHolidaysFragment.this, pickRequestCode);
                    }
                });

                // Tapping the preview shows the trash layout if it is GONE or INVISIBLE, and makes
                // it INVISIBLE when it is VISIBLE.
                previewImage.setOnClickListener(new View.OnClickListener() {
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

                // Resource 0 removes the preview's drawable, and the gallery button comes back so
                // another image can be picked; croppedBitmap itself is left as it was.
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        previewImage.setImageResource(0);
                        galleryButton.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });
            } else if (i == 1) {
                // Second template; the same ids are looked up in it, so the handlers and
                // onActivityResult work unchanged.
                rootView = inflater.inflate(R.layout.template_islamic_holidays_2, container, false);
                previewImage = rootView.findViewById(R.id.islamicImg);
                galleryButton = rootView.findViewById(R.id.open_galleryis);
                trashLayout = rootView.findViewById(R.id.islamic_trash);
                deleteButton = rootView.findViewById(R.id.delete_is);
                galleryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryButton.setVisibility(View.GONE);
                        openGallery(IslamicHolidaysFragment.this, pickRequestCode);
                    }
                });

                previewImage.setOnClickListener(new View.OnClickListener() {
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

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        previewImage.setImageResource(0);
                        galleryButton.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });
            } else if (i == 2) {
                rootView = inflater.inflate(R.layout.template_islamic_holidays_3, container, false);
                previewImage = rootView.findViewById(R.id.islamicImg);
                galleryButton = rootView.findViewById(R.id.open_galleryis);
                trashLayout = rootView.findViewById(R.id.islamic_trash);
                deleteButton = rootView.findViewById(R.id.delete_is);
                galleryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryButton.setVisibility(View.GONE);
                        openGallery(IslamicHolidaysFragment.this, pickRequestCode);
                    }
                });

                previewImage.setOnClickListener(new View.OnClickListener() {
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

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        previewImage.setImageResource(0);
                        galleryButton.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });
            } else if (i == 3) {
                rootView = inflater.inflate(R.layout.template_islamic_holidays_4, container, false);
                previewImage = rootView.findViewById(R.id.islamicImg);
                galleryButton = rootView.findViewById(R.id.open_galleryis);
                trashLayout = rootView.findViewById(R.id.islamic_trash);
                deleteButton = rootView.findViewById(R.id.delete_is);
                galleryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryButton.setVisibility(View.GONE);
                        openGallery(IslamicHolidaysFragment.this, pickRequestCode);
                    }
                });

                previewImage.setOnClickListener(new View.OnClickListener() {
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

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        previewImage.setImageResource(0);
                        galleryButton.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });
            } else if (i == 4) {
                rootView = inflater.inflate(R.layout.template_islamic_holidays_5, container, false);
                previewImage = rootView.findViewById(R.id.islamicImg);
                galleryButton = rootView.findViewById(R.id.open_galleryis);
                trashLayout = rootView.findViewById(R.id.islamic_trash);
                deleteButton = rootView.findViewById(R.id.delete_is);
                galleryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryButton.setVisibility(View.GONE);
                        openGallery(IslamicHolidaysFragment.this, pickRequestCode);
                    }
                });

                previewImage.setOnClickListener(new View.OnClickListener() {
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

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        previewImage.setImageResource(0);
                        galleryButton.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });
            } else if (i == 5) {
                // Last template; any position of 5 or more ends the loop with this layout in
                // rootView.
                rootView = inflater.inflate(R.layout.template_islamic_holidays_6, container, false);
                previewImage = rootView.findViewById(R.id.islamicImg);
                galleryButton = rootView.findViewById(R.id.open_galleryis);
                trashLayout = rootView.findViewById(R.id.islamic_trash);
                deleteButton = rootView.findViewById(R.id.delete_is);
                galleryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryButton.setVisibility(View.GONE);
                        openGallery(IslamicHolidaysFragment.this, pickRequestCode);
                    }
                });

                previewImage.setOnClickListener(new View.OnClickListener() {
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

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        previewImage.setImageResource(0);
                        galleryButton.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }
        // The views from earlier passes are dropped, because inflate was called with attachToRoot
        // false and none of them was added to container.
        return rootView;
    }


    /**
     * Opens a chooser for any image content. Starting it through the fragment routes the result to
     * this fragment's onActivityResult with the given code.
     */
    public static void openGallery(IslamicHolidaysFragment fragment, int code) {
        // A null fragment throws here, before the try, so the catch below never sees it.
        Objects.requireNonNull(fragment);
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            fragment.startActivityForResult(Intent.createChooser(intent, "Select Picture"), code);
        } catch (Exception e) {
            // Any failure to start the chooser is only printed, and the gallery button that the
            // caller hid stays hidden.
            e.printStackTrace();
        }
    }


    /**
     * Handles both the gallery pick and the uCrop result: a pick with data launches the crop, and
     * a result whose intent carries the uCrop output URI is decoded and shown. Example: the pick
     * returns with request code 1, selectedSlot becomes 1 and the crop starts under
     * UCrop.REQUEST_CROP. Its result then brings the output URI, the bitmap is decoded, slot is 1,
     * and the preview shows it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == pickRequestCode) {
            if (data != null && data.getData() != null) {
                // Records that a pick happened; the preview update below runs only while this
                // holds 1.
                selectedSlot = pickRequestCode;
                Uri sourceUri = data.getData();
                // The crop writes its output into the app cache directory, under a name built by
                // CropHelper from the string IMG_.
                File destinationFile = new File(getContext().getCacheDir(), CropHelper.toFileName(CropHelper.newBuilder("IMG_")));
                Uri destinationUri = Uri.fromFile(destinationFile);

                // Start the uCrop screen for the picked image
                Intent intent = new Intent();
                // These keys are the extra names uCrop reads for the source and destination
                // images.
                Bundle b = CropHelper.bundleOf("com.yalantis.ucrop.InputUri", sourceUri, "com.yalantis.ucrop.OutputUri", destinationUri);
                // Caps the cropped output at 1080 pixels wide and 768 high.
                b.putInt("com.yalantis.ucrop.MaxSizeX", 1080);
                b.putInt("com.yalantis.ucrop.MaxSizeY", 768);
                intent.setClass(getContext(), UCropActivity.class);
                intent.putExtras(b);
                // The crop result returns to this method under UCrop.REQUEST_CROP, not under
                // pickRequestCode.
                startActivityForResult(intent, UCrop.REQUEST_CROP);
            }
        }
        // This part runs for every request code, including the pick result handled above.
        if (data == null) {
            Log.e("INtentCrop", "crop intent is null");
            // Only the pick and crop codes bring the gallery button back, so the user can try
            // again.
            if (requestCode == pickRequestCode || requestCode == UCrop.REQUEST_CROP) {
                galleryButton.setVisibility(View.VISIBLE);
            }
        } else {

            Log.e("INtentCrop", "crop intent is not null");
            // A result without this extra ends the method at the check below, leaving the preview
            // and the gallery button as they are.
            Uri outputUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (outputUri == null) {
                Log.e("UCROP_OUTPUT", "crop output is null");
                return;
            } else {
                Log.e("UCROP_OUTPUT", "crop output is not null");
            }
            try {
                // On IOException the field is cleared, so the null check below skips the preview
                // instead of showing an earlier crop.
                croppedBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), outputUri);
            } catch (IOException e) {
                e.printStackTrace();
                croppedBitmap = null;
            }
            // A null bitmap is only logged, and the preview keeps its earlier image.
            if (croppedBitmap == null) {
                Log.e("BITMAP", "bitmap output is null");
            } else {
                Log.e("BITMAP", "bitmap output is not  null");
                // slot is 1 only after a pick in this fragment instance. Otherwise selectedSlot
                // keeps its default 0, and the bitmap is decoded but not shown.
                int slot = selectedSlot;
                if (slot == 1) {
                    Log.d("RESULT_CODE", "result :" + slot);
                    // The bitmap goes into the preview of the last inflated template, the one
                    // onCreateView returned.
                    previewImage.setImageBitmap(croppedBitmap);
                }
            }
        }
    }
}
