/*
 * Robolectric tests of the app's Firebase helpers. They cover the encoder registry plugged into a
 * JSON data encoder, BundleCreator reading a RemoteMessage back from a Parcel, the installation id
 * generator, and TokenValidator's expiry rule. Each test builds its own objects, except
 * TokenValidator, which comes from getInstance().
 */
package app.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import app.encoding.EncoderRegistry;
import app.serial.BundleCreator;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import token.SessionIdGenerator;
import token.TokenValidator;

@RunWith(RobolectricTestRunner.class)
public class FirebasePartsTest {

    @Test
    @SuppressWarnings("unchecked")
    public void registryEncodesDatesAsUtcTextAndRefusesUnknownTypes() {
        EncoderRegistry registry = new EncoderRegistry();
        // Only the registry's Date and Boolean encoders are registered. Any other type goes to the
        // registry's fallback encoder.
        DataEncoder json = new JsonDataEncoderBuilder()
                .registerEncoder(Date.class, (ValueEncoder<Date>) registry.valueEncoders.get(Date.class))
                .registerEncoder(Boolean.class, (ValueEncoder<Boolean>) registry.valueEncoders.get(Boolean.class))
                .registerFallbackEncoder(registry.fallbackEncoder)
                .build();
        // 123456789 ms after the epoch is 1 day, 10 h, 17 min and 36.789 s. It is written in UTC
        // with milliseconds and a Z suffix.
        assertEquals("{\"at\":\"1970-01-02T10:17:36.789Z\"}", json.encode(Collections.singletonMap("at", new Date(123456789L))));
        assertEquals("{\"on\":true}", json.encode(Collections.singletonMap("on", Boolean.TRUE)));
        EncodingException e = assertThrows(EncodingException.class, () -> json.encode(Collections.singletonMap("x", new StringBuilder())));
        assertEquals("Couldn't find encoder for type java.lang.StringBuilder", e.getMessage());
    }

    @Test
    public void bundleCreatorReadsBackAMessageParcel() {
        Bundle data = new Bundle();
        data.putString("title", "Offer");
        data.putString("body", "10% more");
        Parcel parcel = Parcel.obtain();
        new RemoteMessage(data).writeToParcel(parcel, 0);
        // Reading must start where writing began, so the parcel is rewound to position 0 first.
        parcel.setDataPosition(0);
        RemoteMessage message = (RemoteMessage) new BundleCreator().createFromParcel(parcel);
        parcel.recycle();
        assertEquals("Offer", message.getData().get("title"));
        assertEquals("10% more", message.getData().get("body"));
    }

    @Test
    public void installationIdsAre22UrlSafeCharsWithTheVersionBits() {
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < 50; i++) {
            String id = new SessionIdGenerator().generateId();
            // The characters c to f are base64url values 28 to 31, so the first six bits always
            // begin with 0111. They are followed by 21 more base64url characters, 22 in all.
            assertTrue(id, id.matches("[cdef][A-Za-z0-9_-]{21}"));
            ids.add(id);
        }
        assertEquals(50, ids.size());
    }

    @Test
    public void tokensExpiringWithinAnHourCountAsExpired() {
        TokenValidator validator = TokenValidator.getInstance();
        long now = validator.nowSeconds();
        String token = "t";
        // With one hour as the margin, a token with 3700 s left is valid and one with 3500 s left
        // is not.
        assertFalse(validator.isExpired(PersistedInstallationEntry.INSTANCE.withAuthToken(token, 3700, now)));
        assertTrue(validator.isExpired(PersistedInstallationEntry.INSTANCE.withAuthToken(token, 3500, now)));
        // A two-hour token issued 3700 s ago also has 3500 s left, so it counts as expired.
        assertTrue(validator.isExpired(PersistedInstallationEntry.INSTANCE.withAuthToken(token, 7200, now - 3700)));
        // An empty token counts as expired whatever its lifetime.
        assertTrue(validator.isExpired(PersistedInstallationEntry.INSTANCE.withAuthToken("", 86400, now)));
    }
}
