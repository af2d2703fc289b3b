package com.midazo.mynameart_wallpaper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midazo.mynameart_wallpaper.R;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import app.wallpaper.AppData;
import app.wallpaper.adapter.SavedPictureAdapter;

/**
 * Name art's first screen: the name to turn into art, and below it the pictures saved so far,
 * newest first. A tap on one opens it in SaveActivity.
 */
public class MainActivity2 extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        final EditText nameInput = findViewById(R.id.et_name);
        findViewById(R.id.btn_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same rule as the editor's own text dialog: a blank name stays here.
                if (nameInput.getText().toString().trim().isEmpty()) {
                    nameInput.setError("Please Enter Name");
                    return;
                }
                Intent intent = new Intent(MainActivity2.this, MainActivity.class);
                intent.putExtra("real_txt", nameInput.getText().toString());
                startActivity(intent);
                // The editor's exit opens this screen anew.
                finish();
            }
        });

        AppData.picturePaths.clear();
        File[] files = new File(Environment.getExternalStorageDirectory(), getString(R.string.name_art)).listFiles();
        if (files != null) {
            Arrays.sort(files, Collections.reverseOrder());
            for (File file : files) {
                if (file.getName().endsWith(".png")) {
                    AppData.picturePaths.add(file.getAbsolutePath());
                }
            }
        }
        RecyclerView savedRecycler = findViewById(R.id.recycle_saved);
        savedRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        savedRecycler.setAdapter(new SavedPictureAdapter(this, AppData.picturePaths));
    }
}
