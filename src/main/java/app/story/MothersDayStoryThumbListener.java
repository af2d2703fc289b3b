/*
 * Hides a MothersDayStoryAdapter row's spinner when its Glide thumbnail load finishes, whether it
 * succeeds or fails; the adapter argument is not kept.
 */
package app.story;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class MothersDayStoryThumbListener implements RequestListener<Drawable> {

    public final MothersDayStoryAdapter.MothersDayStoryHolder holder;

    public MothersDayStoryThumbListener(MothersDayStoryAdapter adapter, MothersDayStoryAdapter.MothersDayStoryHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide carry on with its default failure handling, such as setting
        // any error drawable on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable,
                                   Object model,
                                   Target<Drawable> target,
                                   DataSource dataSource,
                                   boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        // False lets Glide put the drawable into the thumbnail view as usual; true would leave
        // that step to this listener.
        return false;
    }
}
