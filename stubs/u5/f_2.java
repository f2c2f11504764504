// Stand-in for Google Mobile Ads' app open ad manager factory (R8 name u5.f_2).
package u5;

import android.content.Context;

public class f_2 {
    public f_2(l_2 clientFactory, Context context, x3_2 size, String adUnitId, t6.s00 adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new j0_2();
    }
}
