/* Stand-in for uCrop's crop screen: it crops the input picture at once, centred, to the asked
 * aspect ratio, scales it down to the asked maximum size, writes it to the output Uri and returns
 * that Uri under UCrop.EXTRA_OUTPUT_URI. */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Uri input = request.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = request.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (InputStream in = getContentResolver().openInputStream(input)) {
            Bitmap picture = BitmapFactory.decodeStream(in);
            Bitmap cropped = crop(picture, request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0));
            cropped = fit(cropped, request.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), request.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
            String format = request.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                cropped.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format),
                        request.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90), out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** The largest centred part of the picture with the ratio x:y; no ratio keeps it whole. */
    static Bitmap crop(Bitmap picture, float x, float y) {
        if (x <= 0 || y <= 0) {
            return picture;
        }
        int width = picture.getWidth();
        int height = Math.round(width * y / x);
        if (height > picture.getHeight()) {
            height = picture.getHeight();
            width = Math.round(height * x / y);
        }
        return Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2, (picture.getHeight() - height) / 2, width, height);
    }

    /** Scaled down, keeping its ratio, until it fits maxX by maxY; no size leaves it as it is. */
    static Bitmap fit(Bitmap picture, int maxX, int maxY) {
        float scale = 1f;
        if (maxX > 0) {
            scale = Math.min(scale, (float) maxX / picture.getWidth());
        }
        if (maxY > 0) {
            scale = Math.min(scale, (float) maxY / picture.getHeight());
        }
        if (scale >= 1f) {
            return picture;
        }
        return Bitmap.createScaledBitmap(picture, Math.max(1, Math.round(picture.getWidth() * scale)), Math.max(1, Math.round(picture.getHeight() * scale)), true);
    }
}
