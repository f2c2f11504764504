// Stand-in for Google Mobile Ads' AdListener: every event does nothing.
package com.google.android.gms.ads;

public class AdListener {
}
