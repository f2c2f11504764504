// Stand-in for Google Mobile Ads' native loader options (R8 name u5.z2_2).
package u5;

public class z2_2 {
}
