/*
 * Checks how AnalyticsMessageListener routes analytics events, and that the app's diagnostics
 * model classes equal, hash and print like the Crashlytics report values the library builds. The
 * listener picks a logger by the "_o" value in the event's params and drops events while its
 * logger fields are unset. The model checks compare against builder-made Log, User,
 * OperatingSystem and StaticSessionData.OsData values.
 */
package crashlytics.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import app.diagnostics.model.LogEntry;
import app.diagnostics.model.OperatingSystemInfo;
import app.diagnostics.model.OsData;
import app.diagnostics.model.UserInfo;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashlyticsPartsTest {

    /**
     * Builds the bundle shape the listener reads: a "name" string and a "params" bundle whose "_o"
     * names the origin.
     */
    private static Bundle event(String name, String origin) {
        Bundle params = new Bundle();
        params.putString("_o", origin);
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putBundle("params", params);
        return bundle;
    }

    @Test
    public void listenerRoutesCrashlyticsOriginToItsOwnLogger() {
        List<String> crash = new ArrayList<>();
        List<String> other = new ArrayList<>();
        AnalyticsMessageListener listener = new AnalyticsMessageListener();
        listener.onMessageTriggered(0, event("early", "clx")); // no loggers yet: dropped
        listener.crashReportLogger = (name, params) -> crash.add(name);
        listener.otherLogger = (name, params) -> other.add(name);

        // Only origin "clx" reaches crashReportLogger; "app" and an event with no params bundle
        // both go to otherLogger, as the two lists show.
        listener.onMessageTriggered(1, event("_ae", "clx"));
        listener.onMessageTriggered(2, event("screen_view", "app"));
        Bundle noParams = new Bundle();
        noParams.putString("name", "bare");
        listener.onMessageTriggered(3, noParams);

        assertEquals(List.of("_ae"), crash);
        assertEquals(List.of("screen_view", "bare"), other);
    }

    @Test
    public void reportValuesCompareWithTheLibraryBuiltOnesAndPrint() {
        CrashlyticsReport.Session.Event.Log log = CrashlyticsReport.Session.Event.Log.builder().setContent("c").build();
        // assertEquals calls LogEntry.equals with the library's Log, so equality has to hold
        // across the two classes.
        assertEquals(new LogEntry("c"), log);
        assertEquals(new LogEntry("c").hashCode(), new LogEntry("c").hashCode());
        assertNotEquals(new LogEntry("d"), log);
        // toString follows the library's Name{field=value} form.
        assertEquals("Log{content=c}", new LogEntry("c").toString());

        CrashlyticsReport.Session.User user = CrashlyticsReport.Session.User.builder().setIdentifier("u1").build();
        assertEquals(new UserInfo("u1"), user);
        assertEquals("User{identifier=u1}", new UserInfo("u1").toString());

        CrashlyticsReport.Session.OperatingSystem os = CrashlyticsReport.Session.OperatingSystem.builder()
                .setPlatform(3).setVersion("14").setBuildVersion("b").setJailbroken(false).build();
        assertEquals(new OperatingSystemInfo(3, "14", "b", false), os);
        // A different jailbroken flag alone makes the two unequal.
        assertNotEquals(new OperatingSystemInfo(3, "14", "b", true), os);
        assertEquals("OperatingSystem{platform=3, version=14, buildVersion=b, jailbroken=false}",
                new OperatingSystemInfo(3, "14", "b", false).toString());

        assertEquals(new OsData("14", "REL", true), StaticSessionData.OsData.create("14", "REL", true));
        assertEquals("OsData{osRelease=14, osCodeName=REL, isRooted=true}", new OsData("14", "REL", true).toString());
        // A null osRelease is refused at construction, and the message names the field.
        NullPointerException e = assertThrows(NullPointerException.class, () -> new OsData(null, "REL", false));
        assertEquals("Null osRelease", e.getMessage());
    }
}
