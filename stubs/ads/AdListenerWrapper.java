// Stand-in for Google Mobile Ads' AdListener wrapper.
package ads;

import com.google.android.gms.ads.AdListener;

public class AdListenerWrapper {
    public AdListenerWrapper(AdListener listener) {
    }
}
