// Stand-in for Google Mobile Ads' ad request data (R8 name u5.g2_2).
package u5;

public class g2_2 {
    public g2_2(f2_2 builder) {
    }
}
