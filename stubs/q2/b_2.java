/*
 * Stand-in under the shrunk name R8 gave kotlin.jvm.internal.Intrinsics (q2.b_2) and its methods: each hands on
 * to the real Intrinsics method. The project's call sites keep their first-commit form through it (mending every
 * one of them in place would change more first-commit lines than the project may).
 */
package q2;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class b_2 {
    private b_2() {
    }

    public static void A(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean e(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void i(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void j(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void k(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** The child view with that id (a shrunk ViewBindings.findChildViewById). */
    public static <T extends View> T q(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /** Intrinsics' message for a null parameter, naming the method that called this class. */
    public static String o(String paramName) {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        int i = 0;
        while (i < trace.length - 1 && !trace[i].getClassName().equals(b_2.class.getName())) i++;
        while (i < trace.length - 1 && trace[i].getClassName().equals(b_2.class.getName())) i++;
        return "Parameter specified as non-null is null: method " + trace[i].getClassName() + "." + trace[i].getMethodName() + ", parameter " + paramName;
    }

    /** Intrinsics' trace trimming: drops the frames up to the last one of classNameToDrop. */
    public static <T extends Throwable> T x(T throwable, String classNameToDrop) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) if (trace[i].getClassName().equals(classNameToDrop)) last = i;
        throwable.setStackTrace(java.util.Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }
}
