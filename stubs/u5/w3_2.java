// Stand-in for Google Mobile Ads' request converter (R8 name u5.w3_2): the request passes as it is.
package u5;

import android.content.Context;

public class w3_2 {
    public static final w3_2 a = new w3_2();

    public g2_2 a(Context context, g2_2 request) {
        return request;
    }
}
