// Stand-in for R8's enum-unboxing helper (no library): the ordinals 1..n of an unboxed enum's values().
package r;

public final class g_2 {
    public static int[] e(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) values[i] = i + 1;
        return values;
    }
}
