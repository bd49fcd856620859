/*
 * Shows a single-field text input dialog and hands the trimmed text to a callback. BaseDialogUtils
 * inflates dialog_edit_content, and convert() wires the title, hint and clear, close and save
 * controls. Empty input keeps the dialog open.
 */
package com.lenovo.SmartOffice.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.dialog.BaseDialogUtils;

/**
 * 输入一段文字的弹窗，保存时回调输入内容
 */
public class DiallogTextUtils {

    public static void show(Activity activity, String title, String hint, CallBack callBack) {
        new BaseDialogUtils(activity, R.layout.dialog_edit_content) {
            @Override
            protected boolean convert(Holder holder) {
                EditText et_content = holder.getView(R.id.et_content);
                ((TextView) holder.getView(R.id.m_title)).setText(title);
                et_content.setHint(hint);
                // Clearing only empties the field; the dialog stays open.
                holder.getView(R.id.iv_clear).setOnClickListener(v -> et_content.setText(""));
                holder.getView(R.id.iv_close).setOnClickListener(v -> dismiss());
                holder.getView(R.id.tv_save).setOnClickListener(v -> {
                    String content = et_content.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        // The hint doubles as the prompt for empty input, so it should read as an
                        // instruction.
                        Toast.makeText(activity, hint, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The dialog is dismissed before the callback runs, so the callback can open
                    // another dialog without this one still on screen.
                    dismiss();
                    callBack.onCallBack(content);
                });
                return false;
            }
        };
    }

    public interface CallBack {
        void onCallBack(String content);
    }
}
