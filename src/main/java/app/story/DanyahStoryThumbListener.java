package app.story;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides a DanyahStoryAdapter row's spinner on either outcome; the adapter argument is not stored.
 */
public class DanyahStoryThumbListener implements RequestListener {
    public final DanyahStoryAdapter.DanyahStoryHolder holder;

    public DanyahStoryThumbListener(DanyahStoryAdapter adapter, DanyahStoryAdapter.DanyahStoryHolder storyViewHolderC) {
        holder = storyViewHolderC;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object obj, Target h, boolean z) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Object obj, Object obj2, Target h, DataSource source, boolean z) {
        // Throws ClassCastException if obj is not a Drawable.
        Drawable drawable = (Drawable) obj;
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
