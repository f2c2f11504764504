// Stand-in for an R8-named SDK internal (not served): holds a long value.
package values;

public class LongHolder {
    public final long value;

    public LongHolder(long value) {
        this.value = value;
    }

    public long longValue() {
        return value;
    }
}
