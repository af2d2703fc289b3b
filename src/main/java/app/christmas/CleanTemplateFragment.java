/*
 * Lets a user fill the image slots of one of seven template layouts with pictures picked from the
 * device and cropped with uCrop. onCreateView chooses the layout from the activity's "position"
 * extra and wires each slot: its gallery layout hides itself and calls pickImage with the slot's
 * code, its image toggles its trash layout, and its delete button clears the image and shows the
 * gallery layout again. onActivityResult takes the gallery result, stores the slot in selectedSlot
 * and calls startCrop, then takes the crop result and decodes the output into croppedBitmap for
 * that slot's image view. Because one field carries the slot between the two results, a pick and
 * its crop must finish before the next pick starts.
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
 * The listeners built in onCreateView are anonymous inner classes that read these public fields
 * when clicked, not when created, so a click acts on whatever view the field holds at that moment,
 * which is the one assigned by the latest loop pass that set it.
 */
public class CleanTemplateFragment extends Fragment {
    /**
     * Holds the layout inflated by the last pass of the loop in onCreateView; that layout is the
     * one returned as the fragment's view.
     */
    public View rootView;
    /**
     * Slot numbers are offset by one from the suffixes: slot 1 is cleanImage, slot 2 is
     * cleanImage1, and slot 6 is cleanImage5. A field stays null until a layout that assigns it is
     * inflated.
     */
    public AppCompatImageView cleanImage, cleanImage1, cleanImage2, cleanImage3, cleanImage4, cleanImage5;
    /**
     * Declared out of order, but each deleteButtonN clears cleanImageN and restores
     * openGalleryLayoutN, with deleteButton paired to cleanImage.
     */
    public FloatingActionButton deleteButton, deleteButton2, deleteButton3, deleteButton4,
    deleteButton1,deleteButton5;
    /**
     * Same suffix scheme as the image fields: openGalleryLayoutN and trashLayoutN belong to slot
     * N+1, and the unsuffixed ones to slot 1.
     */
    public RelativeLayout openGalleryLayout, openGalleryLayout1, openGalleryLayout2
            , openGalleryLayout3, openGalleryLayout4, openGalleryLayout5,
     trashLayout, trashLayout1, trashLayout2
            , trashLayout3, trashLayout4, trashLayout5;
    /**
     * Holds the most recently decoded crop for whichever slot asked for it; the same Bitmap
     * instance is handed to that slot's image view, not a copy made here.
     */
    public Bitmap croppedBitmap;
    /**
     * These codes double as slot numbers. The display chain in onActivityResult compares against the literals 1
     * to 6, so changing a value here also means changing that chain.
     */
    public int slot1RequestCode = 1;
    public int slot2RequestCode = 2;
    public int slot3RequestCode = 3;
    public int slot4RequestCode = 4;
    public int slot5RequestCode = 5;
    public int slot6RequestCode = 6;
    /**
     * Stays 0 until a gallery result with a Uri arrives; then it holds that result's request code
     * until the next such result. The crop result reads it, since the crop request code does not
     * say which slot started it. For example, a pick from slot 4 stores 4, and the later crop
     * result fills cleanImage3.
     */
    public int selectedSlot;
    /**
     * One flag is shared by every slot. A click on any image toggles its own trash layout based on
     * that layout's visibility; the flag only records the last toggle of any slot.
     */
    public boolean trashVisible = false;

