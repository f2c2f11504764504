// Stand-in for Google Mobile Ads' CustomEventAdapter (named only as a type).
package com.google.android.gms.ads.mediation.customevent;

public class CustomEventAdapter {
}
