/*
 * Opens SaveActivity for a tapped thumbnail, passing the path at the stored position as the
 * picture_path extra.
 */
package app.wallpaper.adapter;

import android.content.Intent;
import android.view.View;

import com.midazo.mynameart_wallpaper.activity.SaveActivity;

import app.wallpaper.AppData;

public class ThumbClickListener implements View.OnClickListener {
    public final SavedPictureAdapter adapter;
    public final int position;

    public ThumbClickListener(SavedPictureAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v){
        Intent myIntent = new Intent(adapter.context, SaveActivity.class);
        // This reads AppData.picturePaths, not the adapter's paths, so the opened picture matches
        // the thumbnail only while both lists hold the same order.
        myIntent.putExtra("picture_path", AppData.picturePaths.get(position));
        adapter.context.startActivity(myIntent);
    }
}
