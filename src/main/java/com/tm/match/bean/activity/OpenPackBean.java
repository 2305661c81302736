package com.tm.match.bean.activity;

/** One prize of an opened pack. */
public class OpenPackBean {
}
