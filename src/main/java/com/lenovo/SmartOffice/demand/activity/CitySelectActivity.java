/*
 * Edits a list of up to nine city rows and hands the chosen ones back to whoever opened the
 * screen. initView seeds mDataList from the list extra, or with one blank row, and showData binds
 * it to the recycler. Each row can be deleted or filled through CityUtils' picker, which writes
 * the city and code into that row's bean. The confirm action collects the rows that have a city
 * and posts them through ZhyEvent under the tag extra, so the caller must have passed that tag and
 * be listening on it.
 */
package com.lenovo.SmartOffice.demand.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.CitySelectAddBean;
import com.lenovo.SmartOffice.utils.CityUtils;
import com.lenovo.SmartOffice.utils.NumberConverUtils;

import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@ZhyView(R.layout.activity_city_select)
public class CitySelectActivity extends BaseActivity {
    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_right)
    TextView mRight;
    @BindView(R.id.m_list)
    ZhyRecycleView mList;
    @BindView(R.id.m_add)
    LinearLayout mAdd;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    private List<CitySelectAddBean> mDataList = new ArrayList<>();
    private RecyclerBaseAdapter<CitySelectAddBean> mAdapter;
    private CityUtils mCityUtils;

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle.setText("所在城市");
        // The extra is cast unchecked to a collection of CitySelectAddBean; anything else stored
        // under list fails here with a ClassCastException.
        if (getIntent().getSerializableExtra("list") != null)
            mDataList.addAll((Collection<CitySelectAddBean>) getIntent().getSerializableExtra("list"));
        mCityUtils = new CityUtils(mActivity);
        // A blank row guarantees that index 0 exists, which the confirm check reads without a size
        // test.
        if (mDataList.size() == 0) {
            mDataList.add(new CitySelectAddBean());
        }
        showData();
    }


    @OnClick({R.id.m_title_return, R.id.m_right, R.id.m_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_right:
                // Only the first row decides whether confirming is allowed; blank rows further
                // down are dropped by the filter below rather than rejected.
                if (TextUtils.isEmpty(mDataList.get(0).getCity())) {
                    toast("最少选择一个城市");
                    return;
                }
                List<CitySelectAddBean> temp = new ArrayList<>();
                for (int i = 0; i < mDataList.size(); i++) {
                    if (!TextUtils.isEmpty(mDataList.get(i).getCity())) {
                        temp.add(mDataList.get(i));
                    }
                }
                ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), temp);
                finish();
                break;
            case R.id.m_add:
                // Adding stops once the list holds exactly 9 rows; each press otherwise appends
                // one blank row and refreshes the list.
                if (mDataList.size() == 9) {
                    toast("城市最多添加9个");
                    return;
                }
                mDataList.add(new CitySelectAddBean());
                showData();
                break;
        }
    }

    /**
     * 展示数据
     *
     */
    private void showData() {
        // The adapter is built once; later calls only refresh it after mDataList has changed.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        mAdapter = new RecyclerBaseAdapter<CitySelectAddBean>(mActivity, mList, mDataList, R.layout.item_city_select_add_list) {
            @Override
            public void convert(RecycleHolder holder, CitySelectAddBean bean, int position) {
                holder.setText(R.id.m_city, bean.getCity());
                // Rows are numbered from 1 through NumberConverUtils, so position 0 is labelled
                // with the converted form of 1.
                holder.setText(R.id.m_title, "所在城市" + NumberConverUtils.convertChinese(position + 1));
                holder.getView(R.id.m_del).setOnClickListener(temp -> {
                    if (mDataList.size() == 1) {
                        toast("最少一个城市");
                        return;
                    }
                    // Removing by the bound position and then refreshing every row rebinds the
                    // rest, so their captured positions and headings shift up by one.
                    mDataList.remove(position);
                    notifyDataSetChanged();
                });
                holder.getView(R.id.m_click).setOnClickListener(temp -> {
                    mCityUtils.getCity(mLoadView, city -> {
                        bean.setCity(city.getCity());
                        bean.setCode(city.getCode());
                        // Only this row's text is refreshed; the bean is updated in place, so the
                        // confirm filter later sees the picked city.
                        holder.setText(R.id.m_city, bean.getCity());
                    });
                });
            }

            @Override
            protected void OnItemClick(RecycleHolder viewHolder, CitySelectAddBean itemData, int position) {

            }
        };
        mList.setAdapter(mAdapter);
    }
}
