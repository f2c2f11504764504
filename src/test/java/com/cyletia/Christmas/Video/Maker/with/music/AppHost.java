/*
 * Walks the chain of started activities. Each intent found is built through Robolectric's setup
 * (create, start, resume, visible). The main looper is then idled for two seconds of virtual time
 * so delayed posts can run. The next started intent becomes the next screen. The walk ends at the
 * first screen that starts nothing with a component, and that last screen is the one drawn to the
 * bitmap.
 */
package com.cyletia.Christmas.Video.Maker.with.music;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's driver for the README's start command: starts the app the way Android does (its application,
 * then the launcher activity), lets the splash pass, follows each screen that is started, prints it and
 * saves a screenshot of the home screen as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    @Test
    public void start() throws Exception {
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // This is the launcher activity from the manifest, as the system would start it.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = null;
        // An intent without a component ends the walk, since no class can be built from it.
        while (intent != null && intent.getComponent() != null) {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("screen reached: " + type.getSimpleName());
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            // getNextStartedActivity removes and returns the oldest started intent, or null when
            // there is none.
            intent = shadowOf(screen).getNextStartedActivity();
        }
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's size as laid out by setup; native graphics mode makes
        // drawing produce real pixels.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // This relative path is resolved against the working directory.
        File file = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value is ignored for lossless PNG.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("home screenshot: " + file.getAbsolutePath());
    }
}
