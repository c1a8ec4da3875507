package crashlytics.bridge;

import f7.i0_2;
import f7.j0_2;
import f7.t_2;
import f7.v_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import p5.j_2;

public class ReportSendTask implements Callable
{
    public final m7.d_2 reportSender;
    public final v_2 reportManager;
    public final boolean sendReports;
    
    @Override
    public Object call() {
        // When sendReports is false, nothing is queued and call() returns at once.
        if (this.sendReports) {
            final v_2 manager = this.reportManager;
            final m7.d_2 sender = this.reportSender;
            final Executor executor = manager.l;
            final t_2 task = new t_2(manager, sender);
            final ExecutorService commonExecutor = j0_2.a;
            final j_2 taskSource = new j_2();
            // The work runs on the manager's executor, and call() returns null without waiting for
            // it or for taskSource.
            executor.execute(new i0_2(task, taskSource));
        }
        return null;
    }

    public ReportSendTask(boolean sendReports, v_2 reportManager, m7.d_2 reportSender) {
        this.sendReports = sendReports;
        this.reportManager = reportManager;
        this.reportSender = reportSender;
    }
}
