package com.tm.match.bean;

/** Share income rows. */
public class IncomsBean {
    /** One income row: who, what and how much. */
    public static class DataDTO {
        private UserDTO user;
        private Relation_userDTO relation_user;
        private String title;
        private String amount;

        public UserDTO getUser() {
            return user;
        }

        public Relation_userDTO getRelation_user() {
            return relation_user;
        }

        public String getTitle() {
            return title;
        }

        public String getAmount() {
            return amount;
        }

        /** The user who earned. */
        public static class UserDTO {
            private String nick_name;

            public String getNick_name() {
                return nick_name;
            }
        }

        /** The user the income came through. */
        public static class Relation_userDTO {
            private String nick_name;

            public String getNick_name() {
                return nick_name;
            }
        }
    }
}
