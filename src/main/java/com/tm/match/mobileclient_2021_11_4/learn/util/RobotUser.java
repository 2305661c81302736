/*
 * Holds nothing; its constructor takes a string and ignores it.
 */
package com.tm.match.mobileclient_2021_11_4.learn.util;

public class RobotUser {
    public RobotUser(String str){

    }
}
