// Stand-in for Google Mobile Ads' native ad loaded listener wrapper (R8 name t6.i30).
package t6;

public class i30 {
    public final b6.b_2.c_2 a;

    public i30(b6.b_2.c_2 listener) {
        a = listener;
    }
}
