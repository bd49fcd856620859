/*
 * Holds the tab titles and passes each one, with its index and selected flag, to the subclass's
 * convert, which styles the TextView that TabListLeftView supplies.
 */
package com.lenovo.SmartOffice.utils.view;

import android.widget.TextView;

import java.util.List;

public abstract class TabTextAdapter<T> {

    private List<String> mTabList;

    protected TabTextAdapter(List<String> list) {
        mTabList = list;
    }

    public void getTextView(TextView titleView, int i, boolean isSelect) {
        // Titles are stored as String and cast unchecked to T.
        convert(titleView,(T) mTabList.get(i), i, isSelect);
    }

    public int getCount() {
        return mTabList.size();
    }

    public abstract void convert(TextView titleView, T t, int position, boolean isSelect);

    public T getItem(int position) {
        return (T) mTabList.get(position);
    }
}
