// Stand-in for a Google Mobile Ads client utility holder (R8 name t6.z80).
package t6;

public final class z80 {
    public static final cu1 b = new cu1();
}
