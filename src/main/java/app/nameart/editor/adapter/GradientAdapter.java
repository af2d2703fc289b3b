/*
 * Each row previews the adapter's text drawn with a horizontal LinearGradient from colors[i] to
 * colors[i + 1]. gradientFor builds that shader for a given TextView, sized to the measured width
 * of that view's own text. The same call draws the preview and, on a tap, repaints the realtext
 * and flipedtext views inside MainActivity's selectedTextView.
 */
package app.nameart.editor.adapter;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midazo.mynameart_wallpaper.R;
import com.midazo.mynameart_wallpaper.activity.MainActivity;

import app.util.CropHelper;

/**
 * Previews the text in gradients, each running from one colour of R.array.allcolors to the next.
 * A tap puts that gradient on the selected text and its flipped copy, in place of a colour or a
 * pattern.
 */
public class GradientAdapter extends RecyclerView.Adapter {

    /** Told of the picked gradient. */
    public interface GradientListener {
    }

    public Context context;
    public String text;
    public GradientListener listener;
    public int[] colors;

    public GradientAdapter(Context context, String text, GradientListener listener) {
        this.context = context;
        this.text = text;
        this.listener = listener;
        this.colors = context.getResources().getIntArray(R.array.allcolors);
    }

    /** The gradient at position across the width of the text in textView. */
    public Shader gradientFor(TextView textView, int position) {
        // measureText gives the text's width in pixels. The floor of 1 keeps the gradient from
        // having zero length, e.g. an empty text measures 0 and is raised to 1.
        float width = Math.max(1f, textView.getPaint().measureText(textView.getText().toString()));
        // The gradient runs along x from 0 to width, and CLAMP keeps the end colours beyond it.
        // position may be at most colors.length - 2, so position + 1 stays inside the array.
        return new LinearGradient(0, 0, width, 0, this.colors[position], this.colors[position + 1], Shader.TileMode.CLAMP);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GradientViewHolder(CropHelper.inflate(viewGroup, R.layout.row_font_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        GradientViewHolder gradientViewHolder = (GradientViewHolder) viewHolder;
        gradientViewHolder.textView.setText(this.text);
        gradientViewHolder.textView.getPaint().setShader(gradientFor(gradientViewHolder.textView, i));
        // The handler keeps the bind-time position i. A later rebind replaces it with a new
        // handler.
        gradientViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // context must be a MainActivity, and selectedTextView must be set before any tap.
                View selectedText = ((MainActivity) context).selectedTextView;
                TextView realText = selectedText.findViewById(R.id.realtext);
                TextView flippedText = selectedText.findViewById(R.id.flipedtext);
                // Each copy gets its own shader, measured from its own text, so the gradient spans
                // that view's width.
                realText.getPaint().setShader(gradientFor(realText, i));
                flippedText.getPaint().setShader(gradientFor(flippedText, i));
                // Setting a Paint's shader does not redraw the view, so invalidate asks for the
                // redraw.
                realText.invalidate();
                flippedText.invalidate();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per pair of neighbouring colours, e.g. 5 colours give 4 rows, pairs 0-1 through
        // 3-4.
        return this.colors.length - 1;
    }

    public static class GradientViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public GradientViewHolder(View view) {
            super(view);
            this.textView = view.findViewById(R.id.font_txt);
        }
    }
}
