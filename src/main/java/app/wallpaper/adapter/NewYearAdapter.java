/*
 * Binds NewYearItem pictures to RecyclerView rows. onCreateViewHolder inflates row_newyear_adapter
 * into a holder that finds newyear_img. onBindViewHolder gives Glide the imageUrl of the item at
 * that position to show in it.
 */
package app.wallpaper.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.midazo.mynameart_wallpaper.R;

import java.util.List;

import app.util.CropHelper;

public class NewYearAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<NewYearItem> items;

    public NewYearAdapter(Context context, List<NewYearItem> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = CropHelper.inflate(viewGroup, R.layout.row_newyear_adapter, viewGroup, false);
        return new NewYearViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NewYearViewHolder newYearViewHolder = (NewYearViewHolder) viewHolder;
        // Position i indexes the list directly; it stays below items.size() because getItemCount
        // reports that size.
        NewYearItem newYearItem = this.items.get(i);
        Glide.with(this.context).load(newYearItem.imageUrl).into(newYearViewHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class NewYearViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public NewYearViewHolder(View view) {
            super(view);
            // The view is looked up once per holder, so binding does no view search.
            this.imageView = view.findViewById(R.id.newyear_img);
        }
    }
}
