package com.tm.match.bean.activity;

/** A room event posted on EventBus; outroom "-2" leaves the room. */
public class MicEvent {
    private String outroom;

    public void setOutroom(String outroom) {
        this.outroom = outroom;
    }
}
