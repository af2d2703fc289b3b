/*
 * Tests for the story browser opened from the home, for the editor as a browser tap opens it, and
 * for the preview of a saved picture. NODES, FRAGMENTS and ROWS are parallel arrays indexed by
 * state minus one, where state is the 1-based row number passed to the editor. openBrowser,
 * openEditor and openPreview each build their activity from the same intent the real caller would
 * send. StoryEditorTest reuses openEditor to reach its templates. Thumbnails load asynchronously,
 * so the browser test polls with idleUntil instead of idling once.
 */
package com.midazo.mynameart_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.midazo.mynameart_wallpaper.activity.EditorActivity;
import com.midazo.mynameart_wallpaper.activity.MainActivity3;
import com.midazo.mynameart_wallpaper.activity.PreviewAcivity;
import com.midazo.mynameart_wallpaper.activity.StoryMainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Story art from the home: the browser, the editor's template choice and exit, the preview. */
@RunWith(RobolectricTestRunner.class)
public class StoryBrowserTest {

    /**
     * Name parts of the template layouts, read as template_<node>_<position+1>. For example, state
     * 1 at position 1 resolves to template_simple_2.
     */
    static final String[] NODES = {"simple", "brush", "pinpur", "birthday", "forests", "vintage", "oceans", "candy", "summer",
            "roundel", "jshine", "mothers_day", "islamic_holidays", "christmas", "white_christmas", "danyah", "love", "deserts", "clean"};
    /**
     * Simple names of the fragment classes in package app.christmas, in the same row order as
     * NODES.
     */
    static final String[] FRAGMENTS = {"SimpleFragment", "BrushFragment", "PinpurFragment", "BirthdayFragment", "ForestFragment",
            "VintageFragment", "OceansFragment", "CandyFragment", "SummerTemplateFragment", "RoundelFragment", "JshineTemplateFragment",
            "MothersDayFragment", "IslamicHolidaysFragment", "ChristmasFragment", "WhiteChristmasFragment", "DanyahFragment",
            "LoveTemplateFragment", "DesertFragment", "CleanTemplateFragment"};
    /**
     * RecyclerView ids of the browser rows in on-screen order. Row index i must open the editor
     * with state i+1.
     */
    static final int[] ROWS = {R.id.simple_rv, R.id.brush_rv, R.id.pinpur_rv, R.id.birthday_rv, R.id.forest_rv, R.id.vintage_rv,
            R.id.oceans_rv, R.id.candy_rv, R.id.summer_rv, R.id.roundel_rv, R.id.jshine_rv, R.id.mothersday_rv, R.id.islamicHoliday_rv,
            R.id.chirstmas_rv, R.id.whitechristmas_rv, R.id.danyah_rv, R.id.love_rv, R.id.deserts_rv, R.id.clean_rv};

    @Before
    public void imageHost() throws Exception {
        loopback.ImageServer.start();
        Ui.resetDexter();
    }

    /**
     * Starts from the home, clears intents started during setup, clicks the story button and
     * checks the intent targets StoryMainActivity. It then builds the browser from that intent.
     */
    static StoryMainActivity openBrowser() {
        MainActivity3 home = Robolectric.buildActivity(MainActivity3.class).setup().get();
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.story_art).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(StoryMainActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(StoryMainActivity.class, open).setup().get();
    }

