package app.story;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides the row's spinner whichever of onLoadFailed or onResourceReady is called, so it never keeps spinning once a
 * thumbnail load ends either way.
 */
public class ForestStoryThumbListener implements RequestListener {

    public final ForestStoryAdapter.ForestStoryHolder holder;

    public ForestStoryThumbListener(ForestStoryAdapter adapter, ForestStoryAdapter.ForestStoryHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException error, Object model, Target target, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Object o, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable resource = (Drawable) o;
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
