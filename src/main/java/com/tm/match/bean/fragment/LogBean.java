/*
 * Holds one page of room log lines, each a content string and a create_time string, with hasNext
 * telling the pager whether more pages exist.
 */
package com.tm.match.bean.fragment;

import java.util.List;

/** A page of the room log. */
public class LogBean {
    private List<DataBean> data;
    private boolean hasNext;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /** One log line. */
    public static class DataBean {
        private String content;
        private String create_time;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
