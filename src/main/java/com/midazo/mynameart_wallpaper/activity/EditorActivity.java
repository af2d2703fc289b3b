/*
 * Runs a template editor screen: the launching intent's "state" number picks which template
 * fragment fills fragContainer, and the user then adds text items, recolors them, picks fonts,
 * browses gradient swatches and downloads stickers listed in Firebase. A bottom row of buttons in
 * editOptionLayout each hides that row and shows one panel plus checkButton, and checkButton
 * reverses this. Text items live as children of canvasTextLayout, and stickers live in
 * storyStickerContainer with activeEditView as the single one in edit mode. Saving asks for
 * storage permissions, may show an interstitial first, strips edit chrome, captures templateLayout
 * from its drawing cache and writes it through saveBitmap, which opens the preview screen.
 */
package com.midazo.mynameart_wallpaper.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.views.StickerView;
import app.story.GradientColorAdapter;
import app.story.GradientColor;
import app.story.FontListAdapter;
import app.story.StickerData;
import app.editor.listeners.AddTextClickListener;
import app.editor.listeners.StickerDownloadListener;
import app.editor.listeners.EditorStickerOperationListener;
import app.editor.listeners.SlideInDismissListener;
import app.christmas.BirthdayFragment;
import app.christmas.CandyFragment;
import app.christmas.ChristmasFragment;
import app.christmas.WhiteChristmasFragment;
import app.christmas.CleanTemplateFragment;
import app.christmas.BrushFragment;
import app.christmas.ForestFragment;
import app.christmas.JshineTemplateFragment;
import app.christmas.LoveTemplateFragment;
import app.christmas.OceansFragment;
import app.christmas.IslamicHolidaysFragment;
import app.christmas.RoundelFragment;
import app.christmas.SummerTemplateFragment;
import app.christmas.DesertFragment;
import app.christmas.DanyahFragment;
import app.christmas.MothersDayFragment;
import app.christmas.PinpurFragment;
import app.christmas.SimpleFragment;
import app.christmas.VintageFragment;

import com.midazo.mynameart_wallpaper.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.jaredrummler.android.colorpicker.ColorShape;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Also acts as the color picker's listener, so the colors chosen in the dialog opened from
 * textColorButton arrive in onColorSelected.
 */
