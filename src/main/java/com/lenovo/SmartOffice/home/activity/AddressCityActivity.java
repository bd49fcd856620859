/*
 * Shows a selectable list of service cities fetched from a server, with a letter index bar, a
 * floating section letter and a text filter. getData posts the request and fills mDataList. It
 * records in mAlphaIndexer the list position of the first city for each letter, then calls
 * showData to bind the grouped list. The list has a header row for the stored location city, so
 * list positions are one more than data indexes; the index map, the scroll listener and the letter
 * bar all apply this offset. Picking the location row, a listed city or a search result posts
 * "<name>,CITY" under the "AddressLocationActivity" key and closes the screen.
 */
package com.lenovo.SmartOffice.home.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.ServerCityBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.MyLetterList1View;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.adapter.ZhyCommonAdapter;
import mivalio.com.zhyutil.tools.adapter.ZhyViewHolder;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ZhyView(R.layout.activity_address_city)
public class AddressCityActivity extends BaseActivity {

    @BindView(R.id.m_search)
    EditText mSearch;
    @BindView(R.id.m_search_parent)
    LinearLayout mSearchParent;
    @BindView(R.id.m_cancel)
    TextView mCancel;
    @BindView(R.id.m_city_list)
    ListView mCityList;
    @BindView(R.id.m_letter_list)
    MyLetterList1View mLetterList;
    @BindView(R.id.m_top_view)
    TextView mTopView;
    @BindView(R.id.m_hint)
    TextView mHint;
    @BindView(R.id.m_hint_parent)
    RelativeLayout mHintParent;
    @BindView(R.id.m_parent_view)
    RelativeLayout mParentView;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_list_search)
    ZhyRecycleView mListSearch;

    private List<ServerCityBean.DataBean.CityListBean> mDataList = new ArrayList<>();
    private List<ServerCityBean.DataBean.CityListBean> mSearchList = new ArrayList<>();

    private ZhyCommonAdapter<ServerCityBean.DataBean.CityListBean> mAdapter;

    private RecyclerBaseAdapter<ServerCityBean.DataBean.CityListBean> mSearchAdapter;

    private HashMap<String, Integer> mAlphaIndexer = new HashMap<>();

    TextView mLocationCity;

    @Override
    public void initView(Bundle savedInstanceState) {
        getData();
        addTopView();
    }

    private void addTopView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.top_address_city, null);
        mLocationCity = inflate.findViewById(R.id.m_location_city);
        mLocationCity.setText(mUserInfo.getString("LOCATION_CITY"));
        inflate.findViewById(R.id.m_location_city_click).setOnClickListener(v -> {
            ZhyEvent.newInstance().post("AddressLocationActivity", mUserInfo.getString("LOCATION_CITY") + ",CITY");
            finish();
        });
        // The header takes list position 0, which is why mAlphaIndexer stores x + 1 and onScroll
        // reads firstVisibleItem - 1.
        mCityList.addHeaderView(inflate);
    }

    @OnTextChanged(R.id.m_search)
    void search() {
        // Each text change rebuilds the results from scratch. mSearchAdapter displays this same
        // list instance, so the list is cleared rather than replaced.
        mSearchList.clear();
        if ("".equals(mSearch.getText().toString())) {
            mListSearch.setVisibility(View.GONE);
        } else {
            for (int x = 0; x < mDataList.size(); x++) {
                // This is a case-sensitive substring match on the region name, so a query matches
                // a name that contains it anywhere.
                if (mDataList.get(x).getRegion_name().contains(mSearch.getText().toString())) {
                    mSearchList.add(mDataList.get(x));
                    Log.e("haha", "haha::" + mDataList.get(x).getRegion_name());
                }
            }
            mListSearch.setVisibility(View.VISIBLE);
            showSearch();
        }
    }

    private void showSearch() {
        // The adapter is created once over mSearchList. Later searches only refresh it, because
        // the list object stays the same.
        if (mSearchAdapter != null) {
            mSearchAdapter.notifyDataSetChanged();
        } else {
            mSearchAdapter = new RecyclerBaseAdapter<ServerCityBean.DataBean.CityListBean>(mActivity, mListSearch, mSearchList, R.layout.item_address_city) {
                @Override
                public void convert(RecycleHolder holder, ServerCityBean.DataBean.CityListBean data, int position) {
                    holder.setText(R.id.m_city, data.getRegion_name());
                }

                @Override
                protected void OnItemClick(RecycleHolder holder, ServerCityBean.DataBean.CityListBean data, int position) {
                    ZhyEvent.newInstance().post("AddressLocationActivity", data.getRegion_name() + ",CITY");
                    finish();
                }
            };
            mListSearch.setAdapter(mSearchAdapter);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mLetterList.setOnTouchingLetterChangedListener(new LetterListView1Listener());
        mCityList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Position 0 is the location header, so the letter bar resets to "A" and the
                // floating letter is hidden.
                if (firstVisibleItem == 0) {
                    mLetterList.setIndex("A");
                    mTopView.setVisibility(View.GONE);
                    return;
                } else {
                    mTopView.setVisibility(View.VISIBLE);
                    // Subtracting one maps a list position past the header to its data index, so
                    // firstVisibleItem 5 shows the letter of mDataList[4].
                    mLetterList.setIndex(mDataList.get(firstVisibleItem - 1).getA());
                    mTopView.setText(mDataList.get(firstVisibleItem - 1).getA());
                }
            }
        });
    }

    @OnClick({R.id.m_cancel})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_cancel) {
            finish();
        }
    }

    private void getData() {
        mLoadView.isFirstPost().showLoadingView();

        new HttpPost<>(mActivity, ServerCityBean.class, new HttpPost.IPostCallBack<ServerCityBean>() {
            @Override
            public void success(ServerCityBean response, String msg) {
                mLoadView.showContentView();
                // Only the code "1" counts as success; any other code shows the server's message
                // in a toast.
                if ("1".equals(response.getCode())) {
                    mDataList.addAll(response.getData().getCityList());
                    for (int x = 0; x < mDataList.size(); x++) {
                        // Only the first index for each letter is kept, shifted by one for the
                        // header row. If the first "B" city is at data index 3, "B" maps to list
                        // position 4.
                        if (mAlphaIndexer.get(mDataList.get(x).getA()) == null) {
                            mAlphaIndexer.put(mDataList.get(x).getA(), x + 1);
                        }
                    }
                    showData();
                } else {
                    toast(response.getMsg());
                }
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
                toast(msg);
            }
        }).post("https://shop.example/index/firstCityList", TAG, new HttpParamsUtils("服务城市"));


    }

    private void showData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter = new ZhyCommonAdapter<ServerCityBean.DataBean.CityListBean>(mActivity, mDataList, R.layout.item_server_city) {
                @Override
                public void convert(ZhyViewHolder holder, ServerCityBean.DataBean.CityListBean data, int position) {
                    // The letter label and the line below it appear only where the previous city's
                    // letter differs from this one, so each letter group shows its letter once.
                    holder.setText(R.id.m_letter, data.getA()).setVisibility(mDataList.get(position == 0 ? mDataList.size() - 1 : position - 1).getA().equals(mDataList.get(position).getA()) ? View.GONE : View.VISIBLE);
                    holder.getView(R.id.m_line2).setVisibility(mDataList.get(position == 0 ? mDataList.size() - 1 : position - 1).getA().equals(mDataList.get(position).getA()) ? View.GONE : View.VISIBLE);
                    // The top divider is hidden on the first city row.
                    holder.getView(R.id.m_line).setVisibility(position != 0 ? View.VISIBLE : View.GONE);
                    holder.setText(R.id.m_city, data.getRegion_name()).setOnClickListener(v -> {
                        ZhyEvent.newInstance().post("AddressLocationActivity", data.getRegion_name() + ",CITY");
                        finish();
                    });
                }
            };
            mCityList.setAdapter(mAdapter);
        }
    }

    private class LetterListView1Listener implements MyLetterList1View.OnTouchingLetterChangedListener {
        @Override
        public void onTouchingLetterChanged(String paramString) {

            // A letter with no cities does not move the list and shows a placeholder hint instead.
            if (mAlphaIndexer.get(paramString) != null) {
                mLetterList.setIndex(paramString);
                int position = mAlphaIndexer.get(paramString);
                // The stored position already counts the header row, so it is passed straight to
                // the list.
                mCityList.setSelectionFromTop(position, -1);
            } else {
                paramString = "暂无数据";
            }
            Log.e("haha", "sssss====:::" + paramString);


            mHint.setText(paramString);
            mHintParent.setVisibility(View.VISIBLE);
            // The hint bubble hides after one second, and the mIsDestroy check skips touching
            // views once the activity is destroyed.
            new Handler().postDelayed(() -> {
                if(mIsDestroy)return;
                mHintParent.setVisibility(View.GONE);
            }, 1000);
        }
    }


    /**
     * Converts dp to pixels using the display density, rounding to the nearest pixel: 10 dp at
     * density 2.75 gives 27.5 + 0.5, which truncates to 28 px.
     */
    protected int dp2px(float dp) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
