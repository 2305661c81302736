package com.tm.match.bean.activity;

/** A seat event posted on EventBus: countdown time or expression shown. */
public class OpenEvent {
    private int time;
    private int expression;
    private String expressionname;

    public void setTime(int time) {
        this.time = time;
    }

    public void setExpression(int expression) {
        this.expression = expression;
    }

    public void setExpressionname(String expressionname) {
        this.expressionname = expressionname;
    }
}
