/*
 * Copies a picked date into a Calendar and shows it, formatted, in BillpayFragment's dateText
 * field. The Calendar is the instance passed in, so any other code holding it, such as a
 * DatePickerClickListener built with the same object, sees the new date.
 */
package app.billpay.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.selrilix.topup.ui.billpay.BillpayFragment;
import com.belmelin.reseller.databinding.FragmentBillpayBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final Calendar calendar;
    public final BillpayFragment fragment;

    public DateSetListener(Calendar calendar, BillpayFragment fragment) {
        this.calendar = calendar;
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
        Calendar calendar = this.calendar;
        BillpayFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // A new formatter is made on each pick. A monthOfYear of 0 with a dayOfMonth of 9 prints
        // as 01/09 followed by the year's last two digits, because MM shows Calendar's zero-based
        // month plus one.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yy", Locale.US);
        FragmentBillpayBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.dateText.setText(format.format(calendar.getTime()));
    }
}
