/*
 * Shows the transactions of one balance. On view creation it reads the balance type argument and
 * subscribes a ResultDispatcher to the view model's transaction data for the view's lifetime. It
 * then asks the view model to load transactions for the signed-in phone. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.belmelin.reseller.ui.transaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.belmelin.reseller.databinding.FragmentTransactionBinding;

import java.util.ArrayList;
import java.util.List;

import app.billpay.listeners.ResultDispatcher;
import app.model.Transaction;
import app.model.UserProfile;
import app.transaction.ui.TransactionFragmentArgs;
import app.transaction.ui.TransactionViewModel;

/**
 * The transactions of one balance (argument balance_type: topup, bank or drive). The list arrives
 * in ResultDispatcher's default branch, which fills transactionList and the recycler.
 */
public final class TransactionFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;

    public FragmentTransactionBinding binding;
    public List<Transaction> transactionList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTransactionBinding.inflate(inflater, container, false);
        String balanceType = TransactionFragmentArgs.fromBundle(requireArguments()).balanceType;
        TransactionViewModel viewModel = new ViewModelProvider(this).get(TransactionViewModel.class);
        // Observing with the view's lifecycle stops delivery once the view is destroyed, which is
        // when binding becomes null.
        viewModel.getTransactions().observe(getViewLifecycleOwner(), new ResultDispatcher(this, 1));
        UserProfile profile = UserProfile.Companion.getInstance();
        // With no profile, or a profile without a phone, an empty number is sent instead of null.
        String loginMobile = profile != null && profile.getPhone() != null ? profile.getPhone() : "";
        viewModel.loadTransactions(loginMobile, balanceType);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view is not held while the fragment instance lives on. Any code
        // that reaches binding after this point sees null.
        binding = null;
    }
}
