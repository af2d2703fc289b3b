/*
 * Runs the name-art editor screen, where the text passed in becomes a movable text sticker over a
 * background, and toolbar entries open lists that restyle that text or add image stickers, frames,
 * backgrounds, colours and patterns. onCreate binds every view first. Then, for each list, it
 * fills an item list from a Firebase node, sets the adapter when data arrives, and attaches a
 * RecyclerItemTouchListener whose taps load the tapped item by position. Text styling always acts
 * on selectedTextView. Image stickers are downloaded by StickerImageTask into StickerViews in
 * stickerContainer, and patterns are downloaded by ShaderImageTask and set as a repeating shader
 * on the text. To save, the screen captures saveLayout as a bitmap, asks for storage permission,
 * possibly shows an interstitial, writes a PNG and opens SaveActivity.
 */
package com.midazo.mynameart_wallpaper.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.adapter.AngleStickerAdapter;
import app.wallpaper.adapter.AngleStickerItem;
import app.wallpaper.adapter.BackgroundItem;
import app.wallpaper.adapter.ButterflyStickerAdapter;
import app.wallpaper.adapter.ButterflyStickerItem;
import app.wallpaper.adapter.ChristmasAdapter;
import app.wallpaper.adapter.ChristmasItem;
import app.wallpaper.adapter.CityStickerAdapter;
import app.wallpaper.adapter.CityStickerItem;
import app.wallpaper.adapter.ColorAdapter;
import app.wallpaper.adapter.BackgroundAdapter;
import app.wallpaper.adapter.PatternAdapter;
import app.wallpaper.adapter.ColorTintAdapter;
import app.wallpaper.adapter.DevilAdapter;
import app.wallpaper.adapter.DevilItem;
import app.nameart.editor.adapter.DiwaliAdapter;
import app.nameart.editor.adapter.DiwaliItem;
import app.wallpaper.adapter.EarAdapter;
import app.wallpaper.adapter.EarItem;
import app.wallpaper.adapter.FeatherAdapter;
import app.wallpaper.adapter.FeatherItem;
import app.wallpaper.adapter.FlowerAdapter;
import app.wallpaper.adapter.FlowerItem;
import app.wallpaper.adapter.FontAdapter;
import app.wallpaper.adapter.FrameAdapter;
import app.wallpaper.adapter.FrameItem;
import app.wallpaper.adapter.GameStickerAdapter;
import app.wallpaper.adapter.GameStickerItem;
import app.wallpaper.adapter.GodStickerAdapter;
import app.wallpaper.adapter.GodStickerItem;
import app.nameart.editor.adapter.GradientAdapter;
import app.wallpaper.adapter.HipsterAdapter;
import app.wallpaper.adapter.HipsterItem;
import app.wallpaper.adapter.KingAdapter;
import app.wallpaper.adapter.KingItem;
import app.wallpaper.adapter.LinesAdapter;
import app.wallpaper.adapter.LinesItem;
import app.wallpaper.adapter.LionStickerAdapter;
import app.wallpaper.adapter.LionStickerItem;
import app.wallpaper.adapter.LoveAdapter;
import app.wallpaper.adapter.LoveItem;
import app.wallpaper.adapter.MickyAdapter;
import app.wallpaper.adapter.MickyItem;
import app.wallpaper.adapter.NewYearAdapter;
import app.wallpaper.adapter.NewYearItem;
import app.wallpaper.adapter.PandaAdapter;
import app.wallpaper.adapter.PandaItem;
import app.wallpaper.adapter.PatternItem;
import app.wallpaper.adapter.SmileyStickerAdapter;
import app.wallpaper.adapter.SmileyStickerItem;
import app.wallpaper.adapter.StarStickerAdapter;
import app.wallpaper.adapter.StarStickerItem;
import app.editor.listeners.MainCancelDialogListener;
import app.editor.listeners.MainOpenSettingsListener;
import app.editor.listeners.MainStickerOperationListener;
import app.nameart.editor.widget.StickerTouchListener;
import app.views.StickerView;

