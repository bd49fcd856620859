/*
 * Shows a two-pane shop catalogue. initData fetches top-level categories into mLeftDataList, and
 * showLeft builds the left list and requests the subcategories of the selected entry. Each
 * subcategory reply replaces mRightDataList before showRightData refreshes the right list. Each
 * right row holds a nested list of child categories, and tapping one opens a type list. mPosition,
 * the selected left index, drives both the highlight and which category id is requested; the cart
 * button opens a web page in ShopWebActivity.
 */
package com.lenovo.SmartOffice.axianniu.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.adapter.LeftRecyclerViewAdapter;
import com.lenovo.SmartOffice.adapter.RightRecyclerViewAdapter;
import com.lenovo.SmartOffice.axianniu.activity.ShopWebActivity;
import com.lenovo.SmartOffice.bean.ShopCatalogListBean;
import com.lenovo.SmartOffice.bean.ShopClassifyTwoBean;
import com.lenovo.SmartOffice.shop.activity.ShopTypeListActivity;
import com.lenovo.SmartOffice.url.HttpPostShop;
import com.lenovo.SmartOffice.utils.SpringView;
import com.lenovo.SmartOffice.utils.StatusBarUtil;
import com.lenovo.thinkplus.utils.LogUtils;

import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.tools.imageload.ImageLoad;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城首页
 */
@ZhyView(R.layout.fragment_shop)
public class ShopFragment extends BaseFragment {
    public static final String TAG = "ShopFragment";
    @BindView(R.id.reyclerView_left)
    ZhyRecycleView reyclerView_left;
    @BindView(R.id.reyclerView_right)
    ZhyRecycleView reyclerView_right;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;
    @BindView(R.id.goCart)
    LinearLayout goCart;

    private LeftRecyclerViewAdapter mLeftRecyclerViewAdapter;
    private RightRecyclerViewAdapter mRightRecyclerViewAdapter;

    // 设置状态栏
    @BindView(R.id.m_status_bar)
    View mStatusBar;

    @Override
    public void initView() {
        StatusBarUtil.setTitleBarHeight(mActivity, mStatusBar);

    }

    @Override
    public void initData() {
        leftData();
    }

    private RecyclerBaseAdapter<ShopCatalogListBean.Data> mleftAdapter;

    private void leftData() {
        HttpPostShop<ShopCatalogListBean> post;
        post = new HttpPostShop<>(mActivity, ShopCatalogListBean.class, new HttpPostShop.IPostCallBack<ShopCatalogListBean>() {
            @Override
            public void success(ShopCatalogListBean result, String url) {
                // A non-success status shows the reply's time field as a toast and leaves the
                // lists untouched.
                if (!"success".equals(result.getStatus())) {
                    toast("" + result.getTime());
                    return;
                }
                // Appends without clearing first, unlike the right-side list.
                mLeftDataList.addAll(result.getData());

                // showLeft builds a new adapter on each success. If there are categories, it also
                // requests the subcategories of the one at mPosition.
                showLeft();
            }

            @Override
            public void error(String error) {
                toast("网络请求失败！！！！");
            }
        });

        post.get("https://malladmin.example/api/v4/catalog/list", "", new HttpParamsUtils("获取分类数据"));

    }


    /**
     * Both lists are handed to adapters by reference, so they are changed in place and the
     * adapters are notified rather than rebuilt.
     */
    private List<ShopCatalogListBean.Data> mLeftDataList = new ArrayList<>();
    private List<ShopClassifyTwoBean.DataBean> mRightDataList = new ArrayList<>();

    /**
     * Index of the selected left category, starting at the first. Read by convert for the
     * highlight and by the click handler.
     */
    private int mPosition = 0;

