/*
 * Lets the user fill the photo slots of one of nine layouts, chosen by the int "position" extra of
 * the hosting activity's intent, with gallery images cropped by uCrop. onCreateView inflates the
 * layout, looks up up to three slots (image, picker button, trash layout, delete button) and wires
 * their listeners. A picker button hides itself and calls openGallery with its slot's request
 * code. onActivityResult records that code in pickedSlot and calls startCrop, and when uCrop
 * returns it decodes the output file into a bitmap and shows it in the slot named by pickedSlot.
 * Tapping an image toggles its trash layout, whose delete button clears the image and shows the
 * picker button again.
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

import app.util.CropHelper;

import java.io.File;
import java.io.IOException;

/**
 * The view fields hold the views of the layout inflated last in onCreateView, and listeners read
 * them when clicked. Fields without a suffix form slot one, fields ending in 1 form slot two, and
 * fields ending in 2 form slot three.
 */
public class PinpurFragment extends Fragment {
    public AppCompatImageView imageView, imageView1, imageView2;
    public RelativeLayout galleryButton,galleryButton1, galleryButton2;
    public FloatingActionButton deleteButton,deleteButton1, deleteButton2;
    public RelativeLayout trashLayout,trashLayout1, trashLayout2;
    public View rootView;
    /**
     * Holds the bitmap decoded from the last crop output. It is set to null when decoding throws,
     * so no slot is changed on that result.
     */
    public Bitmap croppedBitmap;
    /**
     * Request code of the slot last sent to the cropper, set before startCrop and read when uCrop
     * answers. It stays 0 until the first pick, and a crop result that arrives while it is 0
     * matches no slot and changes nothing.
     */
    public int pickedSlot;
    /**
     * These request codes double as slot numbers, because onActivityResult compares the slot with
     * the literals 1, 2 and 3. They have to stay 1, 2 and 3 and must differ from
     * UCrop.REQUEST_CROP, or a crop result would be taken for a pick.
     */
    public int pickRequest1 = 1;
    public int pickRequest2 = 2;
    public int pickRequest3 = 3;
    /**
     * This flag is shared by all slots, not kept per slot. Each image reads its own trash layout,
     * so the flag only records the last toggle.
     */
    public boolean trashVisible = false;

