// Stand-in for an R8 outline under the shrunk name the code calls (no library holds it): an EditText's text equals a
// given text (the same outline as helper.BuilderHelper.textEquals, which it hands on to).
package imaging;

import android.widget.EditText;

public final class BuilderHelper {
    private BuilderHelper() {}

    public static boolean isEmpty(EditText editText, String text) {
        return helper.BuilderHelper.textEquals(editText, text);
    }
}
