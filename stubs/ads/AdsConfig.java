// Stand-in for an R8-named Google Mobile Ads internal: a configuration input of its component.
package ads;

public class AdsConfig {
}
