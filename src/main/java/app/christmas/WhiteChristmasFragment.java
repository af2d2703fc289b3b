/*
 * Shows one of six Christmas photo templates, chosen by the host activity's position extra, and
 * lets the user fill its photo slots with cropped images. A slot's gallery button hides itself and
 * opens an image chooser whose request code is the slot number. onActivityResult saves that slot
 * in selectedSlot and sends the picked URI to startCrop, which opens UCropActivity with a file in
 * the cache dir as its destination. When the crop returns, the output file is decoded into bitmap
 * and placed in the image view for the saved slot. Tapping a photo toggles its trash overlay, and
 * the delete button clears the photo and shows the gallery button again.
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
 * The view fields point at the controls of the layout that onCreateView returns, because each pass
 * of its loop overwrites them.
 */
public class WhiteChristmasFragment extends Fragment {
    public View view;
    /**
     * The second-slot fields are assigned only when the sixth template is inflated. With the other
     * templates they stay null and only slot one is wired.
     */
    public AppCompatImageView photoView,photoView2;
    public RelativeLayout iv_open_gallery,iv_open_gallery2,trashLayout,trashLayout2;
    public FloatingActionButton delete,delete2;
    /**
     * The two request codes also act as slot numbers. onActivityResult stores them in
     * selectedSlot, and its switch maps 1 to photoView and 2 to photoView2, so changing either
     * value means changing those case labels too.
     */
    public int REQUEST_CODE_PICKER = 1;
    public int REQUEST_CODE_PICKER1 = 2;
    /**
     * Holds the most recently decoded crop. It is replaced on each crop result that decodes and
     * set to null when decoding throws.
     */
    public Bitmap bitmap;
    /**
     * Written only when a picker result with a URI arrives. It is read when the crop result for
     * that pick comes back, so it links the two callbacks across the UCrop screen.
     */
    public int selectedSlot;
    /**
     * One flag is shared by every photo view. Each photo reads its own trash layout, so the flag
     * only records the last toggle.
     */
    public boolean trashVisible =false;
    public WhiteChristmasFragment() {
        // Required empty public constructor
    }
    /**
     * Wraps an ACTION_GET_CONTENT request for any image type in a system chooser and launches it
     * from the given fragment. The result comes back to that fragment's onActivityResult with the
     * same requestCode, which is 1 or 2 here.
     */
    public static void openGallery(WhiteChristmasFragment fragment, int requestCode) {
        try {
            Intent photoPickerIntent = new Intent();
            photoPickerIntent.setType("image/*");
            photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
            fragment.startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), requestCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is called twice per image. First it gets the picker result, which only starts
     * the crop. Then it gets the crop result, which carries UCrop's output URI. resultCode is
     * never checked. A cancelled step is caught by the null checks below; one that brings no
     * data shows that slot's gallery button again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Starting the crop does not end this call. The method goes on, and unless the picker's
        // intent happens to carry UCrop's output-URI extra, it stops at the resultUri check below.
        if (requestCode == REQUEST_CODE_PICKER && data != null && data.getData() != null) {
            selectedSlot = REQUEST_CODE_PICKER;
            startCrop(data.getData());
        } else if (requestCode == REQUEST_CODE_PICKER1 && data != null && data.getData() != null) {
            selectedSlot = REQUEST_CODE_PICKER1;
            startCrop(data.getData());
        }
        if (data == null) {
            Log.e("INtentCrop", "crop intent is null");
            // A null crop result does not carry the slot, so the slot saved at pick time is used.
            // A null picker result's request code is itself the slot. Example: cancelling the crop
            // of a slot-one pick gives requestCode UCrop.REQUEST_CROP and selectedSlot 1, so
            // iv_open_gallery reappears.
            int cancelledSlot = requestCode == UCrop.REQUEST_CROP ? selectedSlot : requestCode;
            if (cancelledSlot == REQUEST_CODE_PICKER) {
                iv_open_gallery.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == REQUEST_CODE_PICKER1) {
                iv_open_gallery2.setVisibility(View.VISIBLE);
            }
            return;
        } else {
            Log.e("INtentCrop", "crop intent is not null");
        }

        // UCropActivity puts the cropped file's URI under EXTRA_OUTPUT_URI in its result intent.
        // That URI is the cache-dir destination that startCrop chose.
        Uri resultUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);

        if (resultUri == null) {
            Log.e("UCROP_OUTPUT", "crop output is null");
            return;
        } else {
            Log.e("UCROP_OUTPUT", "crop output is not null");
        }
        try {
            // Decodes the whole cropped file into memory through the content resolver, and the
            // size cap set in startCrop bounds how large it is. An IOException leaves bitmap null,
            // and the next check turns that into an early return that changes no view.
            bitmap = MediaStore.Images.Media.getBitmap(this.getActivity().getContentResolver(), resultUri);
        } catch (IOException e) {
            e.printStackTrace();
            bitmap = null;
        }

