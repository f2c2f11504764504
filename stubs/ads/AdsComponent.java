// Stand-in for an R8-named Google Mobile Ads internal: the component built from its four inputs.
package ads;

import adsruntime.AdsRuntime;
import adsupport.AdsEnvironment;
import android.content.Context;

public class AdsComponent {
    public AdsComponent(Context context, AdsEnvironment environment, AdsRuntime runtime, AdsConfig config) {
    }
}
