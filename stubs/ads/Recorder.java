// Stand-in for an R8-named Google Mobile Ads internal: records names by key.
package ads;

import java.util.HashMap;
import java.util.Map;

public class Recorder {
    public final Map<RecordKey, String> records = new HashMap<>();

    public void record(RecordKey key, String name) {
        records.put(key, name);
    }
}
