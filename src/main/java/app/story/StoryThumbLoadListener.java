package app.story;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Hides a StoryPhotoAdapter row's spinner on either outcome; the adapter argument is not stored.
 */
public class StoryThumbLoadListener implements c.b.a.p.d_2 {
    public final StoryPhotoAdapter.StoryPhotoHolder holder;

    public StoryThumbLoadListener(StoryPhotoAdapter storyPhotoAdapter, StoryPhotoAdapter.StoryPhotoHolder storyPhotoHolder) {
        holder = storyPhotoHolder;
    }

    @Override
    public boolean b(c.b.a.l.u.r r, Object obj, c.b.a.p.h.h h, boolean z) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean a(Object obj, Object obj2, c.b.a.p.h.h h, c.b.a.l.a_2 source, boolean z) {
        // Throws ClassCastException if obj is not a Drawable.
        Drawable drawable = (Drawable) obj;
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
