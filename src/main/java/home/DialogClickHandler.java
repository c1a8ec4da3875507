package home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.belmelin.reseller.ui.home.HomeFragment;
import com.belmelin.reseller.ui.profile.ProfileFragment;

import cropper.CropOptions;
import cropper.CropRequest;
import cropper.CropSettings;

/**
 * Handles three dialogs in one class. The action chooses the branch, and target must match the
 * type that branch casts to, or a ClassCastException is thrown.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public DialogClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Action 0 expects a HomeFragment and 1 a ProfileFragment. Any other value expects an
        // ActivityResultLauncher of CropRequest. The clicked button in which is ignored.
        switch (action) {
            case 0: {
                Fragment fragment = (HomeFragment) target;
                fragment.f0().finish();
                // Open the app's store page
                fragment.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=" + fragment.f0().getApplicationContext().getPackageName())));
                return;
            }
            case 1: {
                ProfileFragment fragment = (ProfileFragment) target;
                fragment.onDialogConfirmed();
                return;
            }
            default: {
                ActivityResultLauncher<CropRequest> launcher = (ActivityResultLauncher<CropRequest>) target;
                CropRequest request = new CropRequest(null, new CropSettings(), null, 4);
                CropOptions options = request.options;
                // Enables both gallery and camera, so the picker offers both image sources.
                options.includeGallery = true;
                options.includeCamera = true;
                launcher.launch(request, null);
                return;
            }
        }
    }
}
