// Stand-in for AndroidPicker's year-month-day DatePicker, shown as Android's own
// DatePickerDialog. The wheel styling setters are accepted; the platform dialog keeps its look.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;

public class DatePicker {
    private final Activity activity;
    private int[] rangeStart, rangeEnd, selected;
    private OnYearMonthDayPickListener listener;

    public DatePicker(Activity activity) {
        this.activity = activity;
    }

    /** month is 1-12. */
    public void setRangeStart(int year, int month, int day) { rangeStart = new int[]{year, month, day}; }
    public void setRangeEnd(int year, int month, int day) { rangeEnd = new int[]{year, month, day}; }
    public void setSelectedItem(int year, int month, int day) { selected = new int[]{year, month, day}; }

    public void setTopBackgroundColor(int color) { }
    public void setLineVisible(boolean visible) { }
    public void setTopLineColor(int color) { }
    public void setCancelTextColor(int color) { }
    public void setSubmitTextColor(int color) { }
    public void setTextColor(int selectedColor, int normalColor) { }
    public void setLineColor(int color) { }
    public void setTextSize(int size) { }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    /**
     * The platform dialog uses months 0-11, so show subtracts 1 going in and adds 1 coming out to
     * keep the library's 1-12; without setSelectedItem it opens on today.
     */
    public void show() {
        Calendar now = Calendar.getInstance();
        int[] sel = selected != null ? selected
                : new int[]{now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)};
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, day) -> {
            if (listener != null) listener.onDatePicked(String.valueOf(year), twoDigits(month + 1), twoDigits(day));
        }, sel[0], sel[1] - 1, sel[2]);
        if (rangeStart != null) dialog.getDatePicker().setMinDate(millis(rangeStart));
        if (rangeEnd != null) dialog.getDatePicker().setMaxDate(millis(rangeEnd));
        dialog.show();
    }

    private static long millis(int[] ymd) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(ymd[0], ymd[1] - 1, ymd[2]);
        return c.getTimeInMillis();
    }

    private static String twoDigits(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    public interface OnYearMonthDayPickListener {
        /** month and day have two digits. */
        void onDatePicked(String year, String month, String day);
    }
}
