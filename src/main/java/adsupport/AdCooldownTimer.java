/*
 * A CountDownTimer that writes the owner's cooldownExpired flag, false on every tick and true when
 * the given duration runs out.
 */
package adsupport;

import android.os.CountDownTimer;

import com.cyletia.Christmas.Video.Maker.with.music.unified.GalaxyAdsUtils;

/** The cooldown between full-screen ads: cooldownExpired stays false while it runs and turns true when it ends. */
public class AdCooldownTimer extends CountDownTimer {
    /**
     * The ad helper whose flag the timer writes; it is set once in the constructor.
     */
    public final GalaxyAdsUtils owner;

    public AdCooldownTimer(GalaxyAdsUtils owner, long millis) {
        // The second argument is a 50 ms tick, so the flag is set false again about every 50 ms
        // until the end.
        super(millis, 50);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        owner.cooldownExpired = false;
    }

    @Override
    public void onFinish() {
        owner.cooldownExpired = true;
    }
}
