/*
 * Holds app-wide constants and one mutable static flag, isloadneed, which the Companion reads and
 * writes directly with no synchronisation.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppConstants {
    public static boolean isloadneed;

    public static final String PACKGENAME = "com.greenpay.reseller";

    /**
     * RetrofitProvider uses this as the base URL when the system property reseller.baseUrl is not
     * set.
     */
    public static final String MYBASE_URL = "https://api.reseller.example";
    public final static String AUTH_TOKEN_STRING =
            "aldk3iaxkfjsdkSuth";
    public final static String FIREBASE_TOKEN = "FCM_TOKEN";
    public final static long SMS_CHECK_INTERVAL = 5;
    public final static boolean AUTOSMS = true;
    public final static String GATEWAYSIZE = "MYGATEWAYSIZE";
    public final static long TIMEINTERVAL = 10;
    public final static String GATEWAYLIST = "MYGATEWAYSLIST";
    /**
     * Same text as SharedPrefs.name_of_sharedpref_file, so both constants name the same
     * preferences file.
     */
    public static final String RESELLER_SHAREDPREFS = "com.mayerduwa.adminsharedprfs";

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {

        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean getIsloadneed() {
            return AppConstants.isloadneed;
        }

        public final void setIsloadneed(boolean loadNeeded) {
            AppConstants.isloadneed = loadNeeded;
        }
    }

}
