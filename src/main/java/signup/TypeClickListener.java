/*
 * Handles a tap in the reseller-type dialog. The tapped index picks an id from the fragment's
 * productTypes and the matching label from titles, so both lists must be in the same order.
 */
package signup;

import android.content.DialogInterface;

import com.belmelin.reseller.ui.registration.RegistrationFragment;

import java.util.ArrayList;

/** Row click of the reseller-type picker: the chosen level becomes the customer type. */
public final class TypeClickListener implements DialogInterface.OnClickListener {
    private final ArrayList<String> titles;
    private final RegistrationFragment fragment;

    public TypeClickListener(ArrayList<String> titles, RegistrationFragment fragment) {
        this.titles = titles;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.customerType = fragment.productTypes.get(which).getId();
        // The binding is null once the fragment's view is gone. The chosen id is still kept in
        // that case.
        if (fragment.binding != null) {
            fragment.binding.typeSelect.setText(titles.get(which));
        }
    }
}