    /**
     * Static, but started through the given fragment, so the result comes back to that fragment's
     * onActivityResult with the same request code, which is the slot number. Any exception is
     * printed and not passed on, so the caller is not told and the gallery layout it already hid
     * stays hidden.
     */
    public static void pickImage(CleanTemplateFragment fragment, int requestCode) {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // Wrapping in a chooser shows the app list with this title every time instead of using
            // a default handler.
            fragment.startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Gallery results start a crop; the crop result carries the output Uri for the selected slot.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each gallery branch needs both a result intent and a Uri in it; a result without a Uri
        // starts no crop and falls through to the checks below.
        if (requestCode == slot1RequestCode && data != null && data.getData() != null) {
            selectedSlot = slot1RequestCode;
            startCrop(data.getData());
        } else if(requestCode == slot2RequestCode && data != null && data.getData() != null){
            selectedSlot = slot2RequestCode;
            startCrop(data.getData());
        }
        else if(requestCode == slot2RequestCode && data != null && data.getData() != null){
            selectedSlot = slot2RequestCode;
            startCrop(data.getData());
        }
        else if(requestCode == slot3RequestCode && data != null && data.getData() != null){
            selectedSlot = slot3RequestCode;
            startCrop(data.getData());
        }
        else if(requestCode == slot4RequestCode && data != null && data.getData() != null){
            selectedSlot = slot4RequestCode;
            startCrop(data.getData());
        }
        else if(requestCode == slot5RequestCode && data != null && data.getData() != null){
            selectedSlot = slot5RequestCode;
            startCrop(data.getData());
        }
        else if(requestCode == slot6RequestCode && data != null && data.getData() != null){
            selectedSlot = slot6RequestCode;
            startCrop(data.getData());
        }
        // For a crop result no slot branch above matches, because 69 lies outside 1 to 6. slot
        // is therefore the one stored when the gallery result started that crop.
        int slot = selectedSlot;
        // resultCode is never read; a result counts as cancelled only when data is null, whether
        // it came from the picker or from the crop screen.
        if (data == null) {
            Log.e("INtentCrop", "crop intent is null");
            // A cancelled crop uses the slot stored earlier, while a cancelled pick uses its own
            // request code, because no gallery branch ran to store it. Example: cancelling the
            // picker for slot 4 gives 4 and shows openGalleryLayout3; cancelling the crop that
            // slot 2 started gives selectedSlot, 2, and shows openGalleryLayout1.
            int cancelledSlot = requestCode == UCrop.REQUEST_CROP ? selectedSlot : requestCode;
            // Restoring the gallery layout undoes the hiding done by its click listener, so the
            // slot can be tapped again.
            if (cancelledSlot == slot1RequestCode) {
                openGalleryLayout.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == slot2RequestCode) {
                openGalleryLayout1.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == slot3RequestCode) {
                openGalleryLayout2.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == slot4RequestCode) {
                openGalleryLayout3.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == slot5RequestCode) {
                openGalleryLayout4.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == slot6RequestCode) {
                openGalleryLayout5.setVisibility(View.VISIBLE);
            }
        } else {
            Log.e("INtentCrop", "crop intent is not null");

            // Both the gallery result and the crop result reach this point. The method stops here
            // unless the intent carries the output Uri under the same key that startCrop puts in
            // the crop request; a gallery result stops here unless its intent carries that key.
            if (data.getParcelableExtra("com.yalantis.ucrop.OutputUri") == null) {
                Log.e("UCROP_OUTPUT", "crop output is null");
                return;
            } else {
                Log.e("UCROP_OUTPUT", "crop output is not null");
                // getBitmap decodes the whole image at the output Uri through the content
                // resolver; the size caps set in startCrop limit how large that image can be.
                try {
                    // croppedBitmap is a field and is not cleared first. After an IOException it
                    // is cleared, so the null check below sees the failure.
                    croppedBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(),
                            data.getParcelableExtra("com.yalantis.ucrop.OutputUri"));

                } catch (IOException e) {
                    e.printStackTrace();
                    croppedBitmap = null;
                }
            }

            // On a decode failure the slot shows nothing new and its gallery layout stays hidden,
            // since only the cancel path and the delete button show it again.
            if (croppedBitmap == null) {
                Log.e("BITMAP", "bitmap output is null");

            } else {
                Log.e("BITMAP", "bitmap output is not  null");
                // The stored slot picks the image view with the offset-by-one naming. Example:
                // slot 3 fills cleanImage2. A slot outside 1 to 6, such as the initial 0, matches
                // no branch, and the bitmap is decoded but never shown.
                if (slot == 1) {
                    CropHelper.logResult("result :", slot, "RESULT_CODE");
                    // The image fields point at the views of the last layout inflated in onCreateView. For a
                    // slot that layout does not have, the field is still null.
                    cleanImage.setImageBitmap(croppedBitmap);
                }
               else if (slot == 2) {
                    CropHelper.logResult("result :", slot, "RESULT_CODE");
                    cleanImage1.setImageBitmap(croppedBitmap);
                }
             else if (slot == 3) {
                    CropHelper.logResult("result :", slot, "RESULT_CODE");
                    cleanImage2.setImageBitmap(croppedBitmap);
                }
                else if (slot == 4) {
                    CropHelper.logResult("result :", slot, "RESULT_CODE");
                    cleanImage3.setImageBitmap(croppedBitmap);
                }
                else if (slot == 5) {
                    CropHelper.logResult("result :", slot, "RESULT_CODE");
                    cleanImage4.setImageBitmap(croppedBitmap);
                }
                else if (slot == 6) {
                    CropHelper.logResult("result :", slot, "RESULT_CODE");
                    cleanImage5.setImageBitmap(croppedBitmap);
                }
            }
        }
    }

    /**
     * Starts uCrop for the picked image. The output goes to a new file in the app cache directory,
     * and its Uri comes back under the same OutputUri key that onActivityResult reads.
     */
    public void startCrop(Uri uri) {
        // The cropped image is written to a file in the app cache directory, and the crop screen
        // is given a file Uri to it.
        String fileName = CropHelper.toFileName(CropHelper.newBuilder("IMG_"));
        Uri destinationUri = Uri.fromFile(new File(getContext().getCacheDir(), fileName));

        Intent intent = new Intent();
        // These keys are uCrop's extra names for the source image and the destination; the
        // destination Uri is read back from the result under the output key.
        Bundle b=CropHelper.bundleOf("com.yalantis.ucrop.InputUri",uri ,"com.yalantis.ucrop.OutputUri", destinationUri);
        // uCrop scales a larger crop down to fit within 1080 by 768 pixels before saving it, which
        // also bounds the bitmap decoded in onActivityResult.
        b.putInt("com.yalantis.ucrop.MaxSizeX", 1080);
        b.putInt("com.yalantis.ucrop.MaxSizeY", 768);
                    // An explicit intent to UCropActivity is built with the bundle above, rather
                    // than through uCrop's builder, so every option reaches the screen as a raw
                    // extra.
                    intent.setClass(getContext(), UCropActivity.class);
                    intent.putExtras(b);
        // 69 must stay outside the slot codes 1 to 6. Otherwise onActivityResult would treat the crop result as a
        // new gallery pick for that slot.
        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The template index comes from the hosting activity's intent under "position", not from
        // the fragment's arguments.
        Intent intent = getActivity().getIntent();
        int position = intent.getExtras().getInt("position");


        // Each pass from 0 up to position inflates a layout and overwrites rootView and the fields
        // it assigns, so only the layout for i == position is returned. Example: position 2
        // inflates template_clean_1, then _2, then _3, and returns _3. A position above 6 ends on
        // template_clean_7, since passes 7 and up match no branch.
        for (int i = 0; i <= position; i++) {
            if (i == 0) {
                // Inflated with attachToRoot false, so the view is not added to the container
                // here; the fragment framework attaches the returned view.
                rootView = inflater.inflate(R.layout.template_clean_1, container, false);

                cleanImage = rootView.findViewById(R.id.cleanImg);

                openGalleryLayout = rootView.findViewById(R.id.open_gallerycl);
                trashLayout = rootView.findViewById(R.id.clean_trash);
                deleteButton = rootView.findViewById(R.id.delete_clean);
                // All single-image templates send slot code 1, so their result always fills
                // cleanImage.
                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The gallery prompt is hidden before the picker opens. Only the delete
                        // button, or a cancelled pick or crop, makes it visible again.
                        openGalleryLayout.setVisibility(View.GONE);
                        pickImage(CleanTemplateFragment.this,slot1RequestCode);


                    }
                });
                // The check is against VISIBLE, so a trash layout that starts INVISIBLE or GONE is
                // shown on the first tap, and each later tap flips it again.
                cleanImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout.getVisibility() != View.VISIBLE){
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible=true;

                       }else{
                            // INVISIBLE, not GONE, keeps the trash layout's space in the layout,
                            // so hiding it does not shift the other views.
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible=false;

                       }
                    }
                });
                // Deleting hides the trash layout and brings back the gallery layout, returning
                // the slot to its empty state.
                deleteButton.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
                         // Resource id 0 makes the image view show no drawable, which removes the
                         // cropped picture.
                         cleanImage.setImageResource(0);
                         openGalleryLayout.setVisibility(View.VISIBLE);
                         trashLayout.setVisibility(View.INVISIBLE);


                     }
                 });
            } else if (i == 1) {
                // Same single-slot wiring as template_clean_1; these assignments replace the
                // fields set by the pass for i == 0.
                rootView = inflater.inflate(R.layout.template_clean_2, container, false);
                cleanImage = rootView.findViewById(R.id.cleanImg);
                openGalleryLayout = rootView.findViewById(R.id.open_gallerycl);
                trashLayout = rootView.findViewById(R.id.clean_trash);
                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openGalleryLayout.setVisibility(View.GONE);
                        pickImage(CleanTemplateFragment.this,slot1RequestCode);


                    }
                });
                cleanImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout.getVisibility() != View.VISIBLE){
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible=true;

                        }else{
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible=false;

                        }
                    }
                });
                // Looked up after the other listeners are set; the order does not matter, because
                // the listeners read the fields only when clicked.
                deleteButton = rootView.findViewById(R.id.delete_clean);
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cleanImage.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);

                    }
                });
            } else if (i == 2) {
                                    // The only template with six slots; each of its six gallery
                                    // layouts sends its own slot code from 1 to 6.
                                    rootView = inflater.inflate(R.layout.template_clean_3, container, false);

                cleanImage = rootView.findViewById(R.id.cleanImg);
                // These five fields are assigned only here and in template_clean_7 for the second
                // slot. Because every position from 3 upward passes through i == 2, those later
                // templates leave slots 3 to 6, and for positions 3 to 5 also slot 2, pointing at
                // this layout's views, which are not shown.
                cleanImage1 = rootView.findViewById(R.id.cleanImg1);
                cleanImage2 = rootView.findViewById(R.id.cleanImg2);
                cleanImage3=rootView.findViewById(R.id.cleanImg3);
                cleanImage4=rootView.findViewById(R.id.cleanImg4);
                cleanImage5=rootView.findViewById(R.id.cleanImg5);

                // The gallery layouts for slots 1 to 6, found in the same order as the image views
                // above.
                openGalleryLayout = rootView.findViewById(R.id.open_gallerycl);
                openGalleryLayout1 = rootView.findViewById(R.id.open_gallerycl1);
                openGalleryLayout2 = rootView.findViewById(R.id.open_gallerycl2);
                openGalleryLayout3=rootView.findViewById(R.id.open_gallerycl3);
                openGalleryLayout4=rootView.findViewById(R.id.open_gallerycl4);
                openGalleryLayout5=rootView.findViewById(R.id.open_gallerycl5);

                // Each trash layout holds the delete button for the image with the same suffix.
                trashLayout = rootView.findViewById(R.id.clean_trash);
                trashLayout1 = rootView.findViewById(R.id.clean_trash1);
                trashLayout2 = rootView.findViewById(R.id.clean_trash2);
                trashLayout3=rootView.findViewById(R.id.clean_trash3);
                trashLayout4=rootView.findViewById(R.id.clean_trash4);
                trashLayout5=rootView.findViewById(R.id.clean_trash5);

                // Delete button for each of the six slots, paired by suffix with the image and
                // trash layout above.
                deleteButton = rootView.findViewById(R.id.delete_clean);
                deleteButton1 = rootView.findViewById(R.id.delete_clean1);
                deleteButton2 = rootView.findViewById(R.id.delete_clean2);
                deleteButton3=rootView.findViewById(R.id.delete_clean3);
                deleteButton4=rootView.findViewById(R.id.delete_clean4);
                deleteButton5=rootView.findViewById(R.id.delete_clean5);

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openGalleryLayout.setVisibility(View.GONE);
                        // Each gallery layout sends its own slot number. That number decides which
                        // image view onActivityResult fills after the crop.
                        pickImage(CleanTemplateFragment.this,slot1RequestCode);

                    }
                });
                // Slot 2 sends code 2, so the crop result lands in cleanImage1, following the
                // offset in the display chain of onActivityResult.
                openGalleryLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openGalleryLayout1.setVisibility(View.GONE);
                        pickImage(CleanTemplateFragment.this,slot2RequestCode);

                    }
                });
                openGalleryLayout2.setOnClickListener(new View.OnClickListener() {
                                                          @Override
                                                          public void onClick(View view) {
                                                              openGalleryLayout2.setVisibility(View.GONE);
                                                              pickImage(CleanTemplateFragment.this,slot3RequestCode);

                                                          }
                                                      });
                openGalleryLayout3.setOnClickListener(new View.OnClickListener() {
                                                          @Override
                                                          public void onClick(View view) {
                                                              openGalleryLayout3.setVisibility(View.GONE);
                                                              pickImage(CleanTemplateFragment.this,slot4RequestCode);

                                                          }
                                                      });
                openGalleryLayout4.setOnClickListener(new View.OnClickListener() {
                                                          @Override
                                                          public void onClick(View view) {
                                                              openGalleryLayout4.setVisibility(View.GONE);
                                                              pickImage(CleanTemplateFragment.this,slot5RequestCode);

                                                          }
                                                      });
                openGalleryLayout5.setOnClickListener(new View.OnClickListener() {
                                                          @Override
                                                          public void onClick(View view) {
                                                              openGalleryLayout5.setVisibility(View.GONE);
                                                              pickImage(CleanTemplateFragment.this,slot6RequestCode);

                                                          }
                                                      });
                // Each image toggles only its own trash layout, reading that layout's visibility;
                // the shared trashVisible flag only records the last toggle.
                cleanImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout.getVisibility() != View.VISIBLE){
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible=true;

                        }else{
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible=false;

                        }
                    }
                });
                // Toggles only trashLayout1, so the trash controls of the other slots are
                // untouched.
                cleanImage1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout1.getVisibility() != View.VISIBLE){
                            trashLayout1.setVisibility(View.VISIBLE);
                            trashVisible=true;

                        }else{
                            trashLayout1.setVisibility(View.INVISIBLE);
                            trashVisible=false;

                        }
                    }
                });
                cleanImage2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout2.getVisibility() != View.VISIBLE){
                            trashLayout2.setVisibility(View.VISIBLE);
                            trashVisible=true;

                        }else{
                            trashLayout2.setVisibility(View.INVISIBLE);
                            trashVisible=false;

                        }
                    }
                });
                cleanImage3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout3.getVisibility() != View.VISIBLE){
                            trashLayout3.setVisibility(View.VISIBLE);
                            trashVisible=true;

                        }else{
                            trashLayout3.setVisibility(View.INVISIBLE);
                            trashVisible=false;

                        }
                    }
                });
                cleanImage4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout4.getVisibility() != View.VISIBLE){
                            trashLayout4.setVisibility(View.VISIBLE);
                            trashVisible=true;

                        }else{
                            trashLayout4.setVisibility(View.INVISIBLE);
                            trashVisible=false;

                        }
                    }
                });
                cleanImage5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout5.getVisibility() != View.VISIBLE){
                            trashLayout5.setVisibility(View.VISIBLE);
                            trashVisible=true;

                        }else{
                            trashLayout5.setVisibility(View.INVISIBLE);
                            trashVisible=false;

                        }
                    }
                });
                // Each delete button clears only its own slot.
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cleanImage.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);


                    }
                });
                // Restores only slot 2; the other images keep their pictures.
                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cleanImage1.setImageResource(0);
                        openGalleryLayout1.setVisibility(View.VISIBLE);
                        trashLayout1.setVisibility(View.INVISIBLE);


                    }
                });
                deleteButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cleanImage2.setImageResource(0);
                        openGalleryLayout2.setVisibility(View.VISIBLE);
                        trashLayout2.setVisibility(View.INVISIBLE);


                    }
                });
                deleteButton3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cleanImage3.setImageResource(0);
                        openGalleryLayout3.setVisibility(View.VISIBLE);
                        trashLayout3.setVisibility(View.INVISIBLE);


                    }
                });
                deleteButton4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cleanImage4.setImageResource(0);
                        openGalleryLayout4.setVisibility(View.VISIBLE);
                        trashLayout4.setVisibility(View.INVISIBLE);


                    }
                });
                deleteButton5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cleanImage5.setImageResource(0);
                        openGalleryLayout5.setVisibility(View.VISIBLE);
                        trashLayout5.setVisibility(View.INVISIBLE);


                    }
                });

            }else if (i == 3) {
                // Single-slot template wired like template_clean_1. It reassigns only the slot-1
                // fields and leaves the others on the views of template_clean_3 from the earlier
                // pass.
                rootView = inflater.inflate(R.layout.template_clean_4, container, false);

                cleanImage = rootView.findViewById(R.id.cleanImg);

                openGalleryLayout = rootView.findViewById(R.id.open_gallerycl);
                trashLayout = rootView.findViewById(R.id.clean_trash);
                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openGalleryLayout.setVisibility(View.GONE);
                        pickImage(CleanTemplateFragment.this,slot1RequestCode);


                    }
                });
                cleanImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout.getVisibility() != View.VISIBLE){
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible=true;

                        }else{
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible=false;

                        }
                    }
                });
                // The delete button is looked up in the same layout, since the listener below
                // reads this field when clicked.
                deleteButton = rootView.findViewById(R.id.delete_clean);
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cleanImage.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);


                    }
                });
            }else if (i == 4) {
                // Same single-slot wiring, using slot code 1 and the slot-1 fields only.
                rootView = inflater.inflate(R.layout.template_clean_5, container, false);

                cleanImage = rootView.findViewById(R.id.cleanImg);

                openGalleryLayout = rootView.findViewById(R.id.open_gallerycl);
                trashLayout = rootView.findViewById(R.id.clean_trash);
                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openGalleryLayout.setVisibility(View.GONE);
                        pickImage(CleanTemplateFragment.this,slot1RequestCode);


                    }
                });
                cleanImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout.getVisibility() != View.VISIBLE){
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible=true;

                        }else{
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible=false;

                        }
                    }
                });
                deleteButton = rootView.findViewById(R.id.delete_clean);
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cleanImage.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);


                    }
                });
            }else if (i == 5) {
                // Same single-slot wiring, using slot code 1 and the slot-1 fields only.
                rootView = inflater.inflate(R.layout.template_clean_6, container, false);

                cleanImage = rootView.findViewById(R.id.cleanImg);

                openGalleryLayout = rootView.findViewById(R.id.open_gallerycl);
                trashLayout = rootView.findViewById(R.id.clean_trash);
                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openGalleryLayout.setVisibility(View.GONE);
                        pickImage(CleanTemplateFragment.this,slot1RequestCode);


                    }
                });
                cleanImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout.getVisibility() != View.VISIBLE){
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible=true;

                        }else{
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible=false;

                        }
                    }
                });
                deleteButton = rootView.findViewById(R.id.delete_clean);
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cleanImage.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);


                    }
                });
            }else if (i == 6) {
                // Two slots, with codes 1 and 2, filling cleanImage and cleanImage1. The fields
                // for slots 3 to 6 still hold views of template_clean_3 from the pass for i == 2.
                rootView = inflater.inflate(R.layout.template_clean_7, container, false);

                cleanImage = rootView.findViewById(R.id.cleanImg);
                cleanImage1 = rootView.findViewById(R.id.cleanImg1);


                openGalleryLayout = rootView.findViewById(R.id.open_gallerycl);
                openGalleryLayout1 = rootView.findViewById(R.id.open_gallerycl1);

                trashLayout = rootView.findViewById(R.id.clean_trash);
                trashLayout1 = rootView.findViewById(R.id.clean_trash1);

                deleteButton = rootView.findViewById(R.id.delete_clean);
                deleteButton1 = rootView.findViewById(R.id.delete_clean1);

                openGalleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openGalleryLayout.setVisibility(View.GONE);
                        pickImage(CleanTemplateFragment.this,slot1RequestCode);


                    }
                });
                // Sends slot code 2, so the crop result for this gallery layout is shown in
                // cleanImage1.
                openGalleryLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openGalleryLayout1.setVisibility(View.GONE);
                        pickImage(CleanTemplateFragment.this,slot2RequestCode);


                    }
                });
                cleanImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout.getVisibility() != View.VISIBLE){
                            trashLayout.setVisibility(View.VISIBLE);
                            trashVisible=true;

                        }else{
                            trashLayout.setVisibility(View.INVISIBLE);
                            trashVisible=false;

                        }
                    }
                });
                cleanImage1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout1.getVisibility() != View.VISIBLE){
                            trashLayout1.setVisibility(View.VISIBLE);
                            trashVisible=true;

                        }else{
                            trashLayout1.setVisibility(View.INVISIBLE);
                            trashVisible=false;

                        }
                    }
                });
                // Deleting slot 1 leaves slot 2's picture and controls as they are.
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cleanImage.setImageResource(0);
                        openGalleryLayout.setVisibility(View.VISIBLE);
                        trashLayout.setVisibility(View.INVISIBLE);
                    }
                });
                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cleanImage1.setImageResource(0);
                        openGalleryLayout1.setVisibility(View.VISIBLE);
                        trashLayout1.setVisibility(View.INVISIBLE);
                    }
                });

            }



        }
        // A negative position runs no pass, so this returns whatever rootView already holds, which
        // is null on the first creation.
        return rootView;
    }
}
