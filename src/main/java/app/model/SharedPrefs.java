/*
 * Reads and writes string values in one private preferences file, named by
 * name_of_sharedpref_file, through Companion methods; the static methods on the outer class only
 * forward to them. Both Companion methods reject a null name or context, and save_string also
 * rejects a null value. In each case they throw NullPointerException before touching storage.
 */
package app.model;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefs {

    /**
     * Same text as AppConstants.RESELLER_SHAREDPREFS, so either constant opens the same file.
     */
    public static final String name_of_sharedpref_file = "com.mayerduwa.adminsharedprfs";

    public static final Companion Companion = new Companion(null);

    public static final class Companion {


        private Companion() {

        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * This function gets a saved shared preference
         *
         * @param name its the key of the item
         * @return returns the saved string, or null
         */
        public final String get_a_saved_string(final String name, final Context context) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(context, "context");

            SharedPreferences sp = context.getSharedPreferences(name_of_sharedpref_file, Context.MODE_PRIVATE);
            // Returns null when the key was never saved, since null is passed as getString's
            // default.
            return sp != null ? sp.getString(name, null) : null;
        }

        /**
         * This function saves a shared preference
         *
         * @param context its the current context
         */
        public final void save_string(final String name, final String value, final Context context) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(value, "value");
            Intrinsics.checkNotNullParameter(context, "context");
            SharedPreferences.Editor editor = null;
            SharedPreferences sp = context.getSharedPreferences(name_of_sharedpref_file, Context.MODE_PRIVATE);

            if (sp != null) {
                editor = sp.edit();
            }
            if (editor != null) {
                editor.putString(name, value);
            }
            if (editor != null) {
                // apply updates the in-memory values at once and writes to disk in the background,
                // so a failed disk write is not reported to the caller.
                editor.apply();
            }
        }

    }

    public static String get_a_saved_string(String name, Context context) {
        return Companion.get_a_saved_string(name, context);
    }

    public static void save_string(String name, String value, Context context) {
        Companion.save_string(name, value, context);
    }
}