public class EditorActivity extends AppCompatActivity implements ColorPickerDialogListener {
    /**
     * Sticker URLs read from the "sticker" node in Firebase, one StickerData per child, shown by
     * stickerAdapter.
     */
    public ArrayList<StickerData> stickerItems;
    public app.story.StickerAdapter stickerAdapter;
    public GradientColorAdapter colorAdapter;
    /**
     * Static, so the value is shared by every instance of the class rather than held per screen.
     */
    public static RecyclerView colorRecycler;
    public RecyclerView stickerRecycler,fontRecycler;
    /**
     * Static like colorRecycler; this layout is the area captured into the saved image and is also
     * the tap target that clears every selection.
     */
    public static RelativeLayout templateLayout;
    public RelativeLayout storyStickerContainer;
    public FrameLayout dynamicStickerLayout;
    public RelativeLayout editOptionLayout,editRecyclerLayout;
    public ImageView colorOpenButton,textOpenButton,downloadButton,storyStickerButton;
    public FloatingActionButton checkButton;
    public FloatingActionButton textColorButton,textFamilyButton;
    public ArrayList<GradientColor> colorItems;
    public InterstitialAd interstitialAd;
    public LinearLayout textToolLayout;
    public FrameLayout canvasTextLayout;
    public ImageView backButton;
    /**
     * Every StickerView that BitmapLoadTask adds to storyStickerContainer is appended here;
     * nothing in this class removes entries.
     */
    public ArrayList<View> editViews;
    public View placeholderView;
    /**
     * The sticker currently in edit mode, or null before the first sticker is added; switching
     * stickers calls setInEdit(false) on the old one first so at most one stays in edit.
     */
    public StickerView activeEditView;
    /**
     * Written on the background thread by BitmapLoadTask and then returned to onPostExecute, so it
     * holds the last decoded sticker or null.
     */
    public Bitmap downloadedBitmap;
    /**
     * Builds the screen in a fixed order: ad load, template fragment choice, view lookup, then
     * listeners and the two grids, with the sticker list filled later by Firebase.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);

        //ads
        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        // Loading starts here so an ad may already be ready by the time the download button is
        // pressed.
        interstitialAd.loadAd();

        int state;
        Bundle bundle= getIntent().getExtras();
        state= bundle.getInt("state");
        // Each pass commits its own replace into fragContainer, so the last pass decides what
        // stays shown; with state 5 the passes commit Simple, Brush, Pinpur, Birthday and then
        // Forest, and Forest remains. With state 0 or less no transaction runs, and with state
        // above 19 passes past 19 match no branch, so CleanTemplateFragment is the last one
        // committed. Every fragment uses the same tag string.
        for (int j = 1; j<=state; j++){
            if(j==1) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragContainer, new SimpleFragment(), getString(R.string.simple)).commit();
            }else if(j==2) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragContainer, new BrushFragment(), getString(R.string.simple)).commit();
            }
            else if(j==3) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragContainer, new PinpurFragment(), getString(R.string.simple)).commit();
            }

            else if(j==4) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragContainer, new BirthdayFragment(), getString(R.string.simple)).commit();
            }

            else if(j==5) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragContainer, new ForestFragment(), getString(R.string.simple)).commit();
            }

            else if(j==6) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragContainer, new VintageFragment(), getString(R.string.simple)).commit();
            }

            else if(j==7) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragContainer, new OceansFragment(), getString(R.string.simple)).commit();
            }

            else if(j==8) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragContainer, new CandyFragment(), getString(R.string.simple)).commit();
            }

            else if(j==9) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragContainer, new SummerTemplateFragment(), getString(R.string.simple)).commit();
            }

            else if(j==10) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragContainer, new RoundelFragment(), getString(R.string.simple)).commit();
            }

            else if(j==11) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragContainer, new JshineTemplateFragment(), getString(R.string.simple)).commit();
            }

            else if(j==12) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragContainer, new MothersDayFragment(), getString(R.string.simple)).commit();
            }

            else if(j==13) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragContainer, new IslamicHolidaysFragment(), getString(R.string.simple)).commit();
            }

            else if(j==14) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragContainer, new ChristmasFragment(), getString(R.string.simple)).commit();
            }

            else if(j==15) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragContainer, new WhiteChristmasFragment(), getString(R.string.simple)).commit();
            }

            else if(j==16) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragContainer, new DanyahFragment(), getString(R.string.simple)).commit();
            }

            else if(j==17) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragContainer, new LoveTemplateFragment(), getString(R.string.simple)).commit();
            }
            else if(j==18)
            {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragContainer,new DesertFragment(),getString(R.string.simple)).commit();
            }
            else if (j == 19) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragContainer,new CleanTemplateFragment(),getString(R.string.simple)).commit();
            }
        }

        // These lookups need setContentView to have run, since each id must be found in
        // activity_editor.
        templateLayout = findViewById(R.id.templateLayout);
        storyStickerContainer = findViewById(R.id.contain_storySticker);
        dynamicStickerLayout = findViewById(R.id.dynamicStorySticker);
        editOptionLayout = findViewById(R.id.edit_option_rl);
        colorOpenButton = findViewById(R.id.color_open);
        textOpenButton = findViewById(R.id.text_open);
        downloadButton = findViewById(R.id.editor_download);
        storyStickerButton = findViewById(R.id.story_sticker);
        stickerRecycler = findViewById(R.id.sticker_rv);
        fontRecycler = findViewById(R.id.font_rv);
        checkButton = findViewById(R.id.check_recycler);
        textToolLayout = findViewById(R.id.ll_text_tool);
        canvasTextLayout = findViewById(R.id.canvas_text);
        textColorButton = findViewById(R.id.text_stickerColor);
        textFamilyButton = findViewById(R.id.text_stickerFamily);
        backButton = findViewById(R.id.editor_back);
        editRecyclerLayout = findViewById(R.id.edit_rv_rl);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitDialog();
            }
        });
        // Opens a presets-style color picker with circular swatches and no alpha slider; the
        // picked color is applied in onColorSelected to every text item.
        textColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ColorPickerDialog dialog = new ColorPickerDialog();
                Bundle args = new Bundle();
                args.putInt("id", 0);
                args.putInt("dialogType", ColorPickerDialog.TYPE_PRESETS);
                // Opaque black is the color first shown. The id 0 comes back as dialogId in
                // onColorSelected.
                args.putInt("color", Color.BLACK);
                args.putIntArray("presets", ColorPickerDialog.MATERIAL_COLORS);
                args.putBoolean("alpha", false);
                args.putBoolean("allowCustom", true);
                args.putBoolean("allowPresets", true);
                args.putInt("dialogTitle", R.string.cpv_default_title);
                args.putBoolean("showColorShades", true);
                args.putInt("colorShape", ColorShape.CIRCLE);
                args.putInt("presetsButtonText", R.string.cpv_presets);
                args.putInt("customButtonText", R.string.cpv_custom);
                args.putInt("selectedButtonText", R.string.cpv_select);
                dialog.setArguments(args);
                dialog.show(getSupportFragmentManager(), "color-picker-dialog");
            }
        });

        // Sizes the font grid: measure(0, 0) gives the item layout its unconstrained size, and the
        // screen width divided by that gives the column count.
        View view = View.inflate(this,R.layout.font_sticker_item,null);
        view.measure(0, 0);
        int width = view.getMeasuredWidth();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int spanCount = screenWidth/width;
        // one more column when the leftover width nearly fits another item
        if(getResources().getDisplayMetrics().widthPixels - spanCount*width>(width-15))
            spanCount++;
        fontRecycler.setLayoutManager(new GridLayoutManager(this, spanCount));

        textFamilyButton.setOnClickListener(new FontPicker());

        // Saving starts here; all permission checking, ad handling and capture happen inside the
        // callbacks chained below.
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // onSameThread makes Dexter deliver these callbacks on the thread that called
                    // check, here the main thread, which the view changes and capture below need.
                    Dexter.withActivity(EditorActivity.this)
                            .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    // check if all permissions are granted
                                    if (report.areAllPermissionsGranted()) {
                                        // When an ad is ready, capturing and saving happen in
                                        // onInterstitialDismissed, after the ad closes, or at
                                        // once if the ad reports an error instead. Without a
                                        // loaded ad, the capture runs at once.
                                        if(interstitialAd.isAdLoaded())
                                        {
                                            interstitialAd.show();
                                            interstitialAd.setAdListener(new InterstitialAdListener() {
                                                @Override
                                                public void onError(Ad ad, AdError adError) {
                                                    // An ad error takes the same path as a closed ad, so
                                                    // a failing ad still captures and saves the image.
                                                    onInterstitialDismissed(ad);
                                                }

                                                @Override
                                                public void onAdLoaded(Ad ad) {
                                                    // Shows the ad again if a load finishes after this
                                                    // listener is attached.
                                                    interstitialAd.show();
                                                }

                                                @Override
                                                public void onAdClicked(Ad ad) {

                                                }

                                                @Override
                                                public void onLoggingImpression(Ad ad) {

                                                }

                                                @Override
                                                public void onInterstitialDismissed(Ad ad) {
                                                    try {
                                                        // Edit chrome is removed first so the captured image
                                                        // has no selection borders or delete icons: the
                                                        // active sticker leaves edit mode and each text item
                                                        // loses its ll_view1 background and hides
                                                        // delete_text.
                                                        if (activeEditView != null)
                                                            activeEditView.setInEdit(false);
                                                        for(int i=0;i<canvasTextLayout.getChildCount();i++)
                                                        {
                                                            canvasTextLayout.getChildAt(i).findViewById(R.id.ll_view1).setBackground(null);
                                                            canvasTextLayout.getChildAt(i).findViewById(R.id.delete_text).setVisibility(View.INVISIBLE);
                                                        }
                                                        Bitmap bm;
                                                        // The drawing cache is enabled, built, read into bm
                                                        // and then disabled, so the capture reflects the
                                                        // layout as drawn right after the chrome was hidden.
                                                        templateLayout.setDrawingCacheEnabled(true);
                                                        templateLayout.buildDrawingCache();
                                                        bm = Bitmap.createBitmap(templateLayout.getDrawingCache());
                                                        templateLayout.setDrawingCacheEnabled(false);
                                                        saveBitmap(bm);
                                                    }catch (Exception e)
                                                    {
                                                        e.printStackTrace();
                                                    }

                                                }

                                                @Override
                                                public void onInterstitialDisplayed(Ad ad) {
                                                }
                                            });
                                        }
                                        else
                                        {
                                            // Same hide, capture and save steps as
                                            // onInterstitialDismissed, run at once because no ad
                                            // is ready.
                                            try {
                                                if (activeEditView != null)
                                                    activeEditView.setInEdit(false);
                                                for(int i=0;i<canvasTextLayout.getChildCount();i++)
                                                {
                                                    canvasTextLayout.getChildAt(i).findViewById(R.id.ll_view1).setBackground(null);
                                                    canvasTextLayout.getChildAt(i).findViewById(R.id.delete_text).setVisibility(View.INVISIBLE);
                                                }
                                                Bitmap bm;
                                                templateLayout.setDrawingCacheEnabled(true);
                                                templateLayout.buildDrawingCache();
                                                bm = Bitmap.createBitmap(templateLayout.getDrawingCache());
                                                templateLayout.setDrawingCacheEnabled(false);
                                                saveBitmap(bm);
                                            }catch (Exception e)
                                            {
                                                e.printStackTrace();
                                            }
                                        }

                                    }

                                    // check for permanent denial of any permission

                                    if (report.isAnyPermissionPermanentlyDenied()) {
                                        Toast.makeText(EditorActivity.this, "lodu alex", Toast.LENGTH_SHORT).show();
                                    }

                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    // Continues the request without any custom rationale, so the
                                    // system prompt is shown again.
                                    token.continuePermissionRequest();
                                }
                            }).
                            withErrorListener(new PermissionRequestErrorListener() {
                                @Override
                                public void onError(DexterError error) {
                                    // Dexter reports its own request errors here, for example a
                                    // check started while another is running, and only a toast is
                                    // shown.
                                    Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_LONG).show();
                                }
                            })
                            .onSameThread()
                            .check();
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }

        });


        // Swaps the option row for the text tool row, slides it up over 500 ms and opens the text
        // entry dialog at once.
        textOpenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editOptionLayout.setVisibility(View.GONE);
                textToolLayout.setVisibility(View.VISIBLE);
                checkButton.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.SlideInUp).duration(500).repeat(0).playOn(textToolLayout);
                showTextDialog();
            }
        });

        colorOpenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editOptionLayout.setVisibility(View.GONE);
                editRecyclerLayout.setVisibility(View.VISIBLE);
                // colorRecycler is assigned further down in onCreate, but this click can only run
                // after onCreate returns, so it is set by then.
                colorRecycler.setVisibility(View.VISIBLE);
                // The color and sticker grids share editRecyclerLayout, so opening one hides the
                // other.
                stickerRecycler.setVisibility(View.GONE);
                checkButton.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.SlideInUp).duration(500).repeat(0).playOn(colorRecycler);
            }
        });

        // Gradient swatches are shown in the order they are added, so grad_16 is the first cell
        // and gradient_bg_10 the last.
        colorItems = new ArrayList<>();
        colorRecycler = findViewById(R.id.color_rv);
        colorRecycler.setLayoutManager(new GridLayoutManager(this,getColumnCount()));
        colorAdapter = new GradientColorAdapter(this,colorItems);
        colorItems.add(new GradientColor(R.drawable.grad_16));
        colorItems.add(new GradientColor(R.drawable.grad_1));
        colorItems.add(new GradientColor(R.drawable.grad_2));
        colorItems.add(new GradientColor(R.drawable.grad_3));
        colorItems.add(new GradientColor(R.drawable.grad_4));
        colorItems.add(new GradientColor(R.drawable.grad_5));
        colorItems.add(new GradientColor(R.drawable.grad_6));
        colorItems.add(new GradientColor(R.drawable.grad_7));
        colorItems.add(new GradientColor(R.drawable.grad_8));
        colorItems.add(new GradientColor(R.drawable.grad_9));
        colorItems.add(new GradientColor(R.drawable.grad_10));
        colorItems.add(new GradientColor(R.drawable.grad_11));
        colorItems.add(new GradientColor(R.drawable.grad_12));
        colorItems.add(new GradientColor(R.drawable.grad_13));
        colorItems.add(new GradientColor(R.drawable.grad_14));
        colorItems.add(new GradientColor(R.drawable.grad_15));
        colorItems.add(new GradientColor(R.drawable.gradient1));
        colorItems.add(new GradientColor(R.drawable.gradient2));
        colorItems.add(new GradientColor(R.drawable.gradient3));
        colorItems.add(new GradientColor(R.drawable.gradient4));
        colorItems.add(new GradientColor(R.drawable.gradient5));
        colorItems.add(new GradientColor(R.drawable.gradient6));
        colorItems.add(new GradientColor(R.drawable.gradient7));
        colorItems.add(new GradientColor(R.drawable.gradient8));
        colorItems.add(new GradientColor(R.drawable.gradient9));
        colorItems.add(new GradientColor(R.drawable.gradient10));
        colorItems.add(new GradientColor(R.drawable.gradient11));
        colorItems.add(new GradientColor(R.drawable.gradient12));
        colorItems.add(new GradientColor(R.drawable.gradient13));
        colorItems.add(new GradientColor(R.drawable.gradient14));
        colorItems.add(new GradientColor(R.drawable.gradient15));
        colorItems.add(new GradientColor(R.drawable.gradient16));
        colorItems.add(new GradientColor(R.drawable.gradient17));
        colorItems.add(new GradientColor(R.drawable.gradient18));
        colorItems.add(new GradientColor(R.drawable.gradient19));
        colorItems.add(new GradientColor(R.drawable.gradient20));
        colorItems.add(new GradientColor(R.drawable.gradient21));
        colorItems.add(new GradientColor(R.drawable.gradient22));
        colorItems.add(new GradientColor(R.drawable.gradient23));
        colorItems.add(new GradientColor(R.drawable.gradient24));
        colorItems.add(new GradientColor(R.drawable.gradient25));
        colorItems.add(new GradientColor(R.drawable.gradient26));
        colorItems.add(new GradientColor(R.drawable.gradient27));
        colorItems.add(new GradientColor(R.drawable.gradient28));
        colorItems.add(new GradientColor(R.drawable.gradient29));
        colorItems.add(new GradientColor(R.drawable.gradient30));
        colorItems.add(new GradientColor(R.drawable.gradient31));
        colorItems.add(new GradientColor(R.drawable.gradient_bg_1));
        colorItems.add(new GradientColor(R.drawable.gradient_bg_2));
        colorItems.add(new GradientColor(R.drawable.gradient_bg_3));
        colorItems.add(new GradientColor(R.drawable.gradient_bg_4));
        colorItems.add(new GradientColor(R.drawable.gradient_bg_5));
        colorItems.add(new GradientColor(R.drawable.gradient_bg_6));
        colorItems.add(new GradientColor(R.drawable.gradient_bg_7));
        colorItems.add(new GradientColor(R.drawable.gradient_bg_8));
        colorItems.add(new GradientColor(R.drawable.gradient_bg_9));
        colorItems.add(new GradientColor(R.drawable.gradient_bg_10));
        // Colors and stickers both use getColumnCount, which measures the color row layout.
        colorRecycler.setAdapter(colorAdapter);

        storyStickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editOptionLayout.setVisibility(View.GONE);
                colorRecycler.setVisibility(View.GONE);
                editRecyclerLayout.setVisibility(View.VISIBLE);
                stickerRecycler.setVisibility(View.VISIBLE);
                checkButton.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.SlideInUp).duration(500).repeat(0).playOn(stickerRecycler);
            }
        });
        stickerItems = new ArrayList<>();
        editViews = new ArrayList<>();
        stickerRecycler.setLayoutManager(new GridLayoutManager(this,getColumnCount()));
        stickerAdapter = new app.story.StickerAdapter(this, stickerItems);
        // addValueEventListener keeps listening, so onDataChange runs on the first read and again
        // on each change to the "sticker" node.
        FirebaseDatabase.getInstance().getReference().child("sticker").addValueEventListener(new ValueEventListener(){

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Items are appended without clearing the list, so each delivery adds every child
                // again; a child with no "sticker" value gives a StickerData holding null.
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    String url = child.child("sticker").getValue(String.class);
                    stickerItems.add(new StickerData(url));
                }
                // The adapter is set on each delivery, not in onCreate, so the grid stays empty
                // until Firebase answers; onCancelled does nothing, so a failed read leaves it
                // empty.
                stickerRecycler.setAdapter(stickerAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // Single taps on a grid cell go to StickerTapListener with the cell's adapter position.
        stickerRecycler.addOnItemTouchListener(new RecyclerTapListener(this, stickerRecycler, new StickerTapListener()));

        // Tapping the bare template deselects everything: the active sticker leaves edit mode and
        // each text item loses its highlight and delete icon.
        templateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activeEditView != null)
                    activeEditView.setInEdit(false);
                for(int i=0;i<canvasTextLayout.getChildCount();i++)
                {
                    canvasTextLayout.getChildAt(i).findViewById(R.id.ll_view1).setBackgroundResource(0);
                    canvasTextLayout.getChildAt(i).findViewById(R.id.delete_text).setVisibility(View.INVISIBLE);
                }
            }
        });
        // Closes only the first visible panel in the order stickers, colors, text tools, fonts,
        // then hides the shared container and brings the option row back with the check button
        // hidden.
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (stickerRecycler.getVisibility() == View.VISIBLE) {
                    stickerRecycler.setVisibility(View.GONE);
                }else  if (colorRecycler.getVisibility() == View.VISIBLE) {
                    colorRecycler.setVisibility(View.GONE);
                }else  if (textToolLayout.getVisibility() == View.VISIBLE) {
                    textToolLayout.setVisibility(View.GONE);
                }else  if (fontRecycler.getVisibility() == View.VISIBLE) {
                    fontRecycler.setVisibility(View.GONE);
                }
                editRecyclerLayout.setVisibility(View.GONE);
                editOptionLayout.setVisibility(View.VISIBLE);
                checkButton.setVisibility(View.GONE);
            }
        });

    }

    /**
     * dialogId is not checked, so any color picked applies to every text item; each child of
     * canvasTextLayout is expected to hold a realtext view, since setTextColor is called on the
     * lookup result directly.
     */
    @Override
    public void onColorSelected(int dialogId, int color) {
        for (int k =0;k<canvasTextLayout.getChildCount();k++)
        {
            TextView textView = canvasTextLayout.getChildAt(k).findViewById(R.id.realtext);
            textView.setTextColor(color);
        }
    }

