/*
 * A LinearLayout whose constructors both end in initView, which creates a SuperTextView and sets
 * its rotation to 10 dp converted to pixels.
 */
package com.lenovo.SmartOffice.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.coorchice.library.SuperTextView;

public class CardView extends LinearLayout {

    private Context mContext;
    private int mShadeWidth = 2;

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public CardView(Context context) {
        this(context, null);
    }

    private void initView() {
        SuperTextView st = new SuperTextView(mContext);
        st.setRotation(DpUtils.dp2px(mContext,10f));
    }
}
