// Stand-in for Google Mobile Ads' AdSize.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize i = new AdSize(320, 50);
    /** Fallback size when no display metrics can be read. */
    public static final AdSize q = new AdSize(320, 50);
    public boolean d;

    public AdSize(int width, int height) {
    }
}
