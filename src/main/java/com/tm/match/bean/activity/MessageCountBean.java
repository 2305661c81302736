package com.tm.match.bean.activity;

/** The message count answered when a need is added. */
public class MessageCountBean {
}
