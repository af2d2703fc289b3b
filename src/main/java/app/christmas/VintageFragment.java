/*
 * Shows one of eight photo-frame templates, chosen by the host activity's "position" extra, and
 * lets the user fill each of its one to six slots with a gallery image that is cropped first. A
 * tap on a slot's pick area hides it and opens a chooser whose request code is the slot number.
 * onActivityResult stores that number in pendingSlot and starts the crop screen; the crop result
 * is then decoded and set into the photo view that pendingSlot names. Tapping a photo toggles its
 * trash area, whose delete button clears the image and shows the pick area again. Each template
 * rebinds the numbered view fields that all of this shares.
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
 * Slot n (1 to 6) pairs pickArea n, trashArea n, deleteButton n and photoView n with request code
 * pickRequest n. These numbered fields are the only link between an activity result and the views
 * it updates.
 */
public class VintageFragment extends Fragment {

    /**
     * Holds the most recently inflated template. Because the loop overwrites it on each pass,
     * after onCreateView it is the layout that is returned and shown.
     */
    public View rootView;
    /**
     * A pick area is hidden from the tap that starts a pick until its slot's delete button, or a
     * result with no data, shows it again.
     */
    public RelativeLayout pickArea1, pickArea2, pickArea3, pickArea4, pickArea5, pickArea6;
    /**
     * Each trash area is shown or hidden only by taps on its own slot's photo view.
     */
    public RelativeLayout trashArea1, trashArea2, trashArea3, trashArea4, trashArea5, trashArea6;
    /**
     * Each delete button resets its own slot only. A template that lacks a slot does not rebind
     * that slot's button.
     */
    public FloatingActionButton deleteButton1,deleteButton2, deleteButton3, deleteButton4, deleteButton5, deleteButton6;
    /**
     * Request codes double as slot numbers. onActivityResult copies the matching code into
     * pendingSlot, and the crop branch compares pendingSlot with the literals 1 to 6, so these
     * must stay 1 to 6. They must also differ from UCrop.REQUEST_CROP, which the cancel path tells
     * apart from a slot code.
     */
    public int pickRequest1 = 1, pickRequest2 =2, pickRequest3 = 3, pickRequest4 = 4, pickRequest5 = 5 , pickRequest6 = 6;
    /**
     * Set just before the crop screen opens and read when its result returns, because that result
     * arrives under UCrop.REQUEST_CROP rather than the slot's code. One field serves all slots, so
     * only the latest pick is remembered. It starts at 0, which matches no slot.
     */
    public int pendingSlot; // picked slot
    /**
     * One flag is shared by all slots. Each photo reads its own trash area, so the flag only
     * records the last toggle, whichever slot's trash area that tap showed or hid.
     */
    public boolean trashVisible = false; // trash visible or not?
    /**
     * Holds the most recent crop read back from the crop screen's output. It is a field, so it
     * persists between results; a failed read clears it.
     */
    public Bitmap croppedBitmap;
    /**
     * Photo view n shows the crop for slot n, and its click listener toggles trash area n.
     */
    public AppCompatImageView photoView1, photoView2,photoView3 ,photoView4,photoView5, photoView6; // photo views

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // getInt returns 0 when "position" is absent, which selects the first template;
        // getExtras() must not be null here. Values 0 to 7 end on template_vintage_1 to
        // template_vintage_8. A value above 7 still ends on template_vintage_8, since the later
        // passes match no branch. A negative value runs no pass, so rootView is returned as it
        // already was.
        int layoutNo = getActivity().getIntent().getExtras().getInt(("position"));

