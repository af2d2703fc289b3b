package app.story;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Hides the row's spinner whichever of b or a is called, so it never keeps spinning once a
 * thumbnail load ends either way.
 */
public class OverlayThumbListener implements c.b.a.p.d_2 {

    public final StoryThumbAdapter.StoryThumbHolder holder;

    public OverlayThumbListener(StoryThumbAdapter storyClipAdapter, StoryThumbAdapter.StoryThumbHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean b(c.b.a.l.u.r error, Object model, c.b.a.p.h.h target, boolean isFirstResource) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean a(Object o, Object model, c.b.a.p.h.h target, c.b.a.l.a_2 dataSource, boolean isFirstResource) {
        Drawable resource = (Drawable) o;
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
