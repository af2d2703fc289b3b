/*
 * Lets the user fill the image slots of a photo template. onCreateView inflates templates in turn
 * up to the intent's position and wires each slot's gallery overlay, image and delete button.
 * Tapping a gallery overlay hides it and starts a content chooser under the slot's request code.
 * onActivityResult stores that code in lastRequestCode and passes the picked URI to startCrop,
 * which launches UCropActivity. When the crop screen answers, its output URI is decoded into
 * resultBitmap and drawn into the image view chosen by lastRequestCode, using whatever views the
 * view fields hold at that moment.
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
 * Shows one of ten photo templates, picked by the launching intent's "position". Each template has
 * one to three image slots. A slot is filled by picking an image, cropping it with UCrop and
 * drawing the result, and is emptied with its delete button.
 */
public class ForestFragment extends Fragment {
    /**
     * Reassigned on every pass of the onCreateView loop, and the value left after the last pass is
     * what onCreateView returns. Like any object field it defaults to null, so it stays null until
     * onCreateView has inflated at least one template.
     */
    public View rootView;
    /**
     * Picker request codes, one per slot. They must differ from UCrop.REQUEST_CROP, or a crop
     * result would be taken for a pick. lastRequestCode starts at 0, which matches no slot.
     */
    public int pickRequest1 = 1, pickRequest2 = 2, pickRequest3 = 3, lastRequestCode;
    /**
     * Holds the most recently decoded crop. It is not cleared between results, but a failed decode
     * clears it.
     */
    public Bitmap resultBitmap;
    /**
     * One flag serves every slot. Each image reads its own overlay, so the flag only records the
     * last toggle.
     */
    public boolean trashVisible = false;
    /**
     * Image views of slots one, two and three. onActivityResult reads them after onCreateView has
     * returned, so a crop is drawn into whichever view each field held when the loop ended.
     */
    public AppCompatImageView mainImage, secondImage, thirdImage;
    /**
     * Per slot, the unsuffixed, 1 and 2 fields serve slots one, two and three. The gallery overlay
     * starts a pick and is hidden while a pick is pending. The trash overlay is shown or hidden by
     * tapping the slot's image.
     */
    public RelativeLayout openGalleryLayout, trashLayout, openGalleryLayout1, trashLayout1, openGalleryLayout2, trashLayout2 ;
    /**
     * Delete buttons for slots one to three. Each one empties its own image view and resets only
     * its own slot's two overlays.
     */
    public FloatingActionButton deleteButton, deleteButton1, deleteButton2 ;