import com.bumptech.glide.Glide;
import com.midazo.mynameart_wallpaper.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Most state is in public fields, reachable by any code that holds the activity. The static fields
 * are shared by every instance and reassigned by each onCreate.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Holds the text stickers, each an inflated shadow_view_child. Loops over its children tint,
     * hide or show the shadow, border and delete icon of every text at once.
     */
    public static FrameLayout stickerFrame;
    /**
     * Holds the image stickers as StickerView children. StickerImageTask and the sticker entry
     * scan it for one in edit mode.
     */
    public static RelativeLayout stickerContainer;
    /**
     * Receives every StickerView that StickerImageTask creates, in creation order. Nothing in this
     * class removes entries from it.
     */
    public static ArrayList<View> stickerViews;
    /**
     * The area that getBitmapFromView captures for both the save preview and the saved file, so
     * whatever it draws ends up in the image.
     */
    public static RelativeLayout saveLayout;
    /**
     * The panel lists from here down are all hidden together by showSelectedRecycle. Each toolbar
     * or category entry then shows only its own list.
     */
    public static RecyclerView patternRecycler;
    public static RecyclerView frameRecycler;
    public static RecyclerView gameRecycler;
    public static RecyclerView backgroundRecycler;
    public static RecyclerView backgroundColorRecycler;
    public static RecyclerView textColorRecycler;
    /**
     * Horizontal ColorTintAdapter list. The sticker entry shows it only while some StickerView in
     * stickerContainer is in edit mode.
     */
    public static RecyclerView stickerTintRecycler;
    public static RecyclerView fontRecycler;
    public static RecyclerView gradientRecycler;
    /**
     * Shows the hipster items. It is also the list the sticker entry opens by default, inside
     * stickerEditingLayout.
     */
    public static RecyclerView hipsterRecycler;
    public static RecyclerView diwaliRecycler;
    public static RecyclerView loveRecycler;
    /**
     * Shows the lion items and is opened by lionCategory.
     */
    public static RecyclerView animalRecycler;
    public static RecyclerView kingRecycler;
    public static RecyclerView godRecycler;
    public static RecyclerView newYearRecycler;
    public static RecyclerView christmasRecycler;
    public static RecyclerView linesRecycler;
    public static RecyclerView featherRecycler;
    public static RecyclerView angleRecycler;
    public static RecyclerView devilRecycler;
    public static RecyclerView smileyRecycler;
    public static RecyclerView flowerRecycler;
    public static RecyclerView butterflyRecycler;
    public static RecyclerView starRecycler;
    public static RecyclerView pandaRecycler;
    public static RecyclerView earRecycler;
    public static RecyclerView mickeyRecycler;
    /**
     * Shows the city items and is opened by cityCategory.
     */
    public static RecyclerView photographRecycler;
    public ChristmasAdapter christmasAdapter;
    public LinearLayout backgroundButton;
    public ImageView downloadButton;
    public LionStickerAdapter lionAdapter;
    public LinearLayout backgroundColorButton;
    public ImageView backButton;
    public LoveAdapter loveAdapter;
    public LinearLayout stickerButton;
    /**
     * Opens a fixed profile page through ACTION_VIEW, like openInstaText.
     */
    public ImageView openInstaButton;
    public CityStickerAdapter cityAdapter;
    public LinearLayout frameButton;
    /**
     * Draws the chosen frame. Frame list position 0 clears it.
     */
    public ImageView frameImage;
    public LinesAdapter linesAdapter;
    public LinearLayout angleCategory;
    public FeatherAdapter featherAdapter;
    public LinearLayout godCategory;
    /**
     * The shadow panel, toggled by shadowButton. It is hidden when a background image or a crop is
     * applied.
     */
    public ScrollView shadowContentLayout;
    public AngleStickerAdapter angleAdapter;
    public LinearLayout gameCategory;
    /**
     * Its icon follows the selected text's shadow: the off icon when the shadow is hidden, the on
     * icon when it is shown.
     */
    public ImageView shadowSwitch;
    public DevilAdapter devilAdapter;
    public LinearLayout newYearCategory;
    /**
     * Read from every activity result that carries data. It becomes null when that result has no
     * crop output, and then the background is left alone.
     */
    public Uri croppedUri;
    public SmileyStickerAdapter smileyAdapter;
    public LinearLayout christmasCategory;
    /**
     * Decoded from croppedUri and loaded into backgroundImage by Glide.
     */
    public Bitmap croppedBitmap;
    public FlowerAdapter flowerAdapter;
    public LinearLayout butterflyCategory;
    /**
     * Sets only the shadow layer's alpha, as progress divided by 255.
     */
    public SeekBar shadowOpacitySeek;
    public ButterflyStickerAdapter butterflyAdapter;
    public LinearLayout cityCategory;
    /**
     * Its progress is applied directly as degrees of rotation about the X axis.
     */
    public SeekBar rotateXSeek;
    public StarStickerAdapter starAdapter;
    public LinearLayout devilCategory;
    public SeekBar rotateYSeek;
    public PandaAdapter pandaAdapter;
    public LinearLayout earCategory;
    /**
     * Fades the text and its shadow together, as progress divided by 255.
     */
    public SeekBar opacitySeek;
    public MickyAdapter mickyAdapter;
    public LinearLayout flowerCategory;
    public EarAdapter earAdapter;
    public LinearLayout hipsterCategory;
    /**
     * The StickerView that StickerImageTask created most recently. It leaves edit mode before a
     * capture and when the empty frame is tapped.
     */
    public StickerView currentSticker;
    /**
     * Created, attached and loaded in onCreate, and destroyed in onDestroy.
     */
    public AdView bannerAdView;
    public LinearLayout kingCategory;
    /**
     * Written on the worker thread by ShaderImageTask in the same statement as lastPatternBitmap.
     * onPostExecute uses its own argument instead.
     */
    public Bitmap patternBitmap;
    public LinearLayout lionCategory;
    /**
     * stickerBitmap and lastStickerBitmap are always written together in StickerImageTask.
     * onPostExecute reads its own argument rather than stickerBitmap.
     */
    public Bitmap stickerBitmap;
    public LinearLayout mickyCategory;
    public Bitmap lastPatternBitmap;
    public LinearLayout pandaCategory;
    public Bitmap lastStickerBitmap;
    public LinearLayout smileyCategory;
    /**
     * Filled from the "frame" node with each child's fm value. A tap reads it by adapter position,
     * and position 0 clears the frame.
     */
    public ArrayList<FrameItem> frameItems;
    public LinearLayout starCategory;
    /**
     * Filled from the "pattern" node with each child's pt value.
     */
    public ArrayList<PatternItem> patternItems;
    public LinearLayout diwaliCategory;
    /**
     * Filled from the "background" node with each child's bg value. Position 0 clears the
     * background image.
     */
    public ArrayList<BackgroundItem> backgroundItems;
    public LinearLayout featherCategory;
    public ArrayList<LionStickerItem> lionItems;
    public LinearLayout linesCategory;
    public ArrayList<LoveItem> loveItems;
    public LinearLayout loveCategory;
    public ArrayList<DiwaliItem> diwaliItems;
    /**
     * Row of sticker category entries. The sticker entry shows it and closeStickerButton hides it.
     */
    public LinearLayout stickerCategoryLayout;
    public ArrayList<HipsterItem> hipsterItems;
    public LinearLayout addTextButton;
    public ArrayList<GodStickerItem> godItems;
    public LinearLayout stickerPictureButton;
    public ArrayList<GameStickerItem> gameItems;
    /**
     * Panel around the hipster list. Both the sticker entry and hipsterCategory open it.
     */
    public LinearLayout stickerEditingLayout;
    public ArrayList<NewYearItem> newYearItems;
    public LinearLayout diwaliEditingLayout;
    public ArrayList<ChristmasItem> christmasItems;
    public LinearLayout kingEditingLayout;
    public ArrayList<KingItem> kingItems;
    public LinearLayout godEditingLayout;
    public ArrayList<LinesItem> linesItems;
    public LinearLayout newYearEditingLayout;
    public ArrayList<FeatherItem> featherItems;
    public LinearLayout christmasEditingLayout;
    public ArrayList<AngleStickerItem> angleItems;
    public LinearLayout loveEditingLayout;
    public ArrayList<DevilItem> devilItems;
    public LinearLayout animalEditingLayout;
    public ArrayList<SmileyStickerItem> smileyItems;
    public LinearLayout linesEditingLayout;
    public ArrayList<FlowerItem> flowerItems;
    public LinearLayout featherEditingLayout;
    public ArrayList<ButterflyStickerItem> butterflyItems;
    public LinearLayout angleEditingLayout;
    public ArrayList<StarStickerItem> starItems;
    public LinearLayout devilEditingLayout;
    public ArrayList<PandaItem> pandaItems;
    public LinearLayout smileyEditingLayout;
    public ArrayList<MickyItem> mickyItems;
    public LinearLayout flowerEditingLayout;
    /**
     * Loaded in onCreate. Its isAdLoaded state decides whether saving waits for the ad or runs at
     * once.
     */
    public InterstitialAd interstitialAd;
    public ArrayList<EarItem> earItems;
    public LinearLayout butterflyEditingLayout;
    public BackgroundAdapter backgroundAdapter;
    public ArrayList<CityStickerItem> cityItems;
    public LinearLayout starEditingLayout;
    public FrameAdapter frameAdapter;
    /**
     * The text tools bar. setTextEditVisible, a tap on the empty frame and a text's delete button
     * hide it.
     */
    public LinearLayout textEditLayout;
    public LinearLayout pandaEditingLayout;
    public GameStickerAdapter gameAdapter;
    public LinearLayout patternButton;
    public LinearLayout mickeyEditingLayout;
    public PatternAdapter patternAdapter;
    public LinearLayout gradientButton;
    public LinearLayout gameEditingLayout;
    public DiwaliAdapter diwaliAdapter;
    public LinearLayout colorButton;
    public LinearLayout earEditingLayout;
    public HipsterAdapter hipsterAdapter;
    public LinearLayout fontButton;
    public LinearLayout photographEditingLayout;
    public KingAdapter kingAdapter;
    public LinearLayout shadowButton;
    public TextView openInstaText;
    public GodStickerAdapter godAdapter;
    public LinearLayout threeDButton;
    /**
     * The background layer. It holds a picked image, a cropped photo, or nothing with a colour
     * behind it.
     */
    public ImageView backgroundImage;
    public NewYearAdapter newYearAdapter;
    /**
     * Holds the X and Y rotation seek bars and is opened by threeDButton.
     */
    public LinearLayout adjust3dLayout;
    /**
     * Closes the sticker panels and the category row.
     */
    public ImageView closeStickerButton;
    /**
     * Starts as opaque black. It changes only when a
     * colour is picked in the background colour list, and it is used as the shadow tint for text
     * added through the dialog.
     */
    public int backgroundColor = Color.BLACK;
    // text sticker the editing tools act on
    public View selectedTextView = null;

    /**
     * Sends the image to UCrop with no fixed aspect ratio. UCrop writes its output as a PNG to
     * SampleCropImage.png in the cache directory, and that single name is reused, so each crop
     * replaces the previous output file.
     */
    public final void startCrop(Uri uri) {
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage.png"));
        UCrop.Options options = new UCrop.Options();
        // PNG output keeps transparency, and its compression is lossless, so the quality of 100
        // does not change the pixels.
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        // UCrop.start(this) returns its result through this activity's onActivityResult, where the
        // output Uri is picked up.
        UCrop.of(uri, destinationUri)
                .withOptions(options)
                .start(this);
    }

    /**
     * Handles the picker result (code 1), a square-crop request (code 2), and any result that
     * carries UCrop's output Uri, which becomes the background. Without data (for example a
     * cancelled picker) nothing happens at all.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Code 1 comes from the picker that stickerPictureButton starts. Its Uri goes on to
            // the free-ratio crop.
            if (requestCode == 1) {
                try {
                    startCrop(data.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                    // If the crop cannot be started, handling ends here and the crop-output check
                    // below is skipped.
                    return;
                }
            } else if (requestCode == 2) {
                Uri imageUri = data.getData();
                Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage.png"));
                UCrop.Options options = new UCrop.Options();
                options.setCompressionFormat(Bitmap.CompressFormat.PNG);
                options.setCompressionQuality(100);
                UCrop.of(imageUri, destinationUri)
                        .withOptions(options).withAspectRatio(1f, 1f)
                        .start(this);
            }

            // Read for every result with data, whatever its request code, so a crop result is
            // recognised by this extra rather than by its code.
            croppedUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (croppedUri != null) {
                try {
                    // MediaStore decodes the whole cropped image into memory before display.
                    croppedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), croppedUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Once a photo is the background, both the shadow entry and its panel are hidden.
                shadowButton.setVisibility(View.GONE);
                shadowContentLayout.setVisibility(View.GONE);

                // Every text's shadow layer is hidden too, so the texts stand plain over the
                // photo.
                for (int i = 0; i < stickerFrame.getChildCount(); i++) {
                    stickerFrame.getChildAt(i).findViewById(R.id.shadowlayout1).setVisibility(View.GONE);
                }
                Glide.with(this).load(croppedBitmap).into(backgroundImage);
            }
        }
    }

    /**
     * Views are bound before any listener or Firebase callback uses them. The optional starting
     * text is added before the gradient list reads the selected text. Layout managers are set
     * after the adapters are created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The banner goes into the main_adView container and starts loading at once.
        bannerAdView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.main_adView)).addView(bannerAdView);
        bannerAdView.loadAd();
        // Loading the interstitial now lets the save flow check isAdLoaded later.
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.loadAd();
        // These static fields take this instance's views on every onCreate, replacing those of any
        // earlier instance.
        stickerFrame = findViewById(R.id.dynamicStickerFrame);
        shadowContentLayout = findViewById(R.id.shadow_content_layout);
        stickerContainer = findViewById(R.id.contain_sticker);
        // A fresh list for each onCreate, so StickerViews from an earlier instance are not carried
        // over.
        stickerViews = new ArrayList<>();
        saveLayout = findViewById(R.id.main_save_layout);
        openInstaButton = findViewById(R.id.open_insta);
        openInstaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example_profile/")));
            }
        });
        textEditLayout = findViewById(R.id.text_edit_ll);
        patternButton = findViewById(R.id.patern_ln);
        gradientButton = findViewById(R.id.gr_ll);
        colorButton = findViewById(R.id.clr_ll);
        shadowButton = findViewById(R.id.hide_shadow);
        threeDButton = findViewById(R.id.threeD_text);
        backgroundButton = findViewById(R.id.bg_ll);
        backgroundColorButton = findViewById(R.id.color_ll);
        stickerButton = findViewById(R.id.sticker_ll);
        fontButton = findViewById(R.id.font_ll);
        stickerPictureButton = findViewById(R.id.sticker_pic_ll);
        diwaliEditingLayout = findViewById(R.id.recycles_sticker_diwali_editing);
        gameEditingLayout = findViewById(R.id.recycles_sticker_game_editing);
        kingEditingLayout = findViewById(R.id.recycles_sticker_king_editing);
        godEditingLayout = findViewById(R.id.recycles_sticker_god_editing);
        newYearEditingLayout = findViewById(R.id.recycles_sticker_newyear_editing);
        christmasEditingLayout = findViewById(R.id.recycles_sticker_cristmas_editing);
        loveEditingLayout = findViewById(R.id.recycles_sticker_love_editing);
        // animalEditingLayout serves the lion category, together with animalRecycler.
        animalEditingLayout = findViewById(R.id.recycles_sticker_animal_editing);
        linesEditingLayout = findViewById(R.id.recycles_sticker_lines_editing);
        featherEditingLayout = findViewById(R.id.recycles_sticker_feather_editing);
        angleEditingLayout = findViewById(R.id.recycles_sticker_angle_editing);
        devilEditingLayout = findViewById(R.id.recycles_sticker_devil_editing);
        smileyEditingLayout = findViewById(R.id.recycles_sticker_smily_editing);
        flowerEditingLayout = findViewById(R.id.recycles_sticker_flower_editing);
        butterflyEditingLayout = findViewById(R.id.recycles_sticker_butterfly_editing);
        starEditingLayout = findViewById(R.id.recycles_sticker_star_editing);
        pandaEditingLayout = findViewById(R.id.recycles_sticker_panda_editing);
        mickeyEditingLayout = findViewById(R.id.recycles_sticker_mickey_editing);
        earEditingLayout = findViewById(R.id.recycles_sticker_ear_editing);
        // photographEditingLayout serves the city category, together with photographRecycler.
        photographEditingLayout = findViewById(R.id.recycles_sticker_photograph_editing);
        frameButton = findViewById(R.id.frame_ll);
        kingCategory = findViewById(R.id.ll_cat_king);
        gameCategory = findViewById(R.id.ll_cat_game);
        hipsterCategory = findViewById(R.id.ll_cat_hipster);
        godCategory = findViewById(R.id.ll_cat_god);
        newYearCategory = findViewById(R.id.ll_cat_newyear);
        christmasCategory = findViewById(R.id.ll_cat_crestmas);
        loveCategory = findViewById(R.id.ll_cat_love);
        linesCategory = findViewById(R.id.ll_cat_lines);
        featherCategory = findViewById(R.id.ll_cat_feather);
        angleCategory = findViewById(R.id.ll_cat_angle);
        devilCategory = findViewById(R.id.ll_cat_devil);
        smileyCategory = findViewById(R.id.ll_cat_smily);
        lionCategory = findViewById(R.id.ll_cat_lion);
        flowerCategory = findViewById(R.id.ll_cat_flower);
        butterflyCategory = findViewById(R.id.ll_cat_butterfly);
        starCategory = findViewById(R.id.ll_cat_star);
        pandaCategory = findViewById(R.id.ll_cat_panda);
        mickyCategory = findViewById(R.id.ll_cat_micky_mouse);
        earCategory = findViewById(R.id.ll_cat_ear);
        cityCategory = findViewById(R.id.ll_cat_city);
        diwaliCategory = findViewById(R.id.llCatdiwali);
        stickerCategoryLayout = findViewById(R.id.sticker_category_ll);
        addTextButton = findViewById(R.id.add_text__ll);
        stickerEditingLayout = findViewById(R.id.recycles_sticker_editing);
        adjust3dLayout = findViewById(R.id.ll_adjust_3d_text);
        backgroundImage = findViewById(R.id.bg_img);
        frameImage = findViewById(R.id.frame_bg);
        shadowSwitch = findViewById(R.id.iv_shadow_switch);
        closeStickerButton = findViewById(R.id.close_sticker_btn);
        backButton = findViewById(R.id.imageViewback);
        downloadButton = findViewById(R.id.download);
        patternRecycler = findViewById(R.id.recycle_imgShader);
        gradientRecycler = findViewById(R.id.recycle_gradient);
        textColorRecycler = findViewById(R.id.recycle_color);
        fontRecycler = findViewById(R.id.recycle_font);
        backgroundRecycler = findViewById(R.id.recycle_bg);
        backgroundColorRecycler = findViewById(R.id.recycle_colorbg);
        frameRecycler = findViewById(R.id.recycle_frame);
        hipsterRecycler = findViewById(R.id.recycle_sticker);
        diwaliRecycler = findViewById(R.id.recycle_diwali);
        godRecycler = findViewById(R.id.recycle_god);
        newYearRecycler = findViewById(R.id.recycle_newyear);
        christmasRecycler = findViewById(R.id.recycle_cristmas);
        kingRecycler = findViewById(R.id.recycle_king);
        animalRecycler = findViewById(R.id.recycle_animal);
        gameRecycler = findViewById(R.id.recycle_game);
        loveRecycler = findViewById(R.id.recycle_love);
        linesRecycler = findViewById(R.id.recycle_lines);
        featherRecycler = findViewById(R.id.recycle_feather);
        angleRecycler = findViewById(R.id.recycle_angle);
        devilRecycler = findViewById(R.id.recycle_devil);
        smileyRecycler = findViewById(R.id.recycle_smily);
        flowerRecycler = findViewById(R.id.recycle_flower);
        butterflyRecycler = findViewById(R.id.recycle_butterfly);
        starRecycler = findViewById(R.id.recycle_star);
        pandaRecycler = findViewById(R.id.recycle_panda);
        mickeyRecycler = findViewById(R.id.recycle_mickey);
        earRecycler = findViewById(R.id.recycle_ear);
        photographRecycler = findViewById(R.id.recycle_photograph);
        stickerTintRecycler = findViewById(R.id.recycle_color_sticker_tint);
        rotateXSeek = findViewById(R.id.rotate_seek_x);
        rotateYSeek = findViewById(R.id.rotate_seek_y);
        opacitySeek = findViewById(R.id.opacity_seek);
        shadowOpacitySeek = findViewById(R.id.shadow_opacity_seek);
        // real_txt is the text handed over by the starting Intent. When it is absent, no text
        // sticker is added here.
        String realText = getIntent().getStringExtra("real_txt");

        if (realText != null) {
            // The first text gets a black shadow tint, the same value backgroundColor starts with.
            addTextSticker(realText, Color.BLACK);
            // Marks each child as selected with a border and a visible delete icon. addView
            // appends, so selectedTextView ends as the text just added.
            for (int i = 0; i < stickerFrame.getChildCount(); i++) {
                selectedTextView = stickerFrame.getChildAt(i);
                stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackgroundResource(R.drawable.border_textview);
                stickerFrame.getChildAt(i).findViewById(R.id.delete_text).setVisibility(View.VISIBLE);
            }
        }
        // The toggle used by every list entry. If its list is already open, all panels close and
        // nothing stays highlighted. Otherwise showSelectedRecycle opens only this list, it slides
        // up over 500 ms, and this entry is highlighted.
        frameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Stays null on the closing path, so selectedViewBackground then clears every
                    // highlight.
                    LinearLayout selected = null;
                    if (frameRecycler.getVisibility() == View.VISIBLE) {
                        showSelectedRecycle(null);
                    } else {
                        showSelectedRecycle(frameRecycler);
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .repeat(0)
                                .playOn(frameRecycler);
                        selected = frameButton;
                    }
                    // Runs on both paths, so the highlight always matches whether the list is
                    // open.
                    selectedViewBackground(selected);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });
        // frameItems is the adapter's backing list, so items appended later reach the adapter
        // through it.
        frameItems = new ArrayList<>();
        frameAdapter = new FrameAdapter(this, frameItems);
        DatabaseReference frameReference = FirebaseDatabase.getInstance().getReference().child("frame");
        // Text tools start visible.
        textEditLayout.setVisibility(View.VISIBLE);
        // Firebase calls onDataChange with the node's current children and again whenever they
        // change. Each call appends every child to frameItems before the adapter is set.
        frameReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    // The fm child holds the frame image URL. getValue gives null when a child
                    // lacks it.
                    String url = postSnapshot.child("fm").getValue(String.class);
                    frameItems.add(new FrameItem(url));
                }
                // The adapter is set only after the list is filled, so the grid shows what has
                // loaded.
                frameRecycler.setAdapter(frameAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A read failure shows the error's text as a long toast.
                Toast.makeText(getApplicationContext(), databaseError.toString(), Toast.LENGTH_LONG).show();
            }
        });
        // Taps arrive through RecyclerItemTouchListener, which passes the adapter position of the
        // row under the finger.
        RecyclerItemTouchListener frameTouchListener = new RecyclerItemTouchListener(this, frameRecycler, new RecyclerClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // A tap registers a listener on the same node. Its onDataChange runs with the
                // current data and then reads the item from frameItems by position, not from the
                // snapshot.
                FirebaseDatabase.getInstance().getReference().child("frame").addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // position indexes frameItems, which is filled in node order, the same
                        // order the grid shows.
                        FrameItem item = frameItems.get(position);
                        // Position 0 removes the frame, since setImageResource(0) clears the
                        // image. Any other position loads that item's URL, e.g. position 2 loads
                        // frameItems.get(2).imageUrl.
                        if (position == 0) {
                            frameImage.setImageResource(0);
                        } else {
                            Glide.with(MainActivity.this).load(item.imageUrl).into(frameImage);
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        frameRecycler.addOnItemTouchListener(frameTouchListener);

        // Same toggle as the frame entry, but opening also shows diwaliEditingLayout. On the
        // closing path, showSelectedRecycle(null) hides that layout again.
        diwaliCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    LinearLayout selected = null;
                    if (diwaliRecycler.getVisibility() == View.VISIBLE) {
                        showSelectedRecycle(null);
                    } else {
                        showSelectedRecycle(diwaliRecycler);
                        diwaliEditingLayout.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .repeat(0)
                                .playOn(diwaliRecycler);
                        selected = diwaliCategory;
                    }
                    selectedViewBackground(selected);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });

        // Diwali items use the sticker child of each entry under the diwali node.
        diwaliItems = new ArrayList<>();
        diwaliAdapter = new DiwaliAdapter(this, diwaliItems);
        FirebaseDatabase.getInstance().getReference().child("diwali").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String url = postSnapshot.child("sticker").getValue(String.class);
                    diwaliItems.add(new DiwaliItem(url));
                }
                diwaliRecycler.setAdapter(diwaliAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.toString(), Toast.LENGTH_LONG).show();
            }
        });
        // A tap downloads the item's image with StickerImageTask. The task either replaces the
        // bitmap of the sticker being edited or adds a new sticker.
        RecyclerItemTouchListener diwaliTouchListener = new RecyclerItemTouchListener(this, diwaliRecycler, new RecyclerClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                FirebaseDatabase.getInstance().getReference().child("diwali").addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // The item comes from diwaliItems by position, so the grid and the list
                        // must stay in the same order.
                        DiwaliItem item = diwaliItems.get(position);
                        new StickerImageTask().execute(item.imageUrl);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        diwaliRecycler.addOnItemTouchListener(diwaliTouchListener);

        // The game entry opens gameRecycler together with gameEditingLayout.
        gameCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    LinearLayout selected = null;
                    if (gameRecycler.getVisibility() == View.VISIBLE) {
                        showSelectedRecycle(null);
                    } else {
                        showSelectedRecycle(gameRecycler);
                        gameEditingLayout.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .repeat(0)
                                .playOn(gameRecycler);
                        selected = gameCategory;
                    }
                    selectedViewBackground(selected);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });

        // Filled from the game node's sticker values, one item per child.
        gameItems = new ArrayList<>();
        gameAdapter = new GameStickerAdapter(this, gameItems);
        FirebaseDatabase.getInstance().getReference().child("game").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String url = postSnapshot.child("sticker").getValue(String.class);
                    gameItems.add(new GameStickerItem(url));
                }
                gameRecycler.setAdapter(gameAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.toString(), Toast.LENGTH_LONG).show();
            }
        });
        // A tap downloads the image on a worker thread. onPostExecute then places it on the UI
        // thread.
        RecyclerItemTouchListener gameTouchListener = new RecyclerItemTouchListener(this, gameRecycler, new RecyclerClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                FirebaseDatabase.getInstance().getReference().child("game").addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        GameStickerItem item = gameItems.get(position);
                        new StickerImageTask().execute(item.imageUrl);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        gameRecycler.addOnItemTouchListener(gameTouchListener);

        // The hipster entry opens its list inside stickerEditingLayout, the same panel the sticker
        // entry opens.
        hipsterCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    LinearLayout selected = null;
                    if (hipsterRecycler.getVisibility() == View.VISIBLE) {
                        showSelectedRecycle(null);
                    } else {
                        showSelectedRecycle(hipsterRecycler);
                        stickerEditingLayout.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .repeat(0)
                                .playOn(hipsterRecycler);
                        selected = hipsterCategory;
                    }
                    selectedViewBackground(selected);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });

        // Filled from the hipster node's sticker values. The sticker entry later builds a second
        // adapter over this same list.
        hipsterItems = new ArrayList<>();
        hipsterAdapter = new HipsterAdapter(this, hipsterItems);
        FirebaseDatabase.getInstance().getReference().child("hipster").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String url = postSnapshot.child("sticker").getValue(String.class);
                    hipsterItems.add(new HipsterItem(url));
                }
                hipsterRecycler.setAdapter(hipsterAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.toString(), Toast.LENGTH_LONG).show();
            }
        });
        // Taps feed the hipster item's URL to StickerImageTask.
        RecyclerItemTouchListener hipsterTouchListener = new RecyclerItemTouchListener(this, hipsterRecycler, new RecyclerClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                FirebaseDatabase.getInstance().getReference().child("hipster").addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        HipsterItem item = hipsterItems.get(position);
                        new StickerImageTask().execute(item.imageUrl);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        hipsterRecycler.addOnItemTouchListener(hipsterTouchListener);

        // The king entry opens kingRecycler together with kingEditingLayout.
        kingCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    LinearLayout selected = null;
                    if (kingRecycler.getVisibility() == View.VISIBLE) {
                        showSelectedRecycle(null);
                    } else {
                        showSelectedRecycle(kingRecycler);
                        kingEditingLayout.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .repeat(0)
                                .playOn(kingRecycler);
                        selected = kingCategory;
                    }
                    selectedViewBackground(selected);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });

        // Filled from the king node's sticker values.
        kingItems = new ArrayList<>();
        kingAdapter = new KingAdapter(this, kingItems);
        FirebaseDatabase.getInstance().getReference().child("king").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String url = postSnapshot.child("sticker").getValue(String.class);
                    kingItems.add(new KingItem(url));
                }
                kingRecycler.setAdapter(kingAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.toString(), Toast.LENGTH_LONG).show();
            }
        });
        // Taps download the king item's image as a sticker.
        RecyclerItemTouchListener kingTouchListener = new RecyclerItemTouchListener(this, kingRecycler, new RecyclerClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                FirebaseDatabase.getInstance().getReference().child("king").addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        KingItem item = kingItems.get(position);
                        new StickerImageTask().execute(item.imageUrl);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        kingRecycler.addOnItemTouchListener(kingTouchListener);

        // The god entry opens godRecycler together with godEditingLayout.
        godCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    LinearLayout selected = null;
                    if (godRecycler.getVisibility() == View.VISIBLE) {
                        showSelectedRecycle(null);
                    } else {
                        showSelectedRecycle(godRecycler);
                        godEditingLayout.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .repeat(0)
                                .playOn(godRecycler);
                        selected = godCategory;
                    }
                    selectedViewBackground(selected);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });

        // God entries are read through the stiker child, not sticker as in most other nodes. An
        // entry without that child adds an item with a null URL.
        godItems = new ArrayList<>();
        godAdapter = new GodStickerAdapter(this, godItems);
        FirebaseDatabase.getInstance().getReference().child("god").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String url = postSnapshot.child("stiker").getValue(String.class);
                    godItems.add(new GodStickerItem(url));
                }
                godRecycler.setAdapter(godAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.toString(), Toast.LENGTH_LONG).show();
            }
        });
        // Taps download the god item's image as a sticker.
        RecyclerItemTouchListener godTouchListener = new RecyclerItemTouchListener(this, godRecycler, new RecyclerClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                FirebaseDatabase.getInstance().getReference().child("god").addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        GodStickerItem item = godItems.get(position);
                        new StickerImageTask().execute(item.imageUrl);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        godRecycler.addOnItemTouchListener(godTouchListener);

        // The new year entry opens newYearRecycler together with newYearEditingLayout.
        newYearCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    LinearLayout selected = null;
                    if (newYearRecycler.getVisibility() == View.VISIBLE) {
                        showSelectedRecycle(null);
                    } else {
                        showSelectedRecycle(newYearRecycler);
                        newYearEditingLayout.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .repeat(0)
                                .playOn(newYearRecycler);
                        selected = newYearCategory;
                    }
                    selectedViewBackground(selected);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });

        // Filled from the newyear node's sticker values.
        newYearItems = new ArrayList<>();
        newYearAdapter = new NewYearAdapter(this, newYearItems);
        FirebaseDatabase.getInstance().getReference().child("newyear").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String url = postSnapshot.child("sticker").getValue(String.class);
                    newYearItems.add(new NewYearItem(url));
                }
                newYearRecycler.setAdapter(newYearAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.toString(), Toast.LENGTH_LONG).show();
            }
        });
        // Taps download the new year item's image as a sticker.
        RecyclerItemTouchListener newYearTouchListener = new RecyclerItemTouchListener(this, newYearRecycler, new RecyclerClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                FirebaseDatabase.getInstance().getReference().child("newyear").addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        NewYearItem item = newYearItems.get(position);
                        new StickerImageTask().execute(item.imageUrl);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        newYearRecycler.addOnItemTouchListener(newYearTouchListener);

        // The christmas entry opens christmasRecycler together with christmasEditingLayout.
        christmasCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    LinearLayout selected = null;
                    if (christmasRecycler.getVisibility() == View.VISIBLE) {
                        showSelectedRecycle(null);
                    } else {
                        showSelectedRecycle(christmasRecycler);
                        christmasEditingLayout.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .repeat(0)
                                .playOn(christmasRecycler);
                        selected = christmasCategory;
                    }
                    selectedViewBackground(selected);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });

        // Filled from the christmasSticker node's sticker values.
        christmasItems = new ArrayList<>();
        christmasAdapter = new ChristmasAdapter(this, christmasItems);
        FirebaseDatabase.getInstance().getReference().child("christmasSticker").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String url = postSnapshot.child("sticker").getValue(String.class);
                    christmasItems.add(new ChristmasItem(url));
                }
                christmasRecycler.setAdapter(christmasAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.toString(), Toast.LENGTH_LONG).show();
            }
        });
        // Taps download the christmas item's image as a sticker.
        RecyclerItemTouchListener christmasTouchListener = new RecyclerItemTouchListener(this, christmasRecycler, new RecyclerClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                FirebaseDatabase.getInstance().getReference().child("christmasSticker").addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        ChristmasItem item = christmasItems.get(position);
                        new StickerImageTask().execute(item.imageUrl);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        christmasRecycler.addOnItemTouchListener(christmasTouchListener);

        // The love entry opens loveRecycler together with loveEditingLayout.
        loveCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    LinearLayout selected = null;
                    if (loveRecycler.getVisibility() == View.VISIBLE) {
                        showSelectedRecycle(null);
                    } else {
                        showSelectedRecycle(loveRecycler);
                        loveEditingLayout.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .repeat(0)
                                .playOn(loveRecycler);
                        selected = loveCategory;
                    }
                    selectedViewBackground(selected);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });

        // Filled from the lovesticker node's sticker values.
        loveItems = new ArrayList<>();
        loveAdapter = new LoveAdapter(this, loveItems);
        FirebaseDatabase.getInstance().getReference().child("lovesticker").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String url = postSnapshot.child("sticker").getValue(String.class);
                    loveItems.add(new LoveItem(url));
                }
                loveRecycler.setAdapter(loveAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.toString(), Toast.LENGTH_LONG).show();
            }
        });
        // Taps download the love item's image as a sticker.
        RecyclerItemTouchListener loveTouchListener = new RecyclerItemTouchListener(this, loveRecycler, new RecyclerClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                FirebaseDatabase.getInstance().getReference().child("lovesticker").addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        LoveItem item = loveItems.get(position);
                        new StickerImageTask().execute(item.imageUrl);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        loveRecycler.addOnItemTouchListener(loveTouchListener);

        // The lines entry opens linesRecycler together with linesEditingLayout.
        linesCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    LinearLayout selected = null;
                    if (linesRecycler.getVisibility() == View.VISIBLE) {
                        showSelectedRecycle(null);
                    } else {
                        showSelectedRecycle(linesRecycler);
                        linesEditingLayout.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .repeat(0)
                                .playOn(linesRecycler);
                        selected = linesCategory;
                    }
                    selectedViewBackground(selected);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });

        // Filled from the line node's sticker values.
        linesItems = new ArrayList<>();
        linesAdapter = new LinesAdapter(this, linesItems);
        FirebaseDatabase.getInstance().getReference().child("line").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String url = postSnapshot.child("sticker").getValue(String.class);
                    linesItems.add(new LinesItem(url));
                }
                linesRecycler.setAdapter(linesAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.toString(), Toast.LENGTH_LONG).show();
            }
        });
        // Taps download the lines item's image as a sticker.
        RecyclerItemTouchListener linesTouchListener = new RecyclerItemTouchListener(this, linesRecycler, new RecyclerClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                FirebaseDatabase.getInstance().getReference().child("line").addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        LinesItem item = linesItems.get(position);
                        new StickerImageTask().execute(item.imageUrl);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        linesRecycler.addOnItemTouchListener(linesTouchListener);

        // The feather entry opens featherRecycler together with featherEditingLayout.
        featherCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    LinearLayout selected = null;
                    if (featherRecycler.getVisibility() == View.VISIBLE) {
                        showSelectedRecycle(null);
                    } else {
                        showSelectedRecycle(featherRecycler);
                        featherEditingLayout.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .repeat(0)
                                .playOn(featherRecycler);
                        selected = featherCategory;
                    }
                    selectedViewBackground(selected);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });

        // Filled from the feather node's sticker values.
        featherItems = new ArrayList<>();
        featherAdapter = new FeatherAdapter(this, featherItems);
        FirebaseDatabase.getInstance().getReference().child("feather").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String url = postSnapshot.child("sticker").getValue(String.class);
                    featherItems.add(new FeatherItem(url));
                }
                featherRecycler.setAdapter(featherAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.toString(), Toast.LENGTH_LONG).show();
            }
        });
        // Taps download the feather item's image as a sticker.
        RecyclerItemTouchListener featherTouchListener = new RecyclerItemTouchListener(this, featherRecycler, new RecyclerClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                FirebaseDatabase.getInstance().getReference().child("feather").addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        FeatherItem item = featherItems.get(position);
                        new StickerImageTask().execute(item.imageUrl);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        featherRecycler.addOnItemTouchListener(featherTouchListener);

        // The angle entry opens angleRecycler together with angleEditingLayout.
        angleCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    LinearLayout selected = null;
                    if (angleRecycler.getVisibility() == View.VISIBLE) {
                        showSelectedRecycle(null);
                    } else {
                        showSelectedRecycle(angleRecycler);
                        angleEditingLayout.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .repeat(0)
                                .playOn(angleRecycler);
                        selected = angleCategory;
                    }
                    selectedViewBackground(selected);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });

        // Filled from the angle node's sticker values.
        angleItems = new ArrayList<>();
        angleAdapter = new AngleStickerAdapter(this, angleItems);
        FirebaseDatabase.getInstance().getReference().child("angle").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String url = postSnapshot.child("sticker").getValue(String.class);
                    angleItems.add(new AngleStickerItem(url));
                }
                angleRecycler.setAdapter(angleAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.toString(), Toast.LENGTH_LONG).show();
            }
        });
        // Taps download the angle item's image as a sticker.
        RecyclerItemTouchListener angleTouchListener = new RecyclerItemTouchListener(this, angleRecycler, new RecyclerClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                FirebaseDatabase.getInstance().getReference().child("angle").addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        AngleStickerItem item = angleItems.get(position);
                        new StickerImageTask().execute(item.imageUrl);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        angleRecycler.addOnItemTouchListener(angleTouchListener);

        // The devil entry opens devilRecycler together with devilEditingLayout.
        devilCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    LinearLayout selected = null;
                    if (devilRecycler.getVisibility() == View.VISIBLE) {
                        showSelectedRecycle(null);
                    } else {
                        showSelectedRecycle(devilRecycler);
                        devilEditingLayout.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .repeat(0)
                                .playOn(devilRecycler);
                        selected = devilCategory;
                    }
                    selectedViewBackground(selected);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });

        // Filled from the devil node's sticker values.
        devilItems = new ArrayList<>();
        devilAdapter = new DevilAdapter(this, devilItems);
        FirebaseDatabase.getInstance().getReference().child("devil").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String url = postSnapshot.child("sticker").getValue(String.class);
                    devilItems.add(new DevilItem(url));
                }
                devilRecycler.setAdapter(devilAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.toString(), Toast.LENGTH_LONG).show();
            }
        });
        // Taps download the devil item's image as a sticker.
        RecyclerItemTouchListener devilTouchListener = new RecyclerItemTouchListener(this, devilRecycler, new RecyclerClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                FirebaseDatabase.getInstance().getReference().child("devil").addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        DevilItem item = devilItems.get(position);
                        new StickerImageTask().execute(item.imageUrl);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        devilRecycler.addOnItemTouchListener(devilTouchListener);

        // The smiley entry opens smileyRecycler together with smileyEditingLayout.
        smileyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    LinearLayout selected = null;
                    if (smileyRecycler.getVisibility() == View.VISIBLE) {
                        showSelectedRecycle(null);
                    } else {
                        showSelectedRecycle(smileyRecycler);
                        smileyEditingLayout.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .repeat(0)
                                .playOn(smileyRecycler);
                        selected = smileyCategory;
                    }
                    selectedViewBackground(selected);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });

        // Filled from the smiley node's sticker values.
        smileyItems = new ArrayList<>();
        smileyAdapter = new SmileyStickerAdapter(this, smileyItems);
        FirebaseDatabase.getInstance().getReference().child("smiley").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String url = postSnapshot.child("sticker").getValue(String.class);
                    smileyItems.add(new SmileyStickerItem(url));
                }
                smileyRecycler.setAdapter(smileyAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.toString(), Toast.LENGTH_LONG).show();
            }
        });
        // Taps download the smiley item's image as a sticker.
        RecyclerItemTouchListener smileyTouchListener = new RecyclerItemTouchListener(this, smileyRecycler, new RecyclerClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                FirebaseDatabase.getInstance().getReference().child("smiley").addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        SmileyStickerItem item = smileyItems.get(position);
                        new StickerImageTask().execute(item.imageUrl);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        smileyRecycler.addOnItemTouchListener(smileyTouchListener);

        // The flower entry opens flowerRecycler together with flowerEditingLayout.
        flowerCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    LinearLayout selected = null;
                    if (flowerRecycler.getVisibility() == View.VISIBLE) {
                        showSelectedRecycle(null);
                    } else {
                        showSelectedRecycle(flowerRecycler);
                        flowerEditingLayout.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .repeat(0)
                                .playOn(flowerRecycler);
                        selected = flowerCategory;
                    }
                    selectedViewBackground(selected);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });

        // Filled from the flowers node's sticker values.
        flowerItems = new ArrayList<>();
        flowerAdapter = new FlowerAdapter(this, flowerItems);
        FirebaseDatabase.getInstance().getReference().child("flowers").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String url = postSnapshot.child("sticker").getValue(String.class);
                    flowerItems.add(new FlowerItem(url));
                }
                flowerRecycler.setAdapter(flowerAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.toString(), Toast.LENGTH_LONG).show();
            }
        });
        // Taps download the flower item's image as a sticker.
        RecyclerItemTouchListener flowerTouchListener = new RecyclerItemTouchListener(this, flowerRecycler, new RecyclerClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                FirebaseDatabase.getInstance().getReference().child("flowers").addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        FlowerItem item = flowerItems.get(position);
                        new StickerImageTask().execute(item.imageUrl);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        flowerRecycler.addOnItemTouchListener(flowerTouchListener);

        // The butterfly entry opens butterflyRecycler together with butterflyEditingLayout.
        butterflyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    LinearLayout selected = null;
                    if (butterflyRecycler.getVisibility() == View.VISIBLE) {
                        showSelectedRecycle(null);
                    } else {
                        showSelectedRecycle(butterflyRecycler);
                        butterflyEditingLayout.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .repeat(0)
                                .playOn(butterflyRecycler);
                        selected = butterflyCategory;
                    }
                    selectedViewBackground(selected);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });

        // Filled from the butterfly node's sticker values.
        butterflyItems = new ArrayList<>();
        butterflyAdapter = new ButterflyStickerAdapter(this, butterflyItems);
        FirebaseDatabase.getInstance().getReference().child("butterfly").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String url = postSnapshot.child("sticker").getValue(String.class);
                    butterflyItems.add(new ButterflyStickerItem(url));
                }
                butterflyRecycler.setAdapter(butterflyAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.toString(), Toast.LENGTH_LONG).show();
            }
        });
        // Taps download the butterfly item's image as a sticker.
        RecyclerItemTouchListener butterflyTouchListener = new RecyclerItemTouchListener(this, butterflyRecycler, new RecyclerClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                FirebaseDatabase.getInstance().getReference().child("butterfly").addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        ButterflyStickerItem item = butterflyItems.get(position);
                        new StickerImageTask().execute(item.imageUrl);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        butterflyRecycler.addOnItemTouchListener(butterflyTouchListener);

        // The star entry opens starRecycler together with starEditingLayout.
        starCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    LinearLayout selected = null;
                    if (starRecycler.getVisibility() == View.VISIBLE) {
                        showSelectedRecycle(null);
                    } else {
                        showSelectedRecycle(starRecycler);
                        starEditingLayout.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .repeat(0)
                                .playOn(starRecycler);
                        selected = starCategory;
                    }
                    selectedViewBackground(selected);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });

        // Filled from the star node's sticker values.
        starItems = new ArrayList<>();
        starAdapter = new StarStickerAdapter(this, starItems);
        FirebaseDatabase.getInstance().getReference().child("star").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String url = postSnapshot.child("sticker").getValue(String.class);
                    starItems.add(new StarStickerItem(url));
                }
                starRecycler.setAdapter(starAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.toString(), Toast.LENGTH_LONG).show();
            }
        });
        // Taps download the star item's image as a sticker.
        RecyclerItemTouchListener starTouchListener = new RecyclerItemTouchListener(this, starRecycler, new RecyclerClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                FirebaseDatabase.getInstance().getReference().child("star").addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        StarStickerItem item = starItems.get(position);
                        new StickerImageTask().execute(item.imageUrl);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        starRecycler.addOnItemTouchListener(starTouchListener);

        // The panda entry opens pandaRecycler together with pandaEditingLayout.
        pandaCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    LinearLayout selected = null;
                    if (pandaRecycler.getVisibility() == View.VISIBLE) {
                        showSelectedRecycle(null);
                    } else {
                        showSelectedRecycle(pandaRecycler);
                        pandaEditingLayout.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .repeat(0)
                                .playOn(pandaRecycler);
                        selected = pandaCategory;
                    }
                    selectedViewBackground(selected);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });

        // Filled from the panda node's sticker values.
        pandaItems = new ArrayList<>();
        pandaAdapter = new PandaAdapter(this, pandaItems);
        FirebaseDatabase.getInstance().getReference().child("panda").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String url = postSnapshot.child("sticker").getValue(String.class);
                    pandaItems.add(new PandaItem(url));
                }
                pandaRecycler.setAdapter(pandaAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.toString(), Toast.LENGTH_LONG).show();
            }
        });
        // Taps download the panda item's image as a sticker.
        RecyclerItemTouchListener pandaTouchListener = new RecyclerItemTouchListener(this, pandaRecycler, new RecyclerClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                FirebaseDatabase.getInstance().getReference().child("panda").addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        PandaItem item = pandaItems.get(position);
                        new StickerImageTask().execute(item.imageUrl);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        pandaRecycler.addOnItemTouchListener(pandaTouchListener);

        // mickyCategory drives mickeyRecycler and mickeyEditingLayout.
        mickyCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    LinearLayout selected = null;
                    if (mickeyRecycler.getVisibility() == View.VISIBLE) {
                        showSelectedRecycle(null);
                    } else {
                        showSelectedRecycle(mickeyRecycler);
                        mickeyEditingLayout.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .repeat(0)
                                .playOn(mickeyRecycler);
                        selected = mickyCategory;
                    }
                    selectedViewBackground(selected);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });

        // Filled from the micky node's sticker values and shown in mickeyRecycler.
        mickyItems = new ArrayList<>();
        mickyAdapter = new MickyAdapter(this, mickyItems);
        FirebaseDatabase.getInstance().getReference().child("micky").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String url = postSnapshot.child("sticker").getValue(String.class);
                    mickyItems.add(new MickyItem(url));
                }
                mickeyRecycler.setAdapter(mickyAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.toString(), Toast.LENGTH_LONG).show();
            }
        });
        // Taps on mickeyRecycler read mickyItems and download that image as a sticker.
        RecyclerItemTouchListener mickyTouchListener = new RecyclerItemTouchListener(this, mickeyRecycler, new RecyclerClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                FirebaseDatabase.getInstance().getReference().child("micky").addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        MickyItem item = mickyItems.get(position);
                        new StickerImageTask().execute(item.imageUrl);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        mickeyRecycler.addOnItemTouchListener(mickyTouchListener);

        // The ear entry opens earRecycler together with earEditingLayout.
        earCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    LinearLayout selected = null;
                    if (earRecycler.getVisibility() == View.VISIBLE) {
                        showSelectedRecycle(null);
                    } else {
                        showSelectedRecycle(earRecycler);
                        earEditingLayout.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .repeat(0)
                                .playOn(earRecycler);
                        selected = earCategory;
                    }
                    selectedViewBackground(selected);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });

        // Filled from the ear node's sticker values.
        earItems = new ArrayList<>();
        earAdapter = new EarAdapter(this, earItems);
        FirebaseDatabase.getInstance().getReference().child("ear").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String url = postSnapshot.child("sticker").getValue(String.class);
                    earItems.add(new EarItem(url));
                }
                earRecycler.setAdapter(earAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.toString(), Toast.LENGTH_LONG).show();
            }
        });
        // Taps download the ear item's image as a sticker.
        RecyclerItemTouchListener earTouchListener = new RecyclerItemTouchListener(this, earRecycler, new RecyclerClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                FirebaseDatabase.getInstance().getReference().child("ear").addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        EarItem item = earItems.get(position);
                        new StickerImageTask().execute(item.imageUrl);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        earRecycler.addOnItemTouchListener(earTouchListener);

        // The city entry toggles photographRecycler and photographEditingLayout, not a list named
        // after the city.
        cityCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    LinearLayout selected = null;
                    if (photographRecycler.getVisibility() == View.VISIBLE) {
                        showSelectedRecycle(null);
                    } else {
                        showSelectedRecycle(photographRecycler);
                        photographEditingLayout.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .repeat(0)
                                .playOn(photographRecycler);
                        selected = cityCategory;
                    }
                    selectedViewBackground(selected);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });

        // Filled from the city node's sticker values.
        cityItems = new ArrayList<>();
        cityAdapter = new CityStickerAdapter(this, cityItems);
        FirebaseDatabase.getInstance().getReference().child("city").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String url = postSnapshot.child("sticker").getValue(String.class);
                    cityItems.add(new CityStickerItem(url));
                }
                // The city items are shown in photographRecycler.
                photographRecycler.setAdapter(cityAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.toString(), Toast.LENGTH_LONG).show();
            }
        });
        // Taps on photographRecycler read cityItems and download that image as a sticker.
        RecyclerItemTouchListener cityTouchListener = new RecyclerItemTouchListener(this, photographRecycler, new RecyclerClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                FirebaseDatabase.getInstance().getReference().child("city").addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        CityStickerItem item = cityItems.get(position);
                        new StickerImageTask().execute(item.imageUrl);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        photographRecycler.addOnItemTouchListener(cityTouchListener);

        // The lion entry toggles animalRecycler and animalEditingLayout.
        lionCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    LinearLayout selected = null;
                    if (animalRecycler.getVisibility() == View.VISIBLE) {
                        showSelectedRecycle(null);
                    } else {
                        showSelectedRecycle(animalRecycler);
                        animalEditingLayout.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .repeat(0)
                                .playOn(animalRecycler);
                        selected = lionCategory;
                    }
                    selectedViewBackground(selected);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });

        // Filled from the lion node's sticker values.
        lionItems = new ArrayList<>();
        lionAdapter = new LionStickerAdapter(this, lionItems);
        FirebaseDatabase.getInstance().getReference().child("lion").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String url = postSnapshot.child("sticker").getValue(String.class);
                    lionItems.add(new LionStickerItem(url));
                }
                // The lion items are shown in animalRecycler.
                animalRecycler.setAdapter(lionAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.toString(), Toast.LENGTH_LONG).show();
            }
        });
        // Taps on animalRecycler read lionItems and download that image as a sticker.
        RecyclerItemTouchListener lionTouchListener = new RecyclerItemTouchListener(this, animalRecycler, new RecyclerClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                FirebaseDatabase.getInstance().getReference().child("lion").addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        LionStickerItem item = lionItems.get(position);
                        new StickerImageTask().execute(item.imageUrl);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        animalRecycler.addOnItemTouchListener(lionTouchListener);

        // The background entry uses the plain toggle, with no editing layout.
        backgroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    LinearLayout selected = null;
                    if (backgroundRecycler.getVisibility() == View.VISIBLE) {
                        showSelectedRecycle(null);
                    } else {
                        showSelectedRecycle(backgroundRecycler);
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .repeat(0)
                                .playOn(backgroundRecycler);
                        selected = backgroundButton;
                    }
                    selectedViewBackground(selected);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });

        // Each child's bg value is a background image URL.
        backgroundItems = new ArrayList<>();
        backgroundAdapter = new BackgroundAdapter(this, backgroundItems);
        DatabaseReference backgroundReference = FirebaseDatabase.getInstance().getReference().child("background");
        textEditLayout.setVisibility(View.VISIBLE);
        backgroundReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String url = postSnapshot.child("bg").getValue(String.class);
                    backgroundItems.add(new BackgroundItem(url));
                }
                backgroundRecycler.setAdapter(backgroundAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.toString(), Toast.LENGTH_LONG).show();
            }
        });
        // A tap picks the background by position once the node's data arrives.
        RecyclerItemTouchListener backgroundTouchListener = new RecyclerItemTouchListener(this, backgroundRecycler, new RecyclerClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                FirebaseDatabase.getInstance().getReference().child("background").addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        BackgroundItem item = backgroundItems.get(position);
                        // Position 0 clears the background image and shows every text's shadow
                        // again. Any other position loads the image and hides all shadows, e.g.
                        // position 1 loads backgroundItems.get(1).imageUrl.
                        if (position == 0) {
                            backgroundImage.setImageResource(0);
                            for (int i = 0; i < stickerFrame.getChildCount(); i++) {
                                stickerFrame.getChildAt(i).findViewById(R.id.shadowlayout1).setVisibility(View.VISIBLE);
                            }
                        } else {
                            Glide.with(MainActivity.this).load(item.imageUrl).into(backgroundImage);
                            for (int i = 0; i < stickerFrame.getChildCount(); i++) {
                                stickerFrame.getChildAt(i).findViewById(R.id.shadowlayout1).setVisibility(View.GONE);
                            }
                        }
                        // Whichever position is picked, the shadow entry and its panel are hidden.
                        shadowButton.setVisibility(View.GONE);
                        shadowContentLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        backgroundRecycler.addOnItemTouchListener(backgroundTouchListener);

        // The pattern entry uses the same toggle, without a try/catch around it.
        patternButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LinearLayout selected = null;
                if (patternRecycler.getVisibility() == View.VISIBLE) {
                    showSelectedRecycle(null);
                } else {
                    showSelectedRecycle(patternRecycler);
                    YoYo.with(Techniques.SlideInUp)
                            .duration(500)
                            .repeat(0)
                            .playOn(patternRecycler);
                    selected = patternButton;
                }
                selectedViewBackground(selected);
            }
        });

        // Each child's pt value is a pattern image URL.
        patternItems = new ArrayList<>();
        patternAdapter = new PatternAdapter(this, patternItems);
        DatabaseReference patternReference = FirebaseDatabase.getInstance().getReference().child("pattern");
        textEditLayout.setVisibility(View.VISIBLE);
        patternReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String url = postSnapshot.child("pt").getValue(String.class);
                    patternItems.add(new PatternItem(url));
                }
                patternRecycler.setAdapter(patternAdapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.toString(), Toast.LENGTH_LONG).show();
            }
        });
        // A tap downloads the pattern with ShaderImageTask, which fills the selected text with it
        // as a repeating shader.
        RecyclerItemTouchListener patternTouchListener = new RecyclerItemTouchListener(this, patternRecycler, new RecyclerClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                FirebaseDatabase.getInstance().getReference().child("pattern").addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        PatternItem item = patternItems.get(position);
                        new ShaderImageTask().execute(item.imageUrl);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        patternRecycler.addOnItemTouchListener(patternTouchListener);

        // On each press a new colour adapter is set before the toggle runs, so the list is rebuilt
        // whether it opens or closes.
        backgroundColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    backgroundColorRecycler.setAdapter(new ColorAdapter(MainActivity.this, "t_color", new ColorAdapter.ColorListener() {
                        @Override
                        public void onColorSelected(int color) {
                            // Kept so that texts added later through the dialog take this colour
                            // as their shadow tint.
                            backgroundColor = color;
                            // The drawable is cleared so the plain colour shows through as the
                            // background.
                            backgroundImage.setImageDrawable(null);
                            backgroundImage.setBackgroundColor(color);
                            Glide.with(MainActivity.this).load(Integer.valueOf(color)).into(backgroundImage);
                            // Every existing text gets the colour as its shadow tint, and its
                            // shadow is shown even if a background image had hidden it.
                            for (int i = 0; i < stickerFrame.getChildCount(); i++) {
                                ((ImageView) stickerFrame.getChildAt(i).findViewById(R.id.shadow_img)).setColorFilter(color);
                                stickerFrame.getChildAt(i).findViewById(R.id.shadowlayout1).setVisibility(View.VISIBLE);
                            }
                        }
                    }));

                    LinearLayout selected = null;
                    if (backgroundColorRecycler.getVisibility() == View.VISIBLE) {
                        showSelectedRecycle(null);
                    } else {
                        showSelectedRecycle(backgroundColorRecycler);
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .repeat(0)
                                .playOn(backgroundColorRecycler);
                        selected = backgroundColorButton;
                    }
                    selectedViewBackground(selected);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A tap on the frame outside any text deselects. The tools and panels close, borders and
        // delete icons go away, and the current image sticker leaves edit mode.
        stickerFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textEditLayout.setVisibility(View.GONE);
                patternRecycler.setVisibility(View.GONE);
                gradientRecycler.setVisibility(View.GONE);
                shadowContentLayout.setVisibility(View.GONE);
                adjust3dLayout.setVisibility(View.GONE);
                textColorRecycler.setVisibility(View.GONE);
                fontRecycler.setVisibility(View.GONE);
                // The two calls inside the loop run once per child, and not at all when the frame
                // has no children. The panels hidden above are hidden either way.
                for (int i = 0; i < stickerFrame.getChildCount(); i++) {
                    stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackground(null);
                    stickerFrame.getChildAt(i).findViewById(R.id.delete_text).setVisibility(View.INVISIBLE);
                    showSelectedRecycle(null);
                    setTextEditVisible(Boolean.FALSE);
                }
                if (currentSticker != null) {
                    currentSticker.setInEdit(false);
                }
            }
        });

        // The gradient list is built from the selected text's content at this moment. Its
        // anonymous listener has an empty body.
        gradientRecycler.setAdapter(new GradientAdapter(this, ((TextView) selectedTextView.findViewById(R.id.realtext)).getText().toString(), new GradientAdapter.GradientListener() {
        }));
        // The gradient entry starts highlighted.
        selectedViewBackground(gradientButton);
        // Span counts are measured once, here, from row widths at the current screen width.
        gradientRecycler.setLayoutManager(new GridLayoutManager(this, getFontSpanCount()));
        fontRecycler.setLayoutManager(new GridLayoutManager(this, getFontSpanCount()));
        // Every image list uses the colour row's width to size its columns.
        hipsterRecycler.setLayoutManager(new GridLayoutManager(this, getColorSpanCount()));
        textColorRecycler.setLayoutManager(new GridLayoutManager(this, getColorSpanCount()));
        kingRecycler.setLayoutManager(new GridLayoutManager(this, getColorSpanCount()));
        godRecycler.setLayoutManager(new GridLayoutManager(this, getColorSpanCount()));
        newYearRecycler.setLayoutManager(new GridLayoutManager(this, getColorSpanCount()));
        christmasRecycler.setLayoutManager(new GridLayoutManager(this, getColorSpanCount()));
        backgroundRecycler.setLayoutManager(new GridLayoutManager(this, getColorSpanCount()));
        backgroundColorRecycler.setLayoutManager(new GridLayoutManager(this, getColorSpanCount()));
        loveRecycler.setLayoutManager(new GridLayoutManager(this, getColorSpanCount()));
        animalRecycler.setLayoutManager(new GridLayoutManager(this, getColorSpanCount()));
        linesRecycler.setLayoutManager(new GridLayoutManager(this, getColorSpanCount()));
        featherRecycler.setLayoutManager(new GridLayoutManager(this, getColorSpanCount()));
        angleRecycler.setLayoutManager(new GridLayoutManager(this, getColorSpanCount()));
        devilRecycler.setLayoutManager(new GridLayoutManager(this, getColorSpanCount()));
        smileyRecycler.setLayoutManager(new GridLayoutManager(this, getColorSpanCount()));
        flowerRecycler.setLayoutManager(new GridLayoutManager(this, getColorSpanCount()));
        butterflyRecycler.setLayoutManager(new GridLayoutManager(this, getColorSpanCount()));
        starRecycler.setLayoutManager(new GridLayoutManager(this, getColorSpanCount()));
        pandaRecycler.setLayoutManager(new GridLayoutManager(this, getColorSpanCount()));
        mickeyRecycler.setLayoutManager(new GridLayoutManager(this, getColorSpanCount()));
        earRecycler.setLayoutManager(new GridLayoutManager(this, getColorSpanCount()));
        photographRecycler.setLayoutManager(new GridLayoutManager(this, getColorSpanCount()));
        frameRecycler.setLayoutManager(new GridLayoutManager(this, getColorSpanCount()));
        gameRecycler.setLayoutManager(new GridLayoutManager(this, getColorSpanCount()));
        diwaliRecycler.setLayoutManager(new GridLayoutManager(this, getColorSpanCount()));
        // The tint list is a single horizontal row.
        stickerTintRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stickerTintRecycler.setAdapter(new ColorTintAdapter(this));
        patternRecycler.setLayoutManager(new GridLayoutManager(this, getColorSpanCount()));

        // Rotates the whole selected text view. For example, a progress of 45 tilts it 45 degrees
        // about the X axis.
        rotateXSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                selectedTextView.setRotationX(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The Y counterpart: a progress of 30 turns the selected text 30 degrees about the Y axis.
        rotateYSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                selectedTextView.setRotationY(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        opacitySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress maps to alpha by dividing by 255. A progress of 255 gives 1.0 (opaque),
                // 128 gives about 0.50, and 0 makes the text invisible.
                float alpha = progress / 255f;
                // Text and shadow take the same alpha. shadowOpacitySeek can then change the
                // shadow on its own.
                selectedTextView.findViewById(R.id.realtext).setAlpha(alpha);
                selectedTextView.findViewById(R.id.shadowlayout1).setAlpha(alpha);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        shadowOpacitySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the shadow layer changes, e.g. 64 gives 0.25. Moving opacitySeek afterwards
                // overwrites this value.
                selectedTextView.findViewById(R.id.shadowlayout1).setAlpha(progress / 255f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Hides stickerEditingLayout, diwaliEditingLayout and the category row. The other editing
        // layouts keep their visibility.
        closeStickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    stickerEditingLayout.setVisibility(View.GONE);
                    diwaliEditingLayout.setVisibility(View.GONE);
                    stickerCategoryLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The gradient entry uses the plain toggle over gradientRecycler.
        gradientButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    LinearLayout selected = null;
                    if (gradientRecycler.getVisibility() == View.VISIBLE) {
                        showSelectedRecycle(null);
                    } else {
                        showSelectedRecycle(gradientRecycler);
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .repeat(0)
                                .playOn(gradientRecycler);
                        selected = gradientButton;
                    }
                    selectedViewBackground(selected);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        });
        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // On each press a new colour adapter is set, whose listener recolours the
                    // selected text.
                    textColorRecycler.setAdapter(new ColorAdapter(MainActivity.this, "t_color", new ColorAdapter.ColorListener() {
                        @Override
                        public void onColorSelected(int color) {
                            TextView realTextView = selectedTextView.findViewById(R.id.realtext);
                            TextView flippedTextView = selectedTextView.findViewById(R.id.flipedtext);
                            // The shader must be cleared first. While a Paint has a shader, the
                            // shader paints the glyphs and a new text colour would not show.
                            realTextView.getPaint().setShader(null);
                            flippedTextView.getPaint().setShader(null);
                            realTextView.setTextColor(color);
                            // The flipped copy gets the same colour, so both copies match.
                            flippedTextView.setTextColor(color);
                        }
                    }));

                    LinearLayout selected = null;
                    if (textColorRecycler.getVisibility() == View.VISIBLE) {
                        showSelectedRecycle(null);
                    } else {
                        showSelectedRecycle(textColorRecycler);
                        YoYo.with(Techniques.SlideInUp)
                                .duration(500)
                                .repeat(0)
                                .playOn(textColorRecycler);
                        selected = colorButton;
                    }
                    selectedViewBackground(selected);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // FontPicker rebuilds the font list from the selected text and toggles it.
        fontButton.setOnClickListener(new FontPicker());
        // Toggles the shadow panel through showSelectedRecycle.
        shadowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LinearLayout selected = null;
                if (shadowContentLayout.getVisibility() == View.VISIBLE) {
                    showSelectedRecycle(null);
                } else {
                    showSelectedRecycle(shadowContentLayout);
                    YoYo.with(Techniques.SlideInUp)
                            .duration(500)
                            .repeat(0)
                            .playOn(shadowContentLayout);
                    selected = shadowButton;
                }
                selectedViewBackground(selected);
            }
        });
        // Toggles the selected text's shadow layer and sets the icon to the new state. A visible
        // shadow becomes GONE with the off icon; otherwise it becomes VISIBLE with the on icon.
        shadowSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConstraintLayout shadowLayout = selectedTextView.findViewById(R.id.shadowlayout1);
                int visibility;
                if (shadowLayout.getVisibility() == View.VISIBLE) {
                    shadowSwitch.setImageResource(R.drawable.ic_shadow_off);
                    visibility = View.GONE;
                } else {
                    shadowSwitch.setImageResource(R.drawable.ic_shadow_on);
                    visibility = View.VISIBLE;
                }
                shadowLayout.setVisibility(visibility);
            }
        });
        // Unlike the other entries, opening calls no showSelectedRecycle, so other open panels
        // stay open. Closing hides every panel.
        threeDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LinearLayout selected = null;
                if (adjust3dLayout.getVisibility() == View.VISIBLE) {
                    showSelectedRecycle(null);
                } else {
                    adjust3dLayout.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.SlideInUp)
                            .duration(500)
                            .repeat(0)
                            .playOn(adjust3dLayout);
                    selected = threeDButton;
                }
                selectedViewBackground(selected);
            }
        });

        stickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // All highlights are cleared first, and hipsterCategory is highlighted again
                    // further down.
                    selectedViewBackground(null);
                    // The slide-in plays only when the panel was hidden before.
                    if (stickerEditingLayout.getVisibility() != View.VISIBLE) {
                        stickerEditingLayout.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInUp).duration(500).repeat(0).playOn(stickerEditingLayout);
                    }
                    // showSelectedRecycle hides every list, hipsterRecycler included, and then
                    // shows only the layout passed in, so the hipster list is shown after it.
                    showSelectedRecycle(stickerEditingLayout);
                    hipsterRecycler.setVisibility(View.VISIBLE);
                    // the tint list is only offered while a sticker is being edited
                    int editingFound = 0;
                    // Every child is checked, and any StickerView in edit mode turns the tint list
                    // on.
                    for (int i = 0; i < stickerContainer.getChildCount(); i++) {
                        if ((stickerContainer.getChildAt(i) instanceof StickerView) && ((StickerView) stickerContainer.getChildAt(i)).getEditMode()) {
                            stickerTintRecycler.setVisibility(View.VISIBLE);
                            editingFound = 1;
                        }
                    }
                    // With no sticker in edit mode the tint list stays hidden.
                    if (editingFound == 0) {
                        stickerTintRecycler.setVisibility(View.GONE);
                    }
                    // Each press sets a new HipsterAdapter over the same hipsterItems list.
                    hipsterRecycler.setAdapter(new HipsterAdapter(MainActivity.this, hipsterItems));
                    selectedViewBackground(hipsterCategory);
                    stickerCategoryLayout.setVisibility(View.VISIBLE);
                    // selectedViewBackground already cleared these entries. hipsterCategory is not
                    // among them, so it keeps its highlight.
                    fontButton.setBackgroundColor(Color.TRANSPARENT);
                    frameButton.setBackgroundColor(Color.TRANSPARENT);
                    backgroundColorButton.setBackgroundColor(Color.TRANSPARENT);
                    backgroundButton.setBackgroundColor(Color.TRANSPARENT);
                    colorButton.setBackgroundColor(Color.TRANSPARENT);
                    gradientButton.setBackgroundColor(Color.TRANSPARENT);
                    addTextButton.setBackgroundColor(Color.TRANSPARENT);
                    patternButton.setBackgroundColor(Color.TRANSPARENT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        stickerPictureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lists are hidden one by one rather than through showSelectedRecycle. Editing
                // layouts other than christmasEditingLayout, and the 3D and shadow panels, keep
                // their state.
                textColorRecycler.setVisibility(View.GONE);
                backgroundRecycler.setVisibility(View.GONE);
                backgroundColorRecycler.setVisibility(View.GONE);
                hipsterRecycler.setVisibility(View.GONE);
                kingRecycler.setVisibility(View.GONE);
                godRecycler.setVisibility(View.GONE);
                christmasRecycler.setVisibility(View.GONE);
                newYearRecycler.setVisibility(View.GONE);
                loveRecycler.setVisibility(View.GONE);
                animalRecycler.setVisibility(View.GONE);
                linesRecycler.setVisibility(View.GONE);
                featherRecycler.setVisibility(View.GONE);
                angleRecycler.setVisibility(View.GONE);
                devilRecycler.setVisibility(View.GONE);
                gameRecycler.setVisibility(View.GONE);
                smileyRecycler.setVisibility(View.GONE);
                flowerRecycler.setVisibility(View.GONE);
                butterflyRecycler.setVisibility(View.GONE);
                starRecycler.setVisibility(View.GONE);
                pandaRecycler.setVisibility(View.GONE);
                mickeyRecycler.setVisibility(View.GONE);
                earRecycler.setVisibility(View.GONE);
                photographRecycler.setVisibility(View.GONE);
                christmasEditingLayout.setVisibility(View.GONE);
                fontRecycler.setVisibility(View.GONE);
                frameRecycler.setVisibility(View.GONE);
                diwaliRecycler.setVisibility(View.GONE);
                gradientRecycler.setVisibility(View.GONE);
                patternRecycler.setVisibility(View.GONE);
                selectedViewBackground(null);
                try {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // Request code 1 sends the chosen image on to the free-ratio crop in
                    // onActivityResult.
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Editing marks are cleared before the capture, so borders and delete icons stay
                // out of the preview.
                for (int i = 0; i < stickerFrame.getChildCount(); i++) {
                    stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackground(null);
                    stickerFrame.getChildAt(i).findViewById(R.id.delete_text).setVisibility(View.INVISIBLE);
                    showSelectedRecycle(null);
                    setTextEditVisible(Boolean.FALSE);
                }
                if (currentSticker != null) {
                    currentSticker.setInEdit(false);
                }

                // An untitled dialog with a transparent window, which back or an outside tap can
                // cancel.
                final Dialog dialog = new Dialog(MainActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.save_art_dialog);

                // The preview is a snapshot of saveLayout taken at this moment and shown through
                // Glide.
                Glide.with(MainActivity.this).load(getBitmapFromView(saveLayout)).into((ImageView) dialog.findViewById(R.id.dialog_iv_preview));

                TextView saveText = dialog.findViewById(R.id.download1);

                // Cancel only closes the dialog; nothing is saved.
                dialog.findViewById(R.id.dialog_btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                saveText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Dexter asks for both storage permissions. onSameThread runs the
                            // callbacks on the thread that calls check, here the UI thread.
                            Dexter.withActivity(MainActivity.this)
                                    .withPermissions(
                                            "android.permission.READ_EXTERNAL_STORAGE",
                                            "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    // Saving happens only when every requested permission is
                                    // granted.
                                    if (report.areAllPermissionsGranted()) {
                                        try {
                                            // If an interstitial is ready it is shown first and
                                            // the image is saved when the ad is dismissed or
                                            // reports an error. Otherwise it is saved at once.
                                            if (interstitialAd.isAdLoaded()) {
                                                interstitialAd.show();
                                                interstitialAd.setAdListener(new InterstitialAdListener() {
                                                    @Override
                                                    public void onAdLoaded(Ad ad) {
                                                        // If the ad reports it has loaded after this point,
                                                        // it is shown again.
                                                        interstitialAd.show();
                                                    }

                                                    @Override
                                                    public void onAdClicked(Ad ad) {
                                                    }

                                                    @Override
                                                    public void onError(Ad ad, AdError adError) {
                                                        // An ad error falls through to the dismissal path,
                                                        // so the image is still saved.
                                                        onInterstitialDismissed(ad);
                                                    }

                                                    @Override
                                                    public void onInterstitialDismissed(Ad ad) {
                                                        // Editing marks are cleared again just before the
                                                        // capture, so the saved bitmap is taken without
                                                        // them.
                                                        if (currentSticker != null) {
                                                            currentSticker.setInEdit(false);
                                                        }
                                                        for (int i = 0; i < stickerFrame.getChildCount(); i++) {
                                                            stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackground(null);
                                                            stickerFrame.getChildAt(i).findViewById(R.id.delete_text).setVisibility(View.INVISIBLE);
                                                            showSelectedRecycle(null);
                                                            setTextEditVisible(Boolean.FALSE);
                                                        }
                                                        Log.e("save click", "saving start by button");
                                                        saveImage(getBitmapFromView(saveLayout));
                                                    }

                                                    @Override
                                                    public void onInterstitialDisplayed(Ad ad) {
                                                    }

                                                    @Override
                                                    public void onLoggingImpression(Ad ad) {
                                                    }
                                                });
                                            } else {
                                                // Without a ready ad the same clearing runs, and the
                                                // capture is saved at once.
                                                if (currentSticker != null) {
                                                    currentSticker.setInEdit(false);
                                                }
                                                for (int i = 0; i < stickerFrame.getChildCount(); i++) {
                                                    stickerFrame.getChildAt(i).findViewById(R.id.ll_view1).setBackground(null);
                                                    stickerFrame.getChildAt(i).findViewById(R.id.delete_text).setVisibility(View.INVISIBLE);
                                                    showSelectedRecycle(null);
                                                    setTextEditVisible(Boolean.FALSE);
                                                }
                                                saveImage(getBitmapFromView(saveLayout));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // This check is separate from the grant test. A permanent
                                    // denial offers a dialog whose positive button goes through
                                    // MainOpenSettingsListener and whose negative button goes
                                    // through MainCancelDialogListener.
                                    if (report.isAnyPermissionPermanentlyDenied()) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                        builder.setTitle("Need Permissions");
                                        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
                                        builder.setPositiveButton("GOTO SETTINGS", new MainOpenSettingsListener(MainActivity.this));
                                        builder.setNegativeButton("Cancel", new MainCancelDialogListener(MainActivity.this));
                                        builder.show();
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                    // The rationale step is skipped, so the request goes on
                                    // straight to the system prompt.
                                    permissionToken.continuePermissionRequest();
                                }
                            }).withErrorListener(new PermissionRequestErrorListener() {
                                @Override
                                public void onError(DexterError dexterError) {
                                    // Any Dexter error shows the same generic toast.
                                    Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_LONG).show();
                                }
                            }).onSameThread()
                                    .check();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                dialog.show();
            }
        });

        openInstaText = findViewById(R.id.textview_openInsta);
        // The on-screen back arrow and the system back key both go through showExitDialog.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitDialog();
            }
        });
        openInstaText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example_profile/")));
            }
        });
        // Opens a dialog to add a new text sticker. Back and outside taps cannot dismiss it, only
        // its two buttons.
        addTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(MainActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.edit_text_dialog);
                final EditText nameInput = dialog.findViewById(R.id.txtmsg);
                // Focus plus toggleSoftInput brings up the keyboard for the input.
                nameInput.requestFocus();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                Button okButton = dialog.findViewById(R.id.btnok);
                dialog.findViewById(R.id.btncancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Blank or whitespace-only input shows an error and keeps the dialog
                            // open. Other input is added as typed, so " Art " keeps its spaces.
                            if (nameInput.getText().toString().trim().isEmpty()) {
                                nameInput.setError("Please Enter Name");
                                return;
                            }
                            // The new text's shadow takes backgroundColor, which is black until a
                            // background colour is picked.
                            addTextSticker(nameInput.getText().toString(), backgroundColor);
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * The font entry. The font list it opens applies a picked font to the selected text, through
     * OnFontPicked and FontClickListener.
     */
    public class FontPicker implements View.OnClickListener {
        /**
         * The enclosing activity, held so that code with a FontPicker can reach this screen.
         */
        public final MainActivity activity = MainActivity.this;

        /**
         * The font list's listener: FontClickListener reaches this screen through it.
         */
        public class OnFontPicked implements FontAdapter.OnFontSelectedListener {
            /**
             * The FontPicker that created this listener, so the listener can reach the picker and,
             * through its activity field, the screen.
             */
            public final FontPicker owner = FontPicker.this;
        }

        @Override
        public void onClick(View view) {
            try {
                // The adapter is rebuilt on each press from the selected text's content at that
                // moment, so its previews show that text.
                fontRecycler.setAdapter(new FontAdapter(MainActivity.this, ((TextView) selectedTextView.findViewById(R.id.realtext)).getText().toString(), new OnFontPicked()));
                LinearLayout selected = null;
                if (fontRecycler.getVisibility() == View.VISIBLE) {
                    showSelectedRecycle(null);
                } else {
                    showSelectedRecycle(fontRecycler);
                    YoYo.with(Techniques.SlideInUp)
                            .duration(500)
                            .repeat(0)
                            .playOn(fontRecycler);
                    selected = fontButton;
                }
                selectedViewBackground(selected);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts the font rows that fit across the screen. The row layout is measured unconstrained,
     * since 0 is an UNSPECIFIED MeasureSpec, and the screen width is divided by the row width. One
     * more column is added when the leftover is more than the row width minus 15 px. E.g. 1080 px
     * with a 218 px row gives 4 columns and 208 px left over; 208 > 203, so the result is 5. A 0
     * px row would make the division throw ArithmeticException.
     */
    public int getFontSpanCount() {
        View itemView = View.inflate(this, R.layout.row_font_adapter, null);
        itemView.measure(0, 0);
        int itemWidth = itemView.getMeasuredWidth();
        int spanCount = getResources().getDisplayMetrics().widthPixels / itemWidth;
        int extraSpace = getResources().getDisplayMetrics().widthPixels - (itemWidth * spanCount);
        // The leftover is always less than one row. This check adds a column only when that
        // leftover is within 15 px of a full row.
        if (extraSpace > itemWidth - 15) {
            spanCount++;
        }
        return spanCount;
    }

    /**
     * Shows or hides only the text tools bar. A null Boolean would throw on unboxing.
     */
    public void setTextEditVisible(Boolean visible) {
        int visibility;
        if (visible) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        textEditLayout.setVisibility(visibility);
    }

    /**
     * Writes the bitmap as a PNG to IMG_<millis>.png in a folder named by R.string.name_art under
     * external storage. It then has the media scanner index the file and opens SaveActivity with
     * the path and the File. Failures are logged at three levels and never thrown. The File is
     * returned once its name is built, whether or not writing succeeded, and is null only if
     * building the folder path failed.
     */
    public File saveImage(Bitmap finalBitmap) {
        Log.e("File Saveing", "file saving starting");
        File file = null;
        try {
            File directory = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.name_art));
            if (!directory.exists()) {
                directory.mkdirs();
            }

            // The name comes from the current time in milliseconds, e.g. IMG_123456789.png. A file
            // already at that name is deleted first.
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            file = new File(directory, "IMG_" + timeInMillis + ".png");
            try {
                if (file.exists()) {
                    file.delete();
                }
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    // PNG is lossless, so the quality argument of 100 does not change the result.
                    finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                    // Scanning makes the new file visible to gallery apps. No path types or
                    // callback are passed.
                    MediaScannerConnection.scanFile(this,
                            new String[]{file.getAbsolutePath()}, null,
                            null);

                    // File is Serializable, so it travels as an extra alongside its path string.
                    Intent intent = new Intent(this, SaveActivity.class);
                    intent.putExtra("picture_path", file.getAbsolutePath());
                    intent.putExtra("picture_file", file);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e("not saved1", "not saving...1");
                    e.printStackTrace();
                }
            } catch (Exception e) {
                Log.e("not saved2", "not saving...2");
                e.printStackTrace();
            }
        } catch (Exception e) {
            Log.e("not saved3", "not saving...3");
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Asks with R.string.msg_save_image. Ok finishes this screen and starts MainActivity2; Cancel
     * only closes the dialog.
     */
    public final void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.msg_save_image));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(MainActivity.this, MainActivity2.class);
                // finish only marks the activity to end, so startActivity still runs from it on
                // the next line.
                MainActivity.this.finish();
                MainActivity.this.startActivity(intent);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Replaces the default finish with the exit dialog.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * The banner and the interstitial are released with the screen, so neither keeps holding it.
     */
    @Override
    public void onDestroy() {
        bannerAdView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * This clears the highlight from every toolbar entry and category, then highlights the given
     * view. Passing null leaves nothing highlighted.
     */
    public void selectedViewBackground(View view) {
        // Only the views listed here lose their highlight, so a new toolbar or category entry has
        // to be added to this list.
        stickerButton.setBackgroundColor(Color.TRANSPARENT);
        fontButton.setBackgroundColor(Color.TRANSPARENT);
        backgroundButton.setBackgroundColor(Color.TRANSPARENT);
        backgroundColorButton.setBackgroundColor(Color.TRANSPARENT);
        frameButton.setBackgroundColor(Color.TRANSPARENT);
        colorButton.setBackgroundColor(Color.TRANSPARENT);
        gradientButton.setBackgroundColor(Color.TRANSPARENT);
        addTextButton.setBackgroundColor(Color.TRANSPARENT);
        patternButton.setBackgroundColor(Color.TRANSPARENT);
        shadowButton.setBackgroundColor(Color.TRANSPARENT);
        threeDButton.setBackgroundColor(Color.TRANSPARENT);
        kingCategory.setBackgroundColor(Color.TRANSPARENT);
        hipsterCategory.setBackgroundColor(Color.TRANSPARENT);
        gameCategory.setBackgroundColor(Color.TRANSPARENT);
        loveCategory.setBackgroundColor(Color.TRANSPARENT);
        linesCategory.setBackgroundColor(Color.TRANSPARENT);
        featherCategory.setBackgroundColor(Color.TRANSPARENT);
        angleCategory.setBackgroundColor(Color.TRANSPARENT);
        devilCategory.setBackgroundColor(Color.TRANSPARENT);
        smileyCategory.setBackgroundColor(Color.TRANSPARENT);
        lionCategory.setBackgroundColor(Color.TRANSPARENT);
        flowerCategory.setBackgroundColor(Color.TRANSPARENT);
        butterflyCategory.setBackgroundColor(Color.TRANSPARENT);
        starCategory.setBackgroundColor(Color.TRANSPARENT);
        pandaCategory.setBackgroundColor(Color.TRANSPARENT);
        mickyCategory.setBackgroundColor(Color.TRANSPARENT);
        newYearCategory.setBackgroundColor(Color.TRANSPARENT);
        godCategory.setBackgroundColor(Color.TRANSPARENT);
        christmasCategory.setBackgroundColor(Color.TRANSPARENT);
        earCategory.setBackgroundColor(Color.TRANSPARENT);
        cityCategory.setBackgroundColor(Color.TRANSPARENT);
        diwaliCategory.setBackgroundColor(Color.TRANSPARENT);

        if (view != null) {
            view.setBackgroundResource(R.drawable.actionbar_bg);
        }
    }

    /**
     * Hides every list, every editing layout, and the 3D and shadow panels, then shows the given
     * view; null hides them all. textEditLayout, stickerCategoryLayout and stickerTintRecycler are
     * not touched here, so callers change those themselves.
     */
    public void showSelectedRecycle(View view) {
        gradientRecycler.setVisibility(View.GONE);
        patternRecycler.setVisibility(View.GONE);
        fontRecycler.setVisibility(View.GONE);
        stickerEditingLayout.setVisibility(View.GONE);
        diwaliEditingLayout.setVisibility(View.GONE);
        godEditingLayout.setVisibility(View.GONE);
        newYearEditingLayout.setVisibility(View.GONE);
        christmasEditingLayout.setVisibility(View.GONE);
        kingEditingLayout.setVisibility(View.GONE);
        loveEditingLayout.setVisibility(View.GONE);
        animalEditingLayout.setVisibility(View.GONE);
        linesEditingLayout.setVisibility(View.GONE);
        gameEditingLayout.setVisibility(View.GONE);
        featherEditingLayout.setVisibility(View.GONE);
        angleEditingLayout.setVisibility(View.GONE);
        devilEditingLayout.setVisibility(View.GONE);
        smileyEditingLayout.setVisibility(View.GONE);
        flowerEditingLayout.setVisibility(View.GONE);
        butterflyEditingLayout.setVisibility(View.GONE);
        starEditingLayout.setVisibility(View.GONE);
        pandaEditingLayout.setVisibility(View.GONE);
        mickeyEditingLayout.setVisibility(View.GONE);
        earEditingLayout.setVisibility(View.GONE);
        photographEditingLayout.setVisibility(View.GONE);
        textColorRecycler.setVisibility(View.GONE);
        backgroundRecycler.setVisibility(View.GONE);
        backgroundColorRecycler.setVisibility(View.GONE);
        diwaliRecycler.setVisibility(View.GONE);
        frameRecycler.setVisibility(View.GONE);
        kingRecycler.setVisibility(View.GONE);
        gameRecycler.setVisibility(View.GONE);
        hipsterRecycler.setVisibility(View.GONE);
        godRecycler.setVisibility(View.GONE);
        newYearRecycler.setVisibility(View.GONE);
        christmasRecycler.setVisibility(View.GONE);
        loveRecycler.setVisibility(View.GONE);
        animalRecycler.setVisibility(View.GONE);
        linesRecycler.setVisibility(View.GONE);
        featherRecycler.setVisibility(View.GONE);
        angleRecycler.setVisibility(View.GONE);
        devilRecycler.setVisibility(View.GONE);
        smileyRecycler.setVisibility(View.GONE);
        flowerRecycler.setVisibility(View.GONE);
        butterflyRecycler.setVisibility(View.GONE);
        starRecycler.setVisibility(View.GONE);
        pandaRecycler.setVisibility(View.GONE);
        mickeyRecycler.setVisibility(View.GONE);
        earRecycler.setVisibility(View.GONE);
        photographRecycler.setVisibility(View.GONE);
        adjust3dLayout.setVisibility(View.GONE);
        shadowContentLayout.setVisibility(View.GONE);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates a text sticker holding the real text, its flipped copy, a tinted shadow and a
     * delete button. It tags the sticker, makes it draggable through StickerTouchListener, and
     * adds it to stickerFrame.
     */
    public void addTextSticker(String text, int shadowColor) {
        final View textSticker = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.shadow_view_child, null, false);
        TextView realTextView = textSticker.findViewById(R.id.realtext);
        TextView flippedTextView = textSticker.findViewById(R.id.flipedtext);
        ImageView deleteButton = textSticker.findViewById(R.id.delete_text);
        ImageView shadowImage = textSticker.findViewById(R.id.shadow_img);
        // The shadow starts visible, tinted with the given colour.
        textSticker.findViewById(R.id.shadowlayout1).setVisibility(View.VISIBLE);
        shadowImage.setColorFilter(shadowColor);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Delete removes only this sticker, closes all panels and hides the text
                    // tools.
                    stickerFrame.removeView(textSticker);
                    showSelectedRecycle(null);
                    textEditLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        realTextView.setText(text);
        flippedTextView.setText(text);
        // The tag is the time in tenths of a second, e.g. 123456789 ms / 100 = 1234567, giving
        // "1234567". Two texts made within the same 100 ms share a tag.
        textSticker.setTag("" + System.currentTimeMillis() / 100L);
        // StickerTouchListener receives the tag as a string along with the activity.
        textSticker.setOnTouchListener(new StickerTouchListener(this, textSticker.getTag().toString()));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // the first text is centred in the frame
        if (stickerFrame.getChildCount() == 0) {
            // Stickers added after the first keep FrameLayout's default top-start position.
            params.gravity = Gravity.CENTER;
        }
        // WRAP_CONTENT lets each sticker take the size of its text.
        textSticker.setLayoutParams(params);
        stickerFrame.addView(textSticker);
    }

    /**
     * Snapshots a layout through its drawing cache: caching is switched on, a bitmap is created
     * from the cache while it is on, and caching is switched off again.
     */
    public Bitmap getBitmapFromView(RelativeLayout layout) {
        layout.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(layout.getDrawingCache());
        layout.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Same measurement as getFontSpanCount, using the colour row layout. E.g. a 720 px screen with
     * a 145 px row gives 4 columns and 140 px left over; 140 > 130, so the result is 5. With a 90
     * px row it gives exactly 8, with nothing left over.
     */
    public int getColorSpanCount() {
        View itemView = View.inflate(this, R.layout.row_color_adapter, null);
        itemView.measure(0, 0);
        int itemWidth = itemView.getMeasuredWidth();
        int spanCount = getResources().getDisplayMetrics().widthPixels / itemWidth;
        int extraSpace = getResources().getDisplayMetrics().widthPixels - (itemWidth * spanCount);
        if (extraSpace > itemWidth - 15) {
            spanCount++;
        }
        return spanCount;
    }

    /**
     * Callback for RecyclerItemTouchListener, reporting a tap or long press on a row with that
     * row's adapter position.
     */
    public interface RecyclerClickListener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

    }

    /**
     * Turns raw touches on a RecyclerView into item taps and long presses through a
     * GestureDetector, without taking the touches away from the list.
     */
    public static class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * Receives the taps found in onInterceptTouchEvent.
         */
        public RecyclerClickListener listener;
        /**
         * Decides which touch sequences count as a tap or a long press.
         */
        public GestureDetector gestureDetector;

        /**
         * Long presses are reported from inside the detector's callback. Taps are reported from
         * onInterceptTouchEvent when the detector says an event completed one.
         */
        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.CUPCAKE)
        public RecyclerItemTouchListener(Context context, final RecyclerView recyclerView, final RecyclerClickListener clickListener) {
            this.listener = clickListener;
            this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent motionEvent) {
                    // Finds the row under the press, so a press between rows reports nothing.
                    View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                    if (child != null && clickListener != null) {
                        // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) for a
                        // row that is not bound to the adapter.
                        clickListener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }

                @Override
                public boolean onSingleTapUp(MotionEvent motionEvent) {
                    // Returning true makes the detector report the up event of a tap as handled,
                    // which is what onInterceptTouchEvent tests. A press that ends in a long press
                    // returns false there and gives no tap.
                    return true;
                }
            });
        }

        /**
         * The && stops at a null child, so the detector sees only events that land on a row. Of
         * those, only the up event of a tap fires onItemClick.
         */
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
                listener.onItemClick(child, rv.getChildAdapterPosition(child));
            }
            // Returning false never claims the gesture, so the RecyclerView still scrolls and its
            // rows still get the touches.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

    }

    /**
     * Downloads one image on a worker thread. On the UI thread it then puts the image into the
     * sticker being edited, or into a new StickerView.
     */
    public class StickerImageTask extends AsyncTask<String, String, Bitmap> {

        /**
         * Only urls[0] is used. try-with-resources closes the stream before the finally
         * disconnects. Any IOException returns null, and decodeStream also returns null for data
         * it cannot decode.
         */
        @Override
        public Bitmap doInBackground(String... urls) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
                connection.setDoInput(true);
                connection.connect();
                try (InputStream input = connection.getInputStream()) {
                    stickerBitmap = lastStickerBitmap = BitmapFactory.decodeStream(input);
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            return stickerBitmap;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // The result argument is used here, not the stored field, which a later download may
            // already have replaced. A failed or undecodable download changes nothing.
            if (result == null) {
                return;
            }
            // Set when an edited sticker took the image, so no new sticker is made.
            boolean replaced = false;
            // a sticker in edit mode gets the new image, otherwise a new sticker is added
            for (int childIndex = 0; childIndex < stickerContainer.getChildCount(); childIndex++) {
                // Only the first StickerView in edit mode, in child order, is changed; the break
                // stops the search there.
                if ((stickerContainer.getChildAt(childIndex) instanceof StickerView) && ((StickerView) stickerContainer.getChildAt(childIndex)).getEditMode()) {
                    StickerView editingSticker = (StickerView) stickerContainer.getChildAt(childIndex);
                    editingSticker.mainBitmap = result;
                    // The sticker ends up holding a mutable ARGB_8888 copy of the download.
                    editingSticker.mainBitmap = result.copy(Bitmap.Config.ARGB_8888, true);
                    // invalidate redraws the sticker with the new image.
                    editingSticker.invalidate();
                    replaced = true;
                    break;
                }
            }
            if (!replaced) {
                // Otherwise a full-size StickerView is created and tracked in stickerViews. The
                // previous current sticker leaves edit mode, and the new one becomes current in
                // edit mode.
                StickerView sticker = new StickerView(MainActivity.this);
                sticker.setBitmap(result);
                // The operation listener gets both the activity and the sticker it serves.
                sticker.setOperationListener(new MainStickerOperationListener(MainActivity.this, sticker));
                stickerContainer.addView(sticker, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                stickerViews.add(sticker);
                if (currentSticker != null) {
                    currentSticker.setInEdit(false);
                }
                currentSticker = sticker;
                sticker.setInEdit(true);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

    }

    /**
     * Works like StickerImageTask, but the downloaded image becomes a repeating fill for the
     * selected text instead of a sticker.
     */
    public class ShaderImageTask extends AsyncTask<String, String, Bitmap> {

        /**
         * Only urls[0] is used. An IOException or undecodable data gives null, which onPostExecute
         * ignores.
         */
        @Override
        public Bitmap doInBackground(String... urls) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
                connection.setDoInput(true);
                connection.connect();
                try (InputStream input = connection.getInputStream()) {
                    patternBitmap = lastPatternBitmap = BitmapFactory.decodeStream(input);
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            return patternBitmap;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // A failed or undecodable download leaves the text's fill as it was.
            if (result == null) {
                return;
            }
            // selectedTextView is read when the download finishes, so the pattern goes to
            // whichever text is selected at that moment.
            TextView realTextView = selectedTextView.findViewById(R.id.realtext);
            TextView flippedTextView = selectedTextView.findViewById(R.id.flipedtext);
            // REPEAT in both directions tiles the image across the glyphs. Each copy of the text
            // gets its own shader over the same bitmap.
            realTextView.getPaint().setShader(new BitmapShader(result, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            flippedTextView.getPaint().setShader(new BitmapShader(result, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            // Setting a shader on the Paint does not trigger a redraw by itself, so both views are
            // invalidated.
            realTextView.invalidate();
            flippedTextView.invalidate();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

    }
}
