/*
 * Holds one line of log text as an immutable Crashlytics session event log, which is equal to any
 * other Log implementation with the same content.
 */
package app.diagnostics.model;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class LogEntry extends CrashlyticsReport.Session.Event.Log {
    public final String content;

    public LogEntry(String content) {
        this.content = content;
    }

    @Override
    public String getContent() {
        return this.content;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparing against the abstract Log type rather than this class lets an entry equal any
        // Log whose getContent returns an equal string.
        if (obj instanceof CrashlyticsReport.Session.Event.Log) {
            return this.content.equals(((CrashlyticsReport.Session.Event.Log) obj).getContent());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.content.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Log{content=" + this.content + "}";
    }
}
