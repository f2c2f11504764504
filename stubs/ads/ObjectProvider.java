// Stand-in for an R8-named Google Mobile Ads internal: provides one object.
package ads;

public interface ObjectProvider {
    Object provide();
}
