// Stand-in for Google Mobile Ads' AdListener wrapper (R8 name u5.o3_2).
package u5;

public class o3_2 {
    public o3_2(n5.c_2 listener) {
    }
}
