/*
 * Builds RemoteMessage objects from bundles and feeds them straight into
 * MyFirebaseMessagingService. The results are read from the shadow NotificationManager and from
 * SharedPrefs. A data-only message must post nothing. Each notification message must post one
 * whose title, big text, channel and tap intent match, and a new token must be stored under
 * FCM_TOKEN.
 */
package com.belmelin.reseller.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.test.core.app.ApplicationProvider;
import app.model.SharedPrefs;
import com.belmelin.reseller.MainActivity;
import com.google.firebase.messaging.RemoteMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final NotificationManager manager = context.getSystemService(NotificationManager.class);

    /**
     * A null title builds a data-only message. Otherwise the gcm.n.* keys give RemoteMessage a
     * notification carrying this title and body.
     */
    private static RemoteMessage message(String title, String body) {
        Bundle bundle = new Bundle();
        if (title != null) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", title);
            bundle.putString("gcm.n.body", body);
        } else {
            bundle.putString("offer", "data only");
        }
        return new RemoteMessage(bundle);
    }

    @Test
    public void eachNotificationMessageIsShownAndOpensMainActivity() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The data-only message is sent first, while no notification exists, so any post it made
        // would break the zero count.
        service.onMessageReceived(message(null, null));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        for (String[] m : new String[][] {{"অফার", "২০% বোনাস"}, {"Notice", "Server update at 10 PM"}}) {
            service.onMessageReceived(message(m[0], m[1]));
            // getNotification(0) looks up id 0, so the service posts under that id and the second
            // message replaces the first; each pass checks the notification its own message just
            // posted.
            Notification shown = shadowOf(manager).getNotification(0);
            assertEquals(m[0], shown.extras.getString(Notification.EXTRA_TITLE));
            // The body is read back as big text, so the posted notification has to carry a
            // big-text style, not just content text.
            assertEquals(m[1], shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
            assertEquals("MyAutoService", shown.getChannelId());
            Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
            assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        }
        // The channel the notifications used must also be registered with the manager afterwards.
        assertNotNull(manager.getNotificationChannel("MyAutoService"));
    }

    @Test
    public void newTokenIsSavedForTheLoginScreen() {
        // The token is read back through SharedPrefs with the application context, the same store
        // the login screen reads it from.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-42");
        assertEquals("token-42", SharedPrefs.get_a_saved_string("FCM_TOKEN", context));
    }
}
