/*
 * Switches the bill pay screen between its form and history panes and feeds the paid bills into
 * the list. The constructor subscribes to billHistory with the view lifecycle owner, so it must be
 * built after the fragment's view exists. Each result replaces the recycler's adapter.
 */
package app.billpay.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.belmelin.reseller.databinding.FragmentBillpayBinding;
import com.google.android.material.tabs.TabLayout;
import com.selrilix.topup.ui.billpay.BillpayFragment;

import java.util.List;

import app.model.Transaction;
import app.model.UserProfile;
import app.transaction.ui.TransactionAdapter;

/**
 * Tab 0 shows the new-bill form, tab 1 the paid bills, loaded afresh on every visit into
 * bill_recycler.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener, Observer<List<Transaction>> {

    public final BillpayFragment fragment;

    public TabSelectedListener(BillpayFragment fragment) {
        this.fragment = fragment;
        fragment.billpayViewModel.getBillHistory().observe(fragment.getViewLifecycleOwner(), this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        FragmentBillpayBinding binding = fragment.binding;
        boolean history = tab.getPosition() == 1;
        binding.newBillLayout.setVisibility(history ? View.GONE : View.VISIBLE);
        binding.billhistoryLayout.setVisibility(history ? View.VISIBLE : View.GONE);
        if (history) {
            UserProfile profile = UserProfile.Companion.getInstance();
            // Without a profile or phone number, the history is requested for an empty number.
            fragment.billpayViewModel.loadBillHistory(profile != null && profile.getPhone() != null ? profile.getPhone() : "");
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onChanged(List<Transaction> bills) {
        if (fragment.binding != null) {
            // A new TransactionAdapter for each result, so the list shows only the latest load.
            fragment.binding.billRecycler.setAdapter(new TransactionAdapter(bills));
        }
    }
}
