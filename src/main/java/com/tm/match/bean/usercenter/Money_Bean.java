/*
 * Holds a list of wallet movements, each with a type, a coin type, an amount, a remark, a title
 * and a creation time as a String.
 */
package com.tm.match.bean.usercenter;

import java.util.List;

/** A month of wallet movements. */
public class Money_Bean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One wallet movement. */
    public static class DataBean {
        private int type;
        private int coin_type;
        /**
         * A primitive double, so a missing amount reads 0.0 and cannot be told apart from a real
         * zero; RollBean uses Double instead.
         */
        private double money;
        private String remark;
        private String title;
        private String create_time;

        public int getType() {
            return type;
        }

        public int getCoin_type() {
            return coin_type;
        }

        public double getMoney() {
            return money;
        }

        public String getRemark() {
            return remark;
        }

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
