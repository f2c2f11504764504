// Stand-in for an R8-named Google Mobile Ads internal: an environment input of its component.
package adsupport;

public class AdsEnvironment {
}
