/*
 * Small static helpers: mapping an int code to a Paint.Cap, a parameter check that throws on zero,
 * fixed int sequences, and StringBuilder shortcuts.
 */
package support;

import android.graphics.Paint;

public final class PaintUtils {
    /**
     * 1 maps to BUTT, 2 to ROUND, and any other nonzero value, including negatives, to SQUARE. 0
     * throws a NullPointerException, which is what throwing null does.
     */
    public static Paint.Cap toPaintCap(int i) {
        if (i != 0) {
            int index = i - 1;
            if (index == 0) {
                return Paint.Cap.BUTT;
            }
            if (index != 1) {
                return Paint.Cap.SQUARE;
            }
            return Paint.Cap.ROUND;
        }
        throw null;
    }

    public static void checkNotNullParameter(int value, String paramName) {
        if (value == 0) {
            NullPointerException e = new NullPointerException(q2.b_2.o(paramName));
            q2.b_2.x(e, q2.b_2.class.getName());
            throw e;
        }
    }

    public static int[] threeValues() {
        return new int[]{1, 2, 3};
    }

    public static int[] fiveValues() {
        return new int[]{1, 2, 3, 4, 5};
    }

    /**
     * Appends to the caller's builder, which keeps the added text, and returns the builder's whole
     * contents.
     */
    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder startBuilder(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
}
