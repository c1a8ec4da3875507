// Stand-in for an R8 string-concatenation outline under its shrunk name (no library holds it): shows two texts joined
// in a TextView.
package androidx.fragment.app;

import android.widget.TextView;

public final class u0_2 {
    private u0_2() {}

    public static void e(String first, String second, TextView view) {
        view.setText(first + second);
    }
}
