// Stand-in for a Play services measurement internal copy of Guava's Suppliers.MemoizingSupplier,
// not the real library: asks its delegate once and keeps the value.
package g5;

import java.io.Serializable;

public final class f5_2<T> implements e5_2<T>, Serializable {
    private final e5_2<T> delegate;
    private transient volatile boolean initialized;
    private transient T value;

    public f5_2(e5_2<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T a() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.a();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
