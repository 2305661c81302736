/*
 * Pairs a customer-service contact's display name with its account string.
 */
package com.tm.match.bean.activity;

/** One customer-service contact. */
public class ServerBeam {
    private String name;
    private String account;

    public String getName() {
        return name;
    }

    public String getAccount() {
        return account;
    }
}
