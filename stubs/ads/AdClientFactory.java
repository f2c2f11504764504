// Stand-in for Google Mobile Ads' client factory.
package ads;

public class AdClientFactory {
}
