/*
 * Checks MathUtils price strings, which always have two decimals and turn null into 0.00, and
 * amount strings, which drop trailing zeros. It also checks that the arithmetic gives exact
 * decimal results and that unparsable or empty input counts as zero.
 */
package mivalio.com.zhyutil.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MathUtilsTest {

    @Test
    public void pricesShowTwoDecimalsAndAmountsDropTrailingZeros() {
        assertEquals("12.50", MathUtils.strToDouble("12.5"));
        assertEquals("0.00", MathUtils.strToDouble(null));
        assertEquals("1000.00", MathUtils.strToDouble("1000"));
        assertEquals("2", MathUtils.getIntStr("2.0"));
        assertEquals("2.5", MathUtils.getIntStr("2.50"));
    }

    @Test
    public void arithmeticIsDecimalAndBadInputCountsAsZero() {
        // A delta of 0 demands exact equality, and plain double addition gives
        // 0.30000000000000004, so add must round through decimal arithmetic.
        assertEquals(0.3, MathUtils.add(0.1, 0.2), 0);
        assertEquals(350.5, MathUtils.add(100, MathUtils.getDouble("250.5")), 0);
        assertEquals(3.3, MathUtils.multiply(3, 1.1), 0);
        // 12345 / 10000.0 is 1.2345, which kept to one decimal gives 1.2.
        assertEquals(1.2, MathUtils.divide(12345, 10000.0, 1), 0);
        // 3.456 kept to two places gives 3.46, so the value is rounded, not truncated.
        assertEquals(3.46, MathUtils.getDouble("3.456", 2), 0);
        assertEquals(0, MathUtils.getDouble("abc"), 0);
        assertEquals(0, MathUtils.getInt(""));
        assertEquals(7, MathUtils.getInt("7"));
    }
}
