/*
 * Click callback that passes the selected number in string form.
 */
package com.lenovo.thinkplus.interfaces;

public interface OnPeopleNumListener {
    void onClicked(String num);
}
