package com.tm.match.bean;

/** Share ranking rows of the invited users. */
public class GPHBean {
    /** One invited user with the amount and total earned through them. */
    public static class DataDTO {
        private Relation_userDTO relation_user;
        private String amount;
        private String total;

        public Relation_userDTO getRelation_user() {
            return relation_user;
        }

        public String getAmount() {
            return amount;
        }

        public String getTotal() {
            return total;
        }

        /** The invited user. */
        public static class Relation_userDTO {
            private String user_id;
            private String nick_name;
            private String header_img;
            private int sex;

            public String getUser_id() {
                return user_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getHeader_img() {
                return header_img;
            }

            public int getSex() {
                return sex;
            }
        }
    }
}