    /**
     * Static and given the fragment explicitly, so the pick result reaches that fragment's
     * onActivityResult under pickImageRequest. Any exception from starting the chooser is printed
     * and swallowed, and then no result arrives.
     */
    public static void openGallery(ForestFragment fragment, int pickImageRequest) {
        // The try covers both building the intent and starting the chooser, so any exception from
        // either step ends in the catch below.
        try {
            // An implicit intent, so the system decides which installed apps can return content
            // for it.
            Intent gallery = new Intent();
            gallery.setType("image/*");
            // This string is the value of Intent.ACTION_GET_CONTENT. The chosen app returns one
            // content URI as the result intent's data, which onActivityResult reads with
            // getData().
            gallery.setAction("android.intent.action.GET_CONTENT");
            // createChooser wraps the intent so the user chooses an app, under the given title.
            // The request code comes back unchanged to onActivityResult, and that is how the
            // result finds its slot.
            fragment.startActivityForResult(Intent.createChooser(gallery, "Select Picture"), pickImageRequest);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Receives results from both the chooser and the crop screen, because this fragment starts
     * both. resultCode is not read; the branches depend only on requestCode and on what the intent
     * carries.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A picker result (request code 1, 2 or 3) only records which slot asked and opens the
        // crop screen. The crop screen answers later under UCrop.REQUEST_CROP, which matches none
        // of these branches.
        if (requestCode == pickRequest1 && intent != null && intent.getData()!=null) {
            // lastRequestCode has to survive the crop round trip, because the crop result alone
            // does not say which slot it belongs to.
            lastRequestCode = pickRequest1;
            // The picked content URI becomes the crop input. Nothing is decoded at this point;
            // decoding waits until the crop screen returns.
            startCrop(intent.getData());
        } else if (requestCode == pickRequest2 && intent != null && intent.getData()!=null) {
            // Same steps for slot two. The null checks on the intent and its data guard each
            // branch, so an empty pick skips cropping and falls through to the block below.
            lastRequestCode = pickRequest2;
            startCrop(intent.getData());
        }else if(requestCode == pickRequest3 && intent != null && intent.getData()!=null){
                // Slot three is only offered by template_forests_5, the one layout with three
                // slots, so this branch is reached only from that template.
                lastRequestCode = pickRequest3;
                startCrop(intent.getData());
        }

        // This block runs for every result, including the picker's. Only the crop screen's result
        // carries UCrop.EXTRA_OUTPUT_URI, so a picker result just logs that the output is null,
        // and only the crop result fills a slot.
        if (intent == null) {
            // A result with no intent carries neither a picked URI nor a crop output, so the slot
            // it belonged to is reopened below.
            Log.e("INtentCrop", "crop intent is null");
            // For a crop result, the request code names the crop screen rather than a slot, so the
            // slot comes from lastRequestCode. For a picker result, the request code is the slot
            // itself. Example: a crop result with no intent after slot two was picked has
            // requestCode UCrop.REQUEST_CROP and lastRequestCode 2, so cancelledSlot is 2 and
            // openGalleryLayout1 is shown again.
            int cancelledSlot = requestCode == UCrop.REQUEST_CROP ? lastRequestCode : requestCode;
            if (cancelledSlot == pickRequest1) {
                // Undoes the GONE set when slot one's overlay was tapped, so the user can start a
                // new pick.
                openGalleryLayout.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == pickRequest2) {
                openGalleryLayout1.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == pickRequest3) {
                // openGalleryLayout2 is assigned only on the three-slot pass. Together with the
                // branch above, this keeps each slot's reopening separate.
                openGalleryLayout2.setVisibility(View.VISIBLE);
            }
        } else {
            // A picker result with data also arrives here, right after startCrop has been called
            // for it.
            Log.e("INtentCrop", "crop intent is not null");
            // getParcelableExtra returns null when the extra is absent, so every result without a
            // crop output stops here.
            Uri resultUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            if(resultUri != null){
                Log.e("UCROP_OUTPUT", "crop output is not null");
                // The try covers only the decode. An IOException from opening or reading the URI
                // becomes a null bitmap below.
                try {
                    // getContext() returns null once the fragment is detached. Both this decode
                    // and startCrop rely on the fragment still being attached.
                    resultBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(),resultUri);
                }catch (IOException e) {
                    e.printStackTrace();
                    resultBitmap = null;
                }
                // A null bitmap here, from a failed decode, leaves every slot unchanged, and the
                // tapped slot's gallery overlay stays hidden.
                if(resultBitmap!=null){
                    Log.e("BITMAP","bitmap output is not  null");

                    // These literals must stay equal to pickRequest1, pickRequest2 and
                    // pickRequest3. A value of 1 fills mainImage, 2 fills secondImage and 3 fills
                    // thirdImage; any other value, including the initial 0, fills nothing.
                    if (lastRequestCode == 1){
                        // logResult receives a label, the slot code and a tag, here for slot one.
                        // The same call is repeated in each branch with that branch's code.
                        CropHelper.logResult("result :",lastRequestCode,"RESULT_CODE");
                        // setImageBitmap replaces any earlier image in the slot. The slot's trash
                        // overlay keeps whatever visibility it had.
                        mainImage.setImageBitmap(resultBitmap);
                    }
                    else if (lastRequestCode == 2) {
                        CropHelper.logResult("result :",lastRequestCode,"RESULT_CODE");
                        // Slot two's crop. secondImage is the view from the most recent pass that
                        // assigned it.
                        secondImage.setImageBitmap(resultBitmap);
                    }else if(lastRequestCode==3){
                        CropHelper.logResult("result :",lastRequestCode,"RESULT_CODE");
                        // lastRequestCode becomes 3 only after slot three's gallery overlay was
                        // tapped, and that overlay belongs to template_forests_5.
                        thirdImage.setImageBitmap(resultBitmap);
                    }

                }
                else
                    Log.e("BITMAP","bitmap output is null");

            }
            else {
                Log.e("UCROP_OUTPUT", "crop output is null");
            }



        }
    }

