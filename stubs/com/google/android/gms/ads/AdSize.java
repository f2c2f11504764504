// Stand-in for Google Mobile Ads' AdSize.
package com.google.android.gms.ads;

public class AdSize {
    /** Fallback size when no display metrics can be read. */
    public static final AdSize INVALID = new AdSize(0, 0);
    /** Set on sizes made for an anchored adaptive banner. */
    public boolean anchoredAdaptive;

    /**
     * Keeps neither width nor height, unlike the library AdSize.
     */
    public AdSize(int width, int height) {
    }
}
