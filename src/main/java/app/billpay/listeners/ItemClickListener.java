package app.billpay.listeners;

import android.content.DialogInterface;

import com.selrilix.topup.ui.billpay.BillpayFragment;
import com.belmelin.reseller.databinding.FragmentBillpayBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a pick in the bill option list by recording the chosen bill's id and showing its name.
 */
public final class ItemClickListener implements DialogInterface.OnClickListener {

    public final List items;
    public final BillpayFragment fragment;

    public ItemClickListener(List items, BillpayFragment fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, final int which) {
        List items = this.items;
        BillpayFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(items, "$mylist");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String item = (String) items.get(which);
        // Position which indexes both items and billers. This holds only while items is built from
        // billers in the same order, as ButtonClickListener kind 0 does.
        fragment.selectedBillerId = fragment.billers.get(which).getId();
        FragmentBillpayBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.optionText.setText(item);
    }
}
