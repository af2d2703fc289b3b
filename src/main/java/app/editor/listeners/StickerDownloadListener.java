/*
 * Loads the image for one entry of the editor's stickerItems when a Firebase Realtime Database
 * value event arrives. onDataChange ignores the snapshot's contents, looks up the entry at the
 * stored index through owner.activity and starts a BitmapLoadTask on its imageUrl. A cancelled
 * read does nothing.
 */
package app.editor.listeners;

import app.story.StickerData;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.midazo.mynameart_wallpaper.activity.EditorActivity;

public class StickerDownloadListener implements ValueEventListener {

    public final EditorActivity.StickerTapListener owner;
    public final int index;

    public StickerDownloadListener(EditorActivity.StickerTapListener owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // index is fixed at construction, so this reads whatever sits at that position in
        // stickerItems now.
        StickerData item = owner.activity.stickerItems.get(index);
        // The task is created through owner.activity, which ties it to that activity instance, and
        // each data change starts a new one.
        owner.activity.new BitmapLoadTask().execute(item.imageUrl);
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
