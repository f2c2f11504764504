// Stand-in for Google Mobile Ads' app open ad format config (R8 name u5.d4_2).
package u5;

public class d4_2 {
    public d4_2(int format) {
    }
}
