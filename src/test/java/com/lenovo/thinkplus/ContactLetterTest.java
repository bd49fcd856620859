/*
 * Checks CharacterParser and FirstLetterUtil under Robolectric, covering whole-name spelling, a
 * single-character conversion, a Latin name passing through in lower case, and searching a country
 * list by pinyin prefix or initials.
 */
package com.lenovo.thinkplus;

import static org.junit.Assert.assertEquals;

import com.lenovo.thinkplus.bean.CountrySortBean;
import com.lenovo.thinkplus.tool.CharacterParser;
import com.lenovo.thinkplus.tool.FirstLetterUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Contacts are grouped by the first letter of their name's pinyin and found by pinyin or
 * initials.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContactLetterTest {

    @Test
    public void namesAreSpelledGroupedAndFoundByPinyin() {
        CharacterParser parser = CharacterParser.getInstance();
        // getSelling joins each character's pinyin in lower case with no separator.
        assertEquals("zhangsan", parser.getSelling("张三"));
        assertEquals("li", parser.convert("李"));
        // The group letter is the upper-cased first character of the spelling, so "zhangsan" files
        // under "Z".
        assertEquals("Z", parser.getSelling("张三").toUpperCase().substring(0, 1));
        // FirstLetterUtil gives one lower-case initial per character, so the two-character name
        // yields "ls".
        assertEquals("ls", FirstLetterUtil.getFirstLetter("李四"));
        // Latin text is only lower-cased.
        assertEquals("tom", parser.getSelling("Tom"));

        List<CountrySortBean> countries = new ArrayList<>();
        countries.add(new CountrySortBean("中国", "zhongguo"));
        countries.add(new CountrySortBean("日本", "riben"));
        // "zg" matches the initials of "zhongguo" but not "riben", so exactly one country is
        // found.
        assertEquals(1, parser.search("zg", countries).size());
        // A prefix of the full spelling also matches.
        assertEquals("中国", parser.search("zhong", countries).get(0).getCountryName());
        // No match gives an empty list rather than null.
        assertEquals(0, parser.search("fa", countries).size());
    }
}
