/*
 * Holds what the login answer returns about the signed-in user together with its session token,
 * read through getters only. The is_ fields and level are ints, so each reads 0 when the answer
 * left it out.
 */
package com.tm.match.bean.login;

/** The signed-in user, as LOGIN answers it, with the session token. */
public class LoginBean {
    private String user_id;
    private String nick_name;
    private String header_img;
    private int sex;
    private int age;
    private int is_pay;
    private int is_real;
    private int is_mkf;
    private int level;
    /**
     * A long, so values past 2147483647 fit without overflow.
     */
    private long member_time;
    private String token;

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHeader_img() {
        return header_img;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public int getIs_pay() {
        return is_pay;
    }

    public int getIs_real() {
        return is_real;
    }

    public int getIs_mkf() {
        return is_mkf;
    }

    public int getLevel() {
        return level;
    }

    public long getMember_time() {
        return member_time;
    }

    public String getToken() {
        return token;
    }
}
