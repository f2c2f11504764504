// Stand-in for an R8-named Google Mobile Ads internal: a value set on a ModelBuilder.
package ads;

public class ModelValue {
}
