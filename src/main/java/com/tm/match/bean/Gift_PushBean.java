package com.tm.match.bean;

/** A gift notice pushed to the user, handed to the gift pop-up. */
public class Gift_PushBean {
}
