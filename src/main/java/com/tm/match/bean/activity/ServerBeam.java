package com.tm.match.bean.activity;

/** One customer-service contact. */
public class ServerBeam {
}
