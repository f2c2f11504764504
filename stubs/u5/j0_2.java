// Stand-in for Google Mobile Ads' app open ad manager (R8 name u5.j0_2).
package u5;

import android.os.RemoteException;

public class j0_2 {
    public t6.am listener;

    public void o0(d4_2 config) throws RemoteException {
    }

    public void j2(t6.am listener) throws RemoteException {
        this.listener = listener;
    }

    /** Loads: the listener's callback gets a placeholder app open ad at once. */
    public void M0(g2_2 request) throws RemoteException {
        p5.a_2.deliver(listener.callback);
    }
}
