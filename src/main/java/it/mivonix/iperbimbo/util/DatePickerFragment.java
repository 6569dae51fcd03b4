/*
 * Dialog fragment that opens a DatePickerDialog on today's date and passes the confirmed date to a
 * DateSelectedListener. setListener must be called before the user confirms, or the date is
 * dropped. The month is passed on exactly as DatePickerDialog reports it, zero-based, so January
 * arrives as 0.
 */
package it.mivonix.iperbimbo.util;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import it.mivonix.iperbimbo.interfaces.DateSelectedListener;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    private DateSelectedListener mListener;

    public void setListener(DateSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Calendar.getInstance reads the current date in the device's default time zone and locale.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // A null listener is tolerated, and the selection is simply not forwarded.
        if(this.mListener != null)
        this.mListener.onDateSet(year, month, day);
    }
}
