package com.tm.match.bean.activity;

import java.util.List;

/** A time-limited offer: its end (seconds) and its items. */
public class LImit_Bean {
    private String end_time;
    private List<ConfigBean> config;

    public String getEnd_time() {
        return end_time;
    }

    public List<ConfigBean> getConfig() {
        return config;
    }

    /** One item of the offer. */
    public static class ConfigBean {
        private int id;
        private String name;
        private String price;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
