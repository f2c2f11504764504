// Stand-in for an R8-named Google Mobile Ads internal: a runtime input of its component.
package adsruntime;

public class AdsRuntime {
}
