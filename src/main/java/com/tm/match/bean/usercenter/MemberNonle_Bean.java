package com.tm.match.bean.usercenter;

import java.util.List;

/** Noble titles for sale, with the user's member and noble state and the member package on offer. */
public class MemberNonle_Bean {
    private List<RowsBean> rows;
    private long member_time;
    private int noble_id;
    private long noble_time;
    private String diamond;
    private HeartBRechBean.ListBean vip;

    public List<RowsBean> getRows() {
        return rows;
    }

    public long getMember_time() {
        return member_time;
    }

    public int getNoble_id() {
        return noble_id;
    }

    public long getNoble_time() {
        return noble_time;
    }

    public String getDiamond() {
        return diamond;
    }

    public HeartBRechBean.ListBean getVip() {
        return vip;
    }

    /** One noble title, its price and the amount given with it. */
    public static class RowsBean {
        private int noble_id;
        private String price;
        private String give;

        public int getNoble_id() {
            return noble_id;
        }

        public String getPrice() {
            return price;
        }

        public String getGive() {
            return give;
        }
    }
}
