/*
 * Sorts friends by their sortLetters string and places "#" entries after every lettered one.
 */
package com.tm.match.sortlist;

import com.tm.match.bean.activity.FriendBean;

import java.util.Comparator;

/**
 * 按首字母 A～Z 排序好友，首字母为“#”的排在最后。
 */
public class PinyinComparator implements Comparator<FriendBean> {
    @Override
    public int compare(FriendBean o1, FriendBean o2) {
        boolean other1 = "#".equals(o1.getSortLetters());
        boolean other2 = "#".equals(o2.getSortLetters());
        // When exactly one side is "#", that side sorts later. Two "#" entries fall through and
        // compare equal, and a null sortLetters throws.
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
