/*
 * Shows a searchable, letter-indexed list of countries and returns the one the user picks to the
 * screen that opened it. The presenter builds the list and hands back an adapter and layout
 * manager through setAdapter. Each text edit and each side-bar letter touch goes to the presenter,
 * which reads the query with getEtContent and the caller's mode with getType. A pick ends in
 * finshResultActivity, which returns the country name and closes the screen.
 */
package com.lenovo.thinkplus.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.bean.CountrySortBean;
import com.lenovo.thinkplus.presenter.CountryPresenter;
import com.lenovo.thinkplus.view.ICountryView;
import com.lenovo.thinkplus.widget.SideBar;
import com.lenovo.thinkplus.widget.TopBarView;

public class CountryActivity extends BaseActivity<ICountryView, CountryPresenter> implements ICountryView {
    private TopBarView topBar;
    private RecyclerView lv;
    private SideBar sidebar;
    private EditText et_search_country;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_country;
    }

    @Override
    protected CountryPresenter initPresenter() {
        return new CountryPresenter(mContext);
    }

    @Override
    public void initData() {


    }

    @Override
    public void initSubViews() {
        // All views are bound before mPresenter.init() runs, so any view callback it makes, such
        // as setAdapter, finds them set.
        topBar = (TopBarView) findViewById(R.id.topbar);
        lv = (RecyclerView) findViewById(R.id.lv);
        sidebar = (SideBar) findViewById(R.id.sidebar);
        sidebar.setnormalLetter();
        et_search_country = (EditText) findViewById(R.id.et_search_country);
        mPresenter.init();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        //edittext添加文本监听事件
        et_search_country.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged fires after every edit, so search runs again on each keystroke,
                // including when the field is cleared to empty.
                mPresenter.search();
            }
        });
        /**
         * 触摸过滤索引列表
         */
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The touched letter goes to the presenter unchanged; the activity does no
                // scrolling itself.
                mPresenter.onTouchChange(s);
            }
        });
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager manager) {
        lv.setLayoutManager(manager);
        lv.setAdapter(adapter);
    }

    @Override
    public String getEtContent() {
        // Trimming keeps outer spaces out of the query, so an entry of only spaces becomes an
        // empty string.
        return et_search_country.getText().toString().trim();
    }

    @Override
    public void finshResultActivity(CountrySortBean bean) {
        Intent intent = new Intent();
        // Every caller gets the picked country's name back under "country".
        intent.putExtra("country", bean.getCountryName());
        // setResult has to come before finish for the result to reach the caller's
        // onActivityResult.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public String getType() {
        // Returns null when "type" is absent; the presenter's constant-first equals copes with
        // that.
        return getBundle().getString("type");
    }
}
