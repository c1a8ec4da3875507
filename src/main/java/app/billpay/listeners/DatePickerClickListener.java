/*
 * Opens a DatePickerDialog over BillpayFragment's activity on each click, starting at the date
 * held in a Calendar, and sends the picked date to the OnDateSetListener given at construction.
 */
package app.billpay.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import com.selrilix.topup.ui.billpay.BillpayFragment;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerClickListener implements View.OnClickListener {

    public final BillpayFragment fragment;
    public final DatePickerDialog.OnDateSetListener dateListener;
    /**
     * Read on every click rather than copied, so a change to this same instance, for example by a
     * DateSetListener that shares it, moves the date the next dialog opens at.
     */
    public final Calendar calendar;

    public DatePickerClickListener(BillpayFragment fragment, DatePickerDialog.OnDateSetListener dateListener, Calendar calendar) {
        this.fragment = fragment;
        this.dateListener = dateListener;
        this.calendar = calendar;
    }

    @Override
    public final void onClick(View view) {
        BillpayFragment fragment = this.fragment;
        DatePickerDialog.OnDateSetListener dateListener = this.dateListener;
        Calendar calendar = this.calendar;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(dateListener, "$date");
        // The dialog opens at the date last stored, and the month stays zero-based as
        // DatePickerDialog expects.
        new DatePickerDialog(fragment.requireActivity(), dateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
