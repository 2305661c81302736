package com.tm.match.bean;

import java.util.List;

/** One page of posts (moments) and whether more follow. */
public class DyBean {
    private List<DataEntity> data;
    private boolean hasNext;

    public List<DataEntity> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /** One post: its id and its like state. */
    public static class DataEntity {
        private int id;
        private int is_up;
        private int up_num;

        public int getId() {
            return id;
        }

        public int getIs_up() {
            return is_up;
        }

        public void setIs_up(int is_up) {
            this.is_up = is_up;
        }

        public int getUp_num() {
            return up_num;
        }

        public void setUp_num(int up_num) {
            this.up_num = up_num;
        }
    }
}
