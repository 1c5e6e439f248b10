// Stand-in for AndroidPicker's DatePicker (year-month-day mode): the styling setters the app calls
// are kept as state, and show() opens Android's own DatePickerDialog with the range and the
// selected date. Month and day are given to the listeners as two-digit strings ("1990", "08",
// "09"). Written from the app's callers.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import java.util.Calendar;
import java.util.Locale;

/**
 * Stores the styling values the app sets without applying any, so the picker appears as Android's
 * own DatePickerDialog rather than the library's wheel popup. show() builds that dialog from the
 * 1-12 month kept here and turns its 0-11 months back into 1-12. It applies a range limit only
 * when one was set and passes each date change on to the wheel listener.
 */
public class DatePicker {

    private final Activity activity;
    private DatePickerDialog dialog;

    private int topHeight;
    private boolean topLineVisible = true;
    private int textColor;
    private int labelTextColor;
    private int topBackgroundColor;
    private int dividerColor;
    private int topLineColor;
    private int cancelTextColor;
    private int submitTextColor;
    private boolean canceledOnTouchOutside;
    private boolean useWeight;
    private int topPadding;
    private boolean resetWhileWheel = true;
    private CharSequence titleText;

    private long rangeStartMillis = Long.MIN_VALUE;
    private long rangeEndMillis = Long.MAX_VALUE;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;

    private OnYearMonthDayPickListener onDatePickListener;
    private OnWheelListener onWheelListener;

    public DatePicker(Activity activity) {
        this.activity = activity;
        Calendar today = Calendar.getInstance();
        selectedYear = today.get(Calendar.YEAR);
        selectedMonth = today.get(Calendar.MONTH) + 1;
        selectedDay = today.get(Calendar.DAY_OF_MONTH);
    }

    public void setTopHeight(int topHeight) {
        this.topHeight = topHeight;
    }

    public void setTopLineVisible(boolean topLineVisible) {
        this.topLineVisible = topLineVisible;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setLabelTextColor(int labelTextColor) {
        this.labelTextColor = labelTextColor;
    }

    public void setTopBackgroundColor(int topBackgroundColor) {
        this.topBackgroundColor = topBackgroundColor;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setTopLineColor(int topLineColor) {
        this.topLineColor = topLineColor;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    /**
     * Earliest pickable date; month is 1-12.
     */
    public void setRangeStart(int year, int month, int day) {
        rangeStartMillis = millis(year, month, day);
    }

    /**
     * Latest pickable date; month is 1-12.
     */
    public void setRangeEnd(int year, int month, int day) {
        rangeEndMillis = millis(year, month, day);
    }

    /**
     * Date shown when the picker opens; month is 1-12.
     */
    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        if (dialog != null) {
            dialog.setTitle(titleText);
        }
    }

    public String getSelectedYear() {
        return String.valueOf(selectedYear);
    }

    public String getSelectedMonth() {
        return twoDigits(selectedMonth);
    }

    public String getSelectedDay() {
        return twoDigits(selectedDay);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        this.onWheelListener = listener;
    }

    public void show() {
        dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
                selectedYear = year;
                selectedMonth = month + 1;
                selectedDay = dayOfMonth;
                if (onDatePickListener != null) {
                    onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
                }
            }
        }, selectedYear, selectedMonth - 1, selectedDay);
        android.widget.DatePicker datePicker = dialog.getDatePicker();
        if (rangeStartMillis != Long.MIN_VALUE) {
            datePicker.setMinDate(rangeStartMillis);
        }
        if (rangeEndMillis != Long.MAX_VALUE) {
            datePicker.setMaxDate(rangeEndMillis);
        }
        datePicker.setOnDateChangedListener(new android.widget.DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(android.widget.DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                int oldYear = selectedYear;
                int oldMonth = selectedMonth;
                int oldDay = selectedDay;
                selectedYear = year;
                selectedMonth = monthOfYear + 1;
                selectedDay = dayOfMonth;
                if (onWheelListener == null) {
                    return;
                }
                if (year != oldYear) {
                    // The year index is always 0 here, while the library passes the year's
                    // position among its wheel items.
                    onWheelListener.onYearWheeled(0, getSelectedYear());
                }
                if (selectedMonth != oldMonth) {
                    onWheelListener.onMonthWheeled(selectedMonth - 1, getSelectedMonth());
                }
                if (dayOfMonth != oldDay) {
                    onWheelListener.onDayWheeled(dayOfMonth - 1, getSelectedDay());
                }
            }
        });
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (titleText != null) {
            dialog.setTitle(titleText);
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                dialog = null;
            }
        });
        dialog.show();
    }

    private static long millis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }
}
