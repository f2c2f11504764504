// Stand-in for an R8-named Google Mobile Ads internal: registers a listener.
package ads;

public interface ListenerRegistrar {
    void register(AdsListener listener);
}
