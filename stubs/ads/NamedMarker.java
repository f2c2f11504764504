// Stand-in for an R8-named kotlinx.coroutines internal (not served): a named marker object.
package ads;

public final class NamedMarker {
    public final String name;
    public final int kind;

    public NamedMarker(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return name;
    }
}
