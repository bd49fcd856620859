/*
 * Runs plain JUnit checks, without Robolectric, on number-to-Chinese conversion and on the order
 * and enquiry tables in Constant. Numbers from 10 to 19 drop the leading one, and a run of skipped
 * places reads as one zero (105, 1010, 10200).
 */
package com.lenovo.SmartOffice.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberAndConstantTest {

    @Test
    public void numbersReadAsChinese() {
        assertEquals("一", NumberConverUtils.convertChinese(1));
        assertEquals("十", NumberConverUtils.convertChinese(10));
        assertEquals("十二", NumberConverUtils.convertChinese(12));
        assertEquals("二十", NumberConverUtils.convertChinese(20));
        assertEquals("一百零五", NumberConverUtils.convertChinese(105));
        assertEquals("一千零一十", NumberConverUtils.convertChinese(1010));
        assertEquals("一万零二百", NumberConverUtils.convertChinese(10200));
    }

    @Test
    public void orderButtonsAndEnquiryStatuses() {
        assertEquals("去支付", Constant.getOrderBtn(0));
        // An unknown order state gives an empty label rather than an exception.
        assertEquals("", Constant.getOrderBtn(-1));
        // The enquiry status list begins with id "6", and the entry at index 4 is the
        // under-maintenance status.
        assertEquals("6", Constant.getEnquiryOrderList().get(0).getId());
        assertEquals("维保中", Constant.getEnquiryOrderList().get(4).getName());
    }
}
