/*
 * Shows one saved picture: the file path in the "picture_path" intent extra is decoded into a
 * bitmap and set on the iv_saved_art image view of the activity_save layout.
 */
package com.midazo.mynameart_wallpaper.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.midazo.mynameart_wallpaper.R;

/**
 * Shows a saved name-art picture, the file at the "picture_path" extra.
 */
public class SaveActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, because the lookup of iv_saved_art on the next line
        // searches this layout.
        setContentView(R.layout.activity_save);
        ((ImageView) findViewById(R.id.iv_saved_art)).setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("picture_path")));
    }
}