    /** The editor as the browser opens it: a tap on thumbnail `position` of row `state`. */
    static EditorActivity openEditor(int state, int position) {
        // The extras use the keys "position" and "state", the same keys the browser's click puts
        // on its intent.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class);
        open.putExtra("position", position);
        open.putExtra("state", state);
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, open).setup().get();
        // Fragment transactions and posted view work run on the main looper, so it is idled before
        // the editor is handed back with its template attached.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    @Test
    public void browserShowsEveryRowAndOpensTheEditorForATappedThumbnail() throws Exception {
        final StoryMainActivity browser = openBrowser();
        for (int row = 0; row < ROWS.length; row++) {
            final RecyclerView rv = browser.findViewById(ROWS[row]);
            // Waits until the row's adapter is set, it has exactly two children, and the second
            // thumbnail has a drawable, meaning its download finished.
            Ui.idleUntil(() -> rv.getAdapter() != null && rv.getChildCount() == 2
                    && ((ImageView) rv.getChildAt(1).findViewById(R.id.thumbView)).getDrawable() != null);
            // The per-item spinner must be gone once the image is in.
            assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.story_progress).getVisibility());
            rv.getChildAt(1).findViewById(R.id.thumbView).performClick();
            Intent edit = shadowOf(browser).getNextStartedActivity();
            assertEquals(EditorActivity.class.getName(), edit.getComponent().getClassName());
            // Rows are 0-based and states 1-based: the first row sends state 1, the last sends 19.
            // The tapped second child gives position 1.
            assertEquals(row + 1, edit.getIntExtra("state", 0));
            assertEquals(1, edit.getIntExtra("position", -1));
        }
        // Back from the browser finishes it and also starts the home explicitly.
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
        assertEquals(MainActivity3.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editorShowsTheTemplateOfTheTappedPositionForEveryRow() {
        // States 1 to 19 cover all 19 entries of the arrays.
        for (int state = 1; state <= 19; state++) {
            EditorActivity editor = openEditor(state, 1);
            Fragment shown = editor.getSupportFragmentManager().findFragmentById(R.id.fragContainer);
            assertEquals("app.christmas." + FRAGMENTS[state - 1], shown.getClass().getName());
            // Position 1 gives the layout suffix _2. The expected tree is inflated from that
            // layout name and compared by child count and by the first child's ColorDrawable
            // colour.
            int layout = editor.getResources().getIdentifier("template_" + NODES[state - 1] + "_2", "layout", editor.getPackageName());
            ViewGroup expected = (ViewGroup) View.inflate(editor, layout, null);
            ViewGroup view = (ViewGroup) shown.getView();
            assertEquals(expected.getChildCount(), view.getChildCount());
            assertEquals(((ColorDrawable) expected.getChildAt(0).getBackground()).getColor(),
                    ((ColorDrawable) view.getChildAt(0).getBackground()).getColor());
        }
    }

    @Test
    public void editorExitAsksFirstAndOkReturnsToTheBrowser() {
        EditorActivity editor = openEditor(1, 0);
        editor.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The back prompt uses the msg_save_image string. The negative button closes it and the
        // editor stays open.
        assertEquals(editor.getString(R.string.msg_save_image), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dismissal is posted, so the looper is idled before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());

        // The toolbar back button must show the same prompt; its positive answer finishes the
        // editor and starts the browser again.
        editor.findViewById(R.id.editor_back).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
        assertEquals(StoryMainActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    static PreviewAcivity openPreview() throws Exception {
        // Every call overwrites the same cache file with a 30 by 20 ARGB PNG at quality 100.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "saved.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PreviewAcivity.class);
        open.putExtra("picture_path", picture.getAbsolutePath());
        // The preview receives the file through the "picture_path" extra.
        return Robolectric.buildActivity(PreviewAcivity.class, open).setup().get();
    }

    /**
     * Returns the class name of the next started intent and removes that intent from the shadow's
     * queue.
     */
    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void previewShowsThePictureNavigatesAndShares() throws Exception {
        PreviewAcivity preview = openPreview();
        Bitmap shown = ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.iv_saved)).getDrawable()).getBitmap();
        // A width of 30 shows the saved file was decoded at full size.
        assertEquals(30, shown.getWidth());
        preview.findViewById(R.id.tb_home).performClick();
        assertEquals(MainActivity3.class.getName(), started(preview));
        // Close both finishes the preview and starts the browser. A fresh preview is then opened
        // because this one has finished.
        preview.findViewById(R.id.tb_close).performClick();
        assertTrue(preview.isFinishing());
        assertEquals(StoryMainActivity.class.getName(), started(preview));
        preview = openPreview();
        preview.onBackPressed();
        assertTrue(preview.isFinishing());
        assertEquals(StoryMainActivity.class.getName(), started(preview));

        preview = openPreview();
        preview.findViewById(R.id.fab_other).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share chooser wraps the real share intent in EXTRA_INTENT; the stream URI is read
        // from that inner intent.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.midazo.mynameart_wallpaper/my_images/Image_123.png", stream.toString());

        // Parallel arrays of share button ids, target package names and the labels used in the
        // not-installed toast.
        int[] buttons = {R.id.fab_whatsapp, R.id.fab_instagram, R.id.fab_facebook};
        String[] apps = {"com.whatsapp", "com.instagram.android", "com.facebook.katana"};
        String[] names = {"Whatsapp", "Instagram", "Facebook"};
        for (int i = 0; i < 3; i++) {
            preview.findViewById(buttons[i]).performClick();
            // Before the package exists, the click only shows a "<label> is not installed" toast.
            assertEquals(names[i] + " is not installed", ShadowToast.getTextOfLatestToast());
            PackageInfo app = new PackageInfo();
            app.packageName = apps[i];
            // Installing a PackageInfo with that package name into the shadow package manager is
            // enough for the next click to go through.
            shadowOf(preview.getPackageManager()).installPackage(app);
            preview.findViewById(buttons[i]).performClick();
            Intent share = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            // The chooser's inner intent must be aimed at that package and carry a stream.
            assertEquals(apps[i], share.getPackage());
            assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }
}
