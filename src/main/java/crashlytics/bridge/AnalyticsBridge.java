/*
 * Holds analytics event-logging state that starts with a disabled breadcrumb source and an
 * unavailable event logger, and replaces both once the analytics connector arrives. The
 * constructor sets all fields before it registers the deferred callback. That callback swaps both
 * volatile fields under a lock on this object, so it never sees an unset field.
 */
package crashlytics.bridge;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import com.google.firebase.inject.Deferred;

import com.google.firebase.crashlytics.internal.analytics.UnavailableAnalyticsEventLogger;

import java.util.ArrayList;
import java.util.List;

/** Holds the analytics event loggers and wires them up once the analytics connector is available. */
public class AnalyticsBridge
{
    public volatile AnalyticsEventLogger asyncHandler;
    public final Deferred<AnalyticsConnector> analyticsProvider;
    public volatile BreadcrumbSource fallbackLogger;
    /**
     * Handlers in this list are copied onto the live breadcrumb receiver when the connector
     * appears.
     */
    public final List<BreadcrumbHandler> listeners;
    
    public AnalyticsBridge(final Deferred<AnalyticsConnector> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
        this.fallbackLogger = new DisabledBreadcrumbSource();
        this.listeners = new ArrayList<BreadcrumbHandler>();
        this.asyncHandler = new UnavailableAnalyticsEventLogger();
        analyticsProvider.whenAvailable(new AnalyticsListenerAdapter(this, 0));
    }
}
