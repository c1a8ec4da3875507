package crashlytics.bridge;

import android.util.Log;

import g5.u9_2;

import i8.k_2;

import java.util.TreeSet;

import l5.h2_2;
import l5.i2_2;
import l5.j2_2;

import p5.i_2;

public class SettingsProvider implements p5.a_2, k_2, h2_2
{
    public static final SettingsProvider INSTANCE;

    public SettingsProvider() {}

    public SettingsProvider(i8.c_2 constructors) {}
    
    @Override
    public Object a() {
        final i2_2 settings = j2_2.b;
        return u9_2.p.a().o();
    }
    
    @Override
    public Object d() {
        return new TreeSet();
    }
    
    @Override
    public Object f(final i_2 task) {
        // A failed fetch is only logged. Null is returned in both cases, so callers cannot tell
        // failure from success by the result.
        if (!task.m()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.h());
        }
        return null;
    }
    
    static {
        // Eagerly created shared instance. It has no state.
        INSTANCE = new SettingsProvider();
    }
}
