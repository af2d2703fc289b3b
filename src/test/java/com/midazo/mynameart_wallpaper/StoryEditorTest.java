/*
 * Robolectric tests for each editing tool of the story template editor. Templates are reached
 * through StoryBrowserTest.openEditor; photo-slot tests use the richest position of each row. A
 * slot is read by child index: child 0 is the photo ImageView, child 1 the gallery button, and
 * child 2 the trash container, whose child 0 deletes the photo. Picking a photo is simulated end
 * to end. The chooser result is fed back with receiveResult, and a real UCropActivity is built
 * from the crop intent, with its result passed back in turn. Sticker tests depend on downloads, so
 * they poll with idleUntil until the bitmap arrives.
 */
package com.midazo.mynameart_wallpaper;

import static com.midazo.mynameart_wallpaper.StoryBrowserTest.openEditor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.views.StickerView;

import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.midazo.mynameart_wallpaper.activity.EditorActivity;
import com.midazo.mynameart_wallpaper.activity.PreviewAcivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Every editing job of the story template editor, as a user does it after tapping a thumbnail. */
@RunWith(RobolectricTestRunner.class)
public class StoryEditorTest {

    /** For each row (state 1..19) the position of a template with the most photo slots. */
    static final int[] RICHEST = {2, 6, 1, 1, 4, 5, 5, 2, 0, 2, 5, 0, 0, 0, 5, 8, 2, 4, 2};

    @Before
    public void imageHost() throws Exception {
        loopback.ImageServer.start();
        Ui.resetDexter();
    }

