// Stand-in for a Play services measurement internal copy of Guava's Supplier, not the real library.
package g5;

public interface e5_2<T> {
    T a();
}
