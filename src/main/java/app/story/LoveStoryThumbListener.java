package app.story;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides a LoveStoryAdapter row's spinner on either outcome; the adapter argument is not stored.
 */
public class LoveStoryThumbListener implements RequestListener {
    public final LoveStoryAdapter.LoveStoryHolder holder;

    public LoveStoryThumbListener(LoveStoryAdapter loveAdapter, LoveStoryAdapter.LoveStoryHolder loveHolder) {
        holder = loveHolder;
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
