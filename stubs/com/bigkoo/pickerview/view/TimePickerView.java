// Stand-in for Android-PickerView's TimePickerView (PickerView, not served by any registry).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A time picker shown as a bottom dialog: a bar with a cancel button (tag "cancel") and a
 * confirm button (tag "submit"), above one platform NumberPicker per shown column (year, month,
 * day, hour, minute, second) with its label. Columns are kept within the range and valid dates
 * (days follow the month). Confirm passes the picked time (hidden columns keep the initial value)
 * to the listener and closes; cancel closes.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /** What a column shows minus the Calendar value (months show 1-12). */
    private static final int[] SHOWN_OFFSET = {0, 1, 0, 0, 0, 0};

    private final Dialog dialog;
    private final LinearLayout container;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;
    private final Calendar selected;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String[] labels,
            Calendar date, Calendar startDate, Calendar endDate, String cancelText) {
        this.listener = listener;
        start = startDate != null ? (Calendar) startDate.clone() : bound(1900, 0, 1, 0, 0, 0);
        end = endDate != null ? (Calendar) endDate.clone() : bound(2100, 11, 31, 23, 59, 59);
        start.set(Calendar.MILLISECOND, 0);
        end.set(Calendar.MILLISECOND, 0);
        selected = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        selected.set(Calendar.MILLISECOND, 0);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setTag("cancel");
        cancel.setText(cancelText);
        cancel.setOnClickListener(v -> dismiss());
        TextView space = new TextView(context);
        Button submit = new Button(context);
        submit.setTag("submit");
        submit.setText("确定");
        submit.setOnClickListener(v -> {
            // The view argument is always null in this stub; the library passes the view that was
            // given to show(View), an overload this stub does not offer.
            if (this.listener != null) this.listener.onTimeSelect(selected.getTime(), null);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        container.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            // Each column is a platform NumberPicker, whereas Android-PickerView draws its own
            // wheel views, so a look or behaviour that depends on those wheels is not reproduced
            // here.
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            final int column = i;
            picker.setOnValueChangedListener((p, oldVal, newVal) -> columnChanged(column, newVal - SHOWN_OFFSET[column]));
            TextView label = new TextView(context);
            label.setText(labels[i]);
            pickers[i] = picker;
            if (type[i]) {
                wheels.addView(picker);
                wheels.addView(label);
            }
        }
        container.addView(wheels);

        clamp(selected);
        refresh();

        // This stub always shows the picker as a Dialog at the bottom of the window, whereas the
        // library by default attaches it to the activity's decor view and uses a dialog only when
        // dialog mode is asked for.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** The layout holding the button bar and the columns. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    private static Calendar bound(int y, int mo, int d, int h, int mi, int s) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, mo, d, h, mi, s);
        return c;
    }

    private void columnChanged(int column, int value) {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) v[i] = selected.get(FIELDS[i]);
        v[column] = value;
        selected.clear();
        selected.set(Calendar.YEAR, v[0]);
        selected.set(Calendar.MONTH, v[1]);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(Calendar.DAY_OF_MONTH, Math.min(v[2], selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        selected.set(Calendar.HOUR_OF_DAY, v[3]);
        selected.set(Calendar.MINUTE, v[4]);
        selected.set(Calendar.SECOND, v[5]);
        clamp(selected);
        refresh();
    }

    private void clamp(Calendar c) {
        if (c.before(start)) c.setTimeInMillis(start.getTimeInMillis());
        if (c.after(end)) c.setTimeInMillis(end.getTimeInMillis());
    }

    /** Sets each column's bounds (tightened by the range while the columns above sit on its ends). */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int lo = selected.getActualMinimum(field);
            int hi = selected.getActualMaximum(field);
            if (i == 0) {
                lo = start.get(field);
                hi = end.get(field);
            }
            if (atStart) lo = Math.max(lo, start.get(field));
            if (atEnd) hi = Math.min(hi, end.get(field));
            int value = selected.get(field);
            NumberPicker picker = pickers[i];
            int shownLo = lo + SHOWN_OFFSET[i];
            int shownHi = hi + SHOWN_OFFSET[i];
            if (shownLo > picker.getMaxValue()) {
                picker.setMaxValue(shownHi);
                picker.setMinValue(shownLo);
            } else {
                picker.setMinValue(shownLo);
                picker.setMaxValue(shownHi);
            }
            picker.setValue(value + SHOWN_OFFSET[i]);
            atStart = atStart && value == start.get(field);
            atEnd = atEnd && value == end.get(field);
        }
    }
}
