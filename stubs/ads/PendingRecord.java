// Stand-in for an R8-named Google Mobile Ads internal: a key and name waiting to be recorded.
package ads;

public class PendingRecord {
    public final Object key;
    public final String name;

    public PendingRecord(Object key, String name) {
        this.key = key;
        this.name = name;
    }
}
