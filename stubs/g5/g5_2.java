// Stand-in for a Play services measurement internal copy of Guava's
// Suppliers.NonSerializableMemoizingSupplier, not the real library: asks its delegate once.
package g5;

public final class g5_2<T> implements e5_2<T> {
    private volatile e5_2<T> delegate;
    private T value;

    public g5_2(e5_2<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T a() {
        if (delegate != null) {
            synchronized (this) {
                if (delegate != null) {
                    value = delegate.a();
                    delegate = null;
                }
            }
        }
        return value;
    }
}
