package com.tm.match.bean.usercenter;

import java.util.List;

/** The heart recharge settings, with the packages on offer. */
public class HeartBRechBean {
    private ConfigBean config;
    private List<ListBean> list;

    public ConfigBean getConfig() {
        return config;
    }

    public List<ListBean> getList() {
        return list;
    }

    /** How many are left. */
    public static class ConfigBean {
        private int last_num;

        public int getLast_num() {
            return last_num;
        }
    }

    /** One package: its name and its price in yuan. */
    public static class ListBean {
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
