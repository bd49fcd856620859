/*
 * Builds Chinese numerals digit by digit below ten thousand. The sign and the ten-thousands part
 * are handled by recursion.
 */
package com.lenovo.SmartOffice.utils;

/**
 * 阿拉伯数字转中文数字，如 1 -> 一，12 -> 十二，105 -> 一百零五
 */
public class NumberConverUtils {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    public static String convertChinese(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        if (number < 0) {
            return "负" + convertChinese(-number);
        }
        if (number >= 10000) {
            int high = number / 10000;
            int low = number % 10000;
            String result = convertChinese(high) + "万";
            if (low == 0) {
                return result;
            }
            // Inserts 零 when the low part has fewer than four digits. 10005 gives 一万零五 and 12345
            // gives 一万二千三百四十五.
            return result + (low < 1000 ? DIGITS[0] : "") + convertChinese(low);
        }
        StringBuilder builder = new StringBuilder();
        String text = String.valueOf(number);
        // Marks a run of skipped zeros. A single 零 is written only when a nonzero digit follows,
        // so trailing zeros vanish: 1001 gives 一千零一 and 1100 gives 一千一百.
        boolean zero = false;
        for (int i = 0; i < text.length(); i++) {
            int digit = text.charAt(i) - '0';
            int unit = text.length() - 1 - i;
            if (digit == 0) {
                zero = true;
                continue;
            }
            if (zero) {
                builder.append(DIGITS[0]);
                zero = false;
            }
            // 10-19 读作 十、十一……而不是 一十
            if (!(digit == 1 && unit == 1 && i == 0)) {
                // Only a leading 1 in the tens place is dropped, so 110 still reads 一百一十.
                builder.append(DIGITS[digit]);
            }
            builder.append(UNITS[unit]);
        }
        return builder.toString();
    }
}
