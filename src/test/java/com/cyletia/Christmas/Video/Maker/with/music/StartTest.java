/*
 * Checks the app's launch path under Robolectric. It confirms the application class and that the
 * launcher intent targets Splash_Activity. It then checks that the splash starts LaunchActivity
 * and finishes itself only after more than 1.4 s and no more than 2.4 s of main-looper time. Last,
 * it confirms that the home screen's drawer is shown.
 */
package com.cyletia.Christmas.Video.Maker.with.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherReachesHomeAfterSplash() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof MyApplication);
        // Resolves the manifest's MAIN/LAUNCHER activity, which must be the splash.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Splash_Activity.class.getName(), launch.getComponent().getClassName());

        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class, launch).setup().get();
        // The main looper's clock moves only as far as it is idled, so a delayed task is not yet
        // due at 1400 ms.
        ShadowLooper.idleMainLooper(1400, TimeUnit.MILLISECONDS);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // Together with the null check above, this puts the splash delay between 1.4 s and 2.4 s.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        LaunchActivity home = Robolectric.buildActivity(LaunchActivity.class, next).setup().get();
        // isShown needs the view and all its ancestors to be visible and attached, which setup()
        // provides.
        assertTrue(home.drawerLayout.isShown());
    }
}
