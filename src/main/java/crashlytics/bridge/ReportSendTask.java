package crashlytics.bridge;

import f7.i0_2;
import f7.j0_2;
import f7.t_2;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ReportSendTask implements Callable
{
    public final com.google.firebase.crashlytics.internal.settings.SettingsProvider reportSender;
    public final CrashlyticsCore reportManager;
    public final boolean sendReports;
    
    @Override
    public Object call() {
        // When sendReports is false, nothing is queued and call() returns at once.
        if (this.sendReports) {
            final Executor executor = j0_2.a;
            final t_2 task = new t_2(this.reportManager, this.reportSender);
            final TaskCompletionSource taskSource = new TaskCompletionSource();
            // The work starts on the shared executor (the core moves it to its own), and call() returns null without waiting for
            // it or for taskSource.
            executor.execute(new i0_2(task, taskSource));
        }
        return null;
    }

    public ReportSendTask(boolean sendReports, CrashlyticsCore reportManager, com.google.firebase.crashlytics.internal.settings.SettingsProvider reportSender) {
        this.sendReports = sendReports;
        this.reportManager = reportManager;
        this.reportSender = reportSender;
    }
}
