/*
 * Holds the user's skills as a list, with an int code and a msg beside it. A row's type, status
 * and is_use take the values its class comment lists: a row with type 2, status 1 and is_use 1 is
 * an offline skill that passed review and is on the shelf.
 */
package com.tm.match.bean.usercenter;

import java.util.List;

/** The user's skills on the shelf. */
public class QualificationBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One skill: type 1 online, 2 offline; status 0 under review, 1 passed, 2 refused; is_use 1 on the shelf. */
    public static class DataBean {
        private int id;
        private String skill_name;
        private int type;
        private int is_use;
        private int status;
        /**
         * price and grade are Strings, so sorting by price needs parsing first.
         */
        private String price;
        private String grade;

        public int getId() {
            return id;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public int getType() {
            return type;
        }

        public int getIs_use() {
            return is_use;
        }

        public int getStatus() {
            return status;
        }

        public String getPrice() {
            return price;
        }

        public String getGrade() {
            return grade;
        }
    }
}
