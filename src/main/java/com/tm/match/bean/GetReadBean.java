package com.tm.match.bean;

/** The amount of a red packet just opened. */
public class GetReadBean {
    private String amount;

    public String getAmount() {
        return amount;
    }
}
