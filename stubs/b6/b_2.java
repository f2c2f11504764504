// Stand-in for Google Mobile Ads' NativeAd (R8 name b6.b_2) and its on-loaded listener (c_2).
package b6;

public abstract class b_2 {
    /** Star rating, or null. */
    public abstract Double a();

    public interface c_2 {
        void b(b_2 ad);
    }
}
