// Stand-in for Google Mobile Ads' client factory (R8 name u5.l_2).
package u5;

public class l_2 {
}
