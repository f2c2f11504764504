// Stand-in for an R8-named Google Mobile Ads internal: consumes one value.
package ads;

public interface ObjectConsumer {
    void accept(Object value);
}
