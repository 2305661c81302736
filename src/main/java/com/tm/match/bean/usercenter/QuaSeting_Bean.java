package com.tm.match.bean.usercenter;

/** The answer to a skill setting change. */
public class QuaSeting_Bean {
}
