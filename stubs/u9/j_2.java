/*
 * Stand-in under the shrunk name R8 gave kotlin.jvm.internal.Ref.ObjectRef (u9.j_2, its field o): a holder of one
 * value. The Java call sites keep their first-commit form through it (line budget).
 */
package u9;

public final class j_2<T> {
    public T o;
}
