// Stand-in for Google Mobile Ads' app open ad load listener wrapper (R8 name t6.am).
package t6;

public class am {
    public final p5.a_2.a_3 callback;

    public am(p5.a_2.a_3 callback, String adUnitId) {
        this.callback = callback;
    }
}
