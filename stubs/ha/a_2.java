// Stand-in for kotlinx.coroutines.internal.ArrayQueue (internal, fields private), not the real
// library: a ring buffer whose length stays a power of two; a = elements, b = head, c = tail.
package ha;

public final class a_2<T> {
    public Object[] a = new Object[16];
    public int b;
    public int c;
}
