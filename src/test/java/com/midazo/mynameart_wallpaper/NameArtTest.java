/*
 * Follows name art from the home screen, MainActivity3, through the name screen, MainActivity2,
 * into the editor, MainActivity. It then checks leaving the editor, saving a PNG, and listing and
 * opening saved pictures in SaveActivity. Robolectric only records started activities, so each
 * step finds the intent with started and builds the next screen from it by hand. The static
 * helpers here are also used by NameArtEditorTest, so a change to them affects both classes.
 */
package com.midazo.mynameart_wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midazo.mynameart_wallpaper.activity.MainActivity;
import com.midazo.mynameart_wallpaper.activity.MainActivity2;
import com.midazo.mynameart_wallpaper.activity.MainActivity3;
import com.midazo.mynameart_wallpaper.activity.SaveActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Name art: from the home to the editor, leaving it, saving, and the saved pictures. Real
 * graphics, as in NameArtEditorTest: both then share one sandbox, and so one image server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NameArtTest {

    @BeforeClass
    public static void imageHost() throws Exception {
        // Started once for the class. openEditor waits for the catalogue lists, which take their
        // images from this host.
        loopback.ImageServer.start();
    }

    @Before
    public void freshDexter() throws Exception {
        Ui.resetDexter();
    }

    /** The next activity that from started, of the given class (Dexter's screen may come first). */
    static Intent started(Activity from, Class<?> screen) {
        // getNextStartedActivity removes each intent it returns. Intents skipped here for other
        // screens are gone for later calls, and a second call for the same screen finds nothing
        // and returns null.
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            // Implicit intents, such as a view or settings action, may have no component, so that
            // case is checked before the class name is compared.
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }

    /** Home -> Name Art -> the name typed -> its button; returns the name screen. */
    static MainActivity2 typeName(String name) {
        MainActivity3 home = Robolectric.buildActivity(MainActivity3.class).setup().get();
        // The home asks only when storage is not already granted. A test that grants both
        // permissions first skips this branch.
        if (home.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // the home's own storage request, answered: denied, so the editor asks again
            Ui.denyStorageForGood(home);
            Ui.click(Ui.latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        }
        home.findViewById(R.id.name_art).performClick();
        // The name screen is built from the intent that the home's Name Art click recorded.
        MainActivity2 nameScreen = Robolectric.buildActivity(MainActivity2.class, started(home, MainActivity2.class)).setup().get();
        ((EditText) nameScreen.findViewById(R.id.et_name)).setText(name);
        // The name screen is returned even when btn_create refuses the name, so callers check its
        // error themselves.
        nameScreen.findViewById(R.id.btn_create).performClick();
        return nameScreen;
    }

    /** The editor opened on name, with its catalogues delivered. */
    static MainActivity openEditor(String name) {
        MainActivity2 nameScreen = typeName(name);
        final MainActivity editor = Robolectric.buildActivity(MainActivity.class, started(nameScreen, MainActivity.class)).setup().get();
        // The four catalogue lists get their adapters only after setup returns, and tests tap
        // their tiles, so the wait lasts until every one is set.
        Ui.idleUntil(() -> MainActivity.frameRecycler.getAdapter() != null && MainActivity.animalRecycler.getAdapter() != null && MainActivity.backgroundRecycler.getAdapter() != null && MainActivity.patternRecycler.getAdapter() != null);
        return editor;
    }

    static void waitForDrawable(final ImageView view) {
        Ui.idleUntil(() -> view.getDrawable() != null);
    }

    /** A finger tap on the tile at position, as RecyclerItemTouchListener sees it. */
    static void tapTile(RecyclerView list, int position) {
        // The fixed layout places the tiles; without it findViewByPosition returns null and there
        // is no tile to tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
        View tile = list.getLayoutManager().findViewByPosition(position);
        // The centre of the tile, in the list's own coordinates, is where the events are sent.
        float x = tile.getLeft() + tile.getWidth() / 2f;
        float y = tile.getTop() + tile.getHeight() / 2f;
        // a pause since any earlier tap, so that two taps are not one double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Both events share the down time now, and the UP comes 50 ms later: a short press, not a
        // long one.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Work posted by the tap runs before the caller checks its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static File savedFolder() {
        // Saved pictures are expected in a "Name Art" folder under external storage.
        return new File(Environment.getExternalStorageDirectory(), "Name Art");
    }

    static TextView firstText() {
        return (TextView) MainActivity.stickerFrame.getChildAt(0).findViewById(R.id.realtext);
    }

    @Test
    public void nameFromHomeBecomesTheEditorsFirstText() {
        // A name made only of spaces counts as empty: the error is set, no editor is started, and
        // the name screen stays open.
        MainActivity2 empty = typeName("   ");
        assertEquals("Please Enter Name", ((EditText) empty.findViewById(R.id.et_name)).getError().toString());
        assertNull(started(empty, MainActivity.class));
        assertFalse(empty.isFinishing());

        openEditor("Anna");
        assertEquals(1, MainActivity.stickerFrame.getChildCount());
        assertEquals("Anna", firstText().getText().toString());
        // The opening sticker starts out selected, with its delete button showing.
        assertEquals(View.VISIBLE, MainActivity.stickerFrame.getChildAt(0).findViewById(R.id.delete_text).getVisibility());
    }

    @Test
    public void backOrBackArrowAsksAndOkGoesToTheNameScreen() {
        MainActivity editor = openEditor("Anna");
        // Back and the toolbar arrow both ask with the save-image message. The negative button
        // only closes the dialog; the positive button finishes the editor and starts the name
        // screen.
        editor.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(editor.getString(R.string.msg_save_image), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());

        editor.findViewById(R.id.imageViewback).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
        assertNotNull(started(editor, MainActivity2.class));
    }

    @Test
    public void saveWritesAPngAndShowsIt() throws Exception {
        // Both permissions are granted up front, so the save goes ahead without a request and
        // typeName skips its denial branch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity editor = openEditor("Anna");
        editor.findViewById(R.id.download).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        // The preview image is shown before the download button is used.
        waitForDrawable((ImageView) preview.findViewById(R.id.dialog_iv_preview));
        preview.findViewById(R.id.download1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent show = started(editor, SaveActivity.class);
        File png = new File(show.getStringExtra("picture_path"));
        assertEquals(savedFolder(), png.getParentFile());
        assertTrue(png.getName().matches("IMG_\\d+\\.png"));
        // A PNG file starts with byte 0x89 followed by the letters P, N and G, so bytes 1 to 3
        // read "PNG".
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(png)) {
            in.read(head);
        }
        assertEquals("PNG", new String(head, 1, 3));
        SaveActivity saved = Robolectric.buildActivity(SaveActivity.class, show).setup().get();
        assertNotNull(((ImageView) saved.findViewById(R.id.iv_saved_art)).getDrawable());
    }

    @Test
    public void saveWithStorageDeniedForGoodOffersSettings() {
        // No grant is made here, so the save click leads to a permission request. After a lasting
        // denial, the positive button of the "Need Permissions" dialog opens this app's details
        // page in settings, and no folder is written.
        MainActivity editor = openEditor("Anna");
        editor.findViewById(R.id.download).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.download1).performClick();
        Ui.denyStorageForGood(editor);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Need Permissions", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.midazo.mynameart_wallpaper", settings.getDataString());
        assertFalse(savedFolder().exists());
    }

    @Test
    public void nameScreenListsSavedPicturesAndOpensOne() throws Exception {
        // Two 4 by 4 PNGs with IMG_ names are put in the saved folder before the name screen lists
        // it.
        savedFolder().mkdirs();
        for (String name : new String[]{"IMG_100.png", "IMG_200.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(savedFolder(), name))) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        MainActivity3 home = Robolectric.buildActivity(MainActivity3.class).setup().get();
        home.findViewById(R.id.name_art).performClick();
        MainActivity2 nameScreen = Robolectric.buildActivity(MainActivity2.class, started(home, MainActivity2.class)).setup().get();
        RecyclerView saved = nameScreen.findViewById(R.id.recycle_saved);
        assertEquals(2, saved.getAdapter().getItemCount());
        saved.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        saved.layout(0, 0, 480, 600);
        // Position 1 must open IMG_100.png, so with two files the list puts IMG_200.png first.
        saved.getLayoutManager().findViewByPosition(1).performClick();
        Intent show = started(nameScreen, SaveActivity.class);
        assertEquals(new File(savedFolder(), "IMG_100.png").getAbsolutePath(), show.getStringExtra("picture_path"));
        SaveActivity picture = Robolectric.buildActivity(SaveActivity.class, show).setup().get();
        assertNotNull(((ImageView) picture.findViewById(R.id.iv_saved_art)).getDrawable());
    }
}
