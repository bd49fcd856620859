/*
 * Lets the user pick one of two rows, create or join a micro station, and on confirm calls the
 * matching MainActivity method. convert finds the rows, their icons, labels and check marks, and
 * the confirm and cancel buttons, and attaches one shared ConvertClickListener built with those
 * views. handleClick keeps the choice in mSelect and restyles both rows so only the chosen one
 * looks selected.
 */
package com.lenovo.SmartOffice.axianniu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.dialog.BaseDialogUtils;

/**
 * MainActivity.showDialog 的弹窗：在“创建微站”和“加入微站”两行中选一行，确定后进入对应流程
 */
public class MicroStationSelectDialog extends BaseDialogUtils {
    /**
     * Used for colors, toasts and the create or join callbacks.
     */
    private MainActivity mMainActivity;
    /** 0 未选，1 创建，2 加入 */
    private int mSelect = 0;

    public MicroStationSelectDialog(MainActivity activity) {
        super(activity, R.layout.dialog_micro_station_select);
        mMainActivity = activity;
    }

    @Override
    protected boolean convert(Holder holder) {
        // The "first" views are the create row and the "second" views are the join row.
        LinearLayout firstLayout = holder.getView(R.id.m_create_parent);
        ImageView firstImage = holder.getView(R.id.m_create_image);
        TextView firstText = holder.getView(R.id.m_create_text);
        ImageView firstTrailingImage = holder.getView(R.id.m_create_select);
        LinearLayout secondLayout = holder.getView(R.id.m_join_parent);
        ImageView secondImage = holder.getView(R.id.m_join_image);
        TextView secondText = holder.getView(R.id.m_join_text);
        ImageView secondTrailingImage = holder.getView(R.id.m_join_select);
        ConvertClickListener listener = new ConvertClickListener(this, firstLayout, firstImage, firstText,
                firstTrailingImage, secondLayout, secondImage, secondText, secondTrailingImage);
        firstLayout.setOnClickListener(listener);
        secondLayout.setOnClickListener(listener);
        holder.getView(R.id.m_confirm).setOnClickListener(listener);
        holder.getView(R.id.m_cancel).setOnClickListener(listener);
        return true;
    }

    /**
     * A row click sets mSelect to 1 for create or 2 for join, then gives the chosen row a red
     * outline, selected icon, red text and a visible check mark while the other row goes gray;
     * clicking the same row again keeps the choice.
     */
    public void handleClick(LinearLayout firstLayout, ImageView firstImage, TextView firstText,
                            ImageView firstTrailingImage, LinearLayout secondLayout,
                            ImageView secondImage, TextView secondText,
                            ImageView secondTrailingImage, View view) {
        int id = view.getId();
        if (id == R.id.m_create_parent || id == R.id.m_join_parent) {
            mSelect = id == R.id.m_create_parent ? 1 : 2;
            firstLayout.setBackgroundResource(mSelect == 1 ? R.drawable.shape_red_line_corner_8 : R.drawable.shape_gray_corner_8);
            secondLayout.setBackgroundResource(mSelect == 2 ? R.drawable.shape_red_line_corner_8 : R.drawable.shape_gray_corner_8);
            firstImage.setSelected(mSelect == 1);
            secondImage.setSelected(mSelect == 2);
            firstText.setTextColor(mMainActivity.color(mSelect == 1 ? R.color.color_ED424B : R.color.color_main));
            secondText.setTextColor(mMainActivity.color(mSelect == 2 ? R.color.color_ED424B : R.color.color_main));
            firstTrailingImage.setVisibility(mSelect == 1 ? View.VISIBLE : View.GONE);
            secondTrailingImage.setVisibility(mSelect == 2 ? View.VISIBLE : View.GONE);
        } else if (id == R.id.m_confirm) {
            // Confirm with no choice shows a toast and keeps the dialog open.
            if (mSelect == 0) {
                mMainActivity.toast("请选择");
                return;
            }
            // The dialog closes before the request starts, so the result arrives as a new screen
            // or a toast from MainActivity.
            dismiss();
            if (mSelect == 1) {
                mMainActivity.createMicroStation();
            } else {
                mMainActivity.clickJoinShop();
            }
        } else {
            // Any other click, such as cancel, closes the dialog without a request.
            dismiss();
        }
    }
}
