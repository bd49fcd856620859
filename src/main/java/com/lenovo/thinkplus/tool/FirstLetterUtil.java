package com.lenovo.thinkplus.tool;

/**
 * The initials of a name, one letter per character: "张三" gives "zs".
 */
public class FirstLetterUtil {

    public static String getFirstLetter(String chinese) {
        return CharacterParser.getInstance().getFirstLetters(chinese);
    }
}
