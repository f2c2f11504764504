// Stand-in for Google Mobile Ads' FullScreenContentCallback (R8 name ha.g_2).
package ha;

public abstract class g_2 {
    /** Dismissed. */
    public void c() {}
    /** Failed to show. */
    public void d() {}
    /** Shown. */
    public void e() {}
}
