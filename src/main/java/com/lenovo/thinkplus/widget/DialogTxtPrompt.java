/*
 * A modal Dialog in the Dialog style that shows one text, given as a string resource id or a
 * String, above a button that closes it. Each constructor calls the matching initView overload.
 * That overload inflates the layout, sets it as content, wires the button to dismiss and fills the
 * text view.
 */
package com.lenovo.thinkplus.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lenovo.thinkplus.R;

public class DialogTxtPrompt extends Dialog {
	private Context mContext;
	private View mRootView;
	private TextView tv_content;

	public DialogTxtPrompt(Context context, int content) {
		super(context, R.style.Dialog);
		this.mContext = context;
        initView(content);
    }

    public DialogTxtPrompt(Context context, String content) {
        super(context, R.style.Dialog);
        this.mContext = context;

        initView(content);
    }


    /**
     * TextView.setText treats the int as a string resource id, so a plain number that names no
     * resource throws Resources.NotFoundException.
     */
    private void initView(int content) {
		mRootView = View.inflate(mContext, R.layout.dialog_txt_prompt,null);
		Button btnSure = (Button) mRootView.findViewById(R.id.btn_sure);
        setContentView(mRootView);
		btnSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                DialogTxtPrompt.this.dismiss();
            }
		});
		tv_content = (TextView) mRootView.findViewById(R.id.tv_content);
		tv_content.setText(content);
    }

    private void initView(String content) {
        mRootView = View.inflate(mContext, R.layout.dialog_txt_prompt,null);
        Button btnSure = (Button) mRootView.findViewById(R.id.btn_sure);
        setContentView(mRootView);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogTxtPrompt.this.dismiss();
            }
        });
        tv_content = (TextView) mRootView.findViewById(R.id.tv_content);
        tv_content.setText(content);
    }
}
