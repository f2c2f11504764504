// Stand-in for Google Mobile Ads' ad request builder data (R8 name u5.f2_2).
package u5;

import java.util.Collection;
import java.util.HashSet;

public class f2_2 {
    /** Test device ids. */
    public final Collection<String> d = new HashSet<>();
}
