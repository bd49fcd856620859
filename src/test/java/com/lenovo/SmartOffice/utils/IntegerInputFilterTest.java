/*
 * Checks that IntegerInputFilter accepts only whole numbers with no leading zero and no value
 * above its MAX_VALUE. The test shows the default allows 9999 but not 99990, and that lowering the
 * public field tightens the bound at once.
 */
package com.lenovo.SmartOffice.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntegerInputFilterTest {

    /** null or the typed text: accepted; "": refused */
    private static String type(InputFilter filter, String existing, int cursor, String typed) {
        SpannableStringBuilder dest = new SpannableStringBuilder(existing);
        // cursor is both dstart and dend, so the typed text is inserted with nothing selected.
        CharSequence out = filter.filter(typed, 0, typed.length(), dest, cursor, cursor);
        return out == null ? null : out.toString();
    }

    @Test
    public void integerFilterKeepsWholeNumbersUpToTheMax() {
        IntegerInputFilter filter = new IntegerInputFilter();
        assertNull(type(filter, "999", 3, "9"));
        assertEquals("", type(filter, "9999", 4, "0"));
        assertEquals("", type(filter, "12", 2, "."));
        assertEquals("", type(filter, "0", 1, "1"));
        // MAX_VALUE is a mutable field on the instance. At 999, typing "0" after "100" would give
        // 1000 and is refused, while "999" still passes.
        filter.MAX_VALUE = 999;
        assertEquals("", type(filter, "100", 3, "0"));
        assertNull(type(filter, "99", 2, "9"));
    }
}
