/*
 * Holds the diamond balance as a String in total, read-only.
 */
package com.tm.match.bean.usercenter;

/** The diamond balance. */
public class BalanceBean {
    private String total;

    public String getTotal() {
        return total;
    }
}
