package crashlytics.bridge;

import f7.v_2;

public class ReportingConfigHolder
{
    /**
     * The argument is ignored, and instances hold no state.
     */
    public ReportingConfigHolder(final v_2 core) {}
}
