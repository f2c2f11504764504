// Stand-in for Google Mobile Ads' RequestConfiguration (R8 name n5.n_2).
package n5;

import java.util.List;

public class n_2 {
    public n_2(List<String> testDeviceIds) {
    }
}
