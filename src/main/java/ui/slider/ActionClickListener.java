/*
 * Handles clicks for two unrelated screens, choosing by the branch code fixed at construction and
 * casting the three Object fields differently in each. Branch 0 forwards a slider item and its
 * current adapter position to the adapter's item listener. Any other branch checks the name typed
 * in a profile dialog, then closes the dialog, shows the progress bar and asks the view model to
 * change the name.
 */
package ui.slider;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.belmelin.reseller.ui.profile.ProfileFragment;

import com.belmelin.reseller.databinding.ProfileFragmentBinding;

import java.util.Objects;

import listener.ItemClickListener;

import imageslider.ImageSlideModel;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 selects the slider case; every other value selects the profile-rename case.
     */
    public final int branch;
    public final Object target;
    public final Object extra;
    public final Object payload;
    @Override
    public void onClick(View v) {
        switch (branch) {
            case 0: {
                ImageSliderAdapter adapter = (ImageSliderAdapter) target;
                ImageSlideModel model = (ImageSlideModel) extra;
                ImageSliderAdapter.SlideViewHolder parent = (ImageSliderAdapter.SlideViewHolder) payload;
                ItemClickListener itemClickListener = adapter.itemClickListener;
                // With no listener set, the click does nothing.
                if (itemClickListener != null) {
                    // The position is read at click time, so it reflects moves since the row was
                    // bound.
                    itemClickListener.onItemClick(model, parent.getAdapterPosition());
                }
                return;
            }
            default: {
                EditText nameInput = (EditText) target;
                ProfileFragment fragment = (ProfileFragment) extra;
                Dialog dialog = (Dialog) payload;
                // Only an exactly empty string is rejected; a name of three spaces passes and is
                // sent as is.
                if (nameInput.getText().toString().equals(""))
                    Toast.makeText(fragment.getContext(), "Enter Your Name please", Toast.LENGTH_SHORT).show();
                else {
                    String changedName = nameInput.getText().toString();
                    dialog.dismiss();
                    ProfileFragmentBinding binding = fragment.binding;
                    // Throws if the fragment's binding has been cleared, after the dialog is
                    // already dismissed.
                    Objects.requireNonNull(binding);
                    binding.progressBar.setVisibility(View.VISIBLE);
                    // Launches the rename in the view model's coroutine scope
                    fragment.viewModel.changeName(changedName);
                }
                return;
            }
        }

    }
    /**
     * Argument order differs from field order: branch comes last.
     */
    public ActionClickListener(Object target, Object extra, Object payload, int branch) {this.branch = branch; this.target = target; this.extra = extra; this.payload = payload;}
}
