/*
 * Drives the name-art editor, MainActivity, with one test per kind of edit. The editor is always
 * reached through NameArtTest's helpers on a typed name. The tests cover adding, dragging and
 * deleting text; colour, gradient, pattern and font; the shadow switch and seek bars; catalogue,
 * colour, photo and frame backgrounds; image stickers from every category; and the profile link. A
 * local image server is started once for the class. Many checks read MainActivity's static fields,
 * such as stickerFrame and stickerContainer, rather than the editor instance. row and tapTile lay
 * a list out at a fixed size before reaching its rows.
 */
package com.midazo.mynameart_wallpaper;

import static com.midazo.mynameart_wallpaper.NameArtTest.firstText;
import static com.midazo.mynameart_wallpaper.NameArtTest.openEditor;
import static com.midazo.mynameart_wallpaper.NameArtTest.tapTile;
import static com.midazo.mynameart_wallpaper.NameArtTest.waitForDrawable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.LinearGradient;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midazo.mynameart_wallpaper.activity.MainActivity;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.views.StickerView;

/** Name art: each editing job of the editor, from the home -> Name Art -> a typed name. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NameArtEditorTest {

    @BeforeClass
    public static void imageHost() throws Exception {
        // Started once for the whole class. The catalogue tiles tapped below load their images
        // from localhost, and missing.png is requested from port 8765 to check that a failed
        // download changes nothing.
        loopback.ImageServer.start();
    }

    @Before
    public void freshDexter() throws Exception {
        Ui.resetDexter();
    }

    /** The row at position of a list that a toolbar entry has just filled. */
    static View row(Activity editor, int list, int position) {
        RecyclerView recycler = editor.findViewById(list);
        // The exact 480 by 400 measure and layout make the list bind and place its rows. Without
        // them findViewByPosition returns null, and it also returns null for a position that does
        // not fit in 400 pixels.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 400);
        return recycler.getLayoutManager().findViewByPosition(position);
    }

    static int color(Activity editor, int index) {
        // The tests expect row i of each colour list to show entry i of this array. An index past
        // its end throws ArrayIndexOutOfBoundsException.
        return editor.getResources().getIntArray(R.array.allcolors)[index];
    }

    @Test
    public void textIsAddedSelectedMovedDeselectedAndDeleted() {
        MainActivity editor = openEditor("Anna");
        editor.findViewById(R.id.add_text__ll).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.txtmsg);
        // OK on an empty field must keep the dialog open and put the error on the field; no
        // sticker is added.
        dialog.findViewById(R.id.btnok).performClick();
        assertEquals("Please Enter Name", input.getError().toString());
        input.setText("Bob");
        dialog.findViewById(R.id.btnok).performClick();
        assertFalse(dialog.isShowing());
        // The name the editor was opened on stays child 0 and the new text is appended as child 1.
        View anna = MainActivity.stickerFrame.getChildAt(0);
        View bob = MainActivity.stickerFrame.getChildAt(1);
        assertEquals("Bob", ((TextView) bob.findViewById(R.id.realtext)).getText().toString());

        // A tap on the empty frame deselects: the text toolbar hides and each sticker's delete
        // button turns invisible.
        editor.findViewById(R.id.dynamicStickerFrame).performClick();
        assertEquals(View.GONE, editor.findViewById(R.id.text_edit_ll).getVisibility());
        assertEquals(View.INVISIBLE, anna.findViewById(R.id.delete_text).getVisibility());

        // x is read before the drag so the move can be checked as x + 30.
        float x = bob.getX();
        // ACTION_DOWN at x 60 then ACTION_MOVE at x 90, both at y 40, make a 30-pixel drag to the
        // right. Dragging also selects the sticker, gives ll_view1 a background and shows the
        // delete button and toolbar.
        Ui.touch(bob, MotionEvent.ACTION_DOWN, 60, 40);
        Ui.touch(bob, MotionEvent.ACTION_MOVE, 90, 40);
        assertSame(bob, editor.selectedTextView);
        assertEquals(x + 30, bob.getX(), 0.01);
        assertEquals(View.VISIBLE, bob.findViewById(R.id.delete_text).getVisibility());
        assertNotNull(bob.findViewById(R.id.ll_view1).getBackground());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.text_edit_ll).getVisibility());

        // Deleting the selected sticker removes only that one, so Anna stays at index 0.
        bob.findViewById(R.id.delete_text).performClick();
        assertEquals(1, MainActivity.stickerFrame.getChildCount());
        assertSame(anna, MainActivity.stickerFrame.getChildAt(0));
    }

    @Test
    public void textTakesColourGradientPatternAndFont() throws Exception {
        MainActivity editor = openEditor("Anna");
        final TextView real = firstText();
        // Each style is checked on both realtext and flipedtext, the two text views of one
        // sticker, to show that they stay in step.
        TextView flipped = (TextView) MainActivity.stickerFrame.getChildAt(0).findViewById(R.id.flipedtext);

        editor.findViewById(R.id.clr_ll).performClick();
        row(editor, R.id.recycle_color, 2).findViewById(R.id.color_img_row).performClick();
        assertEquals(color(editor, 2), real.getCurrentTextColor());
        assertEquals(color(editor, 2), flipped.getCurrentTextColor());

        editor.findViewById(R.id.gr_ll).performClick();
        // Gradient row 0 sets a LinearGradient shader on the paint of both views.
        row(editor, R.id.recycle_gradient, 0).performClick();
        assertTrue(real.getPaint().getShader() instanceof LinearGradient);
        assertTrue(flipped.getPaint().getShader() instanceof LinearGradient);

        editor.findViewById(R.id.patern_ln).performClick();
        // get blocks until the task's background part ends, and idle then runs its posted result.
        // The shader must still be the earlier LinearGradient, so a failed pattern load changes
        // nothing.
        editor.new ShaderImageTask().execute("http://localhost:8765/missing.png").get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(real.getPaint().getShader() instanceof LinearGradient);
        // The pattern for tile 1 arrives later, so the test waits until the paint's shader becomes
        // a BitmapShader.
        tapTile(MainActivity.patternRecycler, 1);
        Ui.idleUntil(() -> real.getPaint().getShader() instanceof BitmapShader);
        assertTrue(flipped.getPaint().getShader() instanceof BitmapShader);

        Typeface before = real.getTypeface();
        editor.findViewById(R.id.font_ll).performClick();
        row(editor, R.id.recycle_font, 1).performClick();
        // assertNotSame compares object identity, so font row 1 must install a new Typeface
        // object, and the same object must reach the flipped view.
        assertNotSame(before, real.getTypeface());
        assertSame(real.getTypeface(), flipped.getTypeface());
        // The chosen font row is marked with a background.
        assertNotNull(row(editor, R.id.recycle_font, 1).getBackground());
    }

    @Test
    public void shadowSwitchAndSeekBarsActOnTheSelectedText() {
        MainActivity editor = openEditor("Anna");
        View sticker = MainActivity.stickerFrame.getChildAt(0);
        View shadow = sticker.findViewById(R.id.shadowlayout1);
        editor.findViewById(R.id.hide_shadow).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.shadow_content_layout).getVisibility());
        // The switch toggles the sticker's shadow layout: the first click hides it and the second
        // shows it again.
        editor.findViewById(R.id.iv_shadow_switch).performClick();
        assertEquals(View.GONE, shadow.getVisibility());
        editor.findViewById(R.id.iv_shadow_switch).performClick();
        assertEquals(View.VISIBLE, shadow.getVisibility());
        ((SeekBar) editor.findViewById(R.id.shadow_opacity_seek)).setProgress(51);
        // Both alpha checks fit progress divided by 255: 51 / 255 = 0.2 here, and 102 / 255 = 0.4
        // for the opacity bar below.
        assertEquals(0.2f, shadow.getAlpha(), 0.01);

        editor.findViewById(R.id.threeD_text).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ll_adjust_3d_text).getVisibility());
        ((SeekBar) editor.findViewById(R.id.rotate_seek_x)).setProgress(30);
        ((SeekBar) editor.findViewById(R.id.rotate_seek_y)).setProgress(45);
        ((SeekBar) editor.findViewById(R.id.opacity_seek)).setProgress(102);
        // Rotation progress maps straight to degrees on the whole sticker: 30 gives rotationX 30
        // and 45 gives rotationY 45.
        assertEquals(30f, sticker.getRotationX(), 0.01);
        assertEquals(45f, sticker.getRotationY(), 0.01);
        assertEquals(0.4f, firstText().getAlpha(), 0.01);
        // The opacity bar sets the same alpha on the text and on its shadow.
        assertEquals(0.4f, shadow.getAlpha(), 0.01);
    }

    @Test
    public void backgroundFromCatalogueColourOrOwnPhotoAndFrame() throws Exception {
        final MainActivity editor = openEditor("Anna");
        final ImageView background = editor.findViewById(R.id.bg_img);
        final View shadow = MainActivity.stickerFrame.getChildAt(0).findViewById(R.id.shadowlayout1);
        editor.findViewById(R.id.bg_ll).performClick();
        // Tile 1 sets a catalogue picture, and while a picture is shown the text shadow is hidden.
        tapTile(MainActivity.backgroundRecycler, 1);
        waitForDrawable(background);
        assertEquals(View.GONE, shadow.getVisibility());
        // Tile 0 clears the picture and brings the shadow back.
        tapTile(MainActivity.backgroundRecycler, 0);
        Ui.idleUntil(() -> background.getDrawable() == null);
        assertEquals(View.VISIBLE, shadow.getVisibility());

        editor.findViewById(R.id.color_ll).performClick();
        // Colour row 3 goes onto bg_img's background as a ColorDrawable, not onto its image
        // drawable.
        row(editor, R.id.recycle_colorbg, 3).findViewById(R.id.color_img_row).performClick();
        assertEquals(color(editor, 3), ((ColorDrawable) background.getBackground()).getColor());

        // This 40 by 20 PNG in the cache folder is the photo that the chooser result returns
        // below.
        File photo = new File(editor.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        editor.findViewById(R.id.sticker_pic_ll).performClick();
        // Picking a photo starts a chooser for a result. It is answered with the file's Uri, as a
        // gallery would.
        ShadowActivity.IntentForResult chooser = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadowOf(editor).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The editor then starts uCrop for a result. That activity is really built, so whatever
        // result code and intent it sets during setup are passed back to the editor.
        Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(editor).receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        waitForDrawable(background);
        // A cropped photo background also hides the text shadow.
        assertEquals(View.GONE, shadow.getVisibility());

        final ImageView frame = editor.findViewById(R.id.frame_bg);
        editor.findViewById(R.id.frame_ll).performClick();
        // Frame tile 1 sets a frame image and tile 0 clears it again.
        tapTile(MainActivity.frameRecycler, 1);
        waitForDrawable(frame);
        tapTile(MainActivity.frameRecycler, 0);
        Ui.idleUntil(() -> frame.getDrawable() == null);
    }

    @Test
    public void imageStickersFromEveryCategoryTintSelectAndRemove() throws Exception {
        MainActivity editor = openEditor("Anna");
        // categories[i] and lists[i] pair each category button with the list it opens. The two
        // arrays must keep the same length and order, and there are 21 pairs.
        int[] categories = {R.id.ll_cat_hipster, R.id.llCatdiwali, R.id.ll_cat_king, R.id.ll_cat_game, R.id.ll_cat_god,
                R.id.ll_cat_newyear, R.id.ll_cat_crestmas, R.id.ll_cat_love, R.id.ll_cat_lines, R.id.ll_cat_feather,
                R.id.ll_cat_angle, R.id.ll_cat_devil, R.id.ll_cat_smily, R.id.ll_cat_flower, R.id.ll_cat_butterfly,
                R.id.ll_cat_star, R.id.ll_cat_panda, R.id.ll_cat_micky_mouse, R.id.ll_cat_ear, R.id.ll_cat_city, R.id.ll_cat_lion};
        int[] lists = {R.id.recycle_sticker, R.id.recycle_diwali, R.id.recycle_king, R.id.recycle_game, R.id.recycle_god,
                R.id.recycle_newyear, R.id.recycle_cristmas, R.id.recycle_love, R.id.recycle_lines, R.id.recycle_feather,
                R.id.recycle_angle, R.id.recycle_devil, R.id.recycle_smily, R.id.recycle_flower, R.id.recycle_butterfly,
                R.id.recycle_star, R.id.recycle_panda, R.id.recycle_mickey, R.id.recycle_ear, R.id.recycle_photograph, R.id.recycle_animal};
        // Two sticker downloads of missing.png are each run to completion and then idled, and
        // together they must add no sticker.
        for (int i = 0; i < 2; i++) {
            editor.new StickerImageTask().execute("http://localhost:8765/missing.png").get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, MainActivity.stickerContainer.getChildCount());
        editor.findViewById(R.id.sticker_ll).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.sticker_category_ll).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.recycle_sticker).getVisibility());
        // Clicking the category whose list is already open closes that list, so the loop's first
        // click on the same button opens it again.
        editor.findViewById(R.id.ll_cat_hipster).performClick();
        assertEquals(View.GONE, editor.findViewById(R.id.recycle_sticker).getVisibility());
        for (int i = 0; i < categories.length; i++) {
            // count is final for the lambda. After tile 0 of category i, the container must hold i
            // + 1 stickers.
            final int count = i + 1;
            editor.findViewById(categories[i]).performClick();
            assertEquals(View.VISIBLE, editor.findViewById(lists[i]).getVisibility());
            tapTile((RecyclerView) editor.findViewById(lists[i]), 0);
            Ui.idleUntil(() -> MainActivity.stickerContainer.getChildCount() == count);
            StickerView added = (StickerView) MainActivity.stickerContainer.getChildAt(i);
            // A new sticker enters edit mode with its bitmap loaded, and a tap on the empty frame
            // takes it out of edit mode.
            assertTrue(added.getEditMode() && added.mainBitmap != null);
            editor.findViewById(R.id.dynamicStickerFrame).performClick();
            assertFalse(added.getEditMode());
        }

        StickerView first = (StickerView) MainActivity.stickerContainer.getChildAt(0);
        // A touch at the centre selects the first sticker. The test expects the selected sticker
        // to be the last entry of stickerViews.
        Ui.touch(first, MotionEvent.ACTION_DOWN, first.getWidth() / 2f, first.getHeight() / 2f);
        assertSame(first, editor.currentSticker);
        assertTrue(first.getEditMode());
        assertSame(first, MainActivity.stickerViews.get(MainActivity.stickerViews.size() - 1));

        editor.findViewById(R.id.sticker_ll).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.recycle_color_sticker_tint).getVisibility());
        // Tint row 2 must turn the centre pixel into exactly allcolors[2], alpha included.
        row(editor, R.id.recycle_color_sticker_tint, 2).findViewById(R.id.color_img_row).performClick();
        assertEquals(color(editor, 2), first.mainBitmap.getPixel(first.mainBitmap.getWidth() / 2, first.mainBitmap.getHeight() / 2));

        // The tinted bitmap and the sticker are held in finals for the lambda. With a sticker
        // selected, star tile 1 replaces that sticker's bitmap instead of adding one, so the count
        // stays 21, one sticker per category.
        final Bitmap tinted = first.mainBitmap;
        final StickerView edited = first;
        editor.findViewById(R.id.ll_cat_star).performClick();
        tapTile((RecyclerView) editor.findViewById(R.id.recycle_star), 1);
        Ui.idleUntil(() -> edited.mainBitmap != tinted);
        assertEquals(21, MainActivity.stickerContainer.getChildCount());

        // side is the smaller of the bitmap width and half the view width. For example, a 400-wide
        // view with a 300-wide bitmap gives side 200 and a touch at x 100, the top-left corner of
        // a centred square. A touch there must delete the sticker, leaving 20.
        float side = Math.min(first.mainBitmap.getWidth(), first.getWidth() / 2f);
        Ui.touch(first, MotionEvent.ACTION_DOWN, (first.getWidth() - side) / 2, (first.getHeight() - side) / 2);
        assertEquals(20, MainActivity.stickerContainer.getChildCount());
        assertFalse(MainActivity.stickerViews.contains(first));

        // The close button hides the whole category bar.
        editor.findViewById(R.id.close_sticker_btn).performClick();
        assertEquals(View.GONE, editor.findViewById(R.id.sticker_category_ll).getVisibility());
    }

    @Test
    public void instagramIconAndTextOpenTheProfile() {
        MainActivity editor = openEditor("Anna");
        // getNextStartedActivity consumes each intent, so each pass sees only the intent from its
        // own click. The icon and the text must both open the same profile with ACTION_VIEW.
        for (int id : new int[]{R.id.open_insta, R.id.textview_openInsta}) {
            editor.findViewById(id).performClick();
            Intent open = shadowOf(editor).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals("https://www.instagram.com/example_profile/", open.getDataString());
        }
    }
}
