// Stand-in for an R8 string-building outline (no library holds it): appends two texts and returns the whole.
package androidx.activity;

public final class d_2 {
    private d_2() {}

    public static String a(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
