package com.tm.match.bean.home;

/** One grade choice of the order screen and whether it is ticked. */
public class ClassStatic_bean {
    private String grade;
    private boolean check;
    private int position;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
