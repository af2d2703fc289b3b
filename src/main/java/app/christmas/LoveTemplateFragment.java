/*
 * Lets the user fill photo slots on one of eight template layouts: tapping a slot's placeholder
 * opens a system image chooser, the chosen image goes through the uCrop crop screen, and the
 * cropped bitmap is shown in the slot it was picked for. openGallery starts the chooser with the
 * slot's request code. onActivityResult stores that slot in pickRequest and calls startCrop. The
 * crop screen then returns to onActivityResult under UCrop.REQUEST_CROP, where pickRequest picks
 * the image view, so each crop must come back before another pick starts. Tapping a filled image
 * toggles its trash layout, and its delete button empties the slot and shows the placeholder
 * again.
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
 * All view fields are public and are rebound on every pass of onCreateView. The click listeners
 * read these fields when clicked, not when attached, so they always act on whatever the latest
 * pass bound.
 */
public class LoveTemplateFragment extends Fragment {

    /**
     * The fields with suffixes 2 and 3 are assigned only in the three-slot branch of onCreateView.
     * With any other layout they keep their earlier values, or null on first creation.
     */
    public RelativeLayout openGalleryLayout, trashLayout, openGalleryLayout2, openGalleryLayout3, trashLayout2, trashLayout3;

    public AppCompatImageView loveImageView, loveImageView2, loveImageView3;
    /**
     * Request codes 1 to 3 name the slots. pickRequest carries the slot of the last accepted pick
     * across the trip through the crop screen, because the crop result arrives with
     * UCrop.REQUEST_CROP instead of the slot's code. It starts at 0, which matches no slot.
     */
    public int requestPick1 = 1, requestPick2 = 2, requestPick3 = 3, pickRequest;
    public FloatingActionButton deleteButton, deleteButton2, deleteButton3;
    /**
     * One flag serves every slot. Each image toggles from its own trash layout; the flag only
     * records the last toggle.
     */
    public boolean trashVisible = false;
    /**
     * One field serves all slots, and each crop result replaces it, so it refers to the last
     * decoded image, not to any particular slot.
     */
    public Bitmap croppedBitmap;

