package app.story;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Both callbacks hide the row's progress bar and return false, so the spinner goes away whichever
 * one is called.
 */
public class ThumbLoadListener implements c.b.a.p.d_2<Drawable> {

    /**
     * Fixed at creation; if the holder is recycled first, the bar of its new row is hidden.
     */
    public final StoryRowAdapter.StoryRowAdapterHolder holder;

    public ThumbLoadListener(StoryRowAdapter adapter, StoryRowAdapter.StoryRowAdapterHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean b(c.b.a.l.u.r e, Object o, c.b.a.p.h.h<Drawable> h, boolean b) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean a(Drawable drawable,
                                   Object o,
                                   c.b.a.p.h.h<Drawable> h,
                                   c.b.a.l.a_2 a,
                                   boolean b) {
        holder.progressBar.setVisibility(View.GONE);
        return false;
    }
}
