// Stand-in for an R8 outline under the shrunk name the code calls (no library holds it): an EditText's text equals a
// given text.
package helper;

import android.widget.EditText;

public final class BuilderHelper {
    private BuilderHelper() {}

    public static boolean textEquals(EditText editText, String text) {
        return editText.getText().toString().equals(text);
    }
}
