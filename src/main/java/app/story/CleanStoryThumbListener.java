package app.story;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides a CleanStoryAdapter row's spinner on either outcome; the adapter argument is not stored.
 */
public class CleanStoryThumbListener implements RequestListener {
    public final CleanStoryAdapter.CleanStoryHolder holder;

    public CleanStoryThumbListener(CleanStoryAdapter adapter, CleanStoryAdapter.CleanStoryHolder cleanHolder) {
        holder = cleanHolder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource source, boolean isFirstResource) {
        // Throws ClassCastException if resource is not a Drawable.
        Drawable drawable = (Drawable) resource;
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
