package com.tm.match.bean.activity;

/** A box (pack) event posted on EventBus, handed to the pack pop-up. */
public class BoxBean {
}
