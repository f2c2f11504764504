// Stand-in for Google Mobile Ads' client singleton.
package ads;

public class AdClient {
    public static final AdClient INSTANCE = new AdClient();
    public final AdClientFactory clientFactory = new AdClientFactory();
}
