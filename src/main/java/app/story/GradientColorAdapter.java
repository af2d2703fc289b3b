/*
 * Shows a list of gradient swatches. Each row takes a GradientColor's drawable as its background
 * and gets a GradientColorClick listener, so the adapter only displays rows and hands taps off.
 * The list is used as given and is not copied, so changes to it only show after the adapter is
 * notified.
 */
package app.story;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.midazo.mynameart_wallpaper.R;

import java.util.List;

import app.util.CropHelper;

public class GradientColorAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<GradientColor> items;

    public class GradientColorHolder extends RecyclerView.ViewHolder {

        public RelativeLayout colorView;

        public GradientColorHolder(View itemView) {
            super(itemView);

            colorView = itemView.findViewById(R.id.drip_color_view);
        }
    }

    public GradientColorAdapter(Context context, List<GradientColor> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each row is inflated from grad_color_item without attaching it, because RecyclerView
        // adds the row itself.
        return new GradientColorHolder(CropHelper.inflate(viewGroup, R.layout.grad_color_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        GradientColorHolder holder = (GradientColorHolder) viewHolder;
        GradientColor item = items.get(position);

        // The drawable is looked up again on every bind, so a recycled row always shows the swatch
        // for its current position.
        holder.colorView.setBackground(context.getDrawable(item.drawableRes));

        // A new listener is set on each bind because holders are reused. It holds the bound item,
        // so a tap applies the swatch the row shows.
        holder.colorView.setOnClickListener(new GradientColorClick(this, item));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
