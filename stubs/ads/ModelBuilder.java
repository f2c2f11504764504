// Stand-in for an R8-named Google Mobile Ads internal: a builder that takes one value.
package ads;

public class ModelBuilder {
    public ModelValue value;

    public void set(ModelValue value) {
        this.value = value;
    }
}
