// Small working replacement for the date/time picker view of com.loper7:date_time_picker (not served):
// a row of NumberPickers for year, month, day, hour, minute and second (display types 0..5), each with an
// optional label, holding one time in milliseconds.
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import java.util.Calendar;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DateTimePicker extends LinearLayout {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /**
     * The year wheel is fixed to 1900..2100; the library's picker can also bound its range with
     * setMinMillisecond and setMaxMillisecond, which this class lacks.
     */
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
    private static final String[] LABELS = {"Y", "M", "D", "h", "m", "s"};

    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final TextView[] labels = new TextView[FIELDS.length];
    private final Calendar calendar = Calendar.getInstance();
    private int[] displayTypes;
    private boolean showLabel = true;
    private Function1<? super Long, Unit> onDateTimeChanged;

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            pickers[i] = new NumberPicker(context);
            pickers[i].setMinValue(RANGES[i][0]);
            pickers[i].setMaxValue(RANGES[i][1]);
            pickers[i].setOnValueChangedListener((picker, oldValue, newValue) -> onPicked());
            addView(pickers[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            labels[i] = new TextView(context);
            labels[i].setText(LABELS[i]);
            addView(labels[i]);
        }
        setDefaultMillisecond(System.currentTimeMillis());
    }

    /** Shows only the given types (0 year .. 5 second); null shows all. */
    public void setDisplayType(int[] types) {
        displayTypes = types;
        updateVisibility();
    }

    public void showLabel(boolean show) {
        showLabel = show;
        updateVisibility();
    }

    public void setWrapSelectorWheel(boolean wrap) {
        for (NumberPicker picker : pickers) {
            picker.setWrapSelectorWheel(wrap);
        }
    }

    public void setDefaultMillisecond(long millisecond) {
        calendar.setTimeInMillis(millisecond);
        calendar.set(Calendar.MILLISECOND, 0);
        showCalendar();
    }

    public long getMillisecond() {
        return calendar.getTimeInMillis();
    }

    /** Called with the new time in milliseconds whenever the user turns a wheel. */
    public void setOnDateTimeChangedListener(Function1<? super Long, Unit> listener) {
        onDateTimeChanged = listener;
    }

    private void onPicked() {
        int day = pickers[2].getValue();
        calendar.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1,
                pickers[3].getValue(), pickers[4].getValue(), pickers[5].getValue());
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        showCalendar();
        if (onDateTimeChanged != null) {
            onDateTimeChanged.invoke(calendar.getTimeInMillis());
        }
    }

    private void showCalendar() {
        pickers[2].setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        for (int i = 0; i < FIELDS.length; i++) {
            pickers[i].setValue(calendar.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
        }
    }

    private void updateVisibility() {
        for (int i = 0; i < FIELDS.length; i++) {
            boolean shown = displayTypes == null;
            for (int j = 0; displayTypes != null && j < displayTypes.length; j++) {
                shown |= displayTypes[j] == i;
            }
            pickers[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            labels[i].setVisibility(shown && showLabel ? View.VISIBLE : View.GONE);
        }
    }
}
