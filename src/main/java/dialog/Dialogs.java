package dialog;

import android.content.Context;

import app.model.DialogHelper;

/**
 * The HTTP-error notice under the name AnalyticsListenerAdapter's package list calls; the same
 * helper as DialogHelper.showError, which it hands on to.
 */
public final class Dialogs {
    public static void showError(String title, int code, Context context, int unused) {
        DialogHelper.showError(title, code, context, unused);
    }
}
