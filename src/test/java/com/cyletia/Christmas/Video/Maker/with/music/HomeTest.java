/*
 * Robolectric tests for the home screen. With storage granted, its tiles start the matching
 * screen; with storage denied, they show a rationale dialog instead. The video tile also waits on
 * an interstitial with a cooldown, store links fall back to a web page when no store app is
 * installed, and the native ad card depends on connectivity. opened() pops one started intent per
 * call, so each assertion consumes exactly what the preceding click produced, and null means
 * nothing was started.
 */
package com.cyletia.Christmas.Video.Maker.with.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Raw permission strings, shared with CreationsTest, which grants both before opening screens
     * that read storage.
     */
    static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE", READ = "android.permission.READ_EXTERNAL_STORAGE";

    /**
     * Pops the next intent from the shadow's queue and returns its target class name, or null if
     * the queue is empty. Calling it twice after a single start gives the class name and then
     * null.
     */
    static String opened(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void homeTilesOpenTheirScreensOrAskForStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(WRITE, READ);
        LaunchActivity home = Robolectric.buildActivity(LaunchActivity.class).setup().get();

        // A one-element array, so the anonymous listener can write the latest drawer state into
        // it; -1 means no change was reported.
        int[] drawerState = {-1};
        home.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override public void onDrawerStateChanged(int state) { drawerState[0] = state; }
        });
        home.findViewById(R.id.navigation).performClick();
        // The drawer reports STATE_SETTLING rather than an open state because it animates and the
        // looper is not idled before this check.
        assertEquals(DrawerLayout.STATE_SETTLING, drawerState[0]);
        home.findViewById(R.id.creations2).performClick();
        assertEquals(CreationsActivity.class.getName(), opened(home));
        home.findViewById(R.id.videos).performClick();
        ShadowLooper.idleMainLooper(); // the first interstitial shows; the screen opens when it is dismissed
        assertEquals(SelectVideoActivity.class.getName(), opened(home));
        home.findViewById(R.id.photoFrames).performClick();
        assertEquals(SelectFramesActivity.class.getName(), opened(home));
        home.findViewById(R.id.creations).performClick();
        assertEquals(CreationsActivity.class.getName(), opened(home));

        // Denying storage and enabling the rationale for WRITE switches the tiles from starting
        // screens to showing a dialog.
        shadowOf(app).denyPermissions(WRITE, READ);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        home.findViewById(R.id.videos).performClick();
        assertNull(opened(home));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // "Not now" closes the dialog without requesting anything, so no permission request is
        // recorded.
        dialog.findViewById(R.id.notnow).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getLastRequestedPermission());

        home.findViewById(R.id.creations).performClick();
        assertNull(opened(home));
        // A new dialog is built for each tap; the earlier dismissed one is not reused.
        Dialog asked = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, asked);
        assertTrue(asked.isShowing());
        asked.findViewById(R.id.continue1).performClick();
        // Continue requests permissions with WRITE first in the requested array, then closes its
        // dialog.
        assertEquals(WRITE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(asked.isShowing());
    }

    @Test
    public void interstitialShowsFirstThenNotInsideTheCooldownThenAgainAfterIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE, READ);
        LaunchActivity home = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        View videos = home.findViewById(R.id.videos);

        // The first tap starts nothing until the looper has run, so the interstitial comes first.
        videos.performClick();
        assertNull(opened(home));
        ShadowLooper.idleMainLooper();
        assertEquals(SelectVideoActivity.class.getName(), opened(home));

        // Advancing 59 seconds of looper time stays inside the cooldown, so the next tap opens the
        // screen at once with no interstitial.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        videos.performClick();
        assertEquals(SelectVideoActivity.class.getName(), opened(home));

        // Two more seconds makes 61 since the first show, so the cooldown ends somewhere between
        // 59 and 61 seconds and the tap waits on the interstitial again.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        videos.performClick();
        assertNull(opened(home));
        ShadowLooper.idleMainLooper();
        assertEquals(SelectVideoActivity.class.getName(), opened(home));
    }

    @Test
    public void storeLinksOpenTheWebPageWhenNoStoreAppIsInstalled() {
        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities on, starting an intent that no registered activity handles throws
        // ActivityNotFoundException. The only handler registered below is an https viewer, so the
        // store-app intent cannot resolve and the code has to fall back to the web page.
        shadowOf(app).checkActivities(true);
        // A browser and no store app.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        LaunchActivity home = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // All three links take the same fallback: each click yields exactly one https intent to
        // the store's web host.
        for (int id : new int[] {R.id.rateUs, R.id.more, R.id.rate}) {
            home.findViewById(id).performClick();
            Uri page = shadowOf(home).getNextStartedActivity().getData();
            assertEquals("https", page.getScheme());
            assertEquals("play.google.com", page.getHost());
        }
    }

    @Test
    public void adCardShowsThePlaceholderOnlineAndIsHiddenOffline() {
        LaunchActivity online = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(View.VISIBLE, online.findViewById(R.id.half_ad).getVisibility());
        // Robolectric's default connectivity reports a connected network, so the card is visible
        // and its frame gets a native ad view as its first child.
        assertTrue(((FrameLayout) online.findViewById(R.id.frameLayout)).getChildAt(0) instanceof NativeAdView);

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shared NetworkInfo is changed before a second activity is built, because the check
        // runs during setup; the online activity built earlier is not checked again.
        shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        LaunchActivity offline = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(View.GONE, offline.findViewById(R.id.half_ad).getVisibility());
    }
}
