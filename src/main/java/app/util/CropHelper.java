package app.util;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small helpers shared by the adapters and the template fragments: row inflation, result logging,
 * the "IMG_" + time file names of cropped pictures, and the crop screen's pair of Uris.
 */
public final class CropHelper {
    private CropHelper() {
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    public static void logResult(String message, int value, String tag) {
        Log.e(tag, message + value);
    }

    /** The first step of a file name: its prefix. */
    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    /** The second step: the current time closes the name. */
    public static String toFileName(StringBuilder name) {
        return name.append(System.currentTimeMillis()).toString();
    }

    public static Bundle bundleOf(String firstKey, Uri first, String secondKey, Uri second) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(firstKey, first);
        bundle.putParcelable(secondKey, second);
        return bundle;
    }
}
