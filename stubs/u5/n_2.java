// Stand-in for Google Mobile Ads' client singleton (R8 name u5.n_2).
package u5;

public class n_2 {
    public static final n_2 f = new n_2();
    public final l_2 b = new l_2();
}
