package com.tm.match.bean;

import java.util.List;

/** One page of group events. */
public class GroupBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /** One group event: its title, picture, place, time and how many have joined. */
    public static class Data {
        private String title;
        private String img;
        private String address;
        private String time;
        private int nums;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getAddress() {
            return address;
        }

        public String getTime() {
            return time;
        }

        public int getNums() {
            return nums;
        }
    }
}