    /**
     * Runs only tasks already due on the main looper; the clock is not advanced.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a PNG that is width by 40 pixels, named picked<width>.png. Different widths give
     * different files, so a slot's picture can be matched to the file picked for it.
     */
    static Uri picture(int width) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + width + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Picks `photo` in the system chooser and lets the crop screen answer; gives the cropped file. */
    static String pickAndCrop(EditorActivity editor, int slot, Uri photo) {
        // The next started-for-result intent must be the system chooser.
        ShadowActivity.IntentForResult chooser = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The mask keeps the low 16 bits, since a request started from a fragment can carry extra
        // bits above the code the fragment chose. The remaining code must equal the slot number.
        assertEquals(slot, chooser.requestCode & 0xffff);
        // A RESULT_OK reply carrying the photo URI makes the editor start the crop screen next.
        shadowOf(editor).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(photo));
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // A real UCropActivity is set up from the crop intent, and whatever result it sets is
        // passed back to the editor unchanged.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idle();
        // The returned string is UCrop's output URI, which the slot's bitmap description must end
        // with.
        return shadowOf(cropper).getResultIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI).toString();
    }

    /** The picture a slot shows, by the file it was read from. */
    static String photo(ViewGroup slot) {
        // Robolectric records the source a shadow bitmap was decoded from in its description; that
        // is how the slot's file is identified.
        return shadowOf(((BitmapDrawable) ((ImageView) slot.getChildAt(0)).getDrawable()).getBitmap()).getDescription();
    }

    @Test
    public void photoSlotsPickCropShowAndDeleteInEveryTemplate() throws Exception {
        for (int state = 1; state <= 19; state++) {
            EditorActivity editor = openEditor(state, RICHEST[state - 1]);
            ViewGroup template = (ViewGroup) editor.getSupportFragmentManager().findFragmentById(R.id.fragContainer).getView();
            // Each child of the template's root view is treated as one photo slot.
            String[] cropped = new String[template.getChildCount()];
            for (int slot = 1; slot <= cropped.length; slot++) {
                // The gallery button must hide as soon as it is tapped, before any result arrives.
                View gallery = ((ViewGroup) template.getChildAt(slot - 1)).getChildAt(1);
                gallery.performClick();
                assertEquals(View.GONE, gallery.getVisibility());
                // Slot n gets a picture 20+n pixels wide, e.g. slot 3 gets picked23.png.
                cropped[slot - 1] = pickAndCrop(editor, slot, picture(20 + slot));
            }
            for (int slot = 1; slot <= cropped.length; slot++) {
                // Checked only after every slot is filled, so a pick that wrote into the wrong
                // slot would show up here.
                assertTrue("state " + state + " slot " + slot, photo((ViewGroup) template.getChildAt(slot - 1)).endsWith(cropped[slot - 1]));
            }
            ViewGroup first = (ViewGroup) template.getChildAt(0);
            View trash = first.getChildAt(2);
            // Taps on the photo toggle the trash between visible and invisible. The third tap
            // shows it again so that delete can be pressed.
            first.getChildAt(0).performClick();
            assertEquals(View.VISIBLE, trash.getVisibility());
            first.getChildAt(0).performClick();
            assertEquals(View.INVISIBLE, trash.getVisibility());
            first.getChildAt(0).performClick();
            ((ViewGroup) trash).getChildAt(0).performClick();
            // Deleting clears the photo, shows the gallery button again and hides the trash.
            assertNull(((ImageView) first.getChildAt(0)).getDrawable());
            assertEquals(View.VISIBLE, first.getChildAt(1).getVisibility());
            assertEquals(View.INVISIBLE, trash.getVisibility());
            // In templates with more than one slot, the second slot must keep its own picture
            // after the first is deleted.
            if (template.getChildCount() > 1) {
                assertTrue(photo((ViewGroup) template.getChildAt(1)).endsWith(cropped[1]));
            }
        }
    }

    @Test
    public void cancelledPickOrCropGivesTheGalleryBackAndEachSlotTogglesItsOwnTrash() throws Exception {
        for (int state = 1; state <= 19; state++) {
            EditorActivity editor = openEditor(state, RICHEST[state - 1]);
            ViewGroup template = (ViewGroup) editor.getSupportFragmentManager().findFragmentById(R.id.fragContainer).getView();
            // For a single-slot template, last and first are the same view.
            ViewGroup last = (ViewGroup) template.getChildAt(template.getChildCount() - 1);
            View gallery = last.getChildAt(1);
            gallery.performClick();
            ShadowActivity.IntentForResult chooser = shadowOf(editor).getNextStartedActivityForResult();
            // Cancelling the chooser must bring the gallery button back; cancelling the crop
            // screen afterwards must do the same.
            shadowOf(editor).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
            assertEquals("state " + state, View.VISIBLE, gallery.getVisibility());
            gallery.performClick();
            chooser = shadowOf(editor).getNextStartedActivityForResult();
            shadowOf(editor).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picture(30)));
            ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
            shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
            assertEquals("state " + state, View.VISIBLE, gallery.getVisibility());

            ViewGroup first = (ViewGroup) template.getChildAt(0);
            first.getChildAt(0).performClick();
            // The guard avoids tapping a single slot twice, which would toggle its trash off
            // again.
            if (last != first) {
                last.getChildAt(0).performClick();
            }
            assertEquals("state " + state, View.VISIBLE, first.getChildAt(2).getVisibility());
            assertEquals("state " + state, View.VISIBLE, last.getChildAt(2).getVisibility());
            ((ViewGroup) last.getChildAt(2)).getChildAt(0).performClick();
            last.getChildAt(0).performClick();
            assertEquals("state " + state, View.VISIBLE, last.getChildAt(2).getVisibility());
        }
    }

    @Test
    public void backgroundSwatchPaintsTheTemplateArea() {
        EditorActivity editor = openEditor(1, 0);
        // Opening colours shows the swatch list and hides the option bar. The looper is idled so
        // the adapter lays out its children before the fourth swatch is tapped.
        editor.findViewById(R.id.color_open).performClick();
        RecyclerView colors = editor.findViewById(R.id.color_rv);
        assertEquals(View.VISIBLE, colors.getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.edit_option_rl).getVisibility());
        idle();
        colors.getChildAt(3).findViewById(R.id.drip_color_view).performClick();
        // Swatch index 3 must paint the template area with the colour of drawable grad_3.
        assertEquals(((ColorDrawable) editor.getDrawable(R.drawable.grad_3)).getColor(),
                ((ColorDrawable) editor.findViewById(R.id.templateLayout).getBackground()).getColor());
    }

    /**
     * Sends a down and an up through the grid, 5 pixels inside the item's top-left corner. It then
     * waits until the sticker container holds `stickers` views and the last one has its bitmap and
     * is in edit mode.
     */
    static void tapSticker(EditorActivity editor, int index, int stickers) throws InterruptedException {
        RecyclerView grid = editor.findViewById(R.id.sticker_rv);
        View item = grid.getChildAt(index);
        Ui.touch(grid, MotionEvent.ACTION_DOWN, item.getLeft() + 5, item.getTop() + 5);
        Ui.touch(grid, MotionEvent.ACTION_UP, item.getLeft() + 5, item.getTop() + 5);
        ViewGroup container = editor.findViewById(R.id.contain_storySticker);
        Ui.idleUntil(() -> container.getChildCount() == stickers && ((StickerView) container.getChildAt(stickers - 1)).mainBitmap != null
                && ((StickerView) container.getChildAt(stickers - 1)).getEditMode());
    }

    @Test
    public void stickersDownloadIntoTheCanvasAndSelectBringToFrontAndRemove() throws Exception {
        EditorActivity editor = openEditor(1, 0);
        editor.findViewById(R.id.story_sticker).performClick();
        RecyclerView grid = editor.findViewById(R.id.sticker_rv);
        assertEquals(View.VISIBLE, grid.getVisibility());
        Ui.idleUntil(() -> grid.getChildCount() == 2 && ((ImageView) grid.getChildAt(1).findViewById(R.id.story_sticker_image)).getDrawable() != null);
        ViewGroup container = editor.findViewById(R.id.contain_storySticker);
        for (int i = 0; i < 2; i++) {
            // Two downloads of a missing URL are run to completion with get(). The idle then
            // delivers their results on the main thread, and neither may add a sticker view.
            editor.new BitmapLoadTask().execute("http://localhost:8765/missing.png").get();
            idle();
        }
        assertEquals(0, container.getChildCount());

        tapSticker(editor, 0, 1);
        StickerView first = (StickerView) container.getChildAt(0);
        Bitmap firstPicture = first.mainBitmap;
        // While the first sticker is selected, tapping another grid item swaps the bitmap in that
        // same view instead of adding a second one.
        tapSticker(editor, 1, 1);
        Ui.idleUntil(() -> first.mainBitmap != firstPicture);
        assertEquals(1, container.getChildCount());

        // A background tap clears the selection, so the next grid tap adds a new view.
        editor.findViewById(R.id.templateLayout).performClick();
        assertFalse(first.getEditMode());
        tapSticker(editor, 0, 2);
        StickerView second = (StickerView) container.getChildAt(1);
        idle();
        float x = first.getWidth() / 2f;
        float y = first.getHeight() / 2f;
        // A touch at the centre selects the first sticker, deselects the second and moves the
        // first to the end of editViews.
        Ui.touch(first, MotionEvent.ACTION_DOWN, x, y);
        assertTrue(first.getEditMode());
        assertFalse(second.getEditMode());
        assertSame(first, editor.editViews.get(editor.editViews.size() - 1));

        // half is a quarter of the smaller of the bitmap width and half the view width. For a
        // 100-pixel bitmap in a 300-pixel view, that is min(100, 150) / 2 = 50.
        float half = Math.min(first.mainBitmap.getWidth(), first.getWidth() / 2f) / 2;
        // A touch that far up and left of the centre removes the first sticker. The second sticker
        // is left as the container's only child, and editViews shrinks to one.
        Ui.touch(first, MotionEvent.ACTION_DOWN, x - half, y - half);
        assertEquals(1, container.getChildCount());
        assertSame(second, container.getChildAt(0));
        assertEquals(1, editor.editViews.size());
    }

    /** Text button, a name, Add. */
    static View addText(EditorActivity editor, String name) {
        // Tapping the text button opens the name dialog. The new text view is the last child of
        // canvas_text.
        editor.findViewById(R.id.text_open).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtmsg)).setText(name);
        dialog.findViewById(R.id.btnok).performClick();
        idle();
        ViewGroup canvas = editor.findViewById(R.id.canvas_text);
        return canvas.getChildAt(canvas.getChildCount() - 1);
    }

    @Test
    public void textIsAddedDraggedAndDeletedAndCancelRestoresTheOptionBar() {
        EditorActivity editor = openEditor(1, 0);
        editor.findViewById(R.id.text_open).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ll_text_tool).getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty name only raises a toast and leaves the dialog open.
        dialog.findViewById(R.id.btnok).performClick();
        assertEquals("Please Enter Name...", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Cancel closes the dialog and restores the option bar, hiding both the text tools and the
        // check button.
        dialog.findViewById(R.id.btncancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.edit_option_rl).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.ll_text_tool).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.check_recycler).getVisibility());

        View text = addText(editor, "Ana");
        assertEquals("Ana", ((TextView) text.findViewById(R.id.realtext)).getText().toString());
        // The background tap clears the text's selection background.
        editor.findViewById(R.id.templateLayout).performClick();
        assertNull(text.findViewById(R.id.ll_view1).getBackground());
        float x = text.getX();
        // A down at (5, 5) then a move to (45, 25) must shift the view 40 pixels right and select
        // it, showing its frame and delete button.
        Ui.touch(text, MotionEvent.ACTION_DOWN, 5, 5);
        Ui.touch(text, MotionEvent.ACTION_MOVE, 45, 25);
        assertEquals(x + 40, text.getX(), 0.5);
        assertNotNull(text.findViewById(R.id.ll_view1).getBackground());
        assertEquals(View.VISIBLE, text.findViewById(R.id.delete_text).getVisibility());
        text.findViewById(R.id.delete_text).performClick();
        assertEquals(0, ((ViewGroup) editor.findViewById(R.id.canvas_text)).getChildCount());
    }

    @Test
    public void pickedTextColourAppliesToEveryText() {
        EditorActivity editor = openEditor(1, 0);
        View one = addText(editor, "Ana");
        View two = addText(editor, "Bo");
        editor.findViewById(R.id.text_stickerColor).performClick();
        idle();
        // The colour picker is a DialogFragment found by the tag "color-picker-dialog"; its
        // AlertDialog holds the palette grid.
        AlertDialog picker = (AlertDialog) ((DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("color-picker-dialog")).getDialog();
        GridView palette = picker.findViewById(com.jaredrummler.android.colorpicker.R.id.gridView);
        ColorPanelView swatch = (ColorPanelView) palette.getChildAt(1).findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_color_panel_view);
        swatch.performClick();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The confirmed colour goes to every added text, not just the last one.
        assertEquals(swatch.getColor(), ((TextView) one.findViewById(R.id.realtext)).getCurrentTextColor());
        assertEquals(swatch.getColor(), ((TextView) two.findViewById(R.id.realtext)).getCurrentTextColor());
    }

    @Test
    public void pickedFontAppliesToEveryText() throws Exception {
        EditorActivity editor = openEditor(1, 0);
        TextView one = addText(editor, "Ana").findViewById(R.id.realtext);
        TextView two = addText(editor, "Bo").findViewById(R.id.realtext);
        Typeface before = one.getTypeface();
        editor.findViewById(R.id.text_stickerFamily).performClick();
        RecyclerView fonts = editor.findViewById(R.id.font_rv);
        assertEquals(View.VISIBLE, fonts.getVisibility());
        idle();
        // The font list has one item for each file in the fonts assets folder.
        assertEquals(editor.getAssets().list("fonts").length, fonts.getChildCount());
        fonts.getChildAt(1).performClick();
        // Tapping item 1 gives both texts the same new Typeface object. After idling, that item is
        // drawn as selected.
        assertNotSame(before, one.getTypeface());
        assertSame(one.getTypeface(), two.getTypeface());
        idle();
        assertTrue(fonts.getChildAt(1).findViewById(R.id.font_text).isSelected());
    }

    @Test
    public void downloadSavesTheTemplateAreaAndOpensThePreview() throws Exception {
        EditorActivity editor = openEditor(1, 0);
        editor.findViewById(R.id.editor_download).performClick();
        // With storage denied, download only raises the toast asserted next.
        Ui.denyStorageForGood(editor);
        assertEquals("lodu alex", ShadowToast.getTextOfLatestToast());

        Ui.resetDexter();
        // The second run resets the helper state and grants both storage permissions before a new
        // editor is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        editor = openEditor(1, 0);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        editor.findViewById(R.id.editor_download).performClick();
        idle();
        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertEquals(PreviewAcivity.class.getName(), preview.getComponent().getClassName());
        File saved = new File(preview.getStringExtra("picture_path"));
        // The picture must be saved in a "Story Art" folder on external storage, and its path is
        // sent to the preview.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Story Art"), saved.getParentFile());
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // The PNG width equals the template area's width, so the picture is taken from that area.
        assertEquals(editor.findViewById(R.id.templateLayout).getWidth(), png.getWidth());
    }

    @Test
    public void backgroundTapClearsTheSelectionAndCheckClosesThePanel() throws Exception {
        EditorActivity editor = openEditor(1, 0);
        View text = addText(editor, "Ana");
        editor.findViewById(R.id.story_sticker).performClick();
        RecyclerView grid = editor.findViewById(R.id.sticker_rv);
        Ui.idleUntil(() -> grid.getChildCount() == 2);
        tapSticker(editor, 0, 1);
        // A background tap must deselect the sticker and clear the text's frame and delete button
        // in one go.
        editor.findViewById(R.id.templateLayout).performClick();
        assertFalse(editor.activeEditView.getEditMode());
        assertNull(text.findViewById(R.id.ll_view1).getBackground());
        assertEquals(View.INVISIBLE, text.findViewById(R.id.delete_text).getVisibility());

        // The check button closes the open panel, restores the option bar and hides itself.
        editor.findViewById(R.id.check_recycler).performClick();
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.edit_rv_rl).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.edit_option_rl).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.check_recycler).getVisibility());
    }
}
