/*
 * Shows one of six summer template layouts, chosen by the "position" extra of the hosting
 * activity's intent, and lets the user fill its image slot with a cropped gallery picture.
 * onCreateView inflates the layout and wires three click handlers through fields the whole
 * fragment shares: the gallery layout starts a picker through openGallery, tapping the image
 * toggles a trash layout, and the delete button clears the image. Results come back in two rounds
 * through onActivityResult: the picked URI is handed to uCrop's UCropActivity, then its cropped
 * output is decoded into bitmap and shown in summerImage. selectedSlot links the two rounds, since
 * a crop is shown only after a pick has been handled.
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

public class SummerTemplateFragment extends Fragment {
    /**
     * Like the other view fields, it is reassigned on every loop pass in onCreateView, so after
     * inflation it points into the last layout inflated.
     */
    public RelativeLayout openGalleryLayout;
    public RelativeLayout trashLayout;
    public View rootView;
    /**
     * The crop result is later checked with selectedSlot == 1, a literal, so this value and that
     * check have to change together.
     */
    public int pickRequestCode = 1;
    /**
     * Starts at 0 and is written only in onActivityResult, where it takes the value of
     * pickRequestCode.
     */
    public int selectedSlot;
    public AppCompatImageView summerImage  ;
    /**
     * Holds the last decoded crop result. It is set to null when decoding throws, and the delete
     * button leaves it unchanged.
     */
    public Bitmap bitmap ;
    /**
     * Shared by every branch. It only records the last tap toggle on summerImage; the toggle
     * itself reads the trash layout's visibility.
     */
    public boolean trashVisible = false ;
    public FloatingActionButton  deleteButton ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity's intent must carry extras, and "position" selects the layout. A missing
        // "position" key reads as 0, which gives template_summer_1.
        int position = getActivity().getIntent().getExtras().getInt("position");
        // Each pass up to position inflates a layout and overwrites the shared fields, so only the
        // last pass's views are returned. For position 3, layouts 1 to 4 are inflated in turn and
        // template_summer_4 is returned. A position above 5 stops changing anything after j
        // reaches 5, so it still returns template_summer_6. A negative position runs no pass and
        // leaves rootView as it was.
        for (int j = 0; j <= position; j++)
        {
            if (j==0) {
                // Every template layout has to define summerImg, open_gallerysu, sum_trash and
                // sum_delete. If one is missing, findViewById returns null and the
                // setOnClickListener call below throws.
                rootView = inflater.inflate(R.layout.template_summer_1, container, false);
                summerImage = rootView.findViewById(R.id.summerImg);
                openGalleryLayout = rootView.findViewById(R.id.open_gallerysu);
                trashLayout = rootView.findViewById(R.id.sum_trash);
                deleteButton = rootView.findViewById(R.id.sum_delete);

                // image picker

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    // The listeners read the fragment's fields rather than locals, so any click
                    // acts on whatever views the fields hold at that moment, and these are the
                    // views of the final layout.
                    @Override
                    public void onClick(View view) {
                        // Hidden before the picker opens. The delete button, or a cancelled pick
                        // or crop, brings it back.
                        openGalleryLayout.setVisibility(View.GONE);
                        openGallery(SummerTemplateFragment.this, pickRequestCode);
                    }
                });
                summerImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // INVISIBLE and GONE both count as not visible, so the first tap shows the
                        // trash layout whatever its state in the XML.
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                // Only the views are reset. bitmap and selectedSlot keep their values, so a later
                // crop is still shown.
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        summerImage.setImageResource(0); // remove the image
                        openGalleryLayout.setVisibility(View.VISIBLE); // make open gallery visible
                        trashLayout.setVisibility(View.INVISIBLE); // hide trash layout
                    }
                });

            }
            else if (j==1) {

                // Same wiring as the first branch. Only the layout resource differs, and
                // template_summer_2 must carry the same four ids.
                rootView = inflater.inflate(R.layout.template_summer_2, container, false);
                summerImage = rootView.findViewById(R.id.summerImg);
                openGalleryLayout = rootView.findViewById(R.id.open_gallerysu);
                trashLayout = rootView.findViewById(R.id.sum_trash);
                deleteButton = rootView.findViewById(R.id.sum_delete);

                // image picker

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hidden here, and shown again only by the delete button or a result that
                        // arrives with null data.
                        openGalleryLayout.setVisibility(View.GONE);
                        openGallery(SummerTemplateFragment.this, pickRequestCode);
                    }
                });
                summerImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same toggle as in the first branch. It flips the trash layout of
                        // whichever layout the fields point to.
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
                    public void onClick(View view) {

                        summerImage.setImageResource(0); // remove the image
                        openGalleryLayout.setVisibility(View.VISIBLE); // make open gallery visible
                        trashLayout.setVisibility(View.INVISIBLE); // hide trash layout
                    }
                });
            }
            else if (j==2){
                // Third template. The ids, listeners and fields it uses are the same as in every
                // other branch.
                rootView = inflater.inflate(R.layout.template_summer_3, container, false);
                summerImage = rootView.findViewById(R.id.summerImg);
                openGalleryLayout = rootView.findViewById(R.id.open_gallerysu);
                trashLayout = rootView.findViewById(R.id.sum_trash);
                deleteButton = rootView.findViewById(R.id.sum_delete);

                // image picker

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openGallery(SummerTemplateFragment.this, pickRequestCode);
                    }
                });
                summerImage.setOnClickListener(new View.OnClickListener() {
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
                    public void onClick(View view) {

                        // Clears only the drawable. The layout keeps its size and position.
                        summerImage.setImageResource(0); // remove the image
                        openGalleryLayout.setVisibility(View.VISIBLE); // make open gallery visible
                        trashLayout.setVisibility(View.INVISIBLE); // hide trash layout
                    }
                });
            }

            else if (j==3) {
                // Fourth template. It follows the same wiring as the branches above.
                rootView = inflater.inflate(R.layout.template_summer_4, container, false);
                summerImage = rootView.findViewById(R.id.summerImg);
                openGalleryLayout = rootView.findViewById(R.id.open_gallerysu);
                trashLayout = rootView.findViewById(R.id.sum_trash);
                deleteButton = rootView.findViewById(R.id.sum_delete);

                // image picker

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openGallery(SummerTemplateFragment.this, pickRequestCode);
                    }
                });
                summerImage.setOnClickListener(new View.OnClickListener() {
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
                    public void onClick(View view) {

                        summerImage.setImageResource(0); // remove the image
                        openGalleryLayout.setVisibility(View.VISIBLE); // make open gallery visible
                        trashLayout.setVisibility(View.INVISIBLE); // hide trash layout
                    }
                });
            }

            else if (j==4){
                // Fifth template. It follows the same wiring as the branches above.
                rootView = inflater.inflate(R.layout.template_summer_5, container, false);
                summerImage = rootView.findViewById(R.id.summerImg);
                openGalleryLayout = rootView.findViewById(R.id.open_gallerysu);
                trashLayout = rootView.findViewById(R.id.sum_trash);
                deleteButton = rootView.findViewById(R.id.sum_delete);

                // image picker
                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openGallery(SummerTemplateFragment.this, pickRequestCode);
                    }
                });
                summerImage.setOnClickListener(new View.OnClickListener() {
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
                    public void onClick(View view) {

                        summerImage.setImageResource(0); // remove the image
                        openGalleryLayout.setVisibility(View.VISIBLE); // make open gallery visible
                        trashLayout.setVisibility(View.INVISIBLE); // hide trash layout
                    }
                });
            }

            else if (j==5){
                // Sixth template, and also the layout returned for any position of 5 or more.
                rootView = inflater.inflate(R.layout.template_summer_6, container, false);
                summerImage = rootView.findViewById(R.id.summerImg);
                openGalleryLayout = rootView.findViewById(R.id.open_gallerysu);
                trashLayout = rootView.findViewById(R.id.sum_trash);
                deleteButton = rootView.findViewById(R.id.sum_delete);

                // image picker

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openGallery(SummerTemplateFragment.this, pickRequestCode);
                    }
                });
                summerImage.setOnClickListener(new View.OnClickListener() {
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
                    public void onClick(View view) {

                        summerImage.setImageResource(0); // remove the image
                        openGalleryLayout.setVisibility(View.VISIBLE); // make open gallery visible
                        trashLayout.setVisibility(View.INVISIBLE); // hide trash layout
                    }
                });
            }
        }
        // Without an early exit from the loop, the view returned is always the one from the last
        // matching pass.
        return rootView;
    }

    /**
     * Takes the fragment rather than its activity, so the result is delivered to this fragment's
     * onActivityResult with the given request code.
     */
    public static void openGallery(SummerTemplateFragment summerTemplateFragment, int requestCode) {
        try {
            Intent i = new Intent();
            // Any image MIME type is accepted, and the chooser lets the user pick which app
            // provides it.
            i.setType("image/*");
            i.setAction(Intent.ACTION_GET_CONTENT);
            // An exception here is printed and swallowed. The caller has already hidden the
            // gallery layout, so it stays hidden until the user taps delete.
            summerTemplateFragment.startActivityForResult(Intent.createChooser(i,"Select Picture"), requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the first round only: a pick result that carries a content URI. resultCode is
        // never read, so success and cancel are told apart only by whether data is null.
        if (requestCode == pickRequestCode && data != null && data.getData() != null)
        {
            // Marks that a pick went through. The crop round later checks this value before it
            // shows the image.
            selectedSlot = pickRequestCode;
            Uri uri = data.getData();
            // The crop target is a new file in the app cache directory, and CropHelper builds its
            // name from the "IMG_" prefix.
            Uri destinationUri = Uri.fromFile(new File(getContext().getCacheDir(), CropHelper.toFileName(CropHelper.newBuilder("IMG_"))));

            Intent intent = new Intent();

            // These key strings are the extra names UCropActivity reads for its input and output
            // URIs, so the activity is started directly without the UCrop builder.
            Bundle bundle = CropHelper.bundleOf("com.yalantis.ucrop.InputUri",uri,"com.yalantis.ucrop.OutputUri",destinationUri);
            // Caps the cropped output at 1080 by 768 pixels. A larger crop is scaled down to fit
            // within that box.
            bundle.putInt("com.yalantis.ucrop.MaxSizeX",1080);
            bundle.putInt("com.yalantis.ucrop.MaxSizeY",768);

            intent.setClass(getContext(), UCropActivity.class);
            intent.putExtras(bundle);
            // The crop result returns to this same method with requestCode UCrop.REQUEST_CROP, so
            // it skips the block above and lands in the handling below.
            startActivityForResult(intent , UCrop.REQUEST_CROP);
        }
        // This block runs for every result, including the pick just handled above. A pick intent
        // carries no uCrop output extra unless its sender put one there, so that case stops at the
        // null-output log.
        if (data == null) {
            Log.e("INtentCrop", "crop intent is null");
            // A cancelled pick or crop comes back with null data. Showing the gallery layout again
            // lets the user retry, since it was hidden when the picker opened.
            if (requestCode == pickRequestCode || requestCode == UCrop.REQUEST_CROP) {
                openGalleryLayout.setVisibility(View.VISIBLE);
            }
        } else {
            Log.e("INtentCrop", "crop intent is not null");
            // UCropActivity places the output URI under this key on success, so its presence tells
            // a finished crop apart from other results.
            Uri outPutUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (outPutUri == null) {
                Log.e("UCROP_OUTPUT", "crop output is null");
            } else {
                Log.e("UCROP_OUTPUT", "crop output is not null");
                try {
                    // Loads the full cropped file from the output URI. A read failure is printed
                    // and clears bitmap.
                    bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(),data.getParcelableExtra("com.yalantis.ucrop.OutputUri"));
                } catch (IOException e) {
                    e.printStackTrace();
                    bitmap = null;
                }
                // A failed read leaves bitmap null, and the image view keeps its previous content.
                if (bitmap != null) {
                    Log.e("BITMAP", "bitmap output is not  null");
                    // selectedSlot holds 1 only after a pick result has been handled in this
                    // fragment instance.
                    if (selectedSlot == 1)
                    {
                        CropHelper.logResult("result :", selectedSlot,"RESULT_CODE");
                        // summerImage is the view from the last inflated layout, so the crop
                        // always lands in the template that onCreateView returned.
                        summerImage.setImageBitmap(bitmap);
                    }
                } else {
                    Log.e("BITMAP", "bitmap output is null");
                }
            }
        }
    }
}
