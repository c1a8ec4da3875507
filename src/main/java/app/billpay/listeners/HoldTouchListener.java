package app.billpay.listeners;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.selrilix.topup.ui.billpay.BillpayFragment;
import com.belmelin.reseller.databinding.FragmentBillpayBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HoldTouchListener implements View.OnTouchListener {

    public final BillpayFragment fragment;
    public final Handler handler;

    public HoldTouchListener(BillpayFragment fragment, Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        BillpayFragment fragment = this.fragment;
        Handler handler = this.handler;
        int defaultTabIndex = BillpayFragment.DEFAULT_TAB_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(handler, "$handler");
        // Action 0 is ACTION_DOWN. The isLoading check keeps a second press from posting another
        // runnable while a hold is running.
        if (event.getAction() == 0) {
            if (!fragment.isLoading) {
                fragment.isLoading = true;
                fragment.lastActionTime = System.currentTimeMillis();
                // lastActionTime records when the hold began, and the first progress step runs 50
                // ms after the press.
                handler.postDelayed(new HoldProgressRunnable(fragment, handler), (long) 50);
            }
        } else if (event.getAction() == 1 || event.getAction() == 12 || event.getAction() == 3) {
            fragment.isLoading = false;
            fragment.lastActionTime = 0;
            FragmentBillpayBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.holdProgress.setProgress(0.0f);
        }
        // Returning true consumes the touch, so the later events of the same gesture keep coming
        // to this listener.
        return true;
    }

}
