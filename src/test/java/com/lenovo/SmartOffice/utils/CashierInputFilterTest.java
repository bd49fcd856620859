/*
 * Checks that CashierInputFilter keeps a money field to at most two decimals and one point, with
 * no leading zero, no letters and a bounded length. It calls the filter directly and also attaches
 * it to an editable.
 */
package com.lenovo.SmartOffice.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CashierInputFilterTest {

    private final CashierInputFilter filter = new CashierInputFilter();

    /**
     * Simulates typing at the end of the existing text: dstart and dend both equal its length, so
     * nothing is selected. A null result or the typed text means the key was accepted, and an
     * empty string means it was refused.
     */
    private String type(String existing, String typed) {
        SpannableStringBuilder dest = new SpannableStringBuilder(existing);
        CharSequence out = filter.filter(typed, 0, typed.length(), dest, existing.length(), existing.length());
        return out == null ? null : out.toString();
    }

    @Test
    public void moneyKeepsTwoDecimalsAndRefusesMalformedInput() {
        assertEquals("5", type("12.3", "5"));
        assertEquals("", type("12.34", "5"));
        assertEquals("", type("12.3", "."));
        assertEquals("", type("", "."));
        assertEquals("", type("0", "7"));
        assertEquals("", type("12", "a"));
        // Eight digits are already present, so a ninth is refused.
        assertEquals("", type("99999999", "9"));
    }

    @Test
    public void selectedDigitsAreReplacedAndAPasteWithTwoPointsIsRefused() {
        SpannableStringBuilder field = new SpannableStringBuilder("1234");
        field.setFilters(new InputFilter[]{filter});
        // Replaces the selected "23" (positions 1 to 3) with "7", so the filter sees dstart 1 and
        // dend 3 and the field becomes "174".
        field.replace(1, 3, "7");
        assertEquals("174", field.toString());
        // A paste holding two points is dropped whole, so the field stays "174".
        field.replace(3, 3, "5.6.7");
        assertEquals("174", field.toString());
    }
}
