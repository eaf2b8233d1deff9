// Stand-in for Android-PickerView's TimePickerBuilder (PickerView, not served by any registry).
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/** Configures a TimePickerView. */
public class TimePickerBuilder {
    final Context context;
    final OnTimeSelectListener listener;
    boolean[] type = {true, true, true, false, false, false};
    String[] labels = {"年", "月", "日", "时", "分", "秒"};
    Calendar date;
    Calendar startDate;
    Calendar endDate;
    String cancelText = "取消";

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which columns show: year, month, day, hour, minute, second. */
    public TimePickerBuilder setType(boolean[] type) {
        if (type != null && type.length == 6) this.type = type.clone();
        return this;
    }

    /** Unit labels after the year, month, day, hour, minute and second columns (null keeps one). */
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        String[] given = {year, month, day, hours, mins, seconds};
        for (int i = 0; i < 6; i++) if (given[i] != null) labels[i] = given[i];
        return this;
    }

    /** The time selected when the picker opens (default: now). */
    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    /** The earliest and latest selectable times (default 1900 to 2100). */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        this.cancelText = text;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, type, labels, date, startDate, endDate, cancelText);
    }
}
