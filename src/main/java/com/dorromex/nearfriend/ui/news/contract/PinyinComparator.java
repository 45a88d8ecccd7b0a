/*
 * Orders contact-list entities of four kinds by their sortLetters string, so a sorted list groups
 * entries by initial letter.
 */
package com.dorromex.nearfriend.ui.news.contract;

import com.dorromex.nearfriend.entity.CellPhoneContact;
import com.dorromex.nearfriend.entity.CityEntity;
import com.dorromex.nearfriend.entity.FriendEntity;
import com.dorromex.nearfriend.entity.SchoolEntity;

import java.util.Comparator;

/**
 * 按拼音首字母（sortLetters）排序好友、手机联系人、地区或学校，"#" 排在最后
 */
public class PinyinComparator implements Comparator<Object> {

    @Override
    public int compare(Object o1, Object o2) {
        String a = letters(o1);
        String b = letters(o2);
        boolean aOther = "#".equals(a);
        boolean bOther = "#".equals(b);
        // Exactly one side is "#", and that side goes after the other. For example, a "#" item
        // against an "A" item returns 1. A plain compareTo would put "#" first, because '#' sorts
        // before letters.
        if (aOther != bOther) {
            return aOther ? 1 : -1;
        }
        // Here both or neither side is "#", so ordinary String order applies. Two "#" entries
        // compare equal, and "B" against "C" gives a negative result.
        return a.compareTo(b);
    }

    private static String letters(Object o) {
        String letters = o instanceof FriendEntity ? ((FriendEntity) o).getSortLetters()
                : o instanceof CityEntity ? ((CityEntity) o).getSortLetters()
                : o instanceof SchoolEntity ? ((SchoolEntity) o).getSortLetters()
                : ((CellPhoneContact) o).getSortLetters();
        // A null sortLetters counts as "#", so such entries land at the end. An object of any
        // other type fails the final cast with ClassCastException.
        return letters == null ? "#" : letters;
    }
}
