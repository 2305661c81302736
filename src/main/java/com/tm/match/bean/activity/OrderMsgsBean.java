package com.tm.match.bean.activity;

/** The content of an order message: the room it leads to. */
public class OrderMsgsBean {
    private RoomBean room;

    public RoomBean getRoom() {
        return room;
    }

    /** The room. */
    public static class RoomBean {
        private String room_id;
        private String room_name;

        public String getRoom_id() {
            return room_id;
        }

        public String getRoom_name() {
            return room_name;
        }
    }
}
