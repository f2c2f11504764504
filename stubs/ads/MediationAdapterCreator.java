// Stand-in for Google Mobile Ads' mediation adapter creator.
package ads;

public class MediationAdapterCreator {
}
