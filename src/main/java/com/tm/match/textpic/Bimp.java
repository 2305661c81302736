/*
 * A global, mutable cap on how many photos one pick may select; it starts at 9.
 */
package com.tm.match.textpic;

/**
 * 选图数量：一次最多可选的图片张数。
 */
public class Bimp {
    public static int max = 9;

    public static void setSelectMaxPhoto(int count) {
        max = count;
    }
}
