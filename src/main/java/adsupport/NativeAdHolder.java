/*
 * Plain mutable pair with no logic; ad is typed Object and starts null, as loaded starts false.
 */
package adsupport;

/** One preloaded native ad slot: the ad once it has loaded, and whether it has. */
public class NativeAdHolder {
    public Object ad;
    public boolean loaded;
}
