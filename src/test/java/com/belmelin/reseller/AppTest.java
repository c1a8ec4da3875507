/*
 * Checks that the manifest's App registers exactly two notification channels, App.CHANNEL_ID and
 * App.SMS_CHANNEL_ID, and resolves its own string resources. No activity is started, so the
 * channels come from the application's own startup.
 */
package com.belmelin.reseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import androidx.test.core.app.ApplicationProvider;
import com.belmelin.reseller.model.App;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void manifestAppCreatesBothChannelsAndReadsOwnResources() {
        App app = ApplicationProvider.getApplicationContext();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel(App.CHANNEL_ID));
        assertNotNull(manager.getNotificationChannel(App.SMS_CHANNEL_ID));
        // A count of two rules out any further channel being registered beside the two named ones.
        assertEquals(2, manager.getNotificationChannels().size());
        assertTrue(app.getString(R.string.app_name).length() > 0);
    }
}