        if (bitmap == null) {
            Log.e("BITMAP", "bitmap output is null");
            return;
        } else {
            Log.e("BITMAP", "bitmap output is not  null");
        }

        // selectedSlot still holds the value set when the pick began. For example, a pick from the
        // second slot sets it to 2, and the crop result is shown in photoView2.
        switch (selectedSlot) {
            case 1:
                Log.e("RESULT_CODE","result :"+selectedSlot);
                photoView.setImageBitmap(bitmap);
                break;
            case 2:
                Log.e("RESULT_CODE","result :"+selectedSlot);
                photoView2.setImageBitmap(bitmap);
                break;
            default:
                break;
        }
    }
    // this method is used to start cropping function
    public void startCrop(@NonNull Uri uri) {
        // The file name comes from CropHelper with the "IMG_" prefix. The file is placed in the
        // app's cache dir, and its URI is both handed to UCrop as the destination and read back
        // from the crop result.
        String destinationFileName = CropHelper.toFileName(CropHelper.newBuilder("IMG_"));

        Intent intent = new Intent();

        Bundle bundle = CropHelper.bundleOf(UCrop.EXTRA_INPUT_URI,uri,UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(new File(getActivity().getCacheDir(), destinationFileName)));
        // UCrop scales the result down so that it is at most 1080 pixels wide and 768 pixels high.
        bundle.putInt(UCrop.EXTRA_MAX_SIZE_X, 1080);
        bundle.putInt(UCrop.EXTRA_MAX_SIZE_Y, 768);

        // UCropActivity is launched directly with these extras, so the crop screen gets just the
        // input URI, the output URI and the size limits set in this bundle.
        intent.setClass(getActivity(), UCropActivity.class);

        intent.putExtras(bundle);

        // Started from the fragment, so the result returns to onActivityResult. There requestCode
        // matches neither picker code, and selectedSlot decides the target view.
        startActivityForResult(intent,UCrop.REQUEST_CROP);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The template index comes from the hosting activity's "position" extra. getInt returns 0
        // when the key is absent, which selects the first template.
        Bundle b = requireActivity().getIntent().getExtras();
        int pos = b.getInt("position");
        // Each index from 0 up to pos is inflated and wired in turn, and each pass overwrites view
        // and the slot fields, so only the layout for pos stays referenced. Example: pos 2
        // inflates templates 1, 2 and 3 and keeps the third. For a pos above 5, the later passes
        // match no branch and the sixth template is kept.
        for (int layoutindex=0;layoutindex<=pos;layoutindex++){
            if(layoutindex==0){
                // Inflated with attachToRoot false, because the fragment manager attaches the
                // returned view to the container itself.
                view = inflater.inflate(R.layout.template_white_christmas_1,container,false);
                photoView = view.findViewById(R.id.whitecristmasImg);
                iv_open_gallery = view.findViewById(R.id.open_gallerywh);
                trashLayout = view.findViewById(R.id.w_trash);
                delete = view.findViewById(R.id.w_delete);
                // The gallery button is hidden before the picker opens. It is shown again by
                // onActivityResult when a step returns no data, or by the delete button.
                iv_open_gallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        iv_open_gallery.setVisibility(View.GONE);
                        openGallery(WhiteChristmasFragment.this, REQUEST_CODE_PICKER);
                    }
                });
                // Tapping the photo toggles its trash overlay between visible and invisible.
                // INVISIBLE keeps the overlay's space in the layout, unlike the GONE used for the
                // gallery button.
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout.getVisibility() != View.VISIBLE){
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible=true;
                        }else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible=false;
                        }


                    }
                });
                // Setting resource 0 removes the shown image and returns the slot to its empty
                // state, with the gallery button shown and the overlay hidden. trashVisible keeps
                // whatever value it last had.
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView.setImageResource(0);
                        iv_open_gallery.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });
            }else if (layoutindex==1){
                // Templates two to five repeat the first template's wiring against their own
                // layouts. Each uses the same view ids and REQUEST_CODE_PICKER, so a crop in these
                // templates lands in photoView.
                view = inflater.inflate(R.layout.template_white_christmas_2,container,false);
                photoView = view.findViewById(R.id.whitecristmasImg);
                iv_open_gallery = view.findViewById(R.id.open_gallerywh);
                trashLayout = view.findViewById(R.id.w_trash);
                delete = view.findViewById(R.id.w_delete);
                iv_open_gallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        iv_open_gallery.setVisibility(View.GONE);
                        openGallery(WhiteChristmasFragment.this, REQUEST_CODE_PICKER);
                    }
                });
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout.getVisibility() != View.VISIBLE){
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible=true;
                        }else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible=false;
                        }


                    }
                });
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView.setImageResource(0);
                        iv_open_gallery.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                }); } else if (layoutindex==2){
                view = inflater.inflate(R.layout.template_white_christmas_3,container,false);
                photoView = view.findViewById(R.id.whitecristmasImg);
                iv_open_gallery = view.findViewById(R.id.open_gallerywh);
                trashLayout = view.findViewById(R.id.w_trash);
                delete = view.findViewById(R.id.w_delete);
                iv_open_gallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        iv_open_gallery.setVisibility(View.GONE);
                        openGallery(WhiteChristmasFragment.this, REQUEST_CODE_PICKER);
                    }
                });
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout.getVisibility() != View.VISIBLE){
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible=true;
                        }else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible=false;
                        }


                    }
                });
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView.setImageResource(0);
                        iv_open_gallery.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });
            } else if (layoutindex==3){
                view = inflater.inflate(R.layout.template_white_christmas_4,container,false);
                photoView = view.findViewById(R.id.whitecristmasImg);
                iv_open_gallery = view.findViewById(R.id.open_gallerywh);
                trashLayout = view.findViewById(R.id.w_trash);
                delete = view.findViewById(R.id.w_delete);
                iv_open_gallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        iv_open_gallery.setVisibility(View.GONE);
                        openGallery(WhiteChristmasFragment.this, REQUEST_CODE_PICKER);
                    }
                });
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout.getVisibility() != View.VISIBLE){
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible=true;
                        }else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible=false;
                        }


                    }
                });
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView.setImageResource(0);
                        iv_open_gallery.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });
            }else if (layoutindex==4){
                view = inflater.inflate(R.layout.template_white_christmas_5,container,false);
                photoView = view.findViewById(R.id.whitecristmasImg);
                iv_open_gallery = view.findViewById(R.id.open_gallerywh);
                trashLayout = view.findViewById(R.id.w_trash);
                delete = view.findViewById(R.id.w_delete);
                iv_open_gallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        iv_open_gallery.setVisibility(View.GONE);
                        openGallery(WhiteChristmasFragment.this, REQUEST_CODE_PICKER);
                    }
                });
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout.getVisibility() != View.VISIBLE){
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible=true;
                        }else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible=false;
                        }


                    }
                });
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView.setImageResource(0);
                        iv_open_gallery.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });
            }else if (layoutindex==5){
                // The sixth template is the only one with two photo slots. Its second set of views
                // is looked up here, and the second gallery button opens the picker with
                // REQUEST_CODE_PICKER1, which routes its crop to photoView2.
                view = inflater.inflate(R.layout.template_white_christmas_6,container,false);
                photoView = view.findViewById(R.id.whitecristmasImg);
                photoView2 = view.findViewById(R.id.whitecristmasImg1);
                iv_open_gallery = view.findViewById(R.id.open_gallerywh);
                iv_open_gallery2 = view.findViewById(R.id.open_gallerywh1);
                trashLayout = view.findViewById(R.id.w_trash);
                trashLayout2 = view.findViewById(R.id.w_trash1);
                delete = view.findViewById(R.id.w_delete);
                delete2 = view.findViewById(R.id.w_delete1);
                iv_open_gallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        iv_open_gallery.setVisibility(View.GONE);
                        openGallery(WhiteChristmasFragment.this, REQUEST_CODE_PICKER);
                    }
                });
                iv_open_gallery2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        iv_open_gallery2.setVisibility(View.GONE);
                        openGallery(WhiteChristmasFragment.this, REQUEST_CODE_PICKER1);
                    }
                });
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout.getVisibility() != View.VISIBLE){
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible=true;
                        }else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible=false;
                        }


                    }
                });
                photoView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This reads its own trash overlay; the shared trashVisible flag only records
                        // the last toggle.
                        if (trashLayout2.getVisibility() != View.VISIBLE){
                            trashLayout2.setVisibility(View.VISIBLE);
                            trashVisible=true;
                        }else {
                            trashLayout2.setVisibility(View.INVISIBLE);
                            trashVisible=false;
                        }


                    }
                });
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView.setImageResource(0);
                        iv_open_gallery.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });
                // Clears only the second slot and leaves slot one's image and controls as they
                // are.
                delete2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView2.setImageResource(0);
                        iv_open_gallery2.setVisibility(View.VISIBLE);
                        trashLayout2.setVisibility(View.INVISIBLE);
                    }
                });
            }

        }
        // Returns the layout inflated by the last loop pass. If the loop body never ran, view
        // keeps whatever it already held.
        return view;
    }
}
