package com.tm.match.bean.usercenter;

/** The heart recharge settings. */
public class HeartBRechBean {
    private ConfigBean config;

    public ConfigBean getConfig() {
        return config;
    }

    /** How many are left. */
    public static class ConfigBean {
        private int last_num;

        public int getLast_num() {
            return last_num;
        }
    }
}
