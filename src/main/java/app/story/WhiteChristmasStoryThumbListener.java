/*
 * Created in WhiteChristmasStoryAdapter.onBindViewHolder for each thumbnail request. It keeps the
 * holder being bound so the callback reaches that row's progress bar.
 */
package app.story;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides a WhiteChristmasStoryAdapter row's progress bar once its thumbnail load ends, whether it
 * succeeded or failed.
 */
public class WhiteChristmasStoryThumbListener implements RequestListener<Drawable> {

    public final WhiteChristmasStoryAdapter.WhiteChristmasStoryHolder holder;

    public WhiteChristmasStoryThumbListener(WhiteChristmasStoryAdapter adapter, WhiteChristmasStoryAdapter.WhiteChristmasStoryHolder holder) {
        this.holder = holder;
    }

    /**
     * Returning false leaves Glide to finish the failed request in its usual way on the target.
     */
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }

    /**
     * Returning false lets Glide put the loaded drawable into the ImageView; only the spinner is
     * handled here.
     */
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
