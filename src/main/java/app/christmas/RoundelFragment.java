/*
 * Shows one of ten roundel templates, picked by the launching activity's "position" extra, and
 * lets the user fill its one or two image slots from the gallery. Tapping a slot's picker hides
 * the picker and starts a gallery pick. The pick's request code (1 or 2) names the slot.
 * onActivityResult stores that code in lastRequestCode and starts a crop, and when the crop result
 * returns, the decoded bitmap goes into imageView or imageView2 by that stored slot. Tapping an
 * image toggles its trash layout, and its delete button clears the image, shows the picker again
 * and hides the trash. All handlers work through the public view fields, which onCreateView leaves
 * pointing at the views of the template it returns.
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
 * Instance state is shared by the click handlers and onActivityResult. The crop round trip needs
 * the pick result to set lastRequestCode before the crop result arrives, because the crop result
 * carries no slot of its own.
 */
public class RoundelFragment extends Fragment {


    /**
     * Holds the last decoded crop. It is set to null when decoding throws, and left unchanged when
     * onActivityResult returns before the decode step.
     */
    public Bitmap bitmap;

    /**
     * Slot of the most recent successful gallery pick. It is 0 until one arrives, and a crop
     * result read while it is 0 matches no switch case, so its bitmap is decoded but not shown.
     */
    public int lastRequestCode;
    /**
     * Request code and slot id for the first image. The switch in onActivityResult matches the
     * literals 1 and 2, so changing this value means changing that case too.
     */
    public int galleryRequestCode = 1;
    /**
     * Records the last toggle on either image. Each image reads its own trash layout, so the
     * flag does not decide what the next tap does.
     */
    public boolean trashVisible = false;


    /**
     * These fields point at the views of the last template inflated. The second-slot fields are
     * set only by the two-image templates: template_roundel_3, 6, 8 and 9.
     */
    public AppCompatImageView imageView;
    public AppCompatImageView imageView2;
    public FloatingActionButton deleteButton;
    public FloatingActionButton deleteButton2;
    public RelativeLayout galleryLayout;
    public RelativeLayout galleryLayout2;
    public RelativeLayout trashLayout;
    public RelativeLayout trashLayout2;
    /**
     * Request code and slot id for the second image, used only by the second picker of the
     * two-image templates. Like galleryRequestCode, it must stay equal to its literal case in the
     * switch.
     */
    public int gallery2RequestCode = 2;

    /**
     * Returned by onCreateView and overwritten on every pass of its loop.
     */
    public View rootView;