    @Override
    public void onDialogDismissed(int dialogId) {

    }

    /**
     * Ok finishes this screen and starts StoryMainActivity; the start still takes effect after
     * finish. Cancel only closes the dialog and keeps the edits.
     */
    public final void showExitDialog(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(getString(R.string.msg_save_image));
        alertDialogBuilder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(EditorActivity.this, StoryMainActivity.class);
                        finish();
                        startActivity(i);
                    }
                });

        alertDialogBuilder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        alertDialogBuilder.create().show();

    }

    /**
     * Back never leaves directly; it always goes through the exit dialog.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /** The interstitial is released with the screen, so it no longer holds it. */
    @Override
    public void onDestroy() {
        interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Same column rule as the font grid but measured on row_color_adapter, so the color and
     * sticker grids share one column count.
     */
    public int getColumnCount() {
        View view = View.inflate(this, R.layout.row_color_adapter, null);
        view.measure(0, 0);
        int width = view.getMeasuredWidth();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int spanCount = screenWidth/width;
        // one more column when the leftover width nearly fits another item
        if(getResources().getDisplayMetrics().widthPixels - spanCount*width>(width-15))
            spanCount++;
        return spanCount;
    }

    /**
     * Downloads the image at params[0] and shows it as a sticker. The result is stored in
     * downloadedBitmap. A failed download, or data decodeStream cannot decode, yields null, and
     * then nothing changes on the canvas.
     */
    public class BitmapLoadTask extends AsyncTask<String, Integer, Bitmap> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs off the main thread. A malformed URL or network failure is an IOException and
         * returns null; decodeStream also returns null for data it cannot decode. The stream
         * closes through try-with-resources before the connection is disconnected in finally.
         */
        @Override
        public Bitmap doInBackground(String... params) {
            try {

                URL url = new URL(params[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                try (InputStream input = connection.getInputStream()) {
                    downloadedBitmap = BitmapFactory.decodeStream(input);
                } finally {
                    connection.disconnect();
                }

            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            return downloadedBitmap;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            int i;
            boolean done = false;
            // Only the first StickerView in edit mode gets the new image. It receives a mutable
            // ARGB_8888 copy, so later drawing on mainBitmap does not touch this task's bitmap.
            // Both branches need a decoded bitmap, so a failed download changes nothing.
            if (bitmap == null)
                return;
            // Only StickerView children are checked, so other views in the container are skipped.
            for (i = 0; i < storyStickerContainer.getChildCount(); i++) {
                if (storyStickerContainer.getChildAt(i) instanceof StickerView) {
                    StickerView stickerView = (StickerView) storyStickerContainer.getChildAt(i);
                    if (stickerView.getEditMode()) {
                        stickerView.mainBitmap = bitmap;
                        stickerView.mainBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                        stickerView.invalidate();
                        done = true;
                        break;
                    }
                }
            }
            // No sticker was in edit mode, so a new one is added. It fills the container, is tracked
            // in editViews, and becomes the single active view. The
            // previous active view leaves edit mode first.
            if (!done) {
                final StickerView stickerView = new StickerView(EditorActivity.this);
                stickerView.setBitmap(bitmap);
                stickerView.setOperationListener(new EditorStickerOperationListener(EditorActivity.this, stickerView));
                storyStickerContainer.addView(stickerView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                editViews.add(stickerView);
                if (activeEditView != null)
                    activeEditView.setInEdit(false);
                activeEditView = stickerView;
                activeEditView.setInEdit(true);
            }
        }
    }

    /**
     * Opens the font grid. Its holder leads FontSelectClick back to this activity.
     */
    public class FontPicker implements View.OnClickListener {
        /**
         * Back reference to the enclosing activity for code given this listener.
         */
        public final EditorActivity activity = EditorActivity.this;

        @Override
        public void onClick(View view) {
            // Shows the font grid in the shared container and hides the text tool row, so
            // checkButton later closes the font grid.
            editRecyclerLayout.setVisibility(View.VISIBLE);
            fontRecycler.setVisibility(View.VISIBLE);
            editOptionLayout.setVisibility(View.GONE);
            checkButton.setVisibility(View.VISIBLE);
            textToolLayout.setVisibility(View.GONE);
            // A new FontListAdapter is built on each tap, each with a new EditorFontHolder tied to
            // this picker.
            fontRecycler.setAdapter(new FontListAdapter(EditorActivity.this, "asgdjhgjd", new EditorFontHolder()));
        }

        /**
         * Holds only a reference back to its FontPicker and implements FontListHolder for the
         * adapter.
         */
        public class EditorFontHolder implements FontListAdapter.FontListHolder {
            public final FontPicker owner = FontPicker.this;
        }
    }

    /**
     * Taps on the sticker grid: a tap reads "dripping" and then downloads the tapped sticker.
     */
    public class StickerTapListener implements ItemTapListener {
        /**
         * Back reference to the enclosing activity, for StickerDownloadListener, which receives
         * this listener.
         */
        public final EditorActivity activity = EditorActivity.this;

        @Override
        public void onMyItemClicked(View view, int position) {
            // The tapped position is handed to StickerDownloadListener.
            FirebaseDatabase.getInstance().getReference().child("dripping").addValueEventListener(new StickerDownloadListener(this, position));
        }

        /**
         * Long presses on the sticker grid are reported by RecyclerTapListener but ignored here.
         */
        @Override
        public void onMyItemLongClicked(View view, int position) {

        }
    }

    /**
     * Callbacks RecyclerTapListener uses for taps and long presses on RecyclerView items; each
     * receives the item view and its adapter position.
     */
    public interface ItemTapListener
    {
        void onMyItemClicked(View view, int position);

        void onMyItemLongClicked(View view, int position);
    }

    /**
     * Detects taps on RecyclerView items by feeding touch events to a GestureDetector while only
     * observing them, so scrolling and the items' own touch handling keep working.
     */
    public static class RecyclerTapListener implements RecyclerView.OnItemTouchListener {

        public GestureDetector gestureDetector;
        public ItemTapListener listener;

        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.CUPCAKE)
        public RecyclerTapListener(Context context, final RecyclerView recyclerView, ItemTapListener listener)
        {
            this.listener = listener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener()
            {
                @Override
                public boolean onSingleTapUp(MotionEvent e)
                {
                    // Returning true only on the finger lift of a single tap makes onTouchEvent
                    // true once per tap, so onInterceptTouchEvent reports each click once and
                    // ignores scrolls and drags.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e)
                {
                    // The item under the press is reported with getChildAdapterPosition, which is
                    // RecyclerView.NO_POSITION (-1) if the item has no adapter position at that
                    // moment.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && RecyclerTapListener.this.listener != null)
                    {
                        RecyclerTapListener.this.listener.onMyItemLongClicked(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e)
        {
            View view = rv.findChildViewUnder(e.getX(), e.getY());
            // The detector is fed only while a child is under the finger and a listener exists,
            // because of the short-circuit order; touches in empty space never reach it.
            if (view != null && listener != null && gestureDetector.onTouchEvent(e))
            {
                listener.onMyItemClicked(view, rv.getChildAdapterPosition(view));
            }
            // Returning false never claims the gesture, so the RecyclerView keeps scrolling
            // normally and this class only watches.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {}

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

    }

    /**
     * Writes bm as a PNG into a folder named by R.string.story_art under the external storage
     * root, scans it into the media store and opens PreviewAcivity with the path and the File. The
     * name comes from the current millisecond time, e.g. IMG_123456789.png. If building the folder
     * or name throws, the result is null since file is assigned last; a failed write returns the
     * File object even though no image may have been written.
     */
    public File saveBitmap(Bitmap bm) {

        Log.e("File Saveing", "file saving starting");
        OutputStream fOutputStream = null;
        File file = null;
        try {
            File folder = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.story_art));
            if (!folder.exists()) {
                folder.mkdirs();
            }

            long timeInMillis = Calendar.getInstance().getTimeInMillis();

            file = new File(folder, "IMG_" + timeInMillis + ".png");
        }catch (Exception e)
        {
            Log.e("not saved3", "not saving...3");
            e.printStackTrace();
            return file;
        }

        try {
            // A file with the same millisecond name is deleted first so the new image replaces it.
            if (file.exists())
                file.delete();
            try {
                FileOutputStream stream = new FileOutputStream(file);
                // The PNG format is lossless and ignores the quality value of 100.
                bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
                stream.flush();
                stream.close();

                // Scanning the new file lets gallery apps list it without waiting for a full media
                // scan.
                MediaScannerConnection.scanFile(EditorActivity.this, new String[]{
                        file.getAbsolutePath()}, null, null);
                Intent preview = new Intent(EditorActivity.this, PreviewAcivity.class);
                preview.putExtra("picture_path", file.getAbsolutePath());
                // File is Serializable, so it can travel as an extra next to its absolute path.
                preview.putExtra("picture_file", file);
                startActivity(preview);
                return file;

            } catch (Exception e) {
                Log.e("not saved1", "not saving...1");
                fOutputStream.close();
            }
        } catch (Exception e) {

            Log.e("not saved2", "not saving...2");
            e.printStackTrace();
        }

        return file;
    }



    /**
     * Shows a title-less dialog with a transparent background for typing text; it cannot be
     * cancelled by back or outside taps, so only its two buttons close it.
     */
    public void showTextDialog() {

        final Dialog d = new Dialog(this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setCancelable(false);
        d.setContentView(R.layout.edit_text_dialog);

        final EditText textInput = d.findViewById(R.id.txtmsg);
        textInput.requestFocus();
        InputMethodManager imm = (InputMethodManager)getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Asks for the soft keyboard at once, since the EditText has just taken focus before the
        // dialog shows.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

        Button add = d.findViewById(R.id.btnok);

        Button cancel = d.findViewById(R.id.btncancel);
        cancel.setOnClickListener(new SlideInDismissListener(EditorActivity.this,d));

        // AddTextClickListener receives the EditText and the dialog, so entered text is read and
        // the dialog closed from there.
        add.setOnClickListener(new AddTextClickListener(EditorActivity.this,textInput,d));
        d.show();

    }
}
