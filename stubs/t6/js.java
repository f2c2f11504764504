// Stand-in for a Google Mobile Ads feature flag (R8 name t6.js): background app open loading is off.
package t6;

public class js {
    public static final js d = new js();

    public Object e() {
        return Boolean.FALSE;
    }
}
