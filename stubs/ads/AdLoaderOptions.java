// Stand-in for Google Mobile Ads' native loader options.
package ads;

public class AdLoaderOptions {
}
