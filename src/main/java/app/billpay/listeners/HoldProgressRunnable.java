/*
 * Drives hold-to-submit on the bill pay form by reading the clock rather than counting posts, so a
 * late handler run never slows the fill. It shares isLoading and lastActionTime with the touch
 * listener, which must set both before the first post. Clearing isLoading ends the loop.
 */
package app.billpay.listeners;

import android.os.Handler;
import android.widget.Toast;

import com.belmelin.reseller.databinding.FragmentBillpayBinding;
import com.selrilix.topup.ui.billpay.BillpayFragment;

import app.model.UserProfile;

/**
 * Runs every 50 ms while the submit view is held (HoldTouchListener): the animation follows the
 * time held, and once it has been held for HOLD_MILLIS the bill is checked and sent.
 */
public final class HoldProgressRunnable implements Runnable {
    public static final long HOLD_MILLIS = 1000;

    public final BillpayFragment fragment;
    public final Handler handler;

    public HoldProgressRunnable(BillpayFragment fragment, Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public void run() {
        FragmentBillpayBinding binding = fragment.binding;
        // A release (or a gone view) ends the hold; HoldTouchListener has already reset the view.
        if (!fragment.isLoading || binding == null) {
            return;
        }
        // Float division. For example, 250 ms after lastActionTime gives 0.25, and any time from
        // 1000 ms on reaches the submit branch.
        float progress = (System.currentTimeMillis() - fragment.lastActionTime) / (float) HOLD_MILLIS;
        if (progress < 1f) {
            binding.Submit.setProgress(progress);
            handler.postDelayed(this, 50);
            return;
        }
        binding.Submit.setProgress(1f);
        // Cleared before submitting, so a later run stops at the guard and one hold sends the bill
        // at most once.
        fragment.isLoading = false;
        submit(binding);
    }

    private void submit(FragmentBillpayBinding binding) {
        String billNo = binding.billno.getText().toString();
        String customerName = binding.customername.getText().toString();
        String mobile = binding.mobilenumber.getText().toString();
        String area = binding.areaEditText.getText().toString();
        String amount = binding.amountText.getText().toString();
        String billDate = binding.billdate.getText().toString();
        String pin = binding.pin.getText().toString();
        String message;
        // A missing biller or any empty field falls through to reset the progress and show the
        // message.
        if (fragment.selectedBillerId == null || billNo.isEmpty() || customerName.isEmpty() || mobile.isEmpty()
                || area.isEmpty() || amount.isEmpty() || billDate.isEmpty() || pin.isEmpty()) {
            message = "Please Insert All Inputs";
        } else {
            UserProfile profile = UserProfile.Companion.getInstance();
            // The PIN is checked locally against the session profile before anything is sent; with
            // no profile the check fails.
            if (profile != null && pin.equals(profile.getPin())) {
                fragment.billpayViewModel.billPay(fragment.selectedBillerId, billNo, customerName, mobile, amount,
                        area, billDate, pin);
                // The progress stays full here; the outcome arrives through billpayResult.
                return;
            }
            message = "Your Pin Mismatch";
        }
        binding.Submit.setProgress(0f);
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
    }
}
