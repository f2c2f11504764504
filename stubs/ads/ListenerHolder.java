// Stand-in for an R8-named Google Mobile Ads internal: holds added listeners.
package ads;

import java.util.ArrayList;
import java.util.List;

public class ListenerHolder {
    public final List<AdsListener> listeners = new ArrayList<>();

    public void addListener(AdsListener listener) {
        listeners.add(listener);
    }
}
