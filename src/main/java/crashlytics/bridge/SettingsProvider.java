/*
 * One stateless object, shared through INSTANCE, serves three callback roles. As a Gson
 * ObjectConstructor it returns a new empty TreeSet on each call, so collections built through it
 * are sorted by natural order. As a Task continuation it logs the exception of an unsuccessful
 * settings task and returns null in every case.
 */
package crashlytics.bridge;

import android.util.Log;

import g5.u9_2;

import com.google.android.gms.tasks.Continuation;
import com.google.gson.internal.ObjectConstructor;

import java.util.TreeSet;

import l5.h2_2;
import l5.i2_2;
import l5.j2_2;

import com.google.android.gms.tasks.Task;

public class SettingsProvider implements Continuation, ObjectConstructor, h2_2
{
    public static final SettingsProvider INSTANCE;

    public SettingsProvider() {}

    public SettingsProvider(com.google.gson.internal.ConstructorConstructor constructors) {}
    
    @Override
    public Object a() {
        final i2_2 settings = j2_2.b;
        return u9_2.p.a().o();
    }
    
    @Override
    public Object construct() {
        return new TreeSet();
    }
    
    @Override
    public Object then(final Task task) {
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        return null;
    }
    
    static {
        INSTANCE = new SettingsProvider();
    }
}
