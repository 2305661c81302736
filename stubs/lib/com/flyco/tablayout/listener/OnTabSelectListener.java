/*
 * STAND-IN for com.flyco.tablayout.listener.OnTabSelectListener (FlycoTabLayout library, not served by any
 * registry here). Written from the project's callers only; it is not the library's code.
 */
package com.flyco.tablayout.listener;

/** Told when the user taps a tab title. */
public interface OnTabSelectListener {
    /** A title other than the current one was tapped. */
    void onTabSelect(int position);

    /** The current title was tapped again. */
    void onTabReselect(int position);
}
