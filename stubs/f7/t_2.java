// Stand-in for the anonymous Callable in firebase-crashlytics' CrashlyticsCore.doBackgroundInitializationAsync,
// not the real library: it starts the core's background initialization through its public method.
package f7;

import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

import java.util.concurrent.Callable;

public final class t_2 implements Callable<Task<Void>> {
    private final CrashlyticsCore core;
    private final SettingsProvider settings;

    public t_2(CrashlyticsCore core, SettingsProvider settings) {
        this.core = core;
        this.settings = settings;
    }

    @Override
    public Task<Void> call() {
        return core.doBackgroundInitializationAsync(settings);
    }
}
