// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (R8 name x5.b_2).
package x5;

public abstract class b_2 {
    public void a(n5.k_2 error) {}
    public void b(Object ad) {}
}
