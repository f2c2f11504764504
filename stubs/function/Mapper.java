// Stand-in for an R8-named SDK function interface (not served): maps one value to another.
package function;

public interface Mapper {
    Object map(Object value);
}
