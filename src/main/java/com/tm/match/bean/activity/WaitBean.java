package com.tm.match.bean.activity;

/** The reasons offered when rating an order. */
public class WaitBean {
    /** One reason. */
    public static class DataDTO {
        private String name;

        public String getName() {
            return name;
        }
    }
}
