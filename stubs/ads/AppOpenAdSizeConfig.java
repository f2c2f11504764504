// Stand-in for Google Mobile Ads' app open ad size config.
package ads;

public class AppOpenAdSizeConfig {
    public static AppOpenAdSizeConfig create() {
        return new AppOpenAdSizeConfig();
    }
}
