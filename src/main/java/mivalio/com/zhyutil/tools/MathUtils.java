/*
 * Routes each double through Double.toString into BigDecimal, so arithmetic works on the decimal
 * as printed rather than on its binary value; add(0.1, 0.2) gives 0.3, not 0.30000000000000004.
 * The parsers trim their input and return 0 on null or invalid text.
 */
package mivalio.com.zhyutil.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额等数字的精确运算与转换，转换失败按0处理
 */
public class MathUtils {

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double multiply(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * 除法，保留scale位小数，四舍五入
     */
    public static double divide(double v1, double v2, int scale) {
        // divide(10, 3, 2) gives 3.33; a zero divisor throws ArithmeticException, which is not
        // caught here.
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double getDouble(String str) {
        try {
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 转为double，保留scale位小数，四舍五入
     */
    public static double getDouble(String str, int scale) {
        // "2.345" with scale 2 becomes 2.35, because the string form is exact and HALF_UP rounds
        // the 5 up.
        return new BigDecimal(Double.toString(getDouble(str))).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static int getInt(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 去掉小数末尾的0，例如"2.50"为"2.5"，"3.0"为"3"
     */
    public static String getIntStr(String str) {
        // Invalid input gives "0".
        return new BigDecimal(Double.toString(getDouble(str))).stripTrailingZeros().toPlainString();
    }

    /**
     * 金额显示，保留两位小数，例如"12.5"为"12.50"
     */
    public static String strToDouble(String str) {
        // Invalid input gives "0.00".
        return new BigDecimal(Double.toString(getDouble(str))).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
