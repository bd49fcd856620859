package com.lenovo.SmartOffice.utils;

/**
 * <p>维保询价金额输入限制，规则同NewCashierInputFilter</p>
 */
public class NewCashierInputFilter2 extends NewCashierInputFilter {
}
