/*
 * Shows one of five Christmas templates, chosen by the host activity's "position" extra, and lets
 * the user fill its image slot with a gallery picture that is then cropped. A tap on the gallery
 * button hides it and starts a picker through openGallery. The pick result arrives in
 * onActivityResult, which starts the uCrop screen. When the crop result returns, the same method
 * decodes the output file into croppedBitmap and shows it in the template image. Tapping the image
 * toggles a trash panel whose delete button clears the image and brings the gallery button back.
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

public class ChristmasFragment extends Fragment {

    /**
     * Root of the template inflated last in onCreateView, which is the view that method returns.
     */
    public View view;

    /**
     * Last decoded crop output. It is set to null when decoding throws, is shown only when not
     * null, and is not cleared by the delete button.
     */
    public Bitmap croppedBitmap;

    /**
     * Image slot of the current template. The crop result is drawn here and the delete button
     * empties it.
     */
    public AppCompatImageView cristmasImg;
    /**
     * This and the other view fields are reassigned on each loop pass. The click listeners read
     * the fields when clicked, so every listener acts on the views stored by the final pass.
     */
    public RelativeLayout openGalleryButton;
    public RelativeLayout christmas_trash;
    public FloatingActionButton delete_button;

    public int PICK_IMAGE_REQUEST = 1;
    public boolean trashOpen=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Extras come from the hosting activity's intent, not from fragment arguments. A missing
        // "position" key gives 0, which selects template 1.
        Bundle extra = getActivity().getIntent().getExtras();
        int positionNumber = extra.getInt("position");

        // Only the template for the last inflated position is returned
        for(int i= 0; i<= positionNumber; i++ ){

            // Each pass inflates a template and rebinds the fields, so position 2 inflates
            // templates 1, 2 and 3 and keeps template 3. Positions above 4 keep template 5,
            // because passes after 4 match no branch.
            if(i == 0){
                // attachToRoot is false because the fragment manager adds the returned view to the
                // container itself.
                view = inflater.inflate(R.layout.template_christmas_1, container, false);

                cristmasImg = view.findViewById(R.id.cristmasImg);
                openGalleryButton = view.findViewById(R.id.open_gallerycr);
                christmas_trash = view.findViewById(R.id.christmas_trash);
                openGalleryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The button stays hidden until the delete button, or a cancelled pick
                        // or crop, shows it again.
                        openGalleryButton.setVisibility(View.GONE);
                        openGallery(ChristmasFragment.this, PICK_IMAGE_REQUEST);
                    }
                });

                // Toggles the trash panel between VISIBLE and INVISIBLE. INVISIBLE keeps the
                // panel's layout space, so showing and hiding it does not shift the template.
                cristmasImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (christmas_trash.getVisibility() != View.VISIBLE){

                            christmas_trash.setVisibility(View.VISIBLE);
                            trashOpen = true;


                        }else{
                            christmas_trash.setVisibility(View.INVISIBLE);
                            trashOpen = false;

                        }
                    }
                });

                delete_button = view.findViewById(R.id.delete_chris);
                delete_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Resource id 0 removes the drawable and leaves the slot empty. Showing
                        // the gallery button again lets the user pick a replacement.
                        cristmasImg.setImageResource(0);
                        openGalleryButton.setVisibility(View.VISIBLE);
                        christmas_trash.setVisibility(View.INVISIBLE);
                    }
                });
            }
            else if(i == 1){
                // Templates 2 to 5 repeat the same wiring with their own layout file. Each layout
                // must define the same view ids, or findViewById returns null and setting the
                // listeners fails.
                view = inflater.inflate(R.layout.template_christmas_2, container, false);

                cristmasImg = view.findViewById(R.id.cristmasImg);
                openGalleryButton = view.findViewById(R.id.open_gallerycr);
                christmas_trash = view.findViewById(R.id.christmas_trash);
                openGalleryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openGalleryButton.setVisibility(View.GONE);
                        openGallery(ChristmasFragment.this, PICK_IMAGE_REQUEST);
                    }
                });

                cristmasImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (christmas_trash.getVisibility() != View.VISIBLE){

                            christmas_trash.setVisibility(View.VISIBLE);
                            trashOpen = true;


                        }else{
                            christmas_trash.setVisibility(View.INVISIBLE);
                            trashOpen = false;

                        }
                    }
                });

                delete_button = view.findViewById(R.id.delete_chris);
                delete_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cristmasImg.setImageResource(0);
                        openGalleryButton.setVisibility(View.VISIBLE);
                        christmas_trash.setVisibility(View.INVISIBLE);
                    }
                });

            }
            else if(i == 2){
                view = inflater.inflate(R.layout.template_christmas_3, container, false);

                cristmasImg = view.findViewById(R.id.cristmasImg);
                openGalleryButton = view.findViewById(R.id.open_gallerycr);
                christmas_trash = view.findViewById(R.id.christmas_trash);
                openGalleryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openGalleryButton.setVisibility(View.GONE);
                        openGallery(ChristmasFragment.this, PICK_IMAGE_REQUEST);
                    }
                });

                cristmasImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (christmas_trash.getVisibility() != View.VISIBLE){

                            christmas_trash.setVisibility(View.VISIBLE);
                            trashOpen = true;


                        }else{
                            christmas_trash.setVisibility(View.INVISIBLE);
                            trashOpen = false;

                        }
                    }
                });

                delete_button = view.findViewById(R.id.delete_chris);
                delete_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cristmasImg.setImageResource(0);
                        openGalleryButton.setVisibility(View.VISIBLE);
                        christmas_trash.setVisibility(View.INVISIBLE);
                    }
                });

            }
            else if(i == 3){
                view = inflater.inflate(R.layout.template_christmas_4, container, false);

                cristmasImg = view.findViewById(R.id.cristmasImg);
                openGalleryButton = view.findViewById(R.id.open_gallerycr);
                christmas_trash = view.findViewById(R.id.christmas_trash);
                openGalleryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openGalleryButton.setVisibility(View.GONE);
                        openGallery(ChristmasFragment.this, PICK_IMAGE_REQUEST);
                    }
                });

                cristmasImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (christmas_trash.getVisibility() != View.VISIBLE){

                            christmas_trash.setVisibility(View.VISIBLE);
                            trashOpen = true;


                        }else{
                            christmas_trash.setVisibility(View.INVISIBLE);
                            trashOpen = false;

                        }
                    }
                });

                delete_button = view.findViewById(R.id.delete_chris);
                delete_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cristmasImg.setImageResource(0);
                        openGalleryButton.setVisibility(View.VISIBLE);
                        christmas_trash.setVisibility(View.INVISIBLE);
                    }
                });

            }
            else if(i == 4){
                view = inflater.inflate(R.layout.template_christmas_5, container, false);

                cristmasImg = view.findViewById(R.id.cristmasImg);
                openGalleryButton = view.findViewById(R.id.open_gallerycr);
                christmas_trash = view.findViewById(R.id.christmas_trash);
                openGalleryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openGalleryButton.setVisibility(View.GONE);
                        openGallery(ChristmasFragment.this, PICK_IMAGE_REQUEST);
                    }
                });

                cristmasImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (christmas_trash.getVisibility() != View.VISIBLE){

                            christmas_trash.setVisibility(View.VISIBLE);
                            trashOpen = true;


                        }else{
                            christmas_trash.setVisibility(View.INVISIBLE);
                            trashOpen = false;

                        }
                    }
                });

                delete_button = view.findViewById(R.id.delete_chris);
                delete_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cristmasImg.setImageResource(0);
                        openGalleryButton.setVisibility(View.VISIBLE);
                        christmas_trash.setVisibility(View.INVISIBLE);
                    }
                });

            }
        }


        return view;
    }

    /**
     * Set to PICK_IMAGE_REQUEST when a pick result starts a crop and never reset. Every later
     * result with a decodable bitmap therefore passes the check before the image is shown.
     */
    public int selectedRequest;

    /**
     * The result code is never read. Both the gallery result and the crop result arrive here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        // A pick result carrying a content Uri starts cropping. The method does not return
        // afterwards, so the same data also runs through the checks below.
        if (requestCode == PICK_IMAGE_REQUEST && data != null && data.getData() != null) {
            selectedRequest = PICK_IMAGE_REQUEST;
            Uri uri = data.getData();
            // The crop output goes to a new cache file named IMG_ plus the current time in
            // milliseconds, so separate picks do not overwrite each other's output.
            Uri destinationUri = Uri.fromFile(
                    new File(getContext().getCacheDir(),
                            new StringBuilder()
                                    .append("IMG_")
                                    .append(System.currentTimeMillis())
                                    .toString()));
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // uCrop reads these keys for its input, output and maximum result size. A larger crop
            // is scaled down to fit within 1080 by 768 pixels.
            bundle.putParcelable("com.yalantis.ucrop.InputUri", uri);
            bundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
            bundle.putInt("com.yalantis.ucrop.MaxSizeX", 1080);
            bundle.putInt("com.yalantis.ucrop.MaxSizeY", 768);
            // The crop activity is started from the fragment, so its result comes back to this
            // method with UCrop.REQUEST_CROP as the request code.
            intent.setClass(getContext(), UCropActivity.class);
            intent.putExtras(bundle);
            // Launch the crop screen on the picked image
            startActivityForResult(intent, UCrop.REQUEST_CROP);
        }

        // A null result Intent ends handling. For the pick and crop request codes it also shows
        // the gallery button again, since the click handler hid it.
        if (data == null){
            Log.e("INtentCrop", "crop intent is null");
            if (requestCode == PICK_IMAGE_REQUEST || requestCode == UCrop.REQUEST_CROP) {
                openGalleryButton.setVisibility(View.VISIBLE);
            }
            return;

        }
        else {
            Log.e("INtentCrop", "crop intent is not null");
            // uCrop returns the saved file's Uri under this key. A result whose data lacks the key
            // returns here without touching the views. This is where the pick result stops after
            // starting the crop, unless its data happens to carry the key.
            Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");

            if (resultUri == null){
                Log.e("UCROP_OUTPUT", "crop output is null");
                return;
            }
            else{
                Log.e("UCROP_OUTPUT","crop output is not null");
            }

            try {
                // The extra is read again here rather than reusing resultUri. On IOException the
                // trace is printed and croppedBitmap is cleared.
                croppedBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(),
                        data.getParcelableExtra("com.yalantis.ucrop.OutputUri") );
            } catch (IOException e) {
                // Whatever croppedBitmap held before is dropped, so the null check below ends
                // handling and the image slot keeps its current content.
                e.printStackTrace();
                croppedBitmap = null;
            }

            if(croppedBitmap == null){
                Log.e("BITMAP", "bitmap output is null");

                return;
            }
            else{
                Log.e("BITMAP", "bitmap output is not  null");
            }

            // The literal 1 matches PICK_IMAGE_REQUEST's starting value. Changing that field alone
            // would stop cropped images from being shown.
            if (selectedRequest == 1) {
                Log.e("RESULT_CODE", "result :"+ selectedRequest);
                cristmasImg.setImageBitmap(croppedBitmap);
            }
        }



    }

    /**
     * Starts a chooser over apps that handle GET_CONTENT for any image type. The result is
     * delivered to the given fragment's onActivityResult under requestCode.
     */
    public static void openGallery(ChristmasFragment fragment, int requestCode) {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            fragment.startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode);
        } catch (Exception e) {
            // Any exception from starting the chooser is printed and swallowed. The gallery button
            // that the click handler hid then stays hidden until the delete button shows it again.
            e.printStackTrace();
        }
    }
}