    private void showLeft() {
        mleftAdapter = new RecyclerBaseAdapter<ShopCatalogListBean.Data>(mActivity, reyclerView_left, mLeftDataList, R.layout.item_shop_left_list) {
            @Override
            public void convert(RecycleHolder holder, ShopCatalogListBean.Data data, int position) {
                // The selected row gets dark text (0xFF181818) and a visible marker. Other rows
                // get grey text (0xFF8E8E93) and no marker.
                holder.setText(R.id.m_text, data.getCat_name()).setTextColor(position == mPosition ? 0xFF181818 : 0xFF8E8E93);
                holder.getView(R.id.m_view).setVisibility(position == mPosition ? View.VISIBLE : View.GONE);
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, ShopCatalogListBean.Data data, int i) {
                // Tapping the already selected row does nothing, which avoids a repeat request.
                // Otherwise the new index is stored before the request and redraw, so convert
                // highlights the new row.
                if (mPosition == i) return;
                mPosition = i;
                getRightData("" + mLeftDataList.get(mPosition).getCat_id());
                notifyDataSetChanged();
            }
        };
        reyclerView_left.setAdapter(mleftAdapter);
        // If the category list is empty, no right-side request is made and the right pane stays
        // empty.
        if (mLeftDataList.size() > 0) {
            getRightData("" + mLeftDataList.get(mPosition).getCat_id());
        }
    }


    /**
     * Fetches the subcategories for catId by appending the id to the catalogue list path.
     */
    private void getRightData(String catId) {
        HttpPostShop<ShopClassifyTwoBean> post;
        post = new HttpPostShop<>(mActivity, ShopClassifyTwoBean.class, new HttpPostShop.IPostCallBack<ShopClassifyTwoBean>() {
            @Override
            public void success(ShopClassifyTwoBean result, String url) {
                if (!"success".equals(result.getStatus())) {
                    toast("" + result.getTime());
                    return;
                }
                // Clearing and refilling the same list keeps the adapter's reference valid, so
                // notifyDataSetChanged is enough.
                mRightDataList.clear();
                mRightDataList.addAll(result.getData());
                showRightData();
            }

            @Override
            public void error(String error) {
                toast("网络请求失败！！！！");
            }
        });

        post.get("https://malladmin.example/api/v4/catalog/list/" + catId, "", new HttpParamsUtils("获取分类数据"));
    }

    private RecyclerBaseAdapter<ShopClassifyTwoBean.DataBean> mRightAdapter;

    private void showRightData() {
        // After the first build only a redraw is needed, since the adapter already holds
        // mRightDataList.
        if (mRightAdapter != null) {
            mRightAdapter.notifyDataSetChanged();
            return;
        }
        mRightAdapter = new RecyclerBaseAdapter<ShopClassifyTwoBean.DataBean>(mActivity, reyclerView_right, mRightDataList, R.layout.item_shop_right_list) {
            @Override
            public void convert(RecycleHolder holder, ShopClassifyTwoBean.DataBean dataBean, int i) {
                holder.setText(R.id.m_text, dataBean.getCat_name());
                // Each bind gives the nested list a new adapter over this row's children.
                setList((ZhyRecycleView) holder.getView(R.id.m_list), dataBean.getChild());
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, ShopClassifyTwoBean.DataBean dataBean, int i) {

            }
        };
        reyclerView_right.setAdapter(mRightAdapter);

    }

    private void setList(ZhyRecycleView recyclerView, List<ShopClassifyTwoBean.DataBean.ChildBean> child) {
        recyclerView.setAdapter(new RecyclerBaseAdapter<ShopClassifyTwoBean.DataBean.ChildBean>(mActivity, recyclerView, child, R.layout.item_shop_right_list_list) {
            @Override
            public void convert(RecycleHolder holder, ShopClassifyTwoBean.DataBean.ChildBean dataBean, int i) {
                ImageLoad.loadImgDefaultNoError(mActivity, (ImageView) holder.getView(R.id.m_image), dataBean.getTouch_icon());
                holder.setText(R.id.m_text, dataBean.getCat_name());
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, ShopClassifyTwoBean.DataBean.ChildBean dataBean, int position) {
                // Passes the child's category id as a string.
                ShopTypeListActivity.newInstance(mActivity, "" + dataBean.getCat_id());
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only when the fragment becomes visible again (hidden is false) does it log and reapply
        // the status bar colour.
        if (!hidden) {
            LogUtils.e("===============" + hidden);
            StatusBarUtil.setStatusBarColor(mActivity, true);
        }
    }

    @OnClick(R.id.goCart)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goCart:
                Intent intent = new Intent(mActivity, ShopWebActivity.class);
                intent.putExtra("url", "https://smb.example/paas/pages/cart/cart");
                startActivity(intent);
                break;
        }
    }
}
