/*
 * Shows a titled AlertDialog listing the beans' names and reports the bean that was tapped.
 */
package com.lenovo.SmartOffice.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.lenovo.SmartOffice.bean.SingleSelectBean;

import java.util.List;

/**
 * 带标题的单选列表弹窗，点选即回调并关闭
 */
public class SingleSelectUtils {

    public static void show(Activity activity, String title, List<SingleSelectBean> list, SingleSelectInterface singleSelectInterface) {
        // Positions in names match list indexes, so the dialog's which indexes straight back into
        // list.
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getName();
        }
        // A setItems dialog closes on tap, so it has no buttons. list is read again on tap, so it
        // must not change while the dialog is open.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(names, (dialog, which) -> singleSelectInterface.setTag(list.get(which)))
                .show();
    }

    public interface SingleSelectInterface {
        void setTag(SingleSelectBean bean);
    }
}
