package com.midazo.mynameart_wallpaper.activity;

/**
 * Called first when Back leaves the story browser or the preview. The screens then finish and open
 * their target themselves, so nothing else has to happen here.
 */
public final class BackNavigationHelper {
    private BackNavigationHelper() {
    }

    public static void navigateBack() {
    }
}
