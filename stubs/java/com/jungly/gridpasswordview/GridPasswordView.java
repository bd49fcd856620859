// Stand-in for the GridPasswordView library: the password box type a screen declares; no layout places it and no code calls it.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class GridPasswordView extends LinearLayout {

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
