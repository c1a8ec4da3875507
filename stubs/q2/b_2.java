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
}
