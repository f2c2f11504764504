/*
 * Callback whose onAdFinished runs when the ad flow ends; it starts LaunchActivity and finishes
 * the splash screen. invoke only casts its argument.
 */
package app.listeners;

import android.content.Intent;

import com.cyletia.Christmas.Video.Maker.with.music.LaunchActivity;
import com.cyletia.Christmas.Video.Maker.with.music.Splash_Activity;

import adsupport.AdCallback;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.Objects;

public final class SplashNavigator implements AdCallback, ListenerSet.Event {

    public final Object splash;

    public SplashNavigator(Object screen) {
        this.splash = screen;
    }

    /**
     * Does not read splash; the listener is only cast to its type.
     */
    @Override public final void invoke(Object obj) {
        Player.Listener ref = (Player.Listener) obj;
    }

    @Override public final void onAdFinished() {
        Splash_Activity activity = (Splash_Activity) this.splash;
        Objects.requireNonNull(activity);

        // The application context is enough to build the explicit intent for LaunchActivity.
        Intent launchIntent = new Intent(activity.getApplicationContext(), LaunchActivity.class);
        activity.startActivity(launchIntent);
        // Finishing right after the start removes the splash from the back stack, so back from
        // LaunchActivity does not return to it.
        activity.finish();
    }
}
