// Stand-in for an R8-named Google Mobile Ads internal: a listener kept by a ListenerHolder.
package ads;

public interface AdsListener {
}
