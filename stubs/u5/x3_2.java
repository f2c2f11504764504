// Stand-in for Google Mobile Ads' app open ad size config (R8 name u5.x3_2).
package u5;

public class x3_2 {
    public static x3_2 b() {
        return new x3_2();
    }
}
