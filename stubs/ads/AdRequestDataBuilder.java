// Stand-in for Google Mobile Ads' ad request builder data.
package ads;

import java.util.Collection;
import java.util.HashSet;

public class AdRequestDataBuilder {
    public final Collection<String> testDeviceIds = new HashSet<>();
}
