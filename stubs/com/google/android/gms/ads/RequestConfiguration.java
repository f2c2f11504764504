// Stand-in for Google Mobile Ads' RequestConfiguration.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    /**
     * Drops the test device ids, which the library keeps.
     */
    public RequestConfiguration(List<String> testDeviceIds) {
    }
}
