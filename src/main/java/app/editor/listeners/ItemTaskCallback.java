package app.editor.listeners;

import app.story.StickerData;

import com.midazo.mynameart_wallpaper.activity.EditorActivity;

public class ItemTaskCallback implements c.e.d.i.n {

    public final EditorActivity.StickerAdapter owner;
    public final int index;

    public ItemTaskCallback(EditorActivity.StickerAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void b(c.e.d.i.a_2 itemInfo) {
        // index is fixed at construction, so this reads whatever sits at that position in
        // stickerItems now.
        StickerData item = owner.activity.stickerItems.get(index);
        owner.activity.new ImageDownloadTask().execute(item.imageUrl);
    }

    @Override
    public void a(c.e.d.i.b_2 noResult) {
    }
}
