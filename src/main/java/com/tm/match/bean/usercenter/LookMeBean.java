package com.tm.match.bean.usercenter;

import java.io.Serializable;
import java.util.List;

/** A page of who looked at me, by day. */
public class LookMeBean {
    private List<DataDTO> data;
    private boolean hasNext;

    public List<DataDTO> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /** One day of visitors. */
    public static class DataDTO implements Serializable {
        private List<RowsDTO> rows;

        public List<RowsDTO> getRows() {
            return rows;
        }

        /** One visitor. */
        public static class RowsDTO implements Serializable {
            private String user_id;

            public String getUser_id() {
                return user_id;
            }
        }
    }
}
