/*
 * Dispatches a dialog button click to one of three behaviours. An integer code fixed at
 * construction chooses the behaviour, and the code casts the shared target object to the type that
 * behaviour expects. Code 0 closes the host activity of a home fragment and then opens a store
 * page. Code 1 hands the confirmation to a profile fragment. Any other code launches an image crop
 * request that offers both gallery and camera as sources.
 */
package home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.belmelin.reseller.ui.home.HomeFragment;
import com.belmelin.reseller.ui.profile.ProfileFragment;

import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;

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
        // ActivityResultLauncher of CropImageContractOptions. The clicked button in which is ignored.
        switch (action) {
            case 0: {
                HomeFragment fragment = (HomeFragment) target;
                // Finishing first removes the home screen from the back stack, so closing the
                // store page does not return to it.
                fragment.requireActivity().finish();
                // Open the app's store page
                fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + fragment.requireActivity().getApplicationContext().getPackageName())));
                return;
            }
            case 1: {
                ProfileFragment fragment = (ProfileFragment) target;
                fragment.onDialogConfirmed();
                return;
            }
            default: {
                ActivityResultLauncher<CropImageContractOptions> launcher = (ActivityResultLauncher<CropImageContractOptions>) target;
                // The crop request is built with a null source URI, so the picker enabled by the
                // two flags below chooses the image.
                CropImageContractOptions request = new CropImageContractOptions(null, new CropImageOptions());
                CropImageOptions options = request.getCropImageOptions();
                options.imageSourceIncludeGallery = true;
                options.imageSourceIncludeCamera = true;
                launcher.launch(request);
                return;
            }
        }
    }
}
