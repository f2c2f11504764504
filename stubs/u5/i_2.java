// Stand-in for Google Mobile Ads' native AdLoader builder factory (R8 name u5.i_2).
package u5;

import android.content.Context;

public class i_2 {
    public i_2(l_2 clientFactory, Context context, String adUnitId, t6.s00 adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new e0_2();
    }
}
