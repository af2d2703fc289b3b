/*
 * Starts the app the way a launcher would, under Robolectric with native graphics, and saves a
 * picture of each screen it shows. The activity named by the package's launch intent is built and
 * drawn. The main looper is then moved on four seconds so that a delayed start from the splash can
 * fire. The activity the splash started is built from its recorded intent and drawn too. shot lays
 * out each window at a fixed size, draws it into a bitmap and writes a numbered PNG into
 * target/screens.
 */
package com.midazo.mynameart_wallpaper;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher would, under Robolectric, and writes a PNG of each screen it
 * shows to target/screens/ (the README's start command: mvn -B test -Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Ui.setOnline(true);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The activity class is loaded by name from the launch intent's component, so the test
        // follows whichever activity the manifest marks for the launcher without naming it.
        Activity splash = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        shot(splash, "1-splash");
        // Four seconds of looper time let a splash that posts a delayed start reach it. If the
        // start waits longer, next stays null and the assertion fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Robolectric records started activities instead of running them, so the next screen has
        // to be built by hand from the recorded intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash opens nothing", next);
        Activity home = Robolectric.buildActivity(Activity.class.getClassLoader()
                .loadClass(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shot(home, "2-home");
    }

    static void shot(Activity activity, String name) throws Exception {
        // Pending main-thread work runs first, so posted view and image updates are in the
        // picture.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out by hand at exactly 480 by 800, the size of the
        // bitmap, so every picture has the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The path is relative to the working directory. mkdirs leaves an existing folder in
        // place, so later runs overwrite files that have the same name.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screens/" + name + ".png (" + activity.getClass().getSimpleName() + ")");
    }
}
