/*
 * Tests the profile screen reached after logging in through the Screens helpers. Changing the PIN
 * ends the session, after which the old PIN is refused and the new one works. Uploading a profile
 * photo refuses a cropped file over the size limit before any upload. The photo path is driven by
 * hand: a content URI is registered with the shadow resolver, and the photo tap plus its confirm
 * dialog start the cropper for a result. A crop result naming that URI is then delivered to the
 * activity as if the cropper had returned it.
 */
package com.belmelin.reseller.ui.login;

import static com.belmelin.reseller.ui.login.Screens.at;
import static com.belmelin.reseller.ui.login.Screens.click;
import static com.belmelin.reseller.ui.login.Screens.dialogText;
import static com.belmelin.reseller.ui.login.Screens.login;
import static com.belmelin.reseller.ui.login.Screens.loginToHome;
import static com.belmelin.reseller.ui.login.Screens.toast;
import static com.belmelin.reseller.ui.login.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import app.model.StatusResponse;
import com.belmelin.reseller.MainActivity;
import com.belmelin.reseller.R;
import com.belmelin.reseller.ui.profile.ProfileFragment;
import com.canhub.cropper.CropImage;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Logs in, opens the profile tab, and waits until the name view shows the given name, which
     * means the profile has loaded.
     */
    private static MainActivity profile(String username, String password, String pin, String name) {
        MainActivity activity = loginToHome(username, password, pin);
        click(activity, R.id.navigation_profile);
        waitFor(() -> name.equals(((TextView) activity.findViewById(R.id.profileName)).getText().toString()));
        return activity;
    }

    @Test
    public void pinChangeShowsSuccessLogsOutAndTheNewPinLogsIn() {
        MainActivity activity = profile("shop01", "shop12345", "1234", "Shop One");
        click(activity, R.id.pin_changecard);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.oldpassword_edit)).setText("1234");
        ((EditText) dialog.findViewById(R.id.editTextTextPassword2)).setText("9876");
        ((EditText) dialog.findViewById(R.id.editTextTextPassword3)).setText("9876");
        // Old PIN, new PIN and its repeat are filled before the button is pressed, with the two
        // new entries equal.
        dialog.findViewById(R.id.change_pass_button).performClick();
        waitFor(() -> at(activity, R.id.navigation_login));
        // The success dialog is read after the return to login, so it is still showing once
        // navigation has happened.
        assertEquals("Success!", dialogText(R.id.titleTextView));

        login(activity, "shop01", "shop12345", "1234");
        // The old PIN now fails with the server's Wrong PIN reply; only the new one reaches Home.
        waitFor(() -> toast().equals("Response: Wrong PIN"));
        login(activity, "shop01", "shop12345", "9876");
        waitFor(() -> at(activity, R.id.navigation_home));
    }

    @Test
    public void photoOver500KbIsRefusedAndASmallOneUploaded() throws IOException {
        MainActivity activity = profile("retail01", "retail123", "1111", "Retail One");
        // The fragment is kept so its view model's upload result can be read directly.
        ProfileFragment fragment = (ProfileFragment) Screens.fragment(activity);
        // 600 KB is over the 500 KB limit, so the file is refused by size and no upload result is
        // ever set.
        crop(activity, 600 * 1024);
        assertEquals("\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09eb\u09e6\u09e6 kb  \u09b8\u09be\u0987\u09af\u09c7\u09b0 "
                + "\u09ac\u09be \u09a4\u09be\u09b0 \u0995\u09ae \u09b8\u09be\u0987\u099c\u09c7\u09b0 \u099b\u09ac\u09bf "
                + "\u0986\u09aa\u09cd\u09b2\u09cb\u09a1 \u0995\u09b0\u09c1\u09a8 ! ", toast());
        assertEquals(null, fragment.viewModel.getUploadResult().getValue());

        // 20 KB is under the limit, so the upload starts, is announced by toast, and its result
        // arrives later on the view model.
        crop(activity, 20 * 1024);
        assertEquals("uploading Photos", toast());
        waitFor(() -> fragment.viewModel.getUploadResult().getValue() != null);
        Response<StatusResponse> result = fragment.viewModel.getUploadResult().getValue();
        assertEquals("Photo updated", result.body().getResponse());
    }

    /** Taps the photo, confirms, and returns a cropped image of the given size from the cropper. */
    private static void crop(MainActivity activity, int bytes) throws IOException {
        // A small real PNG, padded after its end to the wanted size, as the cropper's content.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4 by 4 PNG is written first and zero bytes appended to reach the wanted total: for 20
        // * 1024 that is 20480 bytes minus the PNG's own size.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        png.write(new byte[bytes - png.size()]);
        // The URI differs per size, so each call registers its own content.
        Uri image = Uri.parse("content://cropper.test/pick" + bytes);
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(image,
                () -> new ByteArrayInputStream(png.toByteArray()));
        click(activity, R.id.profileImage);
        // Confirming the dialog starts the cropper for a result, and idling the looper lets that
        // start be recorded.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent cropper = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The result carries the registered URI; the other constructor arguments are null, zero or
        // empty.
        Intent data = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(null, image, null, new float[8], null, 0, null, 1));
        // The result is returned for the exact intent the cropper was started with, so it reaches
        // the request that is waiting for it.
        shadowOf(activity).receiveResult(cropper, Activity.RESULT_OK, data);
    }
}
