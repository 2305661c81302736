package com.tm.match.bean.activity;

import java.util.List;

/** A family (group) and its members. */
public class Family_Bean {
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
        private int has_power;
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
    }
}
