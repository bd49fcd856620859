package com.lenovo.SmartOffice.utils;

/**
 * <p>金额输入限制，规则同CashierInputFilter</p>
 */
public class NewCashierInputFilter extends CashierInputFilter {
}
