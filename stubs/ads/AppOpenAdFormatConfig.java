// Stand-in for Google Mobile Ads' app open ad format config.
package ads;

public class AppOpenAdFormatConfig {
    public AppOpenAdFormatConfig(int format) {
    }
}
