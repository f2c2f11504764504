// Stand-in for Google Mobile Ads' native AdLoader builder (R8 name u5.e0_2).
package u5;

import android.os.RemoteException;

public class e0_2 {
    private final y2_2 loader = new y2_2(new z2_2());

    public void I3(t6.i30 listener) throws RemoteException {
        loader.listeners.add(listener.a);
    }

    public void Y2(o3_2 adListener) throws RemoteException {
    }

    public y2_2 b() throws RemoteException {
        return loader;
    }
}
