/*
 * Shows POI search results from the AMap services library in a paged list. doSearchQuery stores
 * the keyword and asks the view to run the query for currentPage. The view passes the results back
 * through setData, which replaces the list on page 1 and appends on later pages. Load-more adds
 * one to currentPage and queries the stored keyword again. clearPage must be called before a new
 * keyword so its results replace the old ones.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.PoiSearchAdapter;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.view.IsearchPoiView;

import java.util.ArrayList;

public class SearchPoiPresenter extends BasePresenterImpl<IsearchPoiView> {

    /**
     * One-based page number passed to the view's query.
     */
    private int currentPage = 1;
    private PoiSearchAdapter mAdapter;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private String keyWord;

    public SearchPoiPresenter(Context context) {
        super(context);
    }

    public void init() {
        mAdapter = new PoiSearchAdapter(R.layout.item_poi_location, null);
        getView().setAdapter(mAdapter, LayoutManagerUtils.getLayoutVertical(getContext()));
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                currentPage+=1;
                doSearchQuery(keyWord);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped POI goes straight back to the view as the result.
                getView().resultActivity(mAdapter.getItem(position));
            }
        });
    }

    public void clearPage() {
        currentPage = 1;
    }

    public void doSearchQuery(String content) {
        this.keyWord = content;
        getView().doSearchQuery(content, currentPage);
    }

    // 设置数据
    public void setData(ArrayList<PoiItem> list) {
        mAdapter.setKeyword(keyWord);
        mAdapter.loadMoreComplete();
        if (currentPage == 1) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
    }
}
