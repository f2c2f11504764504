// Stand-in for an R8-named Google Mobile Ads internal: visits a ModelBuilder.
package ads;

public interface ModelVisitor {
    void visit(ModelBuilder builder);
}
