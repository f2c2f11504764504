// Stand-in for Google Mobile Ads' flag registry holder: every flag reads false.
package ads;

public class AdFlagRegistry {
    public static final AdFlagRegistry INSTANCE = new AdFlagRegistry();
    public final Flags flags = new Flags();

    public static class Flags {
        public Object read(AdFlag flag) {
            return Boolean.FALSE;
        }
    }
}
