// Stand-in for a Google Mobile Ads flag type (R8 name t6.oq).
package t6;

public class oq {
}
