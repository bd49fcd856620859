package com.lenovo.thinkplus.tool;

import android.icu.text.Transliterator;
import android.text.TextUtils;

import com.lenovo.thinkplus.bean.CountrySortBean;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Spells Chinese characters in pinyin (lower case, no tones) for sorting and searching names.
 * Other characters are kept as they are.
 */
public class CharacterParser {
    private static CharacterParser instance;
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * The pinyin of one character, e.g. "张" gives "zhang".
     */
    public String convert(String chs) {
        if (TextUtils.isEmpty(chs)) {
            return "";
        }
        return transliterator.transliterate(chs).replace(" ", "").toLowerCase(Locale.ROOT);
    }

    /**
     * The pinyin of a whole text, syllables joined: "张三" gives "zhangsan".
     */
    public String getSelling(String chs) {
        if (TextUtils.isEmpty(chs)) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            buffer.append(convert(String.valueOf(chs.charAt(i))));
        }
        return buffer.toString();
    }

    /**
     * The initials of each character: "张三" gives "zs".
     */
    public String getFirstLetters(String chs) {
        StringBuilder buffer = new StringBuilder();
        if (TextUtils.isEmpty(chs)) {
            return "";
        }
        for (int i = 0; i < chs.length(); i++) {
            String spell = convert(String.valueOf(chs.charAt(i)));
            if (spell.length() > 0) {
                buffer.append(spell.charAt(0));
            }
        }
        return buffer.toString();
    }

    private boolean matches(String text, String key) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        String lowerKey = key.toLowerCase(Locale.ROOT);
        return text.toLowerCase(Locale.ROOT).contains(lowerKey)
                || getSelling(text).contains(lowerKey)
                || getFirstLetters(text).contains(lowerKey);
    }

    /**
     * The countries whose name, pinyin or initials contain the key.
     */
    public List<CountrySortBean> search(String key, List<CountrySortBean> list) {
        List<CountrySortBean> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (CountrySortBean bean : list) {
            if (matches(bean.getCountryName(), key)) {
                result.add(bean);
            }
        }
        return result;
    }

    /**
     * The people whose name (in pinyin or initials too) or telephone contains the key.
     */
    public List<LoginUserInfoBean> searchByKeyword(String key, List<LoginUserInfoBean> list) {
        List<LoginUserInfoBean> result = new ArrayList<>();
        if (list == null || TextUtils.isEmpty(key)) {
            return result;
        }
        for (LoginUserInfoBean bean : list) {
            if (matches(bean.getName(), key) || (bean.getTelephone() != null && bean.getTelephone().contains(key))) {
                result.add(bean);
            }
        }
        return result;
    }
}
