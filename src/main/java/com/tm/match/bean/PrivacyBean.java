/*
 * Holds one page of private rooms, each with a title, a logo string, a short description, a count
 * and a tag. Only getters exist, so unset fields read as null or 0.
 */
package com.tm.match.bean;

import java.util.List;

/** One page of private rooms. */
public class PrivacyBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /** One private room. */
    public static class Data {
        private String title;
        private String logo;
        private String brief;
        /**
         * An int count that defaults to 0 when absent.
         */
        private int nums;
        private String tag;

        public String getTitle() {
            return title;
        }

        public String getLogo() {
            return logo;
        }

        public String getBrief() {
            return brief;
        }

        public int getNums() {
            return nums;
        }

        public String getTag() {
            return tag;
        }
    }
}
