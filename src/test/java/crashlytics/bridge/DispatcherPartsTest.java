/*
 * Exercises small parts of the crash-reporting path one at a time. An AnalyticsBridge keeps
 * breadcrumb handlers until an analytics connector arrives, and a ResultDispatcher groups metadata
 * rows. The other tests cover a topic subscription task, a report-send callback that deletes sent
 * files, and CctTransportBackend's HTTP upload. Each test builds its own inputs from a reflective
 * Proxy, a MatrixCursor, a list of Runnables or a local HttpServer.
 */
package crashlytics.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.os.Bundle;

import app.billpay.listeners.ResultDispatcher;
import app.photo.CallbackAdapter;
import app.serial.f0_2;
import app.serial.h0_2;

import cct.CctTransportBackend;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.inject.Deferred;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatcherPartsTest {

    @Test
    @SuppressWarnings("unchecked")
    public void bridgeReplaysEarlyHandlersAndSwapsLoggersWhenTheConnectorComes() {
        // The bridge passes its DeferredHandler to this lambda. Keeping it in a one-element array
        // lets the test call it later, as the moment the connector becomes available.
        Deferred.DeferredHandler<AnalyticsConnector>[] pending = new Deferred.DeferredHandler[1];
        AnalyticsBridge bridge = new AnalyticsBridge(handler -> pending[0] = handler);
        List<String> crumbs = new ArrayList<>();
        // Registering before any connector exists only queues the handler, which is why the bridge
        // now holds one listener.
        new ResultDispatcher(bridge, 0).registerBreadcrumbHandler(crumbs::add);
        assertEquals(1, bridge.listeners.size());

        AnalyticsConnector.AnalyticsConnectorListener[] listener = new AnalyticsConnector.AnalyticsConnectorListener[1];
        // The Proxy answers any call by keeping args[1] as the connector listener and returning a
        // handle whose methods all return null. This relies on the bridge's call passing the
        // listener second.
        AnalyticsConnector connector = (AnalyticsConnector) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AnalyticsConnector.class}, (proxy, method, args) -> {
                    listener[0] = (AnalyticsConnector.AnalyticsConnectorListener) args[1];
                    return Proxy.newProxyInstance(getClass().getClassLoader(),
                            new Class<?>[] {AnalyticsConnector.AnalyticsConnectorHandle.class}, (p, m, a) -> null);
                });
        // Delivering the connector makes the bridge swap in a BreadcrumbAnalyticsEventReceiver and
        // a BlockingAnalyticsEventLogger, checked next.
        pending[0].handle(() -> connector);

        assertTrue(bridge.fallbackLogger instanceof BreadcrumbAnalyticsEventReceiver);
        assertTrue(bridge.asyncHandler instanceof BlockingAnalyticsEventLogger);
        Bundle event = new Bundle();
        event.putString("name", "screen_view");
        // An event sent through the captured listener reaches the handler registered before the
        // connector came, which shows the queued handler was replayed.
        listener[0].onMessageTriggered(0, event);
        assertEquals(1, crumbs.size());
        assertTrue(crumbs.get(0), crumbs.get(0).contains("screen_view"));
    }

    @Test
    public void storedMetadataRowsAreGroupedByEvent() {
        // Rows 1/k/a and 1/j/c share event 1, and row 2/k/b stands alone.
        MatrixCursor rows = new MatrixCursor(new String[] {"event_id", "name", "value"});
        rows.addRow(new Object[] {1L, "k", "a"});
        rows.addRow(new Object[] {2L, "k", "b"});
        rows.addRow(new Object[] {1L, "j", "c"});
        Map<Long, Set<i4.t_2.c_2>> byEvent = new HashMap<>();
        new ResultDispatcher(byEvent, 1).a(rows);
        // Event 1 gets two entries, one per row, and event 2 holds only the value "b".
        assertEquals(2, byEvent.get(1L).size());
        assertEquals("b", byEvent.get(2L).iterator().next().value);
    }

    @Test
    public void topicSubscribeQueuesItsTaskUntilTheSyncRuns() {
        List<Runnable> syncs = new ArrayList<>();
        // The Runnable meant to run the sync is only collected here, so the test decides when the
        // sync happens.
        h0_2 subscriber = new h0_2(new f0_2(), syncs::add);
        Task<?> task = new AnalyticsListenerAdapter("news", 0).then((Object) subscriber);
        // Until the sync runs, the task waits under the key "S!news" and is not complete.
        assertEquals(1, subscriber.e.get("S!news").size());
        assertFalse(task.isComplete());
        syncs.get(0).run();
        assertTrue(task.isSuccessful());
        // Running the sync completes the task and empties the pending map.
        assertTrue(subscriber.e.isEmpty());
    }

    @Test
    public void reportUploadDeletesTheFileOnSuccessOnly() throws Exception {
        File file = File.createTempFile("report", ".json");
        CrashlyticsReportWithSessionId report = new CrashlyticsReportWithSessionId() {
            @Override public CrashlyticsReport getReport() { return null; }
            @Override public String getSessionId() { return "s1"; }
            @Override public File getReportFile() { return file; }
        };
        // The coordinator is made reflectively with six null arguments, which is enough for the
        // callback checked below to run.
        Constructor<?> ctor = SessionReportingCoordinator.class.getDeclaredConstructors()[0];
        ctor.setAccessible(true);
        CallbackAdapter onSent = new CallbackAdapter(ctor.newInstance(new Object[6]), 4);
        // A failed send returns false and leaves the report file in place.
        assertEquals(false, onSent.then(Tasks.forException(new IOException("queue full"))));
        assertTrue(file.exists());
        // A successful send returns true and deletes the file the report's getReportFile gives.
        assertEquals(true, onSent.then(Tasks.forResult(report)));
        assertFalse(file.exists());

        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // Built with a TaskCompletionSource and 0, the adapter copies the task's result "done"
        // into that source.
        new CallbackAdapter(source, 0).then(Tasks.forResult("done"));
        assertEquals("done", source.getTask().getResult());
    }

    @Test
    public void cctRequestReportsStatusRedirectAndWaitTime() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> bodies = new ArrayList<>();
        // /ok records the gunzipped body followed by the X-Goog-Api-Key header. It then answers
        // 200 with a gzip body that sets nextRequestWaitMillis to 1500.
        server.createContext("/ok", ex -> {
            bodies.add(new String(new GZIPInputStream(ex.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8)
                    + ex.getRequestHeaders().getFirst("X-Goog-Api-Key"));
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (OutputStream gz = new GZIPOutputStream(zipped)) {
                gz.write("{\"nextRequestWaitMillis\":\"1500\"}".getBytes(StandardCharsets.UTF_8));
            }
            ex.getResponseHeaders().add("Content-Encoding", "gzip");
            ex.sendResponseHeaders(200, zipped.size());
            ex.getResponseBody().write(zipped.toByteArray());
            ex.close();
        });
        server.createContext("/moved", ex -> {
            // /moved answers 302 with a Location on port 1, which the backend reports in its
            // result.
            ex.getResponseHeaders().add("Location", "http://127.0.0.1:1/elsewhere");
            ex.sendResponseHeaders(302, -1);
            ex.close();
        });
        server.createContext("/busy", ex -> {
            // /busy answers 503 with no body and no Location.
            ex.sendResponseHeaders(503, -1);
            ex.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // Wrapped in CallbackAdapter with 0, the backend sends one request per apply() call.
            CallbackAdapter send = new CallbackAdapter(new CctTransportBackend(BatchedLogRequest.createDataEncoder(), 5000), 0);
            BatchedLogRequest batch = BatchedLogRequest.create(new ArrayList<>());

            CctTransportBackend.b_2 ok = (CctTransportBackend.b_2) send.apply(new CctTransportBackend.a_2(new URL(base + "/ok"), batch, "key1"));
            assertEquals(200, ok.code);
            assertEquals(1500L, ok.nextRequestMillis);
            // The empty batch encodes as {"logRequest":[]} and key1 arrives as X-Goog-Api-Key, so
            // the recorded body and header join into this string.
            assertEquals("{\"logRequest\":[]}key1", bodies.get(0));

            CctTransportBackend.b_2 moved = (CctTransportBackend.b_2) send.apply(new CctTransportBackend.a_2(new URL(base + "/moved"), batch, null));
            assertEquals(302, moved.code);
            // The Location header comes back as redirectUrl.
            assertEquals("http://127.0.0.1:1/elsewhere", moved.redirectUrl.toString());

            CctTransportBackend.b_2 busy = (CctTransportBackend.b_2) send.apply(new CctTransportBackend.a_2(new URL(base + "/busy"), batch, null));
            assertEquals(503, busy.code);
            assertNull(busy.redirectUrl);
            // Only the /ok handler records bodies, so the count stays 1 after the other two
            // requests.
            assertEquals(1, bodies.size());
        } finally {
            // stop(0) closes the server at once, even after a failed assertion.
            server.stop(0);
        }
    }
}
