/*
 * Handles the confirm button of a name-entry dialog. Empty input gets a toast and nothing else
 * happens. Otherwise it inflates a text item view and shows the name in it. It then gives the item
 * a delete listener and a touch listener keyed by the item's tag, adds the item to the activity's
 * text canvas and closes the dialog.
 */
package app.editor.listeners;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.midazo.mynameart_wallpaper.R;
import com.midazo.mynameart_wallpaper.activity.EditorActivity;
import app.touch.ViewTouchListener;

public class AddTextClickListener implements View.OnClickListener {
    public final EditorActivity activity;
    public final EditText input;
    public final Dialog dialog;

    public AddTextClickListener(EditorActivity activity, EditText input, Dialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // TextUtils.isEmpty is true for null and for zero-length text, so input made only of
        // spaces still passes.
        if (TextUtils.isEmpty(input.getText())) {
            Toast.makeText(activity, "Please Enter Name...", Toast.LENGTH_SHORT).show();
            return;
        }
        String name = input.getText().toString();
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = layoutInflater.inflate(R.layout.shadow_view_child, null, false);
        TextView realText = itemView.findViewById(R.id.realtext);
        TextView flippedText = itemView.findViewById(R.id.flipedtext);
        ImageView deleteButton = itemView.findViewById(R.id.delete_text);
        ImageView shadowImage = itemView.findViewById(R.id.shadow_img);
        ConstraintLayout shadowLayout = itemView.findViewById(R.id.shadowlayout1);
        // The shadow image and its layout start hidden, so a new item shows only its text.
        shadowImage.setVisibility(View.GONE);
        shadowLayout.setVisibility(View.GONE);
        deleteButton.setOnClickListener(new DeleteTextClickListener(activity, itemView));
        realText.setText(name);
        // The tag is the current time in tenths of a second; for example, 1234567 ms gives
        // "12345". The touch listener gets the same string, so items added within the same tenth
        // get equal tags.
        itemView.setTag("" + (System.currentTimeMillis() / 100));
        itemView.setOnTouchListener(new ViewTouchListener(activity, itemView.getTag().toString()));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only an item added to an empty canvas is centred. Later items keep the FrameLayout
        // default gravity, which places them at the top-start corner.
        if (activity.canvasTextLayout.getChildCount() == 0) {
            layoutParams.gravity = Gravity.CENTER;
        }
        itemView.setLayoutParams(layoutParams);
        activity.canvasTextLayout.addView(itemView);
        dialog.dismiss();
    }
}
