// Stand-in for Google Mobile Ads' AdRequest and AdRequest.Builder.
package com.google.android.gms.ads;

import ads.AdRequestData;
import ads.AdRequestDataBuilder;

public class AdRequest {
    public final AdRequestData data;

    public AdRequest(Builder builder) {
        data = new AdRequestData(builder.data);
    }

    /**
     * Unlike the Mobile Ads builder, this has no setters.
     */
    public static class Builder {
        public final AdRequestDataBuilder data = new AdRequestDataBuilder();

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
