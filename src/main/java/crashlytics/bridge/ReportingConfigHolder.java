/*
 * Holds nothing: the constructor accepts a CrashlyticsCore and discards it.
 */
package crashlytics.bridge;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public class ReportingConfigHolder
{
    public ReportingConfigHolder(final CrashlyticsCore core) {}
}
