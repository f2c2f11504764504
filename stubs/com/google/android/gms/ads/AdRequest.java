// Stand-in for Google Mobile Ads' AdRequest and AdRequest.Builder.
package com.google.android.gms.ads;

import u5.f2_2;
import u5.g2_2;

public class AdRequest {
    public final g2_2 a;

    public AdRequest(Builder builder) {
        a = new g2_2(builder.a);
    }

    public static class Builder {
        public final f2_2 a = new f2_2();

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
