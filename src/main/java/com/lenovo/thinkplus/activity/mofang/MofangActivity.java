/*
 * initSubViews fills the editor from the launching intent through getContent. The top bar's
 * complete button writes the edited text back as the result. Back finishes without setting any
 * result, so the caller gets a cancel.
 */
package com.lenovo.thinkplus.activity.mofang;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.presenter.BasePresenterImpl;
import com.lenovo.thinkplus.view.IBaseView;
import com.lenovo.thinkplus.widget.TopBarView;

import io.rong.message.TextMessage;

/**
 * 魔方云: takes the chosen text (intent extra "content": a String, or a TextMessage) for editing,
 * and hands the edited text back to the chat input as "tiku".
 */
public class MofangActivity extends BaseActivity<IBaseView, BasePresenterImpl<IBaseView>> {
    private TopBarView topbar;
    private EditText et_tiku;

    @Override
    protected BasePresenterImpl<IBaseView> initPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.tp_activity_mofang;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initSubViews() {
        topbar = findViewById(R.id.topbar);
        et_tiku = findViewById(R.id.tp_et_tiku);
        topbar.setTitle(R.string.tp_mofang_title);
        et_tiku.setText(getContent());
    }

    @Override
    public void initListeners() {
        topbar.setOnClickBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.setOnClickRightTxtListener(R.string.txt_complete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reuses the launching intent, so the result carries the original extras,
                // "content" included, next to "tiku".
                Intent intent = getIntent();
                intent.putExtra("tiku", et_tiku.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private String getContent() {
        // When there are no extras, content is null, and that falls through to the empty string
        // below.
        Object content = getIntent().getExtras() == null ? null : getIntent().getExtras().get("content");
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        // A missing extra, or one of any other type, yields "", so the editor starts empty.
        return content instanceof String ? (String) content : "";
    }
}
