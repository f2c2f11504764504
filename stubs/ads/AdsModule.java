// Stand-in for an R8-named Google Mobile Ads internal: the module that seeds its component builder.
package ads;

public class AdsModule {
}
