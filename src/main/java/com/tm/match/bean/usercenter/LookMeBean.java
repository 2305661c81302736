/*
 * Carries one page of visitors grouped by day: each DataDTO holds a date and that day's RowsDTO
 * visitors, each with id, name, picture, age and sex. DataDTO and RowsDTO are Serializable, so a
 * day or a visitor can be passed on; the page itself cannot.
 */
package com.tm.match.bean.usercenter;

import java.io.Serializable;
import java.util.List;

/** A page of who looked at me, by day. */
public class LookMeBean {
    private List<DataDTO> data;
    /**
     * Read through isHasNext, the boolean getter form; it reads false when never set.
     */
    private boolean hasNext;

    public List<DataDTO> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /** One day of visitors. */
    public static class DataDTO implements Serializable {
        private String date;
        private List<RowsDTO> rows;

        public String getDate() {
            return date;
        }

        public List<RowsDTO> getRows() {
            return rows;
        }

        /** One visitor. */
        public static class RowsDTO implements Serializable {
            private String user_id;
            private String nick_name;
            private String header_img;
            private int age;
            private int sex;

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
        }
    }
}
