package com.tm.match.bean.activity;

/** The sign-in record. */
public class SignViewBean {
    /** One signed day. */
    public static class SignsEntity {
        private String date;

        public String getDate() {
            return date;
        }
    }
}
