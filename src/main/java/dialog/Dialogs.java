package dialog;

import android.content.Context;
import android.widget.Toast;

/**
 * Error notice for a request that came back with an HTTP error: the message and the code in a
 * toast of the given length.
 */
public final class Dialogs {
    public static void showError(String message, int code, Context context, int length) {
        Toast.makeText(context, message + " code: " + code, length).show();
    }
}
