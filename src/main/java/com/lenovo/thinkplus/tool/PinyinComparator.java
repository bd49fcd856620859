/*
 * Orders PinyinBean items by their letter string, placing items whose letter is "@" after every
 * other item.
 */
package com.lenovo.thinkplus.tool;

import android.text.TextUtils;

import com.lenovo.thinkplus.bean.PinyinBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<PinyinBean> {
    @Override
    public int compare(PinyinBean lhs, PinyinBean rhs) {
        // "@" entries are sorted to the end
        if (!TextUtils.isEmpty(lhs.getLetter()) && "@".equals(lhs.getLetter())) {
            // Returning 0 when both letters are "@" keeps the ordering symmetric, so two "@" items
            // count as equal.
            return "@".equals(rhs.getLetter()) ? 0 : 1;
        } else if (!TextUtils.isEmpty(rhs.getLetter()) && "@".equals(rhs.getLetter())) {
            return -1;
        } else {
            return lhs.getLetter().compareTo(rhs.getLetter());
        }
    }
}
