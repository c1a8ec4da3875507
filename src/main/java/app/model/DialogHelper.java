/*
 * Builds and shows the app's dialogs and toasts: custom-layout success, error and PIN dialogs,
 * plain alert and message boxes, and a single-choice item list. The custom success and error
 * dialogs look up a title, a message and a button by id, fill them, wire the button and then widen
 * the window after show(). The static onErrorButtonClick and onSuccessButtonClick handlers dismiss
 * the dialog they are given, and showError wraps error() for failed requests. The object holds no
 * fields, so callers can create one whenever they need it.
 */
package app.model;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.rensaria.ActionClickListener;
import com.belmelin.reseller.R;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DialogHelper {

    /**
     * Kind 0 of DialogClickListener calls this to close the error dialog; a null dialog throws
     * before dismiss.
     */
    public static final void onErrorButtonClick(Dialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.dismiss();
    }

    public static final void onSuccessButtonClick(Dialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.dismiss();
    }

    public static final void onMsgButtonClick(DialogInterface dialog, int which) {
        // Nothing to do; the alert closes itself.
    }

    /**
     * Shows a PIN entry dialog and returns its input box, so the caller's listener can read the
     * typed PIN when the button is clicked. This method never dismisses the dialog.
     */
    public final EditText PinDialog(Context context, View.OnClickListener listener) {
        Intrinsics.checkNotNull(context);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.pindialog);
        EditText editText = dialog.findViewById(R.id.pinbox);
        Button button = dialog.findViewById(R.id.buttonpin);
        AppState.Companion.getInstance1();
        button.setOnClickListener(listener);
        dialog.show();
        return editText;
    }

    /**
     * Not cancelable, so back presses and outside taps leave it open; only the Okay button, which
     * runs yesListener, closes it.
     */
    public final void alert(Context context, String message, String title, DialogInterface.OnClickListener yesListener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false).setPositiveButton("Okay", yesListener).show();
    }

    /**
     * The context must be non-null, and the dialog_response_error layout must contain
     * titleTextView, middleText and button2, or the checks throw.
     */
    public final void error(Context context, String message, String headText) {
        Intrinsics.checkNotNull(context);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_response_error);
        View findViewById = dialog.findViewById(R.id.titleTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "dialog.findViewById(R.id.titleTextView)");
        TextView titleView = (TextView) findViewById;
        View findViewById2 = dialog.findViewById(R.id.middleText);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "dialog.findViewById(R.id.middleText)");
        TextView textView = (TextView) findViewById2;
        titleView.setText(headText);
        View findViewById3 = dialog.findViewById(R.id.button2);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "dialog.findViewById(R.id.button2)");
        Button button = (Button) findViewById3;
        textView.setText(message);
        // Kind 0 makes the button dismiss this dialog.
        button.setOnClickListener(new DialogClickListener(dialog, 0));
        dialog.show();
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        // The dialog spans the full width and fits its content in height. The size is applied
        // after show().
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public final void itemlist(Context context, String title, List<String> mylist, DialogInterface.OnClickListener yesListener) {
        Intrinsics.checkNotNullParameter(mylist, "mylist");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.drawable.ic_send);
        builder.setTitle(title);
        Intrinsics.checkNotNull(context);
        // Each list entry becomes one single-choice row in list order, and tapping row i calls
        // yesListener with which set to i, so for mylist [a, b] tapping b passes 1. An empty list
        // gives a dialog with only the title and the cancel button.
        ArrayAdapter arrayAdapter = new ArrayAdapter(context, android.R.layout.select_dialog_singlechoice);
        int size = mylist.size();
        for (int i = 0; i < size; i++) {
            arrayAdapter.add(mylist.get(i));
        }
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setAdapter(arrayAdapter, yesListener);
        builder.show();
    }

    /**
     * Cancelable alert whose Okay button does nothing beyond the dialog's automatic close.
     */
    public final void msg(Context context, String message, String title) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    /**
     * Same build steps as error, but with the response_dialog layout and an ActionClickListener of
     * kind 1 on the button.
     */
    public final void success(Context context, String message, String headText) {
        Intrinsics.checkNotNull(context);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.response_dialog);
        View findViewById = dialog.findViewById(R.id.titleTextView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "dialog.findViewById(R.id.titleTextView)");
        TextView titleView = (TextView) findViewById;
        View findViewById2 = dialog.findViewById(R.id.middleText);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "dialog.findViewById(R.id.middleText)");
        TextView textView = (TextView) findViewById2;
        titleView.setText(headText);
        View findViewById3 = dialog.findViewById(R.id.button2);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "dialog.findViewById(R.id.button2)");
        Button button = (Button) findViewById3;
        textView.setText(message);
        button.setOnClickListener(new ActionClickListener(dialog, 1));
        dialog.show();
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Error dialog for a failed request: the title over the HTTP code. The last argument is unused.
     */
    public static final void showError(String title, int code, Context context, int unused) {
        // For title Failed and code 404 the dialog shows Failed over Code: 404.
        new DialogHelper().error(context, "Code: " + code, title);
    }

    public final void tost(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
