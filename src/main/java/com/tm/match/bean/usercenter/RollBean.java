/*
 * Holds a list of withdrawals and top-ups, each with an int type, an amount, and a status, a
 * creation time and a trade type as Strings.
 */
package com.tm.match.bean.usercenter;

import java.util.List;

/** A month of withdrawals and top-ups. */
public class RollBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** One withdrawal or top-up. */
    public static class DataBean {
        private int type;
        /**
         * Double, so an absent amount is null, and unboxing it then throws NullPointerException.
         */
        private Double money;
        private String status;
        private String create_time;
        private String trade_type;

        public int getType() {
            return type;
        }

        public Double getMoney() {
            return money;
        }

        public String getStatus() {
            return status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTrade_type() {
            return trade_type;
        }
    }
}
