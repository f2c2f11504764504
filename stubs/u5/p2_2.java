// Stand-in for Google Mobile Ads' global settings (R8 name u5.p2_2).
package u5;

public class p2_2 {
    private static final p2_2 instance = new p2_2();
    public final Object e = new Object();
    public Object f;
    public n5.n_2 g;

    public static p2_2 a() {
        return instance;
    }
}