    /**
     * Runs on every view creation, so fields and listeners are rebuilt from scratch each time, and
     * images picked earlier are not put back by this method.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The position is read from the activity's intent, not from fragment arguments, so the
        // launching activity has to set an int "position" extra. A missing key reads as 0, which
        // selects template_pinpur_1.
        Bundle b = getActivity().getIntent().getExtras();
        int position = b.getInt("position");
        // Every template up to the selected position is inflated; the last one is returned
        for ( int i = 0; i <= position; i++ ){
            // Branch i inflates template_pinpur_(i+1), so position 0 gives template_pinpur_1 with
            // two slots. No branch exists past i == 8: position 12 inflates templates 1 to 9 and
            // returns the ninth.
            if (i == 0) {
                rootView = inflater.inflate(R.layout.template_pinpur_1, container, false);
                // Every template reuses the same ids (pinpurImg, open_galleryp, pin_trash,
                // pin_delete, plus the 1 and 2 variants), so a template must declare the ids of
                // each slot it has for these lookups to find its views.
                imageView = rootView.findViewById(R.id.pinpurImg);
                imageView1 = rootView.findViewById(R.id.pinpurImg1);
                galleryButton = rootView.findViewById(R.id.open_galleryp);
                galleryButton1 = rootView.findViewById(R.id.open_galleryp1);
                trashLayout = rootView.findViewById(R.id.pin_trash);
                trashLayout1 = rootView.findViewById(R.id.pin_trash1);
                deleteButton = rootView.findViewById(R.id.pin_delete);
                deleteButton1 = rootView.findViewById(R.id.pin_delete1);
                // The button hides itself before the picker opens. It comes back through the
                // matching delete button, or when the pick or crop is cancelled.
                galleryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick( View view ) {
                        galleryButton.setVisibility( View.GONE );
                        PinpurFragment.openGallery( PinpurFragment.this, pickRequest1 );
                    }
                });
                // The second slot sends request code 2, so its crop result is shown in imageView1.
                galleryButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick( View view ) {
                        galleryButton1.setVisibility( View.GONE );
                        PinpurFragment.openGallery( PinpurFragment.this, pickRequest2);
                    }
                });
                // Each image reads its own trash layout, whichever image was tapped before;
                // trashVisible only records the last toggle.
                imageView.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            trashLayout.setVisibility( View.VISIBLE );
                            trashVisible = true;
                        }
                        else
                        {
                            trashLayout.setVisibility( View.INVISIBLE );
                            trashVisible = false;
                        }
                    }
                } );
                // Same toggle as the first image, but on trashLayout1, so each slot's trash layout
                // opens and closes on its own.
                imageView1.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        if (trashLayout1.getVisibility() != View.VISIBLE) {
                            trashLayout1.setVisibility( View.VISIBLE );
                            trashVisible = true;
                        }
                        else
                        {
                            trashLayout1.setVisibility( View.INVISIBLE );
                            trashVisible = false;
                        }
                    }
                } );
                // This clears the picture and brings the picker button back.
                deleteButton.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        // Resource 0 clears the drawable, so getDrawable() returns null
                        // afterwards. onActivityResult checks that when a first-slot pick is
                        // cancelled before it shows galleryButton again.
                        imageView.setImageResource( 0 );
                        galleryButton.setVisibility( View.VISIBLE );
                        trashLayout.setVisibility( View.INVISIBLE );
                    }
                } );
                deleteButton1.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        imageView1.setImageResource( 0 );
                        galleryButton1.setVisibility( View.VISIBLE );
                        trashLayout1.setVisibility( View.INVISIBLE );
                    }
                } );
            }
            else if (i == 1) {
                // Template 2 is the only layout with a third slot. It alone sets imageView2,
                // galleryButton2, trashLayout2 and deleteButton2, and it alone sends request code
                // 3.
                rootView = inflater.inflate(R.layout.template_pinpur_2, container, false);
                imageView = rootView.findViewById(R.id.pinpurImg);
                imageView1 = rootView.findViewById(R.id.pinpurImg1);
                imageView2 = rootView.findViewById(R.id.pinpurImg2);
                galleryButton = rootView.findViewById(R.id.open_galleryp);
                galleryButton1 = rootView.findViewById(R.id.open_galleryp1);
                galleryButton2 = rootView.findViewById(R.id.open_galleryp2);
                trashLayout = rootView.findViewById(R.id.pin_trash);
                trashLayout1 = rootView.findViewById(R.id.pin_trash1);
                trashLayout2 = rootView.findViewById(R.id.pin_trash2);
                deleteButton = rootView.findViewById(R.id.pin_delete);
                deleteButton1 = rootView.findViewById(R.id.pin_delete1);
                deleteButton2 = rootView.findViewById(R.id.pin_delete2);
                galleryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick( View view ) {
                        galleryButton.setVisibility( View.GONE );
                        PinpurFragment.openGallery( PinpurFragment.this, pickRequest1 );
                    }
                });
                galleryButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick( View view ) {
                        galleryButton1.setVisibility( View.GONE );
                        PinpurFragment.openGallery( PinpurFragment.this, pickRequest2);
                    }
                });
                // Request code 3 is stored in pickedSlot, and the crop result then lands in
                // imageView2.
                galleryButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick( View view ) {
                        galleryButton2.setVisibility( View.GONE );
                        PinpurFragment.openGallery( PinpurFragment.this, pickRequest3);
                    }
                });
                imageView.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            trashLayout.setVisibility( View.VISIBLE );
                            trashVisible = true;
                        }
                        else
                        {
                            trashLayout.setVisibility( View.INVISIBLE );
                            trashVisible = false;
                        }
                    }
                } );
                imageView1.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        if (trashLayout1.getVisibility() != View.VISIBLE) {
                            trashLayout1.setVisibility( View.VISIBLE );
                            trashVisible = true;
                        }
                        else
                        {
                            trashLayout1.setVisibility( View.INVISIBLE );
                            trashVisible = false;
                        }
                    }
                } );
                // Toggles only the third slot's trash layout. Tapping it twice in a row leaves it
                // INVISIBLE again.
                imageView2.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        if (trashLayout2.getVisibility() != View.VISIBLE) {
                            trashLayout2.setVisibility( View.VISIBLE );
                            trashVisible = true;
                        }
                        else
                        {
                            trashLayout2.setVisibility( View.INVISIBLE );
                            trashVisible = false;
                        }
                    }
                } );
                deleteButton.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        imageView.setImageResource( 0 );
                        galleryButton.setVisibility( View.VISIBLE );
                        trashLayout.setVisibility( View.INVISIBLE );
                    }
                } );
                deleteButton1.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        imageView1.setImageResource( 0 );
                        galleryButton1.setVisibility( View.VISIBLE );
                        trashLayout1.setVisibility( View.INVISIBLE );
                    }
                } );
                // Clears the third picture and shows galleryButton2 again, the same button a
                // cancelled third-slot pick also restores.
                deleteButton2.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        imageView2.setImageResource( 0 );
                        galleryButton2.setVisibility( View.VISIBLE );
                        trashLayout2.setVisibility( View.INVISIBLE );
                    }
                } );
            }
            else if (i == 2) {
                // Templates 3, 4, 5, 7 and 9 have a single slot, wired exactly like the first slot
                // of template 1 with request code 1.
                rootView = inflater.inflate(R.layout.template_pinpur_3, container, false);
                imageView = rootView.findViewById(R.id.pinpurImg);
                galleryButton = rootView.findViewById(R.id.open_galleryp);
                trashLayout = rootView.findViewById(R.id.pin_trash);
                deleteButton = rootView.findViewById(R.id.pin_delete);
                galleryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick( View view ) {
                        galleryButton.setVisibility( View.GONE );
                        PinpurFragment.openGallery( PinpurFragment.this, pickRequest1 );
                    }
                });
                imageView.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            trashLayout.setVisibility( View.VISIBLE );
                            trashVisible = true;
                        }
                        else
                        {
                            trashLayout.setVisibility( View.INVISIBLE );
                            trashVisible = false;
                        }
                    }
                } );
                deleteButton.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        imageView.setImageResource( 0 );
                        galleryButton.setVisibility( View.VISIBLE );
                        trashLayout.setVisibility( View.INVISIBLE );
                    }
                } );

            }
            else if (i == 3) {
                // Single slot again: its picker sends request code 1, so the crop result goes to
                // imageView.
                rootView = inflater.inflate(R.layout.template_pinpur_4, container, false);
                imageView = rootView.findViewById(R.id.pinpurImg);
                galleryButton = rootView.findViewById(R.id.open_galleryp);
                trashLayout = rootView.findViewById(R.id.pin_trash);
                deleteButton = rootView.findViewById(R.id.pin_delete);
                galleryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick( View view ) {
                        galleryButton.setVisibility( View.GONE );
                        PinpurFragment.openGallery( PinpurFragment.this, pickRequest1 );
                    }
                });
                imageView.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            trashLayout.setVisibility( View.VISIBLE );
                            trashVisible = true;
                        }
                        else
                        {
                            trashLayout.setVisibility( View.INVISIBLE );
                            trashVisible = false;
                        }
                    }
                } );
                deleteButton.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        imageView.setImageResource( 0 );
                        galleryButton.setVisibility( View.VISIBLE );
                        trashLayout.setVisibility( View.INVISIBLE );
                    }
                } );

            }
            else if (i == 4) {
                // Single-slot layout with the same wiring: picker, trash toggle on tap, and delete
                // restoring the picker button.
                rootView = inflater.inflate(R.layout.template_pinpur_5, container, false);
                imageView = rootView.findViewById(R.id.pinpurImg);
                galleryButton = rootView.findViewById(R.id.open_galleryp);
                trashLayout = rootView.findViewById(R.id.pin_trash);
                deleteButton = rootView.findViewById(R.id.pin_delete);
                galleryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick( View view ) {
                        galleryButton.setVisibility( View.GONE );
                        PinpurFragment.openGallery( PinpurFragment.this, pickRequest1 );
                    }
                });
                imageView.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            trashLayout.setVisibility( View.VISIBLE );
                            trashVisible = true;
                        }
                        else
                        {
                            trashLayout.setVisibility( View.INVISIBLE );
                            trashVisible = false;
                        }
                    }
                } );
                deleteButton.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        imageView.setImageResource( 0 );
                        galleryButton.setVisibility( View.VISIBLE );
                        trashLayout.setVisibility( View.INVISIBLE );
                    }
                } );

            }
            else if (i == 5) {
                // Template 6 has no trash layout and no delete button. Its picture can only be
                // replaced by picking again, never cleared.
                rootView = inflater.inflate(R.layout.template_pinpur_6, container, false);
                imageView = rootView.findViewById(R.id.pinpurImg);
                galleryButton = rootView.findViewById(R.id.open_galleryp);
                // The listener sits on the image, not on the picker button, so tapping a filled
                // picture also opens the picker. galleryButton is still hidden first, so it is out
                // of the way while the pick runs.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick( View view ) {
                        galleryButton.setVisibility( View.GONE );
                        PinpurFragment.openGallery( PinpurFragment.this, pickRequest1 );
                    }
                });
            }
            else if (i == 6) {
                // Same single-slot wiring as templates 3 to 5.
                rootView = inflater.inflate(R.layout.template_pinpur_7, container, false);
                imageView = rootView.findViewById(R.id.pinpurImg);
                galleryButton = rootView.findViewById(R.id.open_galleryp);
                trashLayout = rootView.findViewById(R.id.pin_trash);
                deleteButton = rootView.findViewById(R.id.pin_delete);
                galleryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick( View view ) {
                        galleryButton.setVisibility( View.GONE );
                        PinpurFragment.openGallery( PinpurFragment.this, pickRequest1 );
                    }
                });
                imageView.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            trashLayout.setVisibility( View.VISIBLE );
                            trashVisible = true;
                        }
                        else
                        {
                            trashLayout.setVisibility( View.INVISIBLE );
                            trashVisible = false;
                        }
                    }
                } );
                deleteButton.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        imageView.setImageResource( 0 );
                        galleryButton.setVisibility( View.VISIBLE );
                        trashLayout.setVisibility( View.INVISIBLE );
                    }
                } );

            }
            else if (i == 7) {
                // Template 8 has two slots wired exactly like template 1, using request codes 1
                // and 2.
                rootView = inflater.inflate(R.layout.template_pinpur_8, container, false);
                imageView = rootView.findViewById(R.id.pinpurImg);
                imageView1 = rootView.findViewById(R.id.pinpurImg1);
                galleryButton = rootView.findViewById(R.id.open_galleryp);
                galleryButton1 = rootView.findViewById(R.id.open_galleryp1);
                trashLayout = rootView.findViewById(R.id.pin_trash);
                trashLayout1 = rootView.findViewById(R.id.pin_trash1);
                deleteButton = rootView.findViewById(R.id.pin_delete);
                deleteButton1 = rootView.findViewById(R.id.pin_delete1);
                galleryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick( View view ) {
                        galleryButton.setVisibility( View.GONE );
                        PinpurFragment.openGallery( PinpurFragment.this, pickRequest1 );
                    }
                });
                galleryButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick( View view ) {
                        galleryButton1.setVisibility( View.GONE );
                        PinpurFragment.openGallery( PinpurFragment.this, pickRequest2);
                    }
                });
                imageView.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            trashLayout.setVisibility( View.VISIBLE );
                            trashVisible = true;
                        }
                        else
                        {
                            trashLayout.setVisibility( View.INVISIBLE );
                            trashVisible = false;
                        }
                    }
                } );
                imageView1.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        if (trashLayout1.getVisibility() != View.VISIBLE) {
                            trashLayout1.setVisibility( View.VISIBLE );
                            trashVisible = true;
                        }
                        else
                        {
                            trashLayout1.setVisibility( View.INVISIBLE );
                            trashVisible = false;
                        }
                    }
                } );
                deleteButton.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        imageView.setImageResource( 0 );
                        galleryButton.setVisibility( View.VISIBLE );
                        trashLayout.setVisibility( View.INVISIBLE );
                    }
                } );
                deleteButton1.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        imageView1.setImageResource( 0 );
                        galleryButton1.setVisibility( View.VISIBLE );
                        trashLayout1.setVisibility( View.INVISIBLE );
                    }
                } );
            }
            else if (i == 8) {
                // Last template reached by the loop. Every position of 8 or more ends here.
                rootView = inflater.inflate(R.layout.template_pinpur_9, container, false);
                imageView = rootView.findViewById(R.id.pinpurImg);
                galleryButton = rootView.findViewById(R.id.open_galleryp);
                trashLayout = rootView.findViewById(R.id.pin_trash);
                deleteButton = rootView.findViewById(R.id.pin_delete);
                galleryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick( View view ) {
                        galleryButton.setVisibility( View.GONE );
                        PinpurFragment.openGallery( PinpurFragment.this, pickRequest1 );
                    }
                });
                imageView.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        if (trashLayout.getVisibility() != View.VISIBLE) {
                            trashLayout.setVisibility( View.VISIBLE );
                            trashVisible = true;
                        }
                        else
                        {
                            trashLayout.setVisibility( View.INVISIBLE );
                            trashVisible = false;
                        }
                    }
                } );
                deleteButton.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        imageView.setImageResource( 0 );
                        galleryButton.setVisibility( View.VISIBLE );
                        trashLayout.setVisibility( View.INVISIBLE );
                    }
                } );
            }
        }
        // The view of the last inflated template is returned, and the view fields point into it.
        return rootView;
    }

    /**
     * Static, but it starts the activity through the given fragment, so the result comes back to
     * that fragment's onActivityResult with the same request code. The chooser lists apps that
     * answer ACTION_GET_CONTENT for any image type.
     */
    public static void openGallery(PinpurFragment pinpur, int request) {
        try {
            Intent intent = new Intent();
            intent.setType( "image/*" );
            intent.setAction( Intent.ACTION_GET_CONTENT );
            pinpur.startActivityForResult( Intent.createChooser( intent, "Select Picture" ), request );
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * One method handles two kinds of result: picker answers with request codes 1 to 3, and uCrop
     * answers with UCrop.REQUEST_CROP. resultCode is never read, so a cancelled action is
     * recognised only by a null intent. For example, a pick for slot 2 sets pickedSlot to 2 and
     * starts the crop. The same call then continues into the block below with the picker's intent,
     * which is decoded only if it carries the uCrop output extra.
     */
    @Override
    public void onActivityResult( int requestCode, int resultCode, @Nullable Intent data ) {
        // A pick whose intent or data URI is null matches no branch here, so no crop starts and
        // pickedSlot keeps its earlier value.
        if (requestCode==pickRequest1 && data!=null && data.getData()!=null) {
            pickedSlot=pickRequest1;
            startCrop(data.getData());
        }
        else if(requestCode==pickRequest2 && data!=null && data.getData()!=null) {
            pickedSlot=pickRequest2;
            startCrop(data.getData());
        }
        else if(requestCode==pickRequest3 && data!=null && data.getData()!=null) {
            pickedSlot=pickRequest3;
            startCrop(data.getData());
        }
        // The cropped image goes into the slot that was picked last
        int slot = pickedSlot;
        if (data == null) {
            Log.e("INtentCrop", "crop intent is null");
            // On a crop result the request code names no slot, so pickedSlot is used instead. A
            // cancelled picker for slot 3 has request code 3 and shows galleryButton2. A cancelled
            // crop after a slot 1 pick has request code REQUEST_CROP, which resolves to slot 1 and
            // shows galleryButton only if imageView is still empty.
            int cancelledSlot = requestCode == UCrop.REQUEST_CROP ? pickedSlot : requestCode;
            // template_pinpur_6 opens the picker from a filled photo too, which keeps its picture.
            if (cancelledSlot == pickRequest1 && imageView.getDrawable() == null) {
                galleryButton.setVisibility( View.VISIBLE );
            } else if (cancelledSlot == pickRequest2) {
                galleryButton1.setVisibility( View.VISIBLE );
            } else if (cancelledSlot == pickRequest3) {
                galleryButton2.setVisibility( View.VISIBLE );
            }
        }
        else {
            Log.e("INtentCrop", "crop intent is not null");
            // uCrop returns the destination under the same key that startCrop used for the output,
            // so this is the file written in the cache directory.
            Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (resultUri == null) {
                Log.e("UCROP_OUTPUT", "crop output is null");
            }
            else  {
                Log.e("UCROP_OUTPUT", "crop output is not null");
                try {
                    // Decodes the whole cropped file through the content resolver. Its size is
                    // bounded by the maximum size startCrop passes to uCrop. An IOException is
                    // caught, and croppedBitmap then stays null.
                    croppedBitmap = MediaStore.Images.Media.getBitmap( getContext().getContentResolver(), data.getParcelableExtra("com.yalantis.ucrop.OutputUri") );
                } catch (IOException e) {
                    e.printStackTrace();
                    croppedBitmap = null;
                }
                if(croppedBitmap!=null) {
                    Log.e("BITMAP", "bitmap output is not  null");
                    // Slots 1, 2 and 3 map to imageView, imageView1 and imageView2. The picker
                    // button is not touched here, because it hid itself when tapped and only the
                    // delete button or a cancel shows it again.
                    if (slot==1) {
                        CropHelper.logResult("result :", slot, "RESULT_CODE");
                        imageView.setImageBitmap(croppedBitmap);
                    }
                    else if (slot==2) {
                        CropHelper.logResult("result :", slot, "RESULT_CODE");
                        imageView1.setImageBitmap(croppedBitmap);
                    }
                    else if (slot==3) {
                        CropHelper.logResult("result :", slot, "RESULT_CODE");
                        imageView2.setImageBitmap(croppedBitmap);
                    }
                }
                else {Log.e("BITMAP","bitmap output is null");}
            }
        }
    }
    // Opens uCrop on the picked image, writing the result into the cache directory
    public void startCrop( @NonNull Uri uri){
        // The file name comes from CropHelper with the IMG_ prefix, and the file goes into the
        // app's cache directory. uCrop writes the cropped image there through a file URI.
        String destinationFileName = CropHelper.toFileName(CropHelper.newBuilder("IMG_"));

        Uri destinationUri = Uri.fromFile(new File(getContext().getCacheDir(), destinationFileName));
        Intent intent = new Intent();
        // The keys are uCrop's own extra names. The output key has to match the one
        // onActivityResult reads, or the result cannot be found.
        Bundle bundle = CropHelper.bundleOf("com.yalantis.ucrop.InputUri", uri, "com.yalantis.ucrop.OutputUri", destinationUri);
        // Caps the crop result at 1080 pixels wide and 768 pixels high. uCrop scales larger crops
        // down to fit, which keeps the bitmap decoded later small.
        bundle.putInt("com.yalantis.ucrop.MaxSizeX", 1080);
        bundle.putInt("com.yalantis.ucrop.MaxSizeY", 768);
        // UCropActivity is started by class instead of through the UCrop builder, so it must be
        // declared in the manifest. It answers with UCrop.REQUEST_CROP, which onActivityResult
        // resolves through pickedSlot.
        intent.setClass(getContext(), UCropActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, UCrop.REQUEST_CROP);

    }
}
