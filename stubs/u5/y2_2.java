// Stand-in for Google Mobile Ads' native ad loader (R8 name u5.y2_2): hands placeholder ads to its listeners.
package u5;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class y2_2 {
    final List<b6.b_2.c_2> listeners = new ArrayList<>();

    /** A loader with no listeners. */
    public y2_2(z2_2 options) {
    }

    /** Delivers count placeholder ads to each listener at once. */
    public void G0(g2_2 request, int count) throws RemoteException {
        for (int i = 0; i < count; i++) {
            for (b6.b_2.c_2 listener : listeners) listener.b(new t6.h30());
        }
    }
}
