package com.tm.match.bean;

import java.io.Serializable;
import java.util.List;

/** One page of the users I like, grouped, and whether more follow. */
public class MeLikeBean {
    private List<DataDTO> data;
    /**
     * False by default, which ends paging when the flag was never set.
     */
    private boolean hasNext;

    public List<DataDTO> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /** One group of users I like. */
    public static class DataDTO implements Serializable {
        private String date;
        private List<RowsDTO> rows;

        public String getDate() {
            return date;
        }

        public List<RowsDTO> getRows() {
            return rows;
        }

        /** One user I like; type 1 when the like is mutual. */
        public static class RowsDTO implements Serializable {
            private String user_id;
            private String nick_name;
            private String header_img;
            private int age;
            private int sex;
            /**
             * A read-only int that is 0 when absent; this class gives it no meaning.
             */
            private int coin_sort;
            /**
             * A read-only int that is 0 when absent; this class gives it no meaning.
             */
            private int is_real;
            /**
             * The only row field with a setter, so the mutual state can be changed on a row
             * already shown.
             */
            private int type;

            public String getUser_id() {
                return user_id;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getHeader_img() {
                return header_img;
            }

            public int getAge() {
                return age;
            }

            public int getSex() {
                return sex;
            }

            public int getCoin_sort() {
                return coin_sort;
            }

            public int getIs_real() {
                return is_real;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
