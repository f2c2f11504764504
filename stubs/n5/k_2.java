// Stand-in for Google Mobile Ads' LoadAdError (R8 name n5.k_2).
package n5;

public class k_2 {
}