    /**
     * Static, but it starts the activity from the given fragment, so the result comes back to that
     * fragment's onActivityResult with requestCode unchanged. Exceptions while starting it are
     * only printed, and the method returns normally.
     */
    public static void openGallery(LoveTemplateFragment fragment, int requestCode) {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            fragment.startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Handles both the gallery pick (which starts the crop) and the uCrop result.
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A pick starts a crop only when its intent carries a content URI. The slot is saved in
        // pickRequest before startCrop so the later crop result can find its view.
        if (requestCode == requestPick1 && data != null && data.getData() != null) {
            Uri imageUri = data.getData();
            pickRequest = requestPick1;
            startCrop(imageUri);

        } else if (requestCode == requestPick2 && data != null && data.getData() != null) {
            Uri imageUri = data.getData();
            pickRequest = requestPick2;
            startCrop(imageUri);

        } else if (requestCode == requestPick3 && data != null && data.getData() != null) {
            Uri imageUri = data.getData();
            pickRequest = requestPick3;
            startCrop(imageUri);
        }
        // The slot of a cancelled pick or crop, taken before requestCode is overwritten below.
        int cancelledSlot = requestCode == UCrop.REQUEST_CROP ? pickRequest : requestCode;
        // From here on requestCode stands for the slot of the pending crop, not for the code
        // Android passed in. Example: a crop for slot 2 returns with UCrop.REQUEST_CROP, and
        // requestCode becomes 2.
        requestCode = pickRequest;
        // Cancellation is decided only by data being null; resultCode is not read. Example: a
        // cancelled crop for slot 3 gives cancelledSlot = pickRequest = 3 and shows
        // openGalleryLayout3. A cancelled pick on slot 2 gives cancelledSlot = 2 directly.
        if (data == null) {
            Log.e("INtentCrop", "crop intent is null");
            if (cancelledSlot == requestPick1) {
                openGalleryLayout.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == requestPick2) {
                openGalleryLayout2.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == requestPick3) {
                openGalleryLayout3.setVisibility(View.VISIBLE);
            }
            return;
        }
        Log.e("INtentCrop", "crop intent is not null");
        // A gallery result with data also reaches this point right after startCrop. Its intent is
        // checked for the crop output extra, and without one the method returns below, leaving the
        // crop screen's own result to fill the slot later.
        Uri imgUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        if (imgUri == null) {
            Log.e("UCROP_OUTPUT", "crop output is null");
            return;
        }
        Log.e("UCROP_OUTPUT", "crop output is not null");

        try {
            // getBitmap opens the cropped file through the content resolver and decodes it. The
            // extra read here is the same URI as imgUri. An IOException, such as an unreadable
            // file, is printed and leaves the field null.
            croppedBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), data.<Uri>getParcelableExtra(UCrop.EXTRA_OUTPUT_URI));
        } catch (IOException e) {
            e.printStackTrace();
            croppedBitmap = null;
        }

        // The field holds whatever the last decode produced, null after a failed one, and only a
        // non-null bitmap is placed into a slot.
        if (croppedBitmap != null) {
            Log.e("BITMAP", "bitmap output is not  null");
            // These tests compare with the literals 1 to 3, which equal requestPick1 to
            // requestPick3. If those field values change, these branches must change with them. A
            // requestCode of 0, from no earlier pick, matches nothing and nothing is shown.
            if (requestCode == 1) {
                CropHelper.logResult("result :", requestCode, "RESULT_CODE");
                loveImageView.setImageBitmap(croppedBitmap);
            } else if (requestCode == 2) {
                CropHelper.logResult("result :", requestCode, "RESULT_CODE");
                loveImageView2.setImageBitmap(croppedBitmap);
            } else if (requestCode == 3) {
                CropHelper.logResult("result :", requestCode, "RESULT_CODE");
                loveImageView3.setImageBitmap(croppedBitmap);
            }

        } else Log.e("BITMAP", "bitmap output is null");
    }


    /**
     * Launches UCropActivity with an explicit intent whose extras are keyed by uCrop's own key
     * strings. The result comes back to this fragment's onActivityResult under UCrop.REQUEST_CROP.
     * The caller must set pickRequest first, because the result carries no slot of its own.
     */
    public void startCrop(@NonNull Uri uri) {
        String destinationFileName = CropHelper.toFileName(CropHelper.newBuilder("IMG_"));
        // The cropped output goes to a file in the app's cache directory, passed as a file URI.
        // onActivityResult reads it back from the result's UCrop.EXTRA_OUTPUT_URI extra.
        Uri destinationUri = Uri.fromFile(new File(getContext().getCacheDir(), destinationFileName));
        Intent intent = new Intent();
        // The source is the URI returned by the gallery pick. The destination is the cache file
        // built just above.
        Bundle bundle = CropHelper.bundleOf("com.yalantis.ucrop.InputUri", uri, "com.yalantis.ucrop.OutputUri", destinationUri);
        // Passed as uCrop's maximum result width and height, 1080 by 768.
        bundle.putInt("com.yalantis.ucrop.MaxSizeX", 1080);
        bundle.putInt("com.yalantis.ucrop.MaxSizeY", 768);
        intent.setClass(getContext(), UCropActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }

    /**
     * Holds the view from the latest inflation and is what onCreateView returns. When no branch
     * runs, it keeps its earlier value, which is null on first creation.
     */
    public View itemView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The host activity must have been started with extras, because a null getExtras() would
        // throw here. A missing "position" key gives 0 under Bundle.getInt's default, which means
        // the first template.
        int selectedItem = getActivity().getIntent().getExtras().getInt("position");
        // Each pass inflates a layout and rebinds the fields, and only the last pass's view is
        // returned. Example: position 2 inflates templates 1, 2 and 3 in turn and returns template
        // 3 with its three slots. Positions above 7 stop matching branches after 7, so template 8
        // is returned. A negative position runs no pass at all.
        for (int i = 0; i <= selectedItem; i++) {
            if (i == 0) {
                // Single-slot layouts bind only the unsuffixed fields, and every one of them sends
                // its pick with requestPick1, so results land in loveImageView.
                itemView = inflater.inflate(R.layout.template_love_1, container, false);
                loveImageView = itemView.findViewById(R.id.loveImg);
                openGalleryLayout = itemView.findViewById(R.id.open_gallerylo);
                trashLayout = itemView.findViewById(R.id.love_trash);
                deleteButton = itemView.findViewById(R.id.delete_love);

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout.setVisibility(View.GONE);
                        // The placeholder is hidden before the gallery opens. The delete button, or
                        // a cancelled pick or crop, shows it again.
                        openGallery(LoveTemplateFragment.this, requestPick1);
                    }
                });

                loveImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggle reads the trash layout's own visibility rather than
                        // trashVisible, so each slot keeps its own state. INVISIBLE hides the
                        // layout but keeps its space in the layout, unlike GONE.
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
                        // Resource id 0 clears the drawable and leaves the view empty. The
                        // placeholder returns so the slot can be filled again, and the trash
                        // layout is hidden so the next tap on the image shows it first.
                        loveImageView.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

            } else if (i == 1) {
                // Same one-slot wiring as the first template on a different layout. The lookups
                // work because this layout uses the same ids.
                itemView = inflater.inflate(R.layout.template_love_2, container, false);

                loveImageView = itemView.findViewById(R.id.loveImg);
                openGalleryLayout = itemView.findViewById(R.id.open_gallerylo);
                trashLayout = itemView.findViewById(R.id.love_trash);
                deleteButton = itemView.findViewById(R.id.delete_love);

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout.setVisibility(View.GONE);
                        // This template has one slot too, so it also picks with requestPick1 and
                        // the crop lands in loveImageView.
                        openGallery(LoveTemplateFragment.this, requestPick1);
                    }
                });

                loveImageView.setOnClickListener(new View.OnClickListener() {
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
                        loveImageView.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

            } else if (i == 2) {

                // The only three-slot template. Each slot has its own image, placeholder, trash
                // layout and delete button, looked up by suffixed ids, and each sends its own
                // request code.
                itemView = inflater.inflate(R.layout.template_love_3, container, false);
                loveImageView = itemView.findViewById(R.id.loveImg);
                loveImageView2 = itemView.findViewById(R.id.loveImg1);
                loveImageView3 = itemView.findViewById(R.id.loveImg2);
                openGalleryLayout = itemView.findViewById(R.id.open_gallerylo);
                openGalleryLayout2 = itemView.findViewById(R.id.open_gallerylo1);
                openGalleryLayout3 = itemView.findViewById(R.id.open_gallerylo2);
                trashLayout = itemView.findViewById(R.id.love_trash);
                trashLayout2 = itemView.findViewById(R.id.love_trash1);
                trashLayout3 = itemView.findViewById(R.id.love_trash2);
                deleteButton = itemView.findViewById(R.id.delete_love);
                deleteButton2 = itemView.findViewById(R.id.delete_love1);
                deleteButton3 = itemView.findViewById(R.id.delete_love2);

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openGallery(LoveTemplateFragment.this, requestPick1);
                    }
                });

                // Slot two sends requestPick2. onActivityResult stores it in pickRequest so the
                // cropped image lands in loveImageView2, and a cancel shows openGalleryLayout2
                // again.
                openGalleryLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout2.setVisibility(View.GONE);
                        openGallery(LoveTemplateFragment.this, requestPick2);
                    }
                });

                // Slot three sends requestPick3, which routes its crop to loveImageView3 and its
                // cancel to openGalleryLayout3.
                openGalleryLayout3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout3.setVisibility(View.GONE);
                        openGallery(LoveTemplateFragment.this, requestPick3);
                    }
                });

                loveImageView.setOnClickListener(new View.OnClickListener() {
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

                // Toggles only slot two's trash layout. The shared flag is still overwritten, so
                // afterward it reflects this slot alone.
                loveImageView2.setOnClickListener(new View.OnClickListener() {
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

                loveImageView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashLayout3.getVisibility() != View.VISIBLE) {
                            trashLayout3.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout3.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loveImageView.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

                // Clears only slot two. The other slots' images and the croppedBitmap field are
                // left as they are.
                deleteButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loveImageView2.setImageResource(0);
                        openGalleryLayout2.setVisibility(View.VISIBLE);
                        trashLayout2.setVisibility(View.INVISIBLE);
                    }
                });

                deleteButton3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loveImageView3.setImageResource(0);
                        openGalleryLayout3.setVisibility(View.VISIBLE);
                        trashLayout3.setVisibility(View.INVISIBLE);
                    }
                });

            } else if (i == 3) {

                // Templates four to eight repeat the first template's one-slot wiring and differ
                // only in the layout they inflate.
                itemView = inflater.inflate(R.layout.template_love_4, container, false);

                loveImageView = itemView.findViewById(R.id.loveImg);
                openGalleryLayout = itemView.findViewById(R.id.open_gallerylo);
                trashLayout = itemView.findViewById(R.id.love_trash);
                deleteButton = itemView.findViewById(R.id.delete_love);

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openGallery(LoveTemplateFragment.this, requestPick1);
                    }
                });

                loveImageView.setOnClickListener(new View.OnClickListener() {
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
                        loveImageView.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

            } else if (i == 4) {

                // After this branch, openGalleryLayout, trashLayout and deleteButton belong to
                // template five. Any listener from an earlier pass now acts on these views as
                // well.
                itemView = inflater.inflate(R.layout.template_love_5, container, false);

                loveImageView = itemView.findViewById(R.id.loveImg);
                openGalleryLayout = itemView.findViewById(R.id.open_gallerylo);
                trashLayout = itemView.findViewById(R.id.love_trash);
                deleteButton = itemView.findViewById(R.id.delete_love);

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openGallery(LoveTemplateFragment.this, requestPick1);
                    }
                });

                loveImageView.setOnClickListener(new View.OnClickListener() {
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
                        loveImageView.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

            } else if (i == 5) {

                // Template six uses the same ids and request code as the other one-slot templates.
                itemView = inflater.inflate(R.layout.template_love_6, container, false);

                loveImageView = itemView.findViewById(R.id.loveImg);
                openGalleryLayout = itemView.findViewById(R.id.open_gallerylo);
                trashLayout = itemView.findViewById(R.id.love_trash);
                deleteButton = itemView.findViewById(R.id.delete_love);

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openGallery(LoveTemplateFragment.this, requestPick1);
                    }
                });

                loveImageView.setOnClickListener(new View.OnClickListener() {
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
                        loveImageView.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

            } else if (i == 6) {

                // Template seven uses the same one-slot wiring, with a pick sent as requestPick1.
                itemView = inflater.inflate(R.layout.template_love_7, container, false);

                loveImageView = itemView.findViewById(R.id.loveImg);
                openGalleryLayout = itemView.findViewById(R.id.open_gallerylo);
                trashLayout = itemView.findViewById(R.id.love_trash);
                deleteButton = itemView.findViewById(R.id.delete_love);

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openGallery(LoveTemplateFragment.this, requestPick1);
                    }
                });

                loveImageView.setOnClickListener(new View.OnClickListener() {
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
                        loveImageView.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

            } else if (i == 7) {

                // The last template handled. Positions above 7 still end here, because their later
                // passes match no branch and leave itemView unchanged.
                itemView = inflater.inflate(R.layout.template_love_8, container, false);

                loveImageView = itemView.findViewById(R.id.loveImg);
                openGalleryLayout = itemView.findViewById(R.id.open_gallerylo);
                trashLayout = itemView.findViewById(R.id.love_trash);
                deleteButton = itemView.findViewById(R.id.delete_love);

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openGallery(LoveTemplateFragment.this, requestPick1);
                    }
                });

                loveImageView.setOnClickListener(new View.OnClickListener() {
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
                        loveImageView.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

            }
        }
        // Returns the view from the final pass. The fields the click listeners and
        // onActivityResult read belong to that same view.
        return itemView;
    }

}
