/*
 * Shortens integer strings with 亿 or W suffixes, and formats numbers with thousands separators and
 * two decimals.
 */
package mivalio.com.zhyutil.tools;

import java.text.DecimalFormat;

public class NumUtils {
    public static String getNum(String num) {
        int mNum = 0;
        try {
            mNum = Integer.parseInt(num);
        } catch (NumberFormatException e) {
        }
        // Null, non-numeric and out-of-int-range input all fail to parse and return "0", before
        // num.length() is read.
        if (mNum == 0) return "0";
        String num2 = "0";
        // Branches on the string's length, not on its value. For example, "12345" has 5 characters
        // and takes the W branch, and "-5000" or "0999" also count as 4 or more characters.
        if (num.length() < 4) {
            num2 = mNum + "";
        } else if (num.length() > 7) {
            num2 = MathUtils.divide(mNum, 1E08, 1) + "亿";
        } else if (num.length() > 3) {
            num2 = MathUtils.divide(mNum, 10000.0, 1) + "W";
        }
        return num2;
    }

    /*double转String,保留小数点后两位*/
    public static String douToStr(double num) {
        // The pattern keeps two decimals and groups thousands, so 1234.5 becomes "1,234.50". The
        // separator symbols follow the default locale.
        DecimalFormat df = new DecimalFormat("###,##0.00");
        df.format(num);
        return df.format(num);
    }
    /*String转String,保留小数点后两位*/
    public static String douToStr(String sNum) {
        // If sNum cannot be parsed, including null, num stays 0 and the result is "0.00".
        double num = 0;
        try {
            num = Double.parseDouble(sNum);
        }catch (Exception e){

        }
        DecimalFormat df = new DecimalFormat("###,##0.00");
        df.format(num);
        return df.format(num);
    }
}
