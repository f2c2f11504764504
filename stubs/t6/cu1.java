// Stand-in for a Google Mobile Ads client utility type (R8 name t6.cu1).
package t6;

public class cu1 {
}