    /**
     * Hands the picked image to UCropActivity. The cropped file is written under a new name in the
     * app cache directory, and its URI comes back as UCrop.EXTRA_OUTPUT_URI.
     */
    public void startCrop(Uri uri) {
        // The file is not created here; the URI only names where the crop output should go. Files
        // in the cache directory can be deleted by the system when storage runs low, so the output
        // is decoded as soon as the crop returns.
        Uri croppedUri = Uri.fromFile(
                new File(getContext().getCacheDir(), CropHelper.toFileName(CropHelper.newBuilder("IMG_")))
        );
        // Starts as an empty intent, and its target class and extras are set below.
        Intent intent = new Intent();
        // bundleOf receives two key and value pairs: the picked content URI as the input and the
        // cache file URI as the output. The returned bundle is then given the size limits.
        Bundle extras = CropHelper.bundleOf(UCrop.EXTRA_INPUT_URI,uri,UCrop.EXTRA_OUTPUT_URI,croppedUri);
        // Caps the cropped output at 1080 by 768 pixels, keeping the aspect ratio, so the bitmap
        // decoded later stays bounded. For example, a 4000 by 3000 crop scales by min(1080/4000,
        // 768/3000) = 0.256, giving 1024 by 768.
        extras.putInt(UCrop.EXTRA_MAX_SIZE_X, 1080);
        extras.putInt(UCrop.EXTRA_MAX_SIZE_Y, 768);
        // Setting an explicit class sends the intent straight to UCropActivity without any
        // resolution step.
        intent.setClass(getContext(), UCropActivity.class);
        // putExtras copies the bundle's entries into the intent. UCropActivity reads from them the
        // input, the output and the size limits.
        intent.putExtras(extras);
        // Started from the fragment rather than its activity, so the crop result comes back to
        // this class's onActivityResult.
        startActivityForResult(intent, UCrop.REQUEST_CROP);

    }


