// Stand-in for a Google Mobile Ads flag type.
package ads;

public class AdFlag {
}
