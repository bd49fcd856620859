/*
 * Edits one piece of text and publishes the result as an event. initView reads tag, tag_type,
 * limitTotal, content and hint from the intent, prefills the field and forces the keyboard open.
 * initListener reads the limit that initView stored, so it relies on initView running first; with
 * a limit of 0 it installs neither filter nor counter. On save, the trimmed non-blank text is
 * posted under mTag as an InputTextBean carrying mTagType, so the listener registered on that tag
 * receives it.
 */
package com.lenovo.SmartOffice.login.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.InputTextBean;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.view.zhview.ZhyView;

@ZhyView(R.layout.activity_bus_enter_text_edit)
public class BusEnterTextEditActivity extends BaseActivity {

    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_save)
    TextView mSave;
    @BindView(R.id.m_content)
    EditText mContent;
    @BindView(R.id.m_num)
    TextView mNum;
    @BindView(R.id.m_total_num)
    TextView mTotalNum;

    private String mTag = "";
    private String mTagType = "";
    /**
     * A value of 0 means unlimited: the counter views are hidden and no length filter is
     * installed.
     */
    private int mLimitTotalNum = 0;
    private String mStr = "";
    private String mHint = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        mTag = getIntent().getStringExtra("tag");
        mTagType = getIntent().getStringExtra("tag_type");
        mLimitTotalNum = getIntent().getIntExtra("limitTotal", 0);
        mStr = getIntent().getStringExtra("content");
        mHint = getIntent().getStringExtra("hint");
        mContent.setHint(mHint);
        if (!TextUtils.isEmpty(mStr)) {
            mContent.setText(mStr);
            // Moves the cursor to the end of the prefilled text, e.g. after "abc" the selection is
            // index 3.
            mContent.setSelection(mStr.length());
        }
        mContent.setFocusable(true);
        mContent.setFocusableInTouchMode(true);
        mContent.requestFocus();
        // Keeps the soft keyboard showing as soon as the screen opens, so the user can type
        // immediately.
        mActivity.getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mNum.setVisibility(mLimitTotalNum == 0 ? View.GONE : View.VISIBLE);
        mTotalNum.setVisibility(mLimitTotalNum == 0 ? View.GONE : View.VISIBLE);
        // For example, limitTotal=50 shows "/50" next to the running count written by
        // afterTextChanged.
        mTotalNum.setText("/" + mLimitTotalNum);
    }

    @Override
    public void initListener() {
        super.initListener();
        if (mLimitTotalNum > 0) {
            // LengthFilter rejects typed or pasted input past the limit, so the count written
            // below never exceeds mLimitTotalNum.
            mContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mLimitTotalNum)});
            mContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Counts every character, spaces included, e.g. "hi " shows 3.
                    mNum.setText("" + s.toString().length());
                }
            });
        }
    }

    @OnClick({R.id.m_title_return, R.id.m_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_save:
                // Whitespace-only input counts as empty, and the hint text doubles as the toast
                // prompt.
                if ("".equals(mContent.getText().toString().trim())) {
                    //请写入内容
                    toast(mHint);
                    return;
                }
                //保存
                ZhyEvent.newInstance()
                        .post(mTag, new InputTextBean(mTagType, mContent.getText().toString().trim()));
                finish();
                break;
        }
    }
}
