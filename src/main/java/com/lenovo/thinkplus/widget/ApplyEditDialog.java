/*
 * Shows a text-entry dialog with a title, a hinted edit box, a cancel button and a send button
 * whose label the caller supplies. The constructors store the texts and the callback, then
 * initView inflates the layout, fills it and sizes the window from the Activity's display. Send
 * hides the keyboard, dismisses and passes the typed text to the callback. Cancel only hides the
 * keyboard and dismisses.
 */
package com.lenovo.thinkplus.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.interfaces.IResPathCallBack;
import com.lenovo.thinkplus.utils.DeviceUtils;

public class ApplyEditDialog extends Dialog {
    private Context mContext;
    private EditText et_content;
    private Button btn_cancle;
    private TextView tv_title;
    private Button btn_send;
    private IResPathCallBack iResPathCallBack;
    private String righttext;
    /**
     * Starts empty, so the edit box stays blank unless the six-argument constructor supplies
     * prefill text.
     */
    private String defaulttext ="";
    private String titlecontent;
    private String hintmsg;

    private DialogInterface.OnClickListener listener;

    /**
     * With this constructor the title, hint and button label stay null and no callback is set, so
     * send only closes the dialog.
     */
    public ApplyEditDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialog);
        this.mContext = context;
        initView();
    }

    public ApplyEditDialog(@NonNull Context context, String title, String hintmsg, String righttext, IResPathCallBack iResPathCallBack) {
      super(context, R.style.ActionSheetDialog);
        this.mContext = context;
        this.iResPathCallBack = iResPathCallBack;
        this.righttext = righttext;
        this.titlecontent = title;
        this.hintmsg = hintmsg;
        initView();
    }

    public ApplyEditDialog(@NonNull Context context, String title, String hintmsg, String defaulttext,  String righttext, IResPathCallBack iResPathCallBack) {
        super(context, R.style.ActionSheetDialog);
        this.mContext = context;
        this.iResPathCallBack = iResPathCallBack;
        this.righttext = righttext;
        this.titlecontent = title;
        this.hintmsg = hintmsg;
        this.defaulttext = defaulttext;
        initView();
    }



    private void initView(){
        View root = LayoutInflater.from(mContext).inflate(R.layout.dialog_apply_content, null);
        et_content = (EditText) root.findViewById(R.id.et_content);
        btn_cancle = (Button) root.findViewById(R.id.btn_cancle);
        btn_send = (Button) root.findViewById(R.id.btn_send);
        tv_title = (TextView) root.findViewById(R.id.tv_title);
        //设置数据
        btn_send.setText(righttext);
        tv_title.setText(titlecontent);
        et_content.setHint(hintmsg);
        // Prefill text is written into the box with the cursor placed after its last character;
        // for example, "abc" puts the cursor at index 3.
        if(!TextUtils.isEmpty(defaulttext)){
            et_content.setText(defaulttext);
            et_content.setSelection(defaulttext.length());
        }

        setContentView(root);

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceUtils.hideKeyboard(et_content);
                dismiss();
            }
        });

        // The text is read after dismiss and goes to the callback as typed. It can be an empty
        // string, because nothing checks the input.
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceUtils.hideKeyboard(et_content);
                dismiss();
                if (iResPathCallBack != null) {
                    iResPathCallBack.onCallBack(et_content.getText().toString());
                }
            }
        });

        // As with ActionSheet, an Activity context is required, and the width is the display width
        // less width_dp_40.
        Display d = ((Activity)mContext).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() - mContext.getResources().getDimension(R.dimen.width_dp_40));
        getWindow().setAttributes(p);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the edit box bring up the soft keyboard inside this
        // dialog.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

    }

    @Override
    public void show() {
        super.show();

    }


    public void setListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;



    }



}
