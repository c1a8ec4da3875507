/*
 * Validates the credential-change dialog and hands the change to the profile view model; the old
 * value is not checked here. One dialog serves both PIN and password, and the fragment's
 * changingPassword flag, set before the dialog opens, picks the call.
 */
package app.profile;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.belmelin.reseller.databinding.ProfileFragmentBinding;
import com.belmelin.reseller.ui.profile.ProfileFragment;

/**
 * Confirm button of pin_change_dialog: all three fields filled and the new value typed twice,
 * then the PIN (or, when the password card opened the dialog, the password) is changed.
 */
public final class PinChangeClickListener implements View.OnClickListener {
    private final EditText oldInput;
    private final EditText newInput;
    private final EditText confirmInput;
    private final ProfileFragment fragment;
    private final Dialog dialog;

    public PinChangeClickListener(EditText oldInput, EditText newInput, EditText confirmInput,
            ProfileFragment fragment, Dialog dialog) {
        this.oldInput = oldInput;
        this.newInput = newInput;
        this.confirmInput = confirmInput;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String oldValue = oldInput.getText().toString();
        String newValue = newInput.getText().toString();
        // Any empty field stops here with a toast and leaves the dialog open.
        if (oldValue.isEmpty() || newValue.isEmpty() || confirmInput.getText().toString().isEmpty()) {
            Toast.makeText(fragment.requireContext(),
                    "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09b8\u09ac \u0987\u09a8\u09aa\u09c1\u099f \u09ab\u09bf\u09b2\u09be\u09aa \u0995\u09b0\u09c1\u09a8",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Compared exactly, so "1234" and "1234 " do not match.
        if (!newValue.equals(confirmInput.getText().toString())) {
            Toast.makeText(fragment.requireContext(), "New and confirm do not match", Toast.LENGTH_SHORT).show();
            return;
        }
        // Closed only after both checks pass, so an input error keeps what the user typed.
        dialog.dismiss();
        ProfileFragmentBinding binding = fragment.binding;
        // With no view the binding is null; the change is still requested.
        if (binding != null) {
            binding.progressBar4.setVisibility(View.VISIBLE);
        }
        if (fragment.changingPassword) {
            fragment.viewModel.changePassword(oldValue, newValue);
        } else {
            fragment.viewModel.changePin(oldValue, newValue);
        }
    }
}
