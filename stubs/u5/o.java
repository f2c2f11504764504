// Stand-in for Google Mobile Ads' flag registry holder (R8 name u5.o): every flag reads false.
package u5;

import t6.oq;

public class o {
    public static final o d = new o();
    public final Flags c = new Flags();

    public static class Flags {
        public Object a(oq flag) {
            return Boolean.FALSE;
        }
    }
}
