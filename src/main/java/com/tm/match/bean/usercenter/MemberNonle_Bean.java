package com.tm.match.bean.usercenter;

/** Noble titles for sale. */
public class MemberNonle_Bean {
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
