/*
 * Holds a family and its member rows. The family part carries its name and two int flags, and each
 * member row has an id, a nickname and an avatar. Only getters are declared.
 */
package com.tm.match.bean.activity;

import java.util.List;

/** A family (group) and its members. */
public class Family_Bean {
    /**
     * Null when absent, so the name and flags need a null check on this object first.
     */
    private GroupBean group;
    private List<RowsBean> rows;

    public GroupBean getGroup() {
        return group;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /** The family; has_power 1 for its manager. */
    public static class GroupBean {
        private String group_name;
        /**
         * Defaults to 0, so a missing value reads the same as no manager power.
         */
        private int has_power;
        /**
         * An int flag that defaults to 0 when absent.
         */
        private int is_shield;

        public String getGroup_name() {
            return group_name;
        }

        public int getHas_power() {
            return has_power;
        }

        public int getIs_shield() {
            return is_shield;
        }
    }

    /** One member. */
    public static class RowsBean {
        private String user_id;
        private String nick_name;
        private String header_img;

        public String getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_img() {
            return header_img;
        }
    }
}
