/*
 * STAND-IN for com.bigkoo.pickerview.listener.OnTimeSelectListener (Android-PickerView library, not served
 * by any registry here). Written from the project's callers only; it is not the library's code.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Gets the chosen date when the picker is confirmed, with the view that TimePickerView.show was given. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
