/*
 * Static emoticon data for the room and private chat. Two parallel tables hold names and icon
 * resources, and the two getters fill a caller's list with the first N entries, where N depends on
 * type.
 */
package com.tm.match.utils;

import com.tm.match.R;

import java.util.List;

/**
 * 表情的公共数据：表情名与其图标一一对应（两个列表按下标对齐）；time 是倒计时的校正秒数。
 */
public class PulicVoid {
    /** 麦位倒计时要减去的秒数（本机与服务器的时差），默认 0。 */
    public static int time = 0;

    /** 房间（type -1）可用的全部表情，私聊（type 1）不含房间里的小游戏与舞台表情。 */
    private static final String[] NAMES = {"伴心亮灯", "伴心龙珠", "猜拳", "抽签", "硬币"};
    /**
     * Icons line up with NAMES by index, so both arrays must stay the same length and order.
     */
    private static final int[] IMAGES = {R.mipmap.lz_icon_show, R.mipmap.lz_icon1, R.mipmap.stone, R.mipmap.a_1, R.mipmap.smile};
    /**
     * Chat (type 1) gets only the first entry of each table.
     */
    private static final int CHAT_COUNT = 1;

    /** 清空并填入表情图标，返回同一个列表。 */
    public static List<Integer> getImagInt(List<Integer> list, int type) {
        // The caller's list is cleared and refilled in place.
        list.clear();
        for (int i = 0; i < count(type); i++) {
            list.add(IMAGES[i]);
        }
        return list;
    }

    /** 清空并填入表情名，返回同一个列表。 */
    public static List<String> getImageName(List<String> list, int type) {
        list.clear();
        for (int i = 0; i < count(type); i++) {
            list.add(NAMES[i]);
        }
        return list;
    }

    private static int count(int type) {
        // Only 1 selects the chat subset. Any other type, not just -1, gets all 5 entries.
        return type == 1 ? CHAT_COUNT : NAMES.length;
    }
}
