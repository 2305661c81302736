/*
 * STAND-IN for com.bigkoo.pickerview.listener.OnTimeSelectChangeListener (Android-PickerView library, not
 * served by any registry here). Written from the project's callers only; it is not the library's code.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Told each time the date shown by the picker's wheels changes. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
