package helper;

import android.widget.EditText;

/**
 * The shared form of the text checks of the recharge dialogs (an outlined
 * editText.getText().toString().equals(text)).
 */
public final class BuilderHelper {
    public static boolean textEquals(EditText editText, String text) {
        return editText.getText().toString().equals(text);
    }
}
