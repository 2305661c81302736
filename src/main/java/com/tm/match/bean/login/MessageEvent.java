package com.tm.match.bean.login;

/** Event posted on EventBus to the settings screen. */
public class MessageEvent {
}