    /**
     * Opens a system chooser for any image type through ACTION_GET_CONTENT. The request code
     * passed in comes back unchanged in onActivityResult and decides which slot gets the picture.
     */
    public static void openGallery(RoundelFragment fragment, int galleryRequestCode) {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction( "android.intent.action.GET_CONTENT");
            // Starting from the fragment rather than its activity delivers the result to this
            // fragment's onActivityResult.
            fragment.startActivityForResult( Intent.createChooser(intent, "Select Picture") , galleryRequestCode);
        } catch (Exception e) {
            // A failure to start is printed and not rethrown, so the caller gets no signal that
            // nothing opened.
            e.printStackTrace();
        }
    }


    /**
     * Handles two kinds of result in one method: a gallery pick (request code 1 or 2), which
     * starts a crop, and the crop result, which is put into the slot remembered in
     * lastRequestCode. resultCode is never checked, so a null intent is the only cancel case
     * handled; it shows that slot's picker button again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // remember which image slot the picked picture (and later the crop result) belongs to
        if (requestCode == galleryRequestCode && data != null && data.getData() != null) {
            lastRequestCode = galleryRequestCode;
            // The crop starts before this method returns. The pick result itself then keeps
            // running through the checks below.
            startCrop(data.getData());
        }
        else if (requestCode == gallery2RequestCode && data != null && data.getData() != null){
            lastRequestCode = gallery2RequestCode;
            startCrop(data.getData());
        }

        // Read after the branches above, so a crop result uses the slot from the pick that started
        // it. Example: tap slot 2, pick arrives with code 2, lastRequestCode becomes 2, the crop
        // returns with code 69, neither branch matches, slot is 2 and the image goes to
        // imageView2.
        final int slot = lastRequestCode;

        // A cancelled pick or crop usually gives no intent and ends here, after its slot's picker
        // button is shown again.
        if(data == null){
            Log.e("INtentCrop", "crop intent is null");
            // For a crop result the slot comes from lastRequestCode, and for a pick result the
            // request code is the slot. Example: a crop cancelled with code 69 after a slot 1 pick
            // gives cancelledSlot 1; a pick cancelled with code 2 gives 2.
            int cancelledSlot = requestCode == UCrop.REQUEST_CROP ? lastRequestCode : requestCode;
            // Any other request code matches neither branch, so no picker is shown again.
            if (cancelledSlot == galleryRequestCode) {
                galleryLayout.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == gallery2RequestCode) {
                galleryLayout2.setVisibility(View.VISIBLE);
            }
            return;
        }else{
            Log.e("INtentCrop", "crop intent is not null");
        }

        // The crop activity returns its output URI under this extra key. A pick result also
        // reaches this point after startCrop. Unless its intent carries this extra, it returns at
        // the null check below, so only the crop result goes on to be decoded.
        Uri outputData = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");

        if(outputData == null){
            Log.e("UCROP_OUTPUT", "crop output is null");
            return;
        }else {
            Log.e("UCROP_OUTPUT", "crop output is not null");
        }

        try {
            // Decodes the cropped file at full size through the content resolver. getContext()
            // must be non-null here, so the fragment has to be attached when the result arrives.
            bitmap = MediaStore.Images.Media.getBitmap( getContext().getContentResolver(), outputData);
        } catch (IOException e) {
            e.printStackTrace();
            // Cleared so the check below returns instead of showing the previous crop again.
            bitmap = null;
        }
        if(bitmap == null){
            Log.e("BITMAP","bitmap output is null");
            return;
        }else{
            Log.e("BITMAP","bitmap output is not  null");
        }



        // Switches on the slot captured earlier rather than on requestCode, because a crop
        // result's request code is the crop code, not 1 or 2.
        switch (slot){

            case 1:{
                CropHelper.logResult("result :", slot, "RESULT_CODE");
                // In a single-image template only this case is reached, since only the first
                // picker, with galleryRequestCode, is wired there.
                imageView.setImageBitmap(bitmap);
                break;
            }
            case 2:
                CropHelper.logResult("result :", slot, "RESULT_CODE");
                // imageView2 is assigned only by the two-image templates. Slot 2 comes only from
                // their second picker, so the field is set whenever this case runs after such a
                // pick.
                imageView2.setImageBitmap(bitmap);
                break;
            default: {
                // Slot 0 (no pick yet) or any other value: the bitmap stays in the field but no
                // view shows it.
                break;
            }
        }
    }

    /**
     * Builds an explicit intent for UCropActivity with the picked image as input, a new cache file
     * as output and a maximum result size, then starts it for UCrop.REQUEST_CROP. The result comes
     * back to onActivityResult, which places it by lastRequestCode.
     */
    public void startCrop(Uri uri) {
        // The name comes from CropHelper with the IMG_ prefix. It names the file in the cache
        // directory that the crop writes to.
        String destinationFileName = CropHelper.toFileName(CropHelper.newBuilder("IMG_"));

        // A file URI in the app's own cache directory. The crop activity runs inside this app, so
        // it can write there.
        Uri destinationUri = Uri.fromFile(new File(getContext().getCacheDir() , destinationFileName));
        Intent intent = new Intent();
        // CropHelper builds the bundle from the key and value arguments. The keys are the crop
        // library's input and output extras.
        Bundle bundle = CropHelper.bundleOf("com.yalantis.ucrop.InputUri", uri, "com.yalantis.ucrop.OutputUri", destinationUri);
        // Limits the cropped result to at most 1080 pixels wide and 768 pixels high.
        bundle.putInt("com.yalantis.ucrop.MaxSizeX", 1080);
        bundle.putInt("com.yalantis.ucrop.MaxSizeY", 768);

        // An explicit class, so the crop opens directly with no chooser.
        intent.setClass(getContext(), UCropActivity.class);
        intent.putExtras(bundle);
        // This request code is the crop library's own, not 1 or 2, which is why onActivityResult
        // reads the slot from lastRequestCode instead.
        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }


    /**
     * Inflates a template for every index from 0 to position and returns only the last one,
     * because each pass overwrites rootView and the view fields. Example: position 3 inflates
     * template_roundel_1 through _4 and returns _4 with its listeners. A position above 9 returns
     * template_roundel_a1, since later passes match no branch.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Bundle.getInt returns 0 for a missing key, which selects template_roundel_1. getExtras()
        // itself must return a bundle here.
        int position = getActivity().getIntent().getExtras().getInt("position");

        // The bound includes position, so position 9 runs ten passes and ends on the last branch.
        for (int i=0; i<=position; i++) {
            if (i == 0) {
                // Position 0: a layout that wires one image slot.
                rootView = inflater.inflate( R.layout.template_roundel_1, container, false);
                imageView = rootView.findViewById(R.id.roundelImg);
                galleryLayout = rootView.findViewById(R.id.open_galleryro);
                trashLayout = rootView.findViewById(R.id.r_trash);
                deleteButton = rootView.findViewById(R.id.r_delete);

                // The listeners read the fields at click time, not when they are set. So they act
                // on whatever views the fields hold after the loop, which for the returned
                // template are its own views.
                galleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker button is hidden before the gallery opens. Delete, or a
                        // cancelled pick or crop, shows it again.
                        galleryLayout.setVisibility(View.GONE);
                        // Single-image templates pass only galleryRequestCode, so every result for
                        // them is aimed at slot 1.
                        openGallery(RoundelFragment.this,galleryRequestCode);
                    }
                });

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tests != VISIBLE so a trash layout that starts GONE or INVISIBLE counts
                        // as hidden. The first tap then shows it.
                        if (trashLayout.getVisibility() != View.VISIBLE){
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }
                        else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resource 0 leaves the view with no drawable. The trash is then hidden
                        // with INVISIBLE, which keeps its space, while the picker comes back from
                        // GONE.
                        imageView.setImageResource(0);
                        galleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });
            } else if (i == 1) {
                // Position 1: one slot, wired the same way as position 0. The layout differs but
                // uses the same view ids.
                rootView = inflater.inflate(R.layout.template_roundel_2, container, false);
                imageView = rootView.findViewById(R.id.roundelImg);
                galleryLayout = rootView.findViewById(R.id.open_galleryro);
                trashLayout = rootView.findViewById(R.id.r_trash);
                deleteButton = rootView.findViewById(R.id.r_delete);

                galleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryLayout.setVisibility(View.GONE);
                        // Same slot 1 request code as every single-image template.
                        openGallery(RoundelFragment.this,galleryRequestCode);
                    }
                });

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same toggle as position 0: the visible state flips on each tap, and
                        // trashVisible follows it.
                        if (trashLayout.getVisibility() != View.VISIBLE){
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }
                        else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the image and restores the picker, so the next pick can fill this
                        // slot again.
                        imageView.setImageResource(0);
                        galleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

            } else if (i == 2) {
                // Position 2: two slots, the second under ids ending in 1. This is the first
                // branch that assigns the second-slot fields.
                rootView = inflater.inflate(R.layout.template_roundel_3, container, false);
                imageView = rootView.findViewById(R.id.roundelImg);
                imageView2 = rootView.findViewById(R.id.roundelImg1);
                galleryLayout = rootView.findViewById(R.id.open_galleryro);
                galleryLayout2 = rootView.findViewById(R.id.open_galleryro1);
                trashLayout = rootView.findViewById(R.id.r_trash);
                trashLayout2 = rootView.findViewById(R.id.r_trash1);
                deleteButton = rootView.findViewById(R.id.r_delete);
                deleteButton2 = rootView.findViewById(R.id.r_delete1);

                galleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryLayout.setVisibility(View.GONE);
                        openGallery(RoundelFragment.this,galleryRequestCode);
                    }
                });

                galleryLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryLayout2.setVisibility(View.GONE);
                        // Request code 2 tags this pick, and the crop that follows, for
                        // imageView2.
                        openGallery(RoundelFragment.this,gallery2RequestCode);
                    }
                });

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles only the first slot's trash. The second image has its own
                        // listener below.
                        if (trashLayout.getVisibility() != View.VISIBLE){
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }
                        else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                // Reads its own trash layout; trashVisible only records the last toggle.
                imageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout2.getVisibility() != View.VISIBLE){
                            trashLayout2.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }
                        else {
                            trashLayout2.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageView.setImageResource(0);
                        galleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

                // Clears only the second slot. The first slot's image and picker are left as they
                // are.
                deleteButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageView2.setImageResource(0);
                        galleryLayout2.setVisibility(View.VISIBLE);
                        trashLayout2.setVisibility(View.INVISIBLE);
                    }
                });

            } else if (i == 3) {
                // Position 3: one slot. In this layout the second-slot fields are not reassigned.
                rootView = inflater.inflate(R.layout.template_roundel_4, container, false);
                imageView = rootView.findViewById(R.id.roundelImg);
                galleryLayout = rootView.findViewById(R.id.open_galleryro);
                trashLayout = rootView.findViewById(R.id.r_trash);
                deleteButton = rootView.findViewById(R.id.r_delete);

                galleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryLayout.setVisibility(View.GONE);
                        // Slot 1 request code, as for every single-image template.
                        openGallery(RoundelFragment.this,galleryRequestCode);
                    }
                });

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same trash toggle as the other single-image templates.
                        if (trashLayout.getVisibility() != View.VISIBLE){
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }
                        else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the image, shows the picker and hides the trash.
                        imageView.setImageResource(0);
                        galleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

            } else if (i == 4) {
                // Position 4: one slot, wired like positions 0, 1 and 3.
                rootView = inflater.inflate(R.layout.template_roundel_5, container, false);
                imageView = rootView.findViewById(R.id.roundelImg);
                galleryLayout = rootView.findViewById(R.id.open_galleryro);
                trashLayout = rootView.findViewById(R.id.r_trash);
                deleteButton = rootView.findViewById(R.id.r_delete);

                galleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryLayout.setVisibility(View.GONE);
                        // Slot 1 request code.
                        openGallery(RoundelFragment.this,galleryRequestCode);
                    }
                });

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the trash layout between shown and hidden.
                        if (trashLayout.getVisibility() != View.VISIBLE){
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }
                        else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same delete sequence as the other templates.
                        imageView.setImageResource(0);
                        galleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });
            } else if (i == 5) {
                // Position 5: two slots, using the same id pairs as position 2.
                rootView = inflater.inflate(R.layout.template_roundel_6, container, false);
                imageView = rootView.findViewById(R.id.roundelImg);
                imageView2 = rootView.findViewById(R.id.roundelImg1);
                galleryLayout = rootView.findViewById(R.id.open_galleryro);
                galleryLayout2 = rootView.findViewById(R.id.open_galleryro1);
                trashLayout = rootView.findViewById(R.id.r_trash);
                trashLayout2 = rootView.findViewById(R.id.r_trash1);
                deleteButton = rootView.findViewById(R.id.r_delete);
                deleteButton2 = rootView.findViewById(R.id.r_delete1);

                galleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryLayout.setVisibility(View.GONE);
                        // First picker: request code 1, result to imageView.
                        openGallery(RoundelFragment.this,galleryRequestCode);
                    }
                });

                galleryLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryLayout2.setVisibility(View.GONE);
                        // Second picker: request code 2, result to imageView2.
                        openGallery(RoundelFragment.this,gallery2RequestCode);
                    }
                });

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout.getVisibility() != View.VISIBLE){
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }
                        else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                // Toggles trashLayout2 only. trashVisible is shared with the first image, so it
                // reflects whichever image was tapped last.
                imageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout2.getVisibility() != View.VISIBLE){
                            trashLayout2.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }
                        else {
                            trashLayout2.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears slot 1 only.
                        imageView.setImageResource(0);
                        galleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

                deleteButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears slot 2 only and shows its own picker again.
                        imageView2.setImageResource(0);
                        galleryLayout2.setVisibility(View.VISIBLE);
                        trashLayout2.setVisibility(View.INVISIBLE);
                    }
                });

            } else if (i == 6) {
                // Position 6: one slot.
                rootView = inflater.inflate(R.layout.template_roundel_7, container, false);
                imageView = rootView.findViewById(R.id.roundelImg);
                galleryLayout = rootView.findViewById(R.id.open_galleryro);
                trashLayout = rootView.findViewById(R.id.r_trash);
                deleteButton = rootView.findViewById(R.id.r_delete);

                galleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryLayout.setVisibility(View.GONE);
                        // Slot 1 request code.
                        openGallery(RoundelFragment.this,galleryRequestCode);
                    }
                });

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same trash toggle as the other single-image templates.
                        if (trashLayout.getVisibility() != View.VISIBLE){
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }
                        else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same delete sequence.
                        imageView.setImageResource(0);
                        galleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

            } else if (i == 7) {
                // Position 7: two slots, with the same id pairs as positions 2 and 5.
                rootView = inflater.inflate(R.layout.template_roundel_8, container, false);
                imageView = rootView.findViewById(R.id.roundelImg);
                imageView2 = rootView.findViewById(R.id.roundelImg1);
                galleryLayout = rootView.findViewById(R.id.open_galleryro);
                galleryLayout2 = rootView.findViewById(R.id.open_galleryro1);
                trashLayout = rootView.findViewById(R.id.r_trash);
                trashLayout2 = rootView.findViewById(R.id.r_trash1);
                deleteButton = rootView.findViewById(R.id.r_delete);
                deleteButton2 = rootView.findViewById(R.id.r_delete1);

                galleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryLayout.setVisibility(View.GONE);
                        // First picker, slot 1.
                        openGallery(RoundelFragment.this,galleryRequestCode);
                    }
                });

                galleryLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryLayout2.setVisibility(View.GONE);
                        // Second picker, slot 2.
                        openGallery(RoundelFragment.this,gallery2RequestCode);
                    }
                });

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // First image trash toggle.
                        if (trashLayout.getVisibility() != View.VISIBLE){
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }
                        else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                imageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Second image trash toggle. It reads trashLayout2, not the shared flag.
                        if (trashLayout2.getVisibility() != View.VISIBLE){
                            trashLayout2.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }
                        else {
                            trashLayout2.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears slot 1.
                        imageView.setImageResource(0);
                        galleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

                deleteButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears slot 2.
                        imageView2.setImageResource(0);
                        galleryLayout2.setVisibility(View.VISIBLE);
                        trashLayout2.setVisibility(View.INVISIBLE);
                    }
                });

            } else if (i == 8) {
                // Position 8: two slots, the last two-image template.
                rootView = inflater.inflate(R.layout.template_roundel_9, container, false);
                imageView = rootView.findViewById(R.id.roundelImg);
                imageView2 = rootView.findViewById(R.id.roundelImg1);
                galleryLayout = rootView.findViewById(R.id.open_galleryro);
                galleryLayout2 = rootView.findViewById(R.id.open_galleryro1);
                trashLayout = rootView.findViewById(R.id.r_trash);
                trashLayout2 = rootView.findViewById(R.id.r_trash1);
                deleteButton = rootView.findViewById(R.id.r_delete);
                deleteButton2 = rootView.findViewById(R.id.r_delete1);

                galleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryLayout.setVisibility(View.GONE);
                        // First picker, slot 1.
                        openGallery(RoundelFragment.this,galleryRequestCode);
                    }
                });

                galleryLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryLayout2.setVisibility(View.GONE);
                        // Second picker, slot 2.
                        openGallery(RoundelFragment.this,gallery2RequestCode);
                    }
                });

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // First image trash toggle.
                        if (trashLayout.getVisibility() != View.VISIBLE){
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }
                        else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                imageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Second image trash toggle.
                        if (trashLayout2.getVisibility() != View.VISIBLE){
                            trashLayout2.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }
                        else {
                            trashLayout2.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears slot 1.
                        imageView.setImageResource(0);
                        galleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

                deleteButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears slot 2.
                        imageView2.setImageResource(0);
                        galleryLayout2.setVisibility(View.VISIBLE);
                        trashLayout2.setVisibility(View.INVISIBLE);
                    }
                });

            } else if (i == 9) {
                // Position 9, the last branch: one slot. Any larger position runs further passes
                // that match nothing and still returns this template.
                rootView = inflater.inflate(R.layout.template_roundel_a1, container, false);
                imageView = rootView.findViewById(R.id.roundelImg);
                galleryLayout = rootView.findViewById(R.id.open_galleryro);
                trashLayout = rootView.findViewById(R.id.r_trash);
                deleteButton = rootView.findViewById(R.id.r_delete);

                galleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        galleryLayout.setVisibility(View.GONE);
                        // Slot 1 request code.
                        openGallery(RoundelFragment.this, galleryRequestCode);
                    }
                });

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same trash toggle as the other single-image templates.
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
                        // Same delete sequence as the other templates.
                        imageView.setImageResource(0);
                        galleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }
        // The view from the last pass that matched a branch. For a negative position the loop
        // never runs, and rootView is returned as it was: null on first creation.
        return rootView;
    }
}
