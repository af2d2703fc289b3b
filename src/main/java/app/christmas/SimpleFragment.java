/*
 * Builds one photo-collage template, chosen by the position extra on the host activity's intent,
 * with one to three image slots, and fills those slots through a pick-then-crop round trip. Each
 * slot has a gallery icon that opens the system image chooser, a photo view that toggles its trash
 * container when tapped, and a delete button that empties the slot and brings the icon back. The
 * chooser result lands in onActivityResult under the slot's request code. The slot is stored in
 * pickSlot and startCrop launches the uCrop activity, whose result lands in onActivityResult again
 * and is decoded onto that slot's photo view. The listeners and the result handler share the view
 * fields, so those fields must point into the layout that onCreateView returns.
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

public class SimpleFragment extends Fragment {
    /**
     * Slot image views, numbered 1 to 3 in the same order as the request codes. One-slot templates
     * leave photoView2 and photoView3 as an earlier loop pass set them, or null on a fresh
     * fragment.
     */
    public AppCompatImageView photoView1, photoView2, photoView3;
    /**
     * Per-slot containers, shown or hidden by tapping the matching photo view and hidden again by
     * that slot's delete button.
     */
    public RelativeLayout trashLayout1, trashLayout2, trashLayout3;
    /**
     * Gallery icons for slots 1, 2 and 3 in that order: galleryLayout pairs with photoView1 and
     * pickRequest1, galleryLayout1 with slot 2, and galleryLayout2 with slot 3.
     */
    public RelativeLayout galleryLayout, galleryLayout1, galleryLayout2;
    public boolean trashVisible = false;
    public FloatingActionButton deleteButton1, deleteButton2, deleteButton3;

    /**
     * Request codes for the three slots. onActivityResult compares the remembered slot against the
     * literals 1, 2 and 3, so these values double as slot numbers and must stay 1, 2 and 3. They
     * must also differ from UCrop.REQUEST_CROP, which the crop result uses.
     */
    public int pickRequest1 = 1;
    public int pickRequest2 = 2;
    public int pickRequest3 = 3;
    /**
     * Slot whose picked image is being cropped. It is set when a picker result arrives and read
     * when the later crop result arrives. It holds 0 until the first successful pick, and 0
     * matches no slot.
     */
    public int pickSlot;
    /**
     * Root of the template that onCreateView returns; it is reassigned on every loop pass. Inside
     * the click listeners below, the parameter named view shadows this field.
     */
    public View view;
    /**
     * Kept as a field; it is cleared when decoding throws, so no earlier crop is shown again.
     */
    public Bitmap croppedBitmap;

    /**
     * Inflates the template for the position extra and wires each slot's three listeners. Every
     * branch reassigns the shared fields to views of the layout it has just inflated, which is how
     * onActivityResult and the listeners reach the slots the user sees.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The intent must carry extras, because getExtras() is dereferenced directly. A missing
        // position key reads as 0 and selects the first template.
        int position = getActivity().getIntent().getExtras().getInt("position");
        // Passes 0 through position inflate every template up to the chosen one, but only the last
        // pass's view is returned. Example: position 2 inflates templates 1, 2 and 3 and returns
        // template 3 with three slots. Position 8 or more stops changing view after pass 7 and
        // returns template 8. A negative position skips the loop entirely.
        for (int i = 0; i <= position; i++) {
            // Template 1 has a single slot whose image view uses the id photoView, not the
            // simpleImg id the other templates use.
            if (i == 0) {
                view = inflater.inflate(R.layout.template_simple_1, container, false);
                photoView1 = view.findViewById(R.id.photoView);
                trashLayout1 = view.findViewById(R.id.trash_container);
                //container that shows the gallery icon
                galleryLayout = view.findViewById(R.id.open_gallery);
                galleryLayout.setOnClickListener(new View.OnClickListener() {
                    // The icon is hidden before the chooser opens. It reappears only when the pick
                    // or crop comes back with no data, or when the slot's delete button is used.
                    // view.GONE reads the static View.GONE constant through the clicked view.
                    @Override
                    public void onClick(View view) {
                        //hide gallery icons
                        galleryLayout.setVisibility(view.GONE);
                        //open the gallery
                        openPicker(SimpleFragment.this, pickRequest1);
                    }
                });
                //toggle the trash container when the image is clicked
                photoView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each photo reads its own trash container, whichever photo was tapped
                        // before; trashVisible only records the last toggle.
                        if (trashLayout1.getVisibility() != View.VISIBLE) {
                            trashLayout1.setVisibility(view.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout1.setVisibility(view.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                deleteButton1 = view.findViewById(R.id.delete);
                // deleteButton1 belongs to the template inflated on this pass, and its listener
                // touches only slot 1's views.
                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Resource id 0 clears the image. The gallery icon is shown again so the
                        // slot can be refilled.
                        photoView1.setImageResource(0);
                        galleryLayout.setVisibility(view.VISIBLE);
                        trashLayout1.setVisibility(view.INVISIBLE);
                    }
                });
            }else if(i==1) {
                // Template 2 has two slots. Ids without a suffix belong to slot 1 and ids ending
                // in 1 belong to slot 2. photoView3, galleryLayout2 and trashLayout3 are not set
                // on this pass.
                view = inflater.inflate(R.layout.template_simple_2, container, false);
                galleryLayout = view.findViewById(R.id.open_gallery);
                galleryLayout1 = view.findViewById(R.id.open_gallery1);
                galleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //hide gallery icons
                        galleryLayout.setVisibility(view.GONE);
                        //open the gallery
                        openPicker(SimpleFragment.this, pickRequest1);
                    }
                });

                // Slot 2 starts its pick with pickRequest2, so the later crop result is decoded
                // onto photoView2.
                galleryLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //hide gallery icons
                        galleryLayout1.setVisibility(view.GONE);
                        //open the gallery
                        openPicker(SimpleFragment.this, pickRequest2);
                    }
                });

                //find the photo views and trash containers
                photoView1 = view.findViewById(R.id.simpleImg);
                photoView2 = view.findViewById(R.id.simpleImg1);
                trashLayout1 = view.findViewById(R.id.trash_container);
                trashLayout2 = view.findViewById(R.id.trash_container1);
                // Each photo view toggles only its own trash container, so both slots' containers
                // can be visible at the same time.
                photoView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout1.getVisibility() != View.VISIBLE) {
                            trashLayout1.setVisibility(view.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout1.setVisibility(view.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                photoView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout2.getVisibility() != View.VISIBLE) {
                            trashLayout2.setVisibility(view.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout2.setVisibility(view.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                // Delete ids follow the same suffix scheme: delete empties slot 1 and delete1
                // empties slot 2.
                deleteButton1 = view.findViewById(R.id.delete);
                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView1.setImageResource(0);
                        galleryLayout.setVisibility(view.VISIBLE);
                        trashLayout1.setVisibility(view.INVISIBLE);
                    }
                });
                deleteButton2 = view.findViewById(R.id.delete1);
                deleteButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView2.setImageResource(0);
                        galleryLayout1.setVisibility(view.VISIBLE);
                        trashLayout2.setVisibility(view.INVISIBLE);
                    }
                });
            }else if(i==2) {
                // Template 3 has three slots. Ids without a suffix, ending in 1, and ending in 2
                // belong to slots 1, 2 and 3.
                view = inflater.inflate(R.layout.template_simple_3, container, false);
                galleryLayout = view.findViewById(R.id.open_gallery);
                galleryLayout1 = view.findViewById(R.id.open_gallery1);
                galleryLayout2 = view.findViewById(R.id.open_gallery2);
                galleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //hide gallery icons
                        galleryLayout.setVisibility(view.GONE);
                        //open the gallery
                        openPicker(SimpleFragment.this, pickRequest1);
                    }
                });

                galleryLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //hide gallery icons
                        galleryLayout1.setVisibility(view.GONE);
                        //open the gallery
                        openPicker(SimpleFragment.this, pickRequest2);
                    }
                });

                // Slot 3's icon uses pickRequest3, and its crop result is decoded onto photoView3.
                galleryLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //hide gallery icons
                        galleryLayout2.setVisibility(view.GONE);
                        //open the gallery
                        openPicker(SimpleFragment.this, pickRequest3);
                    }
                });


                //find the photo views and trash containers
                photoView1 = view.findViewById(R.id.simpleImg);
                photoView2 = view.findViewById(R.id.simpleImg1);
                photoView3 = view.findViewById(R.id.simpleImg2);
                trashLayout1 = view.findViewById(R.id.trash_container);
                trashLayout2 = view.findViewById(R.id.trash_container1);
                trashLayout3 = view.findViewById(R.id.trash_container2);
                photoView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout1.getVisibility() != View.VISIBLE) {
                            trashLayout1.setVisibility(view.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout1.setVisibility(view.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                photoView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout2.getVisibility() != View.VISIBLE) {
                            trashLayout2.setVisibility(view.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout2.setVisibility(view.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                // Slot 3's toggle works like those of slots 1 and 2 but acts on trashLayout3.
                photoView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout3.getVisibility() != View.VISIBLE) {
                            trashLayout3.setVisibility(view.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout3.setVisibility(view.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });


                deleteButton1 = view.findViewById(R.id.delete);
                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView1.setImageResource(0);
                        galleryLayout.setVisibility(view.VISIBLE);
                        trashLayout1.setVisibility(view.INVISIBLE);
                    }
                });
                deleteButton2 = view.findViewById(R.id.delete1);
                deleteButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView2.setImageResource(0);
                        galleryLayout1.setVisibility(view.VISIBLE);
                        trashLayout2.setVisibility(view.INVISIBLE);
                    }
                });
                // delete2 empties slot 3 and shows galleryLayout2 again, so that slot can be
                // picked again.
                deleteButton3 = view.findViewById(R.id.delete2);
                deleteButton3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView3.setImageResource(0);
                        galleryLayout2.setVisibility(view.VISIBLE);
                        trashLayout3.setVisibility(view.INVISIBLE);
                    }
                });
            }else if (i==3) {
                // Template 4 is wired exactly like template 3, with the same three-slot ids; only
                // the inflated layout differs.
                view = inflater.inflate(R.layout.template_simple_4, container, false);
                galleryLayout = view.findViewById(R.id.open_gallery);
                galleryLayout1 = view.findViewById(R.id.open_gallery1);
                galleryLayout2 = view.findViewById(R.id.open_gallery2);
                galleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //hide gallery icons
                        galleryLayout.setVisibility(view.GONE);
                        //open the gallery
                        openPicker(SimpleFragment.this, pickRequest1);
                    }
                });

                galleryLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //hide gallery icons
                        galleryLayout1.setVisibility(view.GONE);
                        //open the gallery
                        openPicker(SimpleFragment.this, pickRequest2);
                    }
                });

                galleryLayout2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //hide gallery icons
                        galleryLayout2.setVisibility(view.GONE);
                        //open the gallery
                        openPicker(SimpleFragment.this, pickRequest3);
                    }
                });


                //find the photo views and trash containers
                photoView1 = view.findViewById(R.id.simpleImg);
                photoView2 = view.findViewById(R.id.simpleImg1);
                photoView3 = view.findViewById(R.id.simpleImg2);
                trashLayout1 = view.findViewById(R.id.trash_container);
                trashLayout2 = view.findViewById(R.id.trash_container1);
                trashLayout3 = view.findViewById(R.id.trash_container2);
                photoView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout1.getVisibility() != View.VISIBLE) {
                            trashLayout1.setVisibility(view.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout1.setVisibility(view.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                photoView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout2.getVisibility() != View.VISIBLE) {
                            trashLayout2.setVisibility(view.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout2.setVisibility(view.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                photoView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout3.getVisibility() != View.VISIBLE) {
                            trashLayout3.setVisibility(view.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout3.setVisibility(view.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });


                deleteButton1 = view.findViewById(R.id.delete);
                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView1.setImageResource(0);
                        galleryLayout.setVisibility(view.VISIBLE);
                        trashLayout1.setVisibility(view.INVISIBLE);
                    }
                });
                deleteButton2 = view.findViewById(R.id.delete1);
                deleteButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView2.setImageResource(0);
                        galleryLayout1.setVisibility(view.VISIBLE);
                        trashLayout2.setVisibility(view.INVISIBLE);
                    }
                });
                deleteButton3 = view.findViewById(R.id.delete2);
                deleteButton3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView3.setImageResource(0);
                        galleryLayout2.setVisibility(view.VISIBLE);
                        trashLayout3.setVisibility(view.INVISIBLE);
                    }
                });
            }else if (i==4) {
                // Templates 5 to 8 have one slot each, found under the simpleImg, trash_container,
                // delete and open_gallery ids. When position reaches these passes, the slot 2 and
                // slot 3 fields still refer to views in the template 4 layout from an earlier
                // pass, which is not returned.
                view = inflater.inflate(R.layout.template_simple_5, container, false);
                trashLayout1 = view.findViewById(R.id.trash_container);
                deleteButton1 = view.findViewById(R.id.delete);
                photoView1 = view.findViewById(R.id.simpleImg);
                //container that shows the gallery icon
                galleryLayout = view.findViewById(R.id.open_gallery);
                galleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //hide gallery icons
                        galleryLayout.setVisibility(view.GONE);
                        //open the gallery
                        openPicker(SimpleFragment.this, pickRequest1);
                    }
                });
                //toggle the trash container when the image is clicked
                photoView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout1.getVisibility() != View.VISIBLE) {
                            trashLayout1.setVisibility(view.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout1.setVisibility(view.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView1.setImageResource(0);
                        galleryLayout.setVisibility(view.VISIBLE);
                        trashLayout1.setVisibility(view.INVISIBLE);
                    }
                });


            }else if (i==5) {
                // Template 6 is wired like template 5.
                view = inflater.inflate(R.layout.template_simple_6, container, false);
                trashLayout1 = view.findViewById(R.id.trash_container);
                deleteButton1 = view.findViewById(R.id.delete);
                photoView1 = view.findViewById(R.id.simpleImg);
                //container that shows the gallery icon
                galleryLayout = view.findViewById(R.id.open_gallery);
                galleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //hide gallery icons
                        galleryLayout.setVisibility(view.GONE);
                        //open the gallery
                        openPicker(SimpleFragment.this, pickRequest1);
                    }
                });
                //toggle the trash container when the image is clicked
                photoView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout1.getVisibility() != View.VISIBLE) {
                            trashLayout1.setVisibility(view.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout1.setVisibility(view.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView1.setImageResource(0);
                        galleryLayout.setVisibility(view.VISIBLE);
                        trashLayout1.setVisibility(view.INVISIBLE);
                    }
                });


            }else if (i==6) {
                // Template 7 is wired like template 5.
                view = inflater.inflate(R.layout.template_simple_7, container, false);
                trashLayout1 = view.findViewById(R.id.trash_container);
                deleteButton1 = view.findViewById(R.id.delete);
                photoView1 = view.findViewById(R.id.simpleImg);
                //container that shows the gallery icon
                galleryLayout = view.findViewById(R.id.open_gallery);
                galleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //hide gallery icons
                        galleryLayout.setVisibility(view.GONE);
                        //open the gallery
                        openPicker(SimpleFragment.this, pickRequest1);
                    }
                });
                //toggle the trash container when the image is clicked
                photoView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout1.getVisibility() != View.VISIBLE) {
                            trashLayout1.setVisibility(view.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout1.setVisibility(view.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView1.setImageResource(0);
                        galleryLayout.setVisibility(view.VISIBLE);
                        trashLayout1.setVisibility(view.INVISIBLE);
                    }
                });


            }else if (i==7) {
                // Template 8 is wired like template 5. It is also what any position above 7
                // returns.
                view = inflater.inflate(R.layout.template_simple_8, container, false);
                trashLayout1 = view.findViewById(R.id.trash_container);
                deleteButton1 = view.findViewById(R.id.delete);
                photoView1 = view.findViewById(R.id.simpleImg);
                //container that shows the gallery icon
                galleryLayout = view.findViewById(R.id.open_gallery);
                galleryLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //hide gallery icons
                        galleryLayout.setVisibility(view.GONE);
                        //open the gallery
                        openPicker(SimpleFragment.this, pickRequest1);
                    }
                });
                //toggle the trash container when the image is clicked
                photoView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (trashLayout1.getVisibility() != View.VISIBLE) {
                            trashLayout1.setVisibility(view.VISIBLE);
                            trashVisible = true;
                        } else {
                            trashLayout1.setVisibility(view.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        photoView1.setImageResource(0);
                        galleryLayout.setVisibility(view.VISIBLE);
                        trashLayout1.setVisibility(view.INVISIBLE);
                    }
                });


            }
        }

        // For a negative position this is whatever view held before, which is null on a fresh
        // fragment.
        return view;
    }

    /**
     * Opens the system image chooser through the given fragment, so the result comes back to that
     * fragment's onActivityResult with pickRequest as its request code.
     */
    public static void openPicker(SimpleFragment fragment, int pickRequest) {
        // Runs outside the try block, so a null fragment throws NullPointerException here and is
        // not absorbed by the catch below.
        Objects.requireNonNull(fragment);
        //create an intent to open gallery
        try {
            Intent in = new Intent();
            in.setType("image/*");
            in.setAction("android.intent.action.GET_CONTENT");
            fragment.startActivityForResult(Intent.createChooser(in, "Select Picture"), pickRequest);
        } catch (Exception e) {
            // Failures to start the chooser are printed and not rethrown, so the click listener
            // returns normally.
            e.printStackTrace();
        }
    }


    /**
     * Results arrive here twice for one photo. First the picker returns with code 1, 2 or 3: the
     * slot is saved in pickSlot and the crop is started. That picker data carries no
     * UCrop.EXTRA_OUTPUT_URI, so the method returns at the null output check. Later the crop
     * returns with code 69. None of the three branches match, pickSlot still holds the slot chosen
     * earlier, and the bitmap goes to that photo view. resultCode is never checked. A cancelled
     * pick or crop, which brings no data, shows that slot's gallery icon again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker result is recognised only by its slot code plus a non-null URI in data. The
        // crop result arrives under UCrop.REQUEST_CROP, so it passes all three branches.
        if (requestCode == pickRequest1 && data != null && data.getData() != null) {
            pickSlot = pickRequest1;
            startCrop(data.getData());
        } else if (requestCode == pickRequest2 && data != null && data.getData() != null) {
            pickSlot = pickRequest2;
            startCrop(data.getData());
        } else if (requestCode == pickRequest3 && data != null && data.getData() != null) {
            pickSlot = pickRequest3;
            startCrop(data.getData());
        }
        // Read after the branches, so a fresh pick and a later crop result both see the current
        // slot.
        int slot = pickSlot;
        // A null intent comes back when the chooser or the crop screen is dismissed without a
        // result.
        if (data == null) {
            Log.e("INtentCrop", "crop intent is null");
            // Example: cancelling the chooser for slot 2 gives requestCode 2 and restores
            // galleryLayout1. Cancelling the crop for slot 3 gives UCrop.REQUEST_CROP, so pickSlot
            // 3 restores galleryLayout2. While pickSlot is still 0, no icon matches.
            int cancelledSlot = requestCode == UCrop.REQUEST_CROP ? pickSlot : requestCode;
            if (cancelledSlot == pickRequest1) {
                galleryLayout.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == pickRequest2) {
                galleryLayout1.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == pickRequest3) {
                galleryLayout2.setVisibility(View.VISIBLE);
            }
            return;
        } else {
            Log.e("INtentCrop", "crop intent is not null");
            // Only a successful uCrop result puts the cropped file's URI under this key.
            Uri outputUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            if (outputUri == null) {
                Log.e("UCROP_OUTPUT", "crop output is null");
                return;
            } else {
                Log.e("UCROP_OUTPUT", "crop output is not null");
            }
            try {
                // Decodes the cropped file from the cache directory through the content resolver.
                // The extra is read again here and yields the same URI as outputUri. Only
                // IOException is caught; other exceptions propagate.
                croppedBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI));
            } catch (IOException e) {
                e.printStackTrace();
                croppedBitmap = null;
            }

            if (croppedBitmap != null) {
                Log.e("BITMAP", "bitmap output is not  null");
                // Compared with the literals 1 to 3, which equal pickRequest1 to pickRequest3. Any
                // other slot, such as 0, returns without showing the bitmap.
                if (slot == 1) {
                    CropHelper.logResult("result :", slot, "RESULT_CODE");
                    photoView1.setImageBitmap(croppedBitmap);
                } else if (slot == 2) {
                    CropHelper.logResult("result :", slot, "RESULT_CODE");
                    photoView2.setImageBitmap(croppedBitmap);
                } else if (slot == 3) {
                    CropHelper.logResult("result :", slot, "RESULT_CODE");
                    photoView3.setImageBitmap(croppedBitmap);
                } else {
                    return;
                }
            } else {
                // Reached when decoding gave no bitmap. Nothing is shown, the photo view keeps its
                // old image and the slot's gallery icon stays hidden.
                Log.e("BITMAP", "bitmap output is null");
            }

        }
    }

    /**
     * Starts uCrop on the picked image by building its intent directly. The input and output URIs
     * and a size cap go into a bundle, and the result returns to onActivityResult under
     * UCrop.REQUEST_CROP. The caller must set pickSlot first, because the crop result does not
     * carry the slot.
     */
    public void startCrop(Uri uri) {
        String destinationFileName = "IMG_";
        // The cropped image is written to a file in the app cache directory, named by CropHelper
        // from the IMG_ prefix.
        Uri destinationUri = Uri.fromFile(new File(getContext().getCacheDir(),
                CropHelper.toFileName(CropHelper.newBuilder(destinationFileName))));

        Intent intent = new Intent();

        // bundleOf receives the picked URI and the cache destination, each paired with uCrop's
        // input or output key.
        Bundle b = CropHelper.bundleOf(UCrop.EXTRA_INPUT_URI, uri, UCrop.EXTRA_OUTPUT_URI, destinationUri);
        // Limits the cropped image to a width of 1080 and a height of 768 pixels.
        b.putInt(UCrop.EXTRA_MAX_SIZE_X, 1080);
        b.putInt(UCrop.EXTRA_MAX_SIZE_Y, 768);
        // An explicit class target, so UCropActivity must be declared in the app manifest for the
        // start to succeed.
        intent.setClass(getContext(), UCropActivity.class);
        intent.putExtras(b);
        // Started from the fragment, so the result is delivered to this fragment's
        // onActivityResult with the crop request code.
        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }



}
