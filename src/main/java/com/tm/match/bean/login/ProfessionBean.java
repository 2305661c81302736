/*
 * Lists jobs grouped into categories: each DataBean names a category and holds its ItemsBean jobs,
 * each with an id and a name, and code is an int read beside the data. ItemsBean is a sibling of
 * DataBean, not nested in it, so it can be used on its own.
 */
package com.tm.match.bean.login;

import java.util.List;

/** The jobs, by category. */
public class ProfessionBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** One job category. */
    public static class DataBean {
        private String classname;
        private List<ItemsBean> items;

        public String getClassname() {
            return classname;
        }

        public List<ItemsBean> getItems() {
            return items;
        }
    }

    /** One job. */
    public static class ItemsBean {
        private String id;
        private String classname;

        public String getId() {
            return id;
        }

        public String getClassname() {
            return classname;
        }
    }
}
