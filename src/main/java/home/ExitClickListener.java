/*
 * Closes the activity hosting the given home fragment when any button of the dialog it is attached
 * to is clicked.
 */
package home;

import android.content.DialogInterface;

import com.belmelin.reseller.ui.home.HomeFragment;

public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;

    public ExitClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.requireActivity().finish();
    }
}
