/*
 * Orders emoji beans by face name in String natural order for sorting; a null face name on either
 * side throws.
 */
package com.lenovo.thinkplus.tool;

import com.lenovo.thinkplus.bean.EmojiBean;

import java.util.Comparator;

public class FaceCompare implements Comparator<EmojiBean> {
    @Override
    public int compare(EmojiBean emojiBean, EmojiBean other) {
        return emojiBean.getFaceName().compareTo(other.getFaceName());
    }
}
