// Stand-in for Android-PickerView's OnTimeSelectListener (PickerView, not served by any registry).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the confirmed time; v is the view passed to show (always null here). */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