        // every template up to the selected one is inflated; the last one is returned
        for (int x = 0; x <= layoutNo; x++) {
            // Example: position 2 inflates template_vintage_1, template_vintage_2 and
            // template_vintage_3 in turn, wires listeners on all three and returns the third.
            // inflate is called with attachToRoot false, so none of them is attached here.
            if (x == 0) {
                // template_vintage_1 has one slot, looked up by the unsuffixed ids; only the
                // slot-1 fields are rebound on this pass.
                rootView = inflater.inflate(R.layout.template_vintage_1, container, false);
                // find views
                photoView1 = rootView.findViewById(R.id.vintageImg);
                pickArea1 =  rootView.findViewById(R.id.open_galleryv);
                trashArea1 = rootView.findViewById(R.id.v_trash);
                deleteButton1 = rootView.findViewById(R.id.v_delete);

                //pick area click listener
                pickArea1.setOnClickListener(new View.OnClickListener() {
                    // These listeners read the view fields when tapped, not when wired, so each
                    // acts on whatever view the field holds at that moment. After the loop, those
                    // are the returned template's views.
                    @Override
                    public void onClick(View v) {
                        // The pick area is hidden before the picker opens. This slot's delete
                        // button, or a cancelled pick or crop, makes it visible again.
                        pickArea1.setVisibility(View.GONE);
                        // Request code 1 marks slot 1. When it comes back, onActivityResult starts
                        // the crop, and the crop result fills photoView1.
                        startPicker(VintageFragment.this, pickRequest1);
                    }
                });
                // photo view click listener
                photoView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows or hides this slot's trash area according to its own
                        // visibility; trashVisible only records the last toggle.
                        if (trashArea1.getVisibility() != View.VISIBLE){
                            // The test is against VISIBLE, so a trash area that the layout starts
                            // as GONE also opens on the first tap. Hiding uses INVISIBLE, which
                            // keeps the area's space in the layout.
                            trashArea1.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }else{
                            trashArea1.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                // delete button listener
                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resource id 0 leaves the image view with no drawable. Only this slot's
                        // views change; pendingSlot, croppedBitmap and trashVisible keep their
                        // values.
                        photoView1.setImageResource(0);
                        pickArea1.setVisibility(View.VISIBLE);
                        trashArea1.setVisibility(View.INVISIBLE);
                    }
                });
            }
            else if (x == 1) {
                // template_vintage_2 has three slots. Ids with suffixes 1 and 2 bind slots 2 and
                // 3, so an id's suffix is one less than its slot number.
                rootView = inflater.inflate(R.layout.template_vintage_2, container, false);
                // find views
                photoView1 = rootView.findViewById(R.id.vintageImg);
                // vintageImg1 and vintageImg2 become photo views 2 and 3, matching request codes 2
                // and 3.
                photoView2 = rootView.findViewById(R.id.vintageImg1);
                photoView3 = rootView.findViewById(R.id.vintageImg2);

                pickArea1 = rootView.findViewById(R.id.open_galleryv);
                pickArea2 = rootView.findViewById(R.id.open_galleryv1);
                pickArea3 = rootView.findViewById(R.id.open_galleryv2);


                trashArea1 = rootView.findViewById(R.id.v_trash);
                trashArea2 = rootView.findViewById(R.id.v_trash1);
                trashArea3 = rootView.findViewById(R.id.v_trash2);

                // Delete buttons follow the same suffix rule, so v_delete1 belongs to slot 2 and
                // clears photoView2.
                deleteButton1 = rootView.findViewById(R.id.v_delete);
                deleteButton2 = rootView.findViewById(R.id.v_delete1);
                // The third slot's button is deleteButton3, and it clears photoView3.
                deleteButton3 = rootView.findViewById(R.id.v_delete2);

                //pick area click listener
                pickArea1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickArea1.setVisibility(View.GONE);
                        // Each pick area passes its own request code, so results for slots 1, 2
                        // and 3 come back as codes 1, 2 and 3.
                        startPicker(VintageFragment.this, pickRequest1);
                    }
                });

                pickArea2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A GONE view takes no touches, so hiding the area first stops a second
                        // tap from starting another pick for this slot while the chooser is open.
                        pickArea2.setVisibility(View.GONE);
                        startPicker(VintageFragment.this, pickRequest2);
                    }
                });

                pickArea3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickArea3.setVisibility(View.GONE);
                        startPicker(VintageFragment.this, pickRequest3);
                    }
                });

                // photo view click listener
                photoView1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (trashArea1.getVisibility() != View.VISIBLE){
                            trashArea1.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }else{
                            trashArea1.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                photoView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashArea2.getVisibility() != View.VISIBLE){
                            trashArea2.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }else{
                            trashArea2.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                photoView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashArea3.getVisibility() != View.VISIBLE){
                            trashArea3.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }else{
                            trashArea3.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                // delete button listener
                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoView1.setImageResource(0);
                        pickArea1.setVisibility(View.VISIBLE);
                        trashArea1.setVisibility(View.INVISIBLE);
                    }
                });

                deleteButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears slot 2 only; slots 1 and 3 keep their images and trash states.
                        photoView2.setImageResource(0);
                        pickArea2.setVisibility(View.VISIBLE);
                        trashArea2.setVisibility(View.INVISIBLE);
                    }
                });

                deleteButton3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoView3.setImageResource(0);
                        pickArea3.setVisibility(View.VISIBLE);
                        trashArea3.setVisibility(View.INVISIBLE);
                    }
                });
            }
            else if (x == 2) {
                // template_vintage_3 has a single slot, like template_vintage_1. Only the slot-1
                // fields are rebound here; the others keep what earlier passes set.
                rootView = inflater.inflate(R.layout.template_vintage_3, container, false);
                // find views
                photoView1 = rootView.findViewById(R.id.vintageImg);
                pickArea1 =  rootView.findViewById(R.id.open_galleryv);
                trashArea1 = rootView.findViewById(R.id.v_trash);
                deleteButton1 = rootView.findViewById(R.id.v_delete);

                //pick area click listener
                pickArea1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickArea1.setVisibility(View.GONE);
                        // This is the same slot-1 flow as the first template: code 1, then
                        // pendingSlot 1, then photoView1.
                        startPicker(VintageFragment.this, pickRequest1);
                    }
                });

                // photo view click listener
                photoView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashArea1.getVisibility() != View.VISIBLE){
                            trashArea1.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }else{
                            trashArea1.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                // delete button listener
                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoView1.setImageResource(0);
                        pickArea1.setVisibility(View.VISIBLE);
                        trashArea1.setVisibility(View.INVISIBLE);
                    }
                });
            }
            else if (x == 3) {
                // template_vintage_4 uses the same three-slot id scheme as template_vintage_2, so
                // fields 1 to 3 are rebound to this layout's views.
                rootView = inflater.inflate(R.layout.template_vintage_4, container, false);
                // find views
                photoView1 = rootView.findViewById(R.id.vintageImg);
                photoView2 = rootView.findViewById(R.id.vintageImg1);
                photoView3 = rootView.findViewById(R.id.vintageImg2);

                pickArea1 = rootView.findViewById(R.id.open_galleryv);
                pickArea2 = rootView.findViewById(R.id.open_galleryv1);
                pickArea3 = rootView.findViewById(R.id.open_galleryv2);

                trashArea1 = rootView.findViewById(R.id.v_trash);
                trashArea2 = rootView.findViewById(R.id.v_trash1);
                trashArea3 = rootView.findViewById(R.id.v_trash2);

                deleteButton1 = rootView.findViewById(R.id.v_delete);
                deleteButton2 = rootView.findViewById(R.id.v_delete1);
                deleteButton3 = rootView.findViewById(R.id.v_delete2);

                //pick area click listener
                pickArea1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickArea1.setVisibility(View.GONE);
                        startPicker(VintageFragment.this, pickRequest1);
                    }
                });

                pickArea2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickArea2.setVisibility(View.GONE);
                        startPicker(VintageFragment.this, pickRequest2);
                    }
                });

                pickArea3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickArea3.setVisibility(View.GONE);
                        // Slot 3 sends code 3. If the pick comes back with no data,
                        // onActivityResult receives code 3 and shows pickArea3 again.
                        startPicker(VintageFragment.this, pickRequest3);
                    }
                });

                // photo view click listener
                photoView1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (trashArea1.getVisibility() != View.VISIBLE){
                            trashArea1.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }else{
                            trashArea1.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                photoView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashArea2.getVisibility() != View.VISIBLE){
                            trashArea2.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }else{
                            trashArea2.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                photoView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashArea3.getVisibility() != View.VISIBLE){
                            trashArea3.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }else{
                            trashArea3.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                // delete button listener
                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The trash area is left invisible, so the next tap on this photo view
                        // shows it again.
                        photoView1.setImageResource(0);
                        pickArea1.setVisibility(View.VISIBLE);
                        trashArea1.setVisibility(View.INVISIBLE);
                    }
                });

                deleteButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoView2.setImageResource(0);
                        pickArea2.setVisibility(View.VISIBLE);
                        trashArea2.setVisibility(View.INVISIBLE);
                    }
                });

                deleteButton3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoView3.setImageResource(0);
                        pickArea3.setVisibility(View.VISIBLE);
                        trashArea3.setVisibility(View.INVISIBLE);
                    }
                });
            }
            else if (x == 4) {
                // template_vintage_5 has two slots, whose ids carry no suffix and suffix 1 for
                // slots 1 and 2.
                rootView = inflater.inflate(R.layout.template_vintage_5, container, false);
                // find views
                photoView1 = rootView.findViewById(R.id.vintageImg);
                photoView2 = rootView.findViewById(R.id.vintageImg1);

                pickArea1 = rootView.findViewById(R.id.open_galleryv);
                pickArea2 = rootView.findViewById(R.id.open_galleryv1);

                trashArea1 = rootView.findViewById(R.id.v_trash);
                trashArea2 = rootView.findViewById(R.id.v_trash1);

                deleteButton1 = rootView.findViewById(R.id.v_delete);
                deleteButton2 = rootView.findViewById(R.id.v_delete1);

                //pick area click listener
                pickArea1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickArea1.setVisibility(View.GONE);
                        startPicker(VintageFragment.this, pickRequest1);
                    }
                });

                pickArea2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickArea2.setVisibility(View.GONE);
                        // Slot 2 sends code 2. When its crop returns, pendingSlot 2 routes the
                        // bitmap into photoView2.
                        startPicker(VintageFragment.this, pickRequest2);
                    }
                });

                // photo view click listener
                photoView1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (trashArea1.getVisibility() != View.VISIBLE){
                            trashArea1.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }else{
                            trashArea1.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                photoView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashArea2.getVisibility() != View.VISIBLE){
                            trashArea2.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }else{
                            trashArea2.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                // delete button listener
                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoView1.setImageResource(0);
                        pickArea1.setVisibility(View.VISIBLE);
                        trashArea1.setVisibility(View.INVISIBLE);
                    }
                });

                deleteButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoView2.setImageResource(0);
                        pickArea2.setVisibility(View.VISIBLE);
                        trashArea2.setVisibility(View.INVISIBLE);
                    }
                });
            }
            else if (x == 5) {
                // template_vintage_6 is the only template with six slots, and the only one that
                // binds slots 4 to 6. Its ids run from no suffix through suffix 5.
                rootView = inflater.inflate(R.layout.template_vintage_6, container, false);
                // find views
                photoView1 = rootView.findViewById(R.id.vintageImg);
                photoView2 = rootView.findViewById(R.id.vintageImg1);
                photoView3 = rootView.findViewById(R.id.vintageImg2);
                photoView4 = rootView.findViewById(R.id.vintageImg3);
                photoView5 = rootView.findViewById(R.id.vintageImg4);
                photoView6 = rootView.findViewById(R.id.vintageImg5);

                // Pick area ids open_galleryv through open_galleryv5 give slots 1 to 6.
                pickArea1 = rootView.findViewById(R.id.open_galleryv);
                pickArea2 = rootView.findViewById(R.id.open_galleryv1);
                pickArea3 = rootView.findViewById(R.id.open_galleryv2);
                pickArea4 = rootView.findViewById(R.id.open_galleryv3);
                pickArea5 = rootView.findViewById(R.id.open_galleryv4);
                pickArea6 = rootView.findViewById(R.id.open_galleryv5);

                // Trash ids follow the same suffix rule, so v_trash5 is slot 6.
                trashArea1 = rootView.findViewById(R.id.v_trash);
                trashArea2 = rootView.findViewById(R.id.v_trash1);
                trashArea3 = rootView.findViewById(R.id.v_trash2);
                trashArea4 = rootView.findViewById(R.id.v_trash3);
                trashArea5 = rootView.findViewById(R.id.v_trash4);
                trashArea6 = rootView.findViewById(R.id.v_trash5);

                deleteButton1 = rootView.findViewById(R.id.v_delete);
                deleteButton2 = rootView.findViewById(R.id.v_delete1);
                deleteButton3 = rootView.findViewById(R.id.v_delete2);
                deleteButton4 = rootView.findViewById(R.id.v_delete3);
                deleteButton5 = rootView.findViewById(R.id.v_delete4);
                deleteButton6 = rootView.findViewById(R.id.v_delete5);

                //pick area click listener
                pickArea1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickArea1.setVisibility(View.GONE);
                        startPicker(VintageFragment.this, pickRequest1);
                    }
                });

                pickArea2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickArea2.setVisibility(View.GONE);
                        startPicker(VintageFragment.this, pickRequest2);
                    }
                });

                pickArea3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickArea3.setVisibility(View.GONE);
                        startPicker(VintageFragment.this, pickRequest3);
                    }
                });

                pickArea4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickArea4.setVisibility(View.GONE);
                        // Codes 4 to 6 are launched only by this template's pick areas.
                        startPicker(VintageFragment.this, pickRequest4);
                    }
                });

                pickArea5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickArea5.setVisibility(View.GONE);
                        startPicker(VintageFragment.this, pickRequest5);
                    }
                });

                pickArea6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Slot 6 sends code 6, the highest request code onActivityResult handles.
                        pickArea6.setVisibility(View.GONE);
                        startPicker(VintageFragment.this, pickRequest6);
                    }
                });

                // photo view click listener
                photoView1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (trashArea1.getVisibility() != View.VISIBLE){
                            trashArea1.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }else{
                            trashArea1.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                photoView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashArea2.getVisibility() != View.VISIBLE){
                            trashArea2.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }else{
                            trashArea2.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                photoView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashArea3.getVisibility() != View.VISIBLE){
                            trashArea3.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }else{
                            trashArea3.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                photoView4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashArea4.getVisibility() != View.VISIBLE){
                            trashArea4.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }else{
                            trashArea4.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                photoView5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashArea5.getVisibility() != View.VISIBLE){
                            trashArea5.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }else{
                            trashArea5.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                photoView6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashArea6.getVisibility() != View.VISIBLE){
                            trashArea6.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }else{
                            trashArea6.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                // delete button listener
                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoView1.setImageResource(0);
                        pickArea1.setVisibility(View.VISIBLE);
                        trashArea1.setVisibility(View.INVISIBLE);
                    }
                });

                deleteButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoView2.setImageResource(0);
                        pickArea2.setVisibility(View.VISIBLE);
                        trashArea2.setVisibility(View.INVISIBLE);
                    }
                });

                deleteButton3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoView3.setImageResource(0);
                        pickArea3.setVisibility(View.VISIBLE);
                        trashArea3.setVisibility(View.INVISIBLE);
                    }
                });

                deleteButton4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Slot 4's delete clears photoView4 and shows pickArea4, so code 4 can be
                        // requested again.
                        photoView4.setImageResource(0);
                        pickArea4.setVisibility(View.VISIBLE);
                        trashArea4.setVisibility(View.INVISIBLE);
                    }
                });

                deleteButton5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoView5.setImageResource(0);
                        pickArea5.setVisibility(View.VISIBLE);
                        trashArea5.setVisibility(View.INVISIBLE);
                    }
                });

                deleteButton6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Slot 6's delete clears photoView6 and shows pickArea6 again; this
                        // template is the only one that wires it.
                        photoView6.setImageResource(0);
                        pickArea6.setVisibility(View.VISIBLE);
                        trashArea6.setVisibility(View.INVISIBLE);
                    }
                });
            }
            else if (x == 6) {
                // template_vintage_7 has two slots, bound the same way as in template_vintage_5.
                rootView = inflater.inflate(R.layout.template_vintage_7, container, false);
                // find views
                photoView1 = rootView.findViewById(R.id.vintageImg);
                photoView2 = rootView.findViewById(R.id.vintageImg1);

                pickArea1 = rootView.findViewById(R.id.open_galleryv);
                pickArea2 = rootView.findViewById(R.id.open_galleryv1);

                trashArea1 = rootView.findViewById(R.id.v_trash);
                trashArea2 = rootView.findViewById(R.id.v_trash1);

                deleteButton1 = rootView.findViewById(R.id.v_delete);
                deleteButton2 = rootView.findViewById(R.id.v_delete1);

                //pick area click listener
                pickArea1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickArea1.setVisibility(View.GONE);
                        startPicker(VintageFragment.this, pickRequest1);
                    }
                });

                pickArea2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickArea2.setVisibility(View.GONE);
                        startPicker(VintageFragment.this, pickRequest2);
                    }
                });

                // photo view click listener
                photoView1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (trashArea1.getVisibility() != View.VISIBLE){
                            trashArea1.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }else{
                            trashArea1.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                photoView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashArea2.getVisibility() != View.VISIBLE){
                            trashArea2.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }else{
                            trashArea2.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });

                // delete button listener
                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoView1.setImageResource(0);
                        pickArea1.setVisibility(View.VISIBLE);
                        trashArea1.setVisibility(View.INVISIBLE);
                    }
                });

                deleteButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        photoView2.setImageResource(0);
                        pickArea2.setVisibility(View.VISIBLE);
                        trashArea2.setVisibility(View.INVISIBLE);
                    }
                });
            }
            else if (x == 7) {
                // template_vintage_8 has one slot and is the layout the final pass leaves in
                // rootView for position 7.
                rootView = inflater.inflate(R.layout.template_vintage_8, container, false);
                // find views
                photoView1 = rootView.findViewById(R.id.vintageImg);
                pickArea1 =  rootView.findViewById(R.id.open_galleryv);
                trashArea1 = rootView.findViewById(R.id.v_trash);
                deleteButton1 = rootView.findViewById(R.id.v_delete);

                //pick area click listener
                pickArea1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickArea1.setVisibility(View.GONE);
                        startPicker(VintageFragment.this, pickRequest1);
                    }
                });
                // photo view click listener
                photoView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trashArea1.getVisibility() != View.VISIBLE){
                            trashArea1.setVisibility(View.VISIBLE);
                            trashVisible = true;
                        }else{
                            trashArea1.setVisibility(View.INVISIBLE);
                            trashVisible = false;
                        }
                    }
                });
                // delete button listener
                deleteButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resets the single slot of this template the same way the first template
                        // does.
                        photoView1.setImageResource(0);
                        pickArea1.setVisibility(View.VISIBLE);
                        trashArea1.setVisibility(View.INVISIBLE);
                    }
                });
            }
        }
        // Returns the layout from the last pass. Its listeners, like all the others, read the
        // fields when tapped, and the fields now point at this layout's views.
        return rootView;
    }

    /**
     * Static, with the fragment passed in, so the result comes back to this fragment's
     * onActivityResult with requestCode, which is the slot number. A failure to start the chooser
     * is printed and dropped. By then the caller has already hidden the pick area.
     */
    public static void startPicker(VintageFragment fragment, int requestCode) {
        try {
            Intent intent = new Intent();
            // only images can be selected
            intent.setType("image/*");
            // allows to select data and return it
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // starts a new activity to select file and returns data
            fragment.startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode);
        } catch (Exception e) {
            // A failure here means no result arrives, so nothing here shows the pick area that the
            // caller hid.
            e.printStackTrace();
        }
    }

    /**
     * resultCode is not read; a result counts only by what its data holds. A pick (request codes 1
     * to 6) with a content URI starts the crop. A cancelled pick with no data, or data without a
     * URI, matches none of the branches. A pick or crop result with no data shows that slot's pick
     * area again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // called with the results of both the gallery picker and the crop screen

        //check if picked image is OK
        if (requestCode == pickRequest1 && data != null && data.getData() != null) {
            //call crop image
            pendingSlot = pickRequest1;
            // Example: a pick for slot 1 returns code 1 with a content URI, so pendingSlot becomes
            // 1 and the crop screen opens. The later UCrop.REQUEST_CROP result falls past all six
            // tests.
            startCrop(data.getData());
        }else if (requestCode == pickRequest2 && data != null && data.getData() != null || requestCode == pickRequest2 && data != null && data.getData() != null) {
            //call crop image
            pendingSlot = pickRequest2;
            startCrop(data.getData());
        }else if (requestCode == pickRequest3 && data != null && data.getData() != null ) {
            //call crop image
            pendingSlot = pickRequest3;
            startCrop(data.getData());
        } else if (requestCode == pickRequest4 && data != null && data.getData() != null) {
            //call crop image
            pendingSlot = pickRequest4;
            startCrop(data.getData());
        }else if (requestCode == pickRequest5 && data != null && data.getData() != null) {
            //call crop image
            pendingSlot = pickRequest5;
            startCrop(data.getData());
        }else if (requestCode == pickRequest6 && data != null && data.getData() != null) {
            //call crop image
            pendingSlot = pickRequest6;
            // At most one branch runs. A code outside 1 to 6, UCrop.REQUEST_CROP included, skips
            // them all and goes straight to the checks below.
            startCrop(data.getData());
        }

        // These strings are log tags only and name no intent extras.
        String BITMAP = "BITMAP";
        String INTENT = "INtentCrop";
        String UCROP_OUTPUT = "UCROP_OUTPUT";

        // The checks below run for every result, including a pick result, right after any crop has
        // been started above.
        if (data == null) {
            Log.e(INTENT, "crop intent is null");
            // A crop result carries UCrop.REQUEST_CROP rather than a slot, so the slot comes from
            // pendingSlot; a pick result's code is already the slot. Example: cancelling the crop
            // for slot 3 gives UCrop.REQUEST_CROP and null data, so cancelledSlot is 3 and
            // pickArea3 shows again.
            int cancelledSlot = requestCode == UCrop.REQUEST_CROP ? pendingSlot : requestCode;
            // A cancelledSlot outside 1 to 6, such as a pendingSlot that is still 0, shows no pick
            // area.
            if (cancelledSlot == pickRequest1) {
                pickArea1.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == pickRequest2) {
                pickArea2.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == pickRequest3) {
                pickArea3.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == pickRequest4) {
                pickArea4.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == pickRequest5) {
                pickArea5.setVisibility(View.VISIBLE);
            } else if (cancelledSlot == pickRequest6) {
                pickArea6.setVisibility(View.VISIBLE);
            }
        }
        else {
            // A pick result reaches here too. Its data is the picker's, so it yields an image
            // below only if that intent carries UCrop.EXTRA_OUTPUT_URI.
            Log.e(INTENT, "crop intent is not null");
            // uCrop puts the output URI in its result data under this key; it is the destination
            // URI that startCrop passed in.
            Uri resultUri = data.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            // With no output URI nothing is shown, and this slot's pick area stays hidden.
            if (resultUri == null) {
                Log.e(UCROP_OUTPUT, "crop output is null");}
            else {
                Log.e(UCROP_OUTPUT, "crop output is not null");
                try {
                    // Decodes the whole cropped file through the content resolver. The file's size
                    // was capped by the max-size extras set in startCrop.
                    croppedBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), resultUri);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Without this reset, the previous result's bitmap would pass the null check
                    // below and be shown in this slot.
                    croppedBitmap = null;
                }
                if (croppedBitmap == null) {
                    Log.e(BITMAP, "bitmap output is null");
                }else {
                    Log.e(BITMAP, "bitmap output is not  null");
                    // The bitmap is routed by pendingSlot, because requestCode here is
                    // UCrop.REQUEST_CROP. Example: pendingSlot 2 sets photoView2, and a value
                    // outside 1 to 6 sets no view.
                    if(pendingSlot == 1){
                        CropHelper.logResult("result :",pendingSlot,"RESULT_CODE" );
                        photoView1.setImageBitmap(croppedBitmap);
                    } else if (pendingSlot == 2){
                        CropHelper.logResult("result :",pendingSlot,"RESULT_CODE" );
                        photoView2.setImageBitmap(croppedBitmap);
                    }else if (pendingSlot == 3){
                        CropHelper.logResult("result :",pendingSlot,"RESULT_CODE" );
                        photoView3.setImageBitmap(croppedBitmap);}
                    else if (pendingSlot == 4){
                        CropHelper.logResult("result :",pendingSlot,"RESULT_CODE" );
                        photoView4.setImageBitmap(croppedBitmap);
                    }else if (pendingSlot == 5){
                        CropHelper.logResult("result :",pendingSlot,"RESULT_CODE" );
                        photoView5.setImageBitmap(croppedBitmap);
                    }else if (pendingSlot == 6){
                        CropHelper.logResult("result :",pendingSlot,"RESULT_CODE" );
                        photoView6.setImageBitmap(croppedBitmap);
                    }
                }
            }
        }
    }


    /**
     * Opens UCropActivity with an explicit intent that carries the source URI, a cache-file
     * destination and a maximum output size. The result returns to onActivityResult under
     * UCrop.REQUEST_CROP. The activity must be declared in the app manifest for this explicit
     * start to resolve.
     */
    public void startCrop(@NonNull Uri source) {
        // creates a uri for cropped image in cache
        Uri destination = Uri.fromFile(new File(getContext().getCacheDir(), CropHelper.toFileName(CropHelper.newBuilder("IMG_"))));
        Intent intent = new Intent();

        // The bundle carries both URIs under uCrop's own keys, which UCropActivity reads; the size
        // limits are added to the same bundle next.
        Bundle bundle = CropHelper.bundleOf(UCrop.EXTRA_INPUT_URI, source, UCrop.EXTRA_OUTPUT_URI, destination);
        // Caps the cropped output at 1080 pixels wide and 768 pixels high.
        bundle.putInt(UCrop.EXTRA_MAX_SIZE_X, 1080);
        bundle.putInt(UCrop.EXTRA_MAX_SIZE_Y, 768);

        intent.setClass(getContext(), UCropActivity.class);
        intent.putExtras(bundle);

        // The result returns to this fragment's onActivityResult, where pendingSlot, set just
        // before this call, names the slot.
        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }
}
