/*
 * Declares a registration view that hands out its name EditText and industry TextView directly,
 * plus two identifier strings.
 */
package com.lenovo.thinkplus.view;

import android.widget.EditText;
import android.widget.TextView;

public interface IRegistView extends IBaseView{
    EditText getetName();

    TextView getIndustryView();

    String  getLoginName();
    String getLenovoId();
}
