// Stand-in for Google Mobile Ads' mediation adapter creator (R8 name t6.s00).
package t6;

public class s00 {
}
