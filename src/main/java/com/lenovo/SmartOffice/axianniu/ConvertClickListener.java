/*
 * Click listener that keeps two matching groups of views, each a layout, a leading image, a text
 * and a trailing image, and passes all of them with the clicked view to
 * MicroStationSelectDialog.handleClick. It does no work of its own; what happens to either group
 * is decided inside the dialog.
 */
package com.lenovo.SmartOffice.axianniu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 点击时转给 MicroStationSelectDialog 的 convert 回调处理
 */
public final class ConvertClickListener implements View.OnClickListener{
    /**
     * All views are fixed at construction, so one listener always addresses the same two groups.
     */
    private final MicroStationSelectDialog dialog;
    private final LinearLayout firstLayout;
    private final ImageView firstImage;
    private final TextView firstText;
    private final ImageView firstTrailingImage;
    private final LinearLayout secondLayout;
    private final ImageView secondImage;
    private final TextView secondText;
    private final ImageView secondTrailingImage;
    public ConvertClickListener(MicroStationSelectDialog dialog, LinearLayout firstLayout,
                                ImageView firstImage, TextView firstText,
                                ImageView firstTrailingImage, LinearLayout secondLayout,
                                ImageView secondImage, TextView secondText, ImageView secondTrailingImage) {
        this.dialog = dialog;
        this.firstLayout = firstLayout;
        this.firstImage = firstImage;
        this.firstText = firstText;
        this.firstTrailingImage = firstTrailingImage;
        this.secondLayout = secondLayout;
        this.secondImage = secondImage;
        this.secondText = secondText;
        this.secondTrailingImage = secondTrailingImage;
    }

    @Override
    public final void onClick(View view) {
        // Arguments go in handleClick's parameter order: first group, then second group, then the
        // view that was clicked. The two groups have the same types in the same order, so swapping
        // them would still compile.
        dialog.handleClick(firstLayout,
                firstImage, firstText, firstTrailingImage, secondLayout,
                secondImage, secondText, secondTrailingImage, view);
    }
}
