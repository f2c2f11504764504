/*
 * A one-method listener interface with no state; implementations hold the work that follows the
 * interstitial step.
 */
package adsupport;

/** Runs once the interstitial gate is done: after the ad is dismissed, fails to show, or is skipped. */
public interface AdCallback {
    void onAdFinished();
}
