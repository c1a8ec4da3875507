/*
 * Receives analytics connector messages and forwards named events to one of two receivers. An
 * event goes to crashReportLogger when its params bundle has "_o" equal to "clx", and to
 * otherLogger otherwise. A missing params bundle is replaced by an empty one, so such events go to
 * otherLogger. Both fields start null, and events are dropped until they are assigned.
 */
package crashlytics.bridge;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;

import java.util.Locale;

/** Routes analytics events to the Crashlytics-origin logger or to the other logger. */
public class AnalyticsMessageListener implements AnalyticsConnector.AnalyticsConnectorListener
{
    public AnalyticsEventReceiver crashReportLogger;
    public AnalyticsEventReceiver otherLogger;
    
    public void onMessageTriggered(final int n, final Bundle bundle) {
        final String format = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", n, bundle);
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", format, null);
        }
        // Messages without a name are ignored.
        final String string = bundle.getString("name");
        if (string != null) {
            Bundle bundle2;
            if ((bundle2 = bundle.getBundle("params")) == null) {
                bundle2 = new Bundle();
            }
            AnalyticsEventReceiver logger;
            if ("clx".equals(bundle2.getString("_o"))) {
                logger = this.crashReportLogger;
            }
            else {
                logger = this.otherLogger;
            }
            if (logger != null) {
                logger.onEvent(string, bundle2);
            }
        }
    }
}