    /**
     * Runs the template loop each time the fragment's view is created. The view fields and
     * listeners are rebuilt each time, while lastRequestCode and resultBitmap keep their values.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Bundle.getInt gives 0 when "position" is absent, which shows the first template. With no
        // extras at all, getExtras() returns null and this line throws. Positions 0 to 8 select
        // template_forests_1 to template_forests_9, and 9 selects template_forests_a1.
        int pos = getActivity().getIntent().getExtras().getInt("position");

        // Each pass inflates the next template; the view of the last pass is returned.
        for(int i = 0 ; i<=pos ; i++) {

            // Every pass reassigns the view fields and sets listeners on fresh views. Only the
            // last pass's rootView is returned, so only its listeners are ever reachable.
            if (i== 0) {
                // Worked example: position 3 runs passes 0 to 3, inflates template_forests_1 to
                // template_forests_4 and returns the fourth. Each inflate passes false for
                // attachToRoot, so no view is added to container here; only the returned view is
                // attached, by the fragment.
                rootView = inflater.inflate(R.layout.template_forests_1, container, false);
                // Every template is searched with the same ids for slot one (forestImg,
                // open_galleryf, for_trash and delete_for), so a new layout has to reuse those ids
                // to work with this code.
                mainImage = rootView.findViewById(R.id.forestImg);
                openGalleryLayout = rootView.findViewById(R.id.open_galleryf);
                trashLayout = rootView.findViewById(R.id.for_trash);
                deleteButton = rootView.findViewById(R.id.delete_for);

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The overlay is hidden before the chooser opens and is shown again by the
                        // delete button or a cancelled pick or crop. If the chooser cannot start,
                        // the slot stays without its gallery overlay.
                        openGalleryLayout.setVisibility(View.GONE);
                        // ForestFragment.this is the enclosing fragment; inside the anonymous
                        // listener, a plain this would refer to the listener.
                        openGallery(ForestFragment.this, pickRequest1);
                    }
                });
                mainImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the image toggles its trash overlay. INVISIBLE rather than GONE
                        // keeps the overlay's space in the layout, so the image does not shift.
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                // Deleting empties the slot and brings back its gallery overlay so the slot can be
                // filled again.
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resource id 0 clears the drawable. The trash overlay is hidden.
                        mainImage.setImageResource(0);
                        // After a delete the trash overlay is INVISIBLE, so the next tap on the
                        // image shows it again, because the toggle treats INVISIBLE as not
                        // visible.
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });


            } else if (i== 1) {
                // Pass 1 inflates template_forests_2 and overwrites every slot-one field.
                // Listeners read these fields when they run, not when they are set, so any
                // listener acts on the latest views.
                rootView = inflater.inflate(R.layout.template_forests_2, container, false);
                mainImage = rootView.findViewById(R.id.forestImg);
                openGalleryLayout = rootView.findViewById(R.id.open_galleryf);
                trashLayout = rootView.findViewById(R.id.for_trash);
                deleteButton = rootView.findViewById(R.id.delete_for);

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout.setVisibility(View.GONE);
                        // Even in this template, the single slot uses pickRequest1, so its crop is
                        // drawn into mainImage.
                        openGallery(ForestFragment.this, pickRequest1);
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
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing with resource id 0 removes the bitmap from the view, but
                        // resultBitmap still refers to the last decoded crop.
                        mainImage.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });


            } else if (i== 2) {
                // Pass 2 inflates template_forests_3, the first two-slot layout. Slot two uses the
                // ids forestImg1, open_galleryf1, for_trash1 and delete_for1.
                rootView = inflater.inflate(R.layout.template_forests_3, container, false);
                mainImage = rootView.findViewById(R.id.forestImg);
                // secondImage, thirdImage and their overlays are assigned only on passes 2, 4, 7
                // and 8. When the last template has one slot, these fields keep views from an
                // earlier pass, or null if no such pass ran.
                secondImage = rootView.findViewById(R.id.forestImg1);
                openGalleryLayout = rootView.findViewById(R.id.open_galleryf);
                openGalleryLayout1 = rootView.findViewById(R.id.open_galleryf1);
                trashLayout = rootView.findViewById(R.id.for_trash);
                trashLayout1 = rootView.findViewById(R.id.for_trash1);
                deleteButton = rootView.findViewById(R.id.delete_for);
                deleteButton1 = rootView.findViewById(R.id.delete_for1);

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openGallery(ForestFragment.this, pickRequest1);
                    }
                });

                // The second slot's overlay uses request code 2, so its crop lands in secondImage.
                openGalleryLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout1.setVisibility(View.GONE);
                        // pickRequest2 makes onActivityResult set lastRequestCode to 2 before
                        // cropping, so the crop is later drawn into secondImage.
                        openGallery(ForestFragment.this, pickRequest2);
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

                // Slot two's toggle reads only trashLayout1, so showing one slot's trash overlay
                // leaves the other slot's overlay as it is.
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
                        // Only slot two is emptied. Slot one's image and its overlays are not
                        // touched.
                        secondImage.setImageResource(0);
                        openGalleryLayout1.setVisibility(View.VISIBLE);
                        trashLayout1.setVisibility(View.INVISIBLE);
                    }
                });


            } else if (i== 3) {
                // Pass 3 inflates template_forests_4, a one-slot layout wired exactly like pass 0,
                // under pickRequest1.
                rootView = inflater.inflate(R.layout.template_forests_4, container, false);
                mainImage = rootView.findViewById(R.id.forestImg);
                openGalleryLayout = rootView.findViewById(R.id.open_galleryf);
                trashLayout = rootView.findViewById(R.id.for_trash);
                deleteButton = rootView.findViewById(R.id.delete_for);

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openGallery(ForestFragment.this, pickRequest1);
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
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainImage.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });


            } else if (i== 4) {
                // Pass 4 inflates template_forests_5, the only three-slot layout. It is also the
                // only pass that assigns thirdImage, openGalleryLayout2, trashLayout2 and
                // deleteButton2.
                rootView = inflater.inflate(R.layout.template_forests_5, container, false);
                mainImage = rootView.findViewById(R.id.forestImg);
                secondImage = rootView.findViewById(R.id.forestImg1);
                thirdImage = rootView.findViewById(R.id.forestImg2);
                openGalleryLayout = rootView.findViewById(R.id.open_galleryf);
                openGalleryLayout1 = rootView.findViewById(R.id.open_galleryf1);
                openGalleryLayout2 = rootView.findViewById(R.id.open_galleryf2);
                trashLayout = rootView.findViewById(R.id.for_trash);
                trashLayout1 = rootView.findViewById(R.id.for_trash1);
                trashLayout2 = rootView.findViewById(R.id.for_trash2);
                deleteButton = rootView.findViewById(R.id.delete_for);
                deleteButton1 = rootView.findViewById(R.id.delete_for1);
                deleteButton2 = rootView.findViewById(R.id.delete_for2);

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openGallery(ForestFragment.this, pickRequest1);
                    }
                });

                openGalleryLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout1.setVisibility(View.GONE);
                        openGallery(ForestFragment.this, pickRequest2);
                    }
                });
                // The third slot's overlay uses request code 3, so its crop lands in thirdImage.
                openGalleryLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hiding the overlay first means that a pick on slot three that returns no
                        // intent is undone in onActivityResult through openGalleryLayout2.
                        openGalleryLayout2.setVisibility(View.GONE);
                        openGallery(ForestFragment.this, pickRequest3);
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

                // The third toggle works on trashLayout2 alone, independent of the other two
                // slots.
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
                        // The three delete buttons are independent: each clears one image view and
                        // restores only its own slot's overlays.
                        thirdImage.setImageResource(0);
                        openGalleryLayout2.setVisibility(View.VISIBLE);
                        trashLayout2.setVisibility(View.INVISIBLE);
                    }
                });


            } else if (i== 5) {
                // Pass 5 inflates template_forests_6, a one-slot layout that uses the slot-one ids
                // and pickRequest1.
                rootView = inflater.inflate(R.layout.template_forests_6, container, false);
                mainImage = rootView.findViewById(R.id.forestImg);
                openGalleryLayout = rootView.findViewById(R.id.open_galleryf);
                trashLayout = rootView.findViewById(R.id.for_trash);
                deleteButton = rootView.findViewById(R.id.delete_for);

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openGallery(ForestFragment.this, pickRequest1);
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
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainImage.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });


            } else if (i== 6) {
                // Pass 6 inflates template_forests_7, also one slot, wired the same way as pass 0.
                rootView = inflater.inflate(R.layout.template_forests_7, container, false);
                mainImage = rootView.findViewById(R.id.forestImg);
                openGalleryLayout = rootView.findViewById(R.id.open_galleryf);
                trashLayout = rootView.findViewById(R.id.for_trash);
                deleteButton = rootView.findViewById(R.id.delete_for);

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openGallery(ForestFragment.this, pickRequest1);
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
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainImage.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });


            } else if (i== 7) {
                // Pass 7 inflates template_forests_8 with two slots, wired like pass 2. It
                // reassigns secondImage and its overlays but leaves the slot-three fields as pass
                // 4 set them.
                rootView = inflater.inflate(R.layout.template_forests_8, container, false);
                mainImage = rootView.findViewById(R.id.forestImg);
                secondImage = rootView.findViewById(R.id.forestImg1);
                openGalleryLayout = rootView.findViewById(R.id.open_galleryf);
                openGalleryLayout1 = rootView.findViewById(R.id.open_galleryf1);
                trashLayout = rootView.findViewById(R.id.for_trash);
                trashLayout1 = rootView.findViewById(R.id.for_trash1);
                deleteButton = rootView.findViewById(R.id.delete_for);
                deleteButton1 = rootView.findViewById(R.id.delete_for1);

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openGallery(ForestFragment.this, pickRequest1);
                    }
                });

                openGalleryLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout1.setVisibility(View.GONE);
                        openGallery(ForestFragment.this, pickRequest2);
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


            } else if (i== 8) {
                // Pass 8 inflates template_forests_9, the last two-slot layout. When pass 9
                // follows, the slot-two fields keep pointing at these views.
                rootView = inflater.inflate(R.layout.template_forests_9, container, false);
                mainImage = rootView.findViewById(R.id.forestImg);
                secondImage = rootView.findViewById(R.id.forestImg1);
                openGalleryLayout = rootView.findViewById(R.id.open_galleryf);
                openGalleryLayout1 = rootView.findViewById(R.id.open_galleryf1);
                trashLayout = rootView.findViewById(R.id.for_trash);
                trashLayout1 = rootView.findViewById(R.id.for_trash1);
                deleteButton = rootView.findViewById(R.id.delete_for);
                deleteButton1 = rootView.findViewById(R.id.delete_for1);

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout.setVisibility(View.GONE);
                        openGallery(ForestFragment.this, pickRequest1);
                    }
                });

                openGalleryLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout1.setVisibility(View.GONE);
                        openGallery(ForestFragment.this, pickRequest2);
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


            } else if (i== 9) {
                // Pass 9, reached for positions 9 and up, inflates template_forests_a1 with one
                // slot.
                rootView = inflater.inflate(R.layout.template_forests_a1, container, false);
                mainImage = rootView.findViewById(R.id.forestImg);
                openGalleryLayout = rootView.findViewById(R.id.open_galleryf);
                trashLayout = rootView.findViewById(R.id.for_trash);
                deleteButton = rootView.findViewById(R.id.delete_for);

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGalleryLayout.setVisibility(View.GONE);
                        // Like every single-slot template, this one picks under pickRequest1, so
                        // its crop is drawn into mainImage.
                        openGallery(ForestFragment.this, pickRequest1);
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
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainImage.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        // As in every template, the trash overlay switches between VISIBLE and
                        // INVISIBLE, keeping its space, while the gallery overlay switches between
                        // VISIBLE and GONE.
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });

            }

        }
        // Above 9, the extra passes match no branch and template_forests_a1 is returned. Below 0
        // the loop never runs, and rootView is returned as it was, which is null on a first call.
        return rootView;
    }

}
