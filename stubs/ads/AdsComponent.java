// Stand-in for an R8-named Google Mobile Ads internal: the component built from its four inputs.
package ads;

import adsruntime.AdsRuntime;
import adsupport.AdsEnvironment;
import android.content.Context;

public class AdsComponent {
    public final Context context;
    public final AdsEnvironment environment;
    public final AdsRuntime runtime;
    public final AdsConfig config;

    public AdsComponent(Context context, AdsEnvironment environment, AdsRuntime runtime, AdsConfig config) {
        this.context = context;
        this.environment = environment;
        this.runtime = runtime;
        this.config = config;
    }
}
