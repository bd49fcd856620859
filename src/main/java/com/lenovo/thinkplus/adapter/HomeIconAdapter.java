/*
 * Draws the home screen's tab icons, where each item string names a tab: "1" for messages and "2"
 * for the address list. The caller sets the selected position and the message count through
 * setters and then refreshes the list, because the setters only store values. convert marks the
 * selected tab's text and icon as selected so their selectors switch state, and shows a count
 * badge on the message tab.
 */
package com.lenovo.thinkplus.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;

import java.util.List;

public class HomeIconAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    //判断是否加粗选中
    private int type =0;

    /**
     * Count text for the message tab; "0" or an empty string hides the badge.
     */
    private String messageNum = "0";//会话界面对应的icon
    private String emailNum = "0";//邮箱对应的icon
    private boolean isEmail = false;

    //邮件待办数目显示
    private  boolean mBackNum =false;
    private  boolean ismBack =false;

    public HomeIconAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    /**
     * @param buttonYes 选中的位置
     */
    public void setButtonYes(int buttonYes) {
        this.type  = buttonYes;
    }

    public void setMessageNum(String messageNum) {
        this.messageNum = messageNum;
    }

    public void setEmailNum(String emailNum, boolean type) {
        this.emailNum = emailNum;
        this.isEmail = type;
    }
    public void setWaitlNum(boolean num, boolean nums) {
        this.ismBack = nums;
        this.mBackNum=num;
    }



    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.item_dialog_tv);
        ImageView iv = helper.getView(R.id.item_dialog_iv);
        TextView number = helper.getView(R.id.item_dialog_num);
        ImageView view = helper.getView(R.id.item_dialog_dian);
        // The dot view is hidden on every bind.
        view.setVisibility(View.GONE);

        //点击item
        helper.addOnClickListener(R.id.item_dialog_ff);
        //判断是否是选中的item
        if (type == helper.getAdapterPosition()){
            // Only the row whose adapter position equals type is selected; type starts at 0, so
            // the first tab is selected until setButtonYes is called.
            textView.setSelected(true);
            iv.setSelected(true);
        }else {
            textView.setSelected(false);
            iv.setSelected(false);
        }

        // A colour state list lets the text colour follow the selected state set just above.
        textView.setTextColor(mContext.getResources().getColorStateList(R.drawable.tv_home_txcolor));

        // Only "1" and "2" set an icon and a label here; other item strings change neither.
        if (TextUtils.equals(item, "2")){
            helper.setImageDrawable(R.id.item_dialog_iv,mContext.getResources().getDrawable(R.drawable.home_address_list_selector));
            helper.setText(R.id.item_dialog_tv, R.string.txt_address_list);
            number.setVisibility(View.GONE);
        }else if (TextUtils.equals(item, "1")){
            helper.setImageDrawable(R.id.item_dialog_iv,mContext.getResources().getDrawable(R.drawable.home_message_selector));
            helper.setText(R.id.item_dialog_tv, R.string.txt_message);
            number.setVisibility(View.GONE);
            // Example: "5" shows a badge reading 5, while "0" or an empty string hides it.
            if (!TextUtils.isEmpty(messageNum) && !TextUtils.equals(messageNum,"0")){
                number.setVisibility(View.VISIBLE);
                number.setText(messageNum);
            }else {
                number.setVisibility(View.GONE);
            }
        }
    }
}
