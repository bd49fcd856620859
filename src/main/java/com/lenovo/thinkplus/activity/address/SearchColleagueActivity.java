/*
 * A search screen for colleagues that works in two modes, chosen by the "isadd" bundle flag. In
 * normal mode every text change goes to the presenter through removeTimer and then sendMessage,
 * and the cancel button closes the screen. In add-contact mode the field accepts digits only and
 * there is no live search. A search then runs from the keyboard action once there are at least 11
 * characters, or from the button once CommonUtil.isMobile accepts the text. Clearing the field
 * restores the mode's empty-state hint through noSearchResult. The presenter fills the list
 * through setAdapter and can close the screen with finishResultActivity, which returns the chosen
 * member.
 */
package com.lenovo.thinkplus.activity.address;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.presenter.SearchColleaguePresenter;
import com.lenovo.thinkplus.utils.CommonUtil;
import com.lenovo.thinkplus.utils.DeviceUtils;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.ToastUtils;
import com.lenovo.thinkplus.view.ISearchColleagueView;
import com.lenovo.thinkplus.widget.TopBarView;

/**
 * 搜索
 */
public class SearchColleagueActivity extends BaseActivity<ISearchColleagueView, SearchColleaguePresenter>
        implements ISearchColleagueView, View.OnClickListener {


    private TopBarView topbar;
    private RecyclerView lv;
    private EditText et_content;
    private RelativeLayout rl_search_delete;
    private LinearLayout ll_empty;
    private TextView btn_cancle;
    /**
     * Zero means no timestamp yet; the first non-empty text change stores the current time here.
     */
    private long currentTime = 0;

    @Override
    protected SearchColleaguePresenter initPresenter() {
        return new SearchColleaguePresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_colleague;
    }

    @Override
    public void initSubViews() {

        topbar = findViewById(R.id.topbar);
        lv = findViewById(R.id.lv);
        et_content = findViewById(R.id.et_content);
        rl_search_delete = findViewById(R.id.rl_search_delete);
        btn_cancle = findViewById(R.id.btn_cancle);
        mPresenter.init();

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        rl_search_delete.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);
        // In add-contact mode the hint, input type, empty-state text, button label and title all
        // change, and the cancel button becomes a search button.
        if (isAddConstact()) {
            et_content.setHint(getString(R.string.txt_input_please_phone));
            et_content.setInputType(InputType.TYPE_CLASS_NUMBER);
            mPresenter.noSearchResult(getString(R.string.txt_search_add_no_person), "");
            btn_cancle.setText(R.string.txt_search);
            topbar.setTitle(getString(R.string.txt_to_add_contact));
        } else
            mPresenter.noSearchResult(getString(R.string.txt_search_none_notice_hint), "");

        et_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME send action or a hardware Enter key. A key press delivers both
                // ACTION_DOWN and ACTION_UP, so only ACTION_UP goes on, giving one search per
                // press. Returning true consumes the event in every handled case.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event != null && event.getAction() != KeyEvent.ACTION_UP)
                        return true;
                    else {
                        if (TextUtils.isEmpty(et_content.getText().toString()))
                            return true;
                        // In add-contact mode a short entry such as "12345" (5 characters) is
                        // swallowed without searching or any message.
                        if (isAddConstact() && et_content.getText().toString().length() < 11)
                            return true;
                        mPresenter.searchUser(et_content.getText().toString());
                        DeviceUtils.closeKeybord(et_content, mContext);
                    }
                    return true;
                }
                return false;
            }
        });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text resets the hint for the current mode and returns before any presenter
                // search call.
                if (TextUtils.isEmpty(s)) {
                    if (isAddConstact())
                        mPresenter.noSearchResult(getString(R.string.txt_search_add_no_person), "");
                    else mPresenter.noSearchResult(getString(R.string.txt_search_none_notice_hint), "");
                    return;
                }
                // Add-contact mode never searches while typing; only the keyboard action or the
                // search button does.
                if (isAddConstact()) return;
                if (currentTime == 0) {
                    currentTime = System.currentTimeMillis();
                }
                // Each keystroke calls removeTimer before sendMessage, so the presenter handles
                // the newest text after clearing its timer state.
                mPresenter.removeTimer();
                if (currentTime - System.currentTimeMillis() > 1000)
                    currentTime = System.currentTimeMillis();
                mPresenter.sendMessage(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_search_delete:
                // Setting empty text also fires the text watcher above, which resets the
                // empty-state hint for either mode.
                et_content.setText("");
                if (isAddConstact())
                    mPresenter.noSearchResult(getString(R.string.txt_search_add_no_person), "");
                break;
            case R.id.btn_cancle:
                if (isAddConstact()) {
                    // In add-contact mode this button searches only when the text passes
                    // CommonUtil.isMobile; otherwise it shows a "enter a valid phone" toast.
                    if (CommonUtil.isMobile(et_content.getText().toString())) {
                        mPresenter.searchUser(et_content.getText().toString());
                    } else {
                        ToastUtils.showText(this, R.string.txt_input_please_true_phone);
                    }
                } else finish();
                break;
        }
    }


    /**
     * A missing bundle or missing key both give false.
     */
    @Override
    public boolean isTranspond() {
        return getBundle() != null ? getBundle().getBoolean("isTranspond", false) : false;
    }

    @Override
    public boolean isAddConstact() {
        return getBundle() != null ? getBundle().getBoolean("isadd", false) : false;
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager manager) {
        lv.setLayoutManager(manager);
        lv.setAdapter(adapter);
    }


    @Override
    public String getEtContent() {
        return et_content.getText().toString();
    }

    /**
     * Reuses the launching intent, adds the member serialised to JSON under "member", and returns
     * RESULT_OK to the caller.
     */
    @Override
    public void finishResultActivity(LoginUserInfoBean lub) {
        Intent intent = getIntent();
        intent.putExtra("member", JsonUtils.toJson(lub).toString());
        setResult(RESULT_OK,intent);
        finish();
    }

}
