package com.tm.match.bean;

import java.io.Serializable;
import java.util.List;

/** One page of the users who like me, grouped, and whether more follow. */
public class LikeMeBean {
    private List<DataDTO> data;
    private boolean hasNext;

    public List<DataDTO> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /** One group of users who like me. */
    public static class DataDTO implements Serializable {
        private List<RowsDTO> rows;

        public List<RowsDTO> getRows() {
            return rows;
        }

        /** One user who likes me; type 1 once followed back. */
        public static class RowsDTO implements Serializable {
            private String user_id;
            private int type;

            public String getUser_id() {
                return user_id;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
