// Stand-in for com.tsongkha.spinnerdatepicker.DatePicker (SpinnerDatePicker library, not served in a
// usable form). Written from this app's callers: day, month and year NumberPickers kept within a
// minimum and a maximum date; months are zero-based, as the callers expect.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

public class DatePicker extends LinearLayout {
    private static final String[] MONTHS = Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12);
    private final NumberPicker day, month, year;
    private final Calendar current = Calendar.getInstance();
    private Calendar min, max;
    private Runnable onChanged;

    DatePicker(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        day = add(context);
        month = add(context);
        year = add(context);
    }

    private NumberPicker add(Context context) {
        NumberPicker p = new NumberPicker(context);
        p.setOnValueChangedListener((picker, oldVal, newVal) -> set(year.getValue(), month.getValue(), day.getValue()));
        addView(p, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return p;
    }

    void init(Calendar date, Calendar min, Calendar max, boolean showDay, Runnable onChanged) {
        this.min = min;
        this.max = max;
        this.onChanged = onChanged;
        day.setVisibility(showDay ? View.VISIBLE : View.GONE);
        set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    /** Sets the date (day clamped to the month's length, the whole date to min..max) and redraws the spinners. */
    private void set(int y, int m, int d) {
        current.clear();
        current.set(y, m, 1);
        current.set(Calendar.DAY_OF_MONTH, Math.min(d, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (current.before(min)) current.setTimeInMillis(min.getTimeInMillis());
        if (current.after(max)) current.setTimeInMillis(max.getTimeInMillis());
        y = getYear();
        m = getMonth();
        boolean minYear = y == min.get(Calendar.YEAR), maxYear = y == max.get(Calendar.YEAR);
        boolean minMonth = minYear && m == min.get(Calendar.MONTH), maxMonth = maxYear && m == max.get(Calendar.MONTH);
        range(year, min.get(Calendar.YEAR), max.get(Calendar.YEAR), null, y);
        range(month, minYear ? min.get(Calendar.MONTH) : 0, maxYear ? max.get(Calendar.MONTH) : 11, MONTHS, m);
        range(day, minMonth ? min.get(Calendar.DAY_OF_MONTH) : 1,
                maxMonth ? max.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH), null, getDayOfMonth());
        if (onChanged != null) onChanged.run();
    }

    private static void range(NumberPicker p, int lo, int hi, String[] names, int value) {
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(hi);
        p.setMinValue(lo);
        if (names != null) p.setDisplayedValues(Arrays.copyOfRange(names, lo, hi + 1));
        p.setValue(value);
    }

    public int getYear() {
        return current.get(Calendar.YEAR);
    }

    public int getMonth() {
        return current.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return current.get(Calendar.DAY_OF_MONTH);
    }

    Calendar getDate() {
        return current;
    }
}
