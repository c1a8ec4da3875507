package crashlytics.bridge;

import a7.v_2;

import ca.i0_2;

import java.util.ArrayList;
import java.util.List;

/** Holds the analytics event loggers and wires them up once the analytics connector is available. */
public class AnalyticsBridge
{
    public volatile d7.a_2 asyncHandler;
    public final x7.a_2<y6.a_2> analyticsProvider;
    public volatile e7.b_2 fallbackLogger;
    public final List<e7.a_2> listeners;
    
    public AnalyticsBridge(final x7.a_2<y6.a_2> analyticsProvider) {
        final e7.c_2 fallbackLogger = new e7.c_2();
        final i0_2 asyncHandler = new i0_2();
        this.analyticsProvider = analyticsProvider;
        this.fallbackLogger = fallbackLogger;
        this.listeners = new ArrayList<e7.a_2>();
        // Every field is assigned before the adapter is registered below, because the callback can
        // replace fallbackLogger and asyncHandler and reads listeners.
        this.asyncHandler = asyncHandler;
        ((v_2)analyticsProvider).a(new AnalyticsListenerAdapter(this, 0));
    }
}
