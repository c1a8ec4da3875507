/*
 * Turns a press-and-hold on a view into progress on BillpayFragment. A press marks the fragment as
 * loading, records the press time in milliseconds and posts a HoldProgressRunnable to run after 50
 * ms, passing it the fragment and the handler. A release or cancel clears the flag and the time
 * and empties the holdProgress bar.
 */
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
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(handler, "$handler");
        // The isLoading check keeps a second press from posting another runnable while a hold is
        // running.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!fragment.isLoading) {
                fragment.isLoading = true;
                fragment.lastActionTime = System.currentTimeMillis();
                handler.postDelayed(new HoldProgressRunnable(fragment, handler), 50L);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_BUTTON_RELEASE || event.getAction() == MotionEvent.ACTION_CANCEL) {
            fragment.isLoading = false;
            fragment.lastActionTime = 0;
            FragmentBillpayBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            binding.holdProgress.setProgress(0.0f);
        }
        // Returning true consumes every event, so the view keeps receiving the rest of the gesture
        // and its own click handling does not run for these touches.
        return true;
    }

}
