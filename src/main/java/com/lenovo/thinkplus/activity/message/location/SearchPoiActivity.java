/*
 * Lets the user type a place name, shows matching points of interest and returns the chosen one to
 * the activity that opened this screen. Each change to the search box resets the presenter's
 * paging state, then either starts a search through the presenter or clears the list.
 * doSearchQuery(String, int) comes from the view interface and sends an asynchronous POI query for
 * the given page, scoped to the city in the launch bundle. Results come back in onPoiSearched and
 * go to the presenter's setData, which feeds the adapter the presenter installed through
 * setAdapter. resultActivity hands the picked item back and closes the screen.
 */
package com.lenovo.thinkplus.activity.message.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.PoiSearchAdapter;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.presenter.SearchPoiPresenter;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.view.IsearchPoiView;

public class SearchPoiActivity extends BaseActivity<IsearchPoiView, SearchPoiPresenter> implements IsearchPoiView, View.OnClickListener,
        PoiSearch.OnPoiSearchListener {
    private EditText tv_search_tool;
    private RecyclerView rl;
    private PoiSearch.Query query;// Poi查询条件类
    /**
     * Replaced by a new PoiSearch on every doSearchQuery call, so only the latest request is
     * referenced here.
     */
    private PoiSearch poiSearch;// POI搜索

    @Override
    protected SearchPoiPresenter initPresenter() {
        return new SearchPoiPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_poi;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initSubViews() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        tv_search_tool = findViewById(R.id.tv_search_tool);
        rl = findViewById(R.id.rl);
        mPresenter.init();
        tv_search_tool.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, before either branch, so paging is also reset when the
                // box is emptied.
                mPresenter.clearPage();
                if (!TextUtils.isEmpty(s.toString())) {
                    mPresenter.doSearchQuery(s.toString());
                } else {
                    // An emptied box sends null to the presenter instead of running a search.
                    mPresenter.setData(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public String getEtcontent() {
        // Trimmed here, while the text watcher passes the raw untrimmed text to the presenter.
        return tv_search_tool.getText().toString().trim();
    }

    @Override
    public void setAdapter(PoiSearchAdapter adapter, RecyclerView.LayoutManager linearLayoutManager) {
        rl.setLayoutManager(linearLayoutManager);
        rl.setAdapter(adapter);
    }

    @Override
    public void doSearchQuery(String etcontent, int pageNum) {
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query = new PoiSearch.Query(etcontent, "", getCity());
        // 设置每页最多返回多少条poiitem
        query.setPageSize(20);
        // 设置查询页码
        query.setPageNum(pageNum);
        LogUtils.e("doSearchQuery====" + pageNum);
        // 构造 PoiSearch 对象，并设置监听
        poiSearch = new PoiSearch(SearchPoiActivity.this, query);
        poiSearch.setOnPoiSearchListener(this);
        // 调用 PoiSearch 的 searchPOIAsyn() 方法发送请求
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void resultActivity(PoiItem item) {
        if (item != null) {
            // Reuses the launching intent, so its original extras go back with the chosen item
            // under "bundleParam".
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("poiItem", item);
            intent.putExtra("bundleParam", bundle);
            setResult(Activity.RESULT_OK, intent);
        }
        // A null item still finishes, with no result set, so the caller gets the default
        // RESULT_CANCELED.
        this.finish();
    }

    @Override
    public String getCity() {
        // Reads "city" from the launch bundle; it becomes the third argument of every
        // PoiSearch.Query.
        return getBundle().getString("city");
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // A failed search is only logged, and the list keeps whatever it showed before.
        if (rcode != AMapException.CODE_AMAP_SUCCESS) {
            LogUtils.e("doSearchQuery====onPoiSearched error " + rcode);
            return;
        }
        LogUtils.e("doSearchQuery====onPoiSearched" + result.getPois().size());
        mPresenter.setData(result.getPois());
    }

    /**
     * POI详情查询回调方法
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }
}
