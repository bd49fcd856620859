/*
 * Shows a two-pane shop catalog: a vertical list of top-level categories on the left, a two-column
 * grid of the chosen category's subcategories on the right, and a cart badge. initData requests
 * the category list, and a successful response builds the left adapter and at once loads the first
 * category's children. Each selection that the left adapter reports through GetCid starts a
 * request for that category's id. Tapping a grid item opens ShopTypeListActivity with the pscid
 * the right adapter reports. The cart badge is fetched in initData and again in each onResume.
 */
package com.lenovo.SmartOffice.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.CartGoodsListBean;
import com.lenovo.SmartOffice.bean.ShopCatalogListBean;
import com.lenovo.SmartOffice.shop.adapter.LeftRecyclerViewAdapter;
import com.lenovo.SmartOffice.shop.adapter.RightRecyclerViewAdapter;
import com.lenovo.SmartOffice.shop.interfaces.GetCid;
import com.lenovo.SmartOffice.shop.interfaces.GetPscid;
import com.lenovo.SmartOffice.url.HttpPostShop;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.List;

@ZhyView(R.layout.activity_shop)
public class ShopActivity extends BaseActivity {
    /**
     * Passed as the second argument of the cart post request.
     */
    public static final String TAG = "ShopActivity";
    @BindView(R.id.reyclerView_left)
    RecyclerView reyclerView_left;
    @BindView(R.id.reyclerView_right)
    RecyclerView reyclerView_right;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;
    @BindView(R.id.goCart)
    LinearLayout goCart;
    @BindView(R.id.tv_cart_size)
    TextView tv_cart_size;
    @BindView(R.id.iv_left)
    ImageView iv_left;

    /**
     * A new adapter replaces this one each time the category list loads successfully.
     */
    private LeftRecyclerViewAdapter mLeftRecyclerViewAdapter;
    /**
     * Rebuilt on every successful subcategory load, so the old adapter and its click listener are
     * dropped along with it.
     */
    private RightRecyclerViewAdapter mRightRecyclerViewAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        // The category and cart requests are independent, so their responses may arrive in either
        // order.
        leftData();
        getCartGoodsList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge whenever the screen comes back to the foreground, for example after
        // ShopCartActivity, opened through goCart, is closed.
        getCartGoodsList();
    }

    /*
    分类
     */
    private void leftData() {

        new HttpPostShop<>(mActivity, ShopCatalogListBean.class, new HttpPostShop.IPostCallBack<ShopCatalogListBean>() {
            @Override
            public void success(ShopCatalogListBean mObject, String msg) {
                // Only a status equal to the literal "success" counts as data; any other value,
                // including null, goes to the toast branch.
                if ("success".equals(mObject.getStatus())) {
                    final List<ShopCatalogListBean.Data> list = mObject.getData();

                    LinearLayoutManager llm = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
                    reyclerView_left.setLayoutManager(llm);
                    mLeftRecyclerViewAdapter = new LeftRecyclerViewAdapter(mActivity, list);
                    reyclerView_left.setAdapter(mLeftRecyclerViewAdapter);
                    mLeftRecyclerViewAdapter.setGetCid(new GetCid() {
                        @Override
                        public void setIndex(int index) {
                            // The listener reads from the same final list handed to the adapter,
                            // so index must be a position in that list, e.g. index 2 loads the
                            // third category's cat_id.
                            initRight(list.get(index).getCat_id());
                        }
                    });
                    // With no categories, the right grid is never loaded and keeps whatever it
                    // showed before.
                    if (!list.isEmpty()) {
                        initRight(list.get(0).getCat_id());
                    }

                } else {
                    // A non-success response shows only its time value; concatenating with ""
                    // turns any value, including null, into text.
                    toast(mObject.getTime() + "");
                }

            }

            @Override
            public void error(String msg) {
                toast("网络请求失败！！！！");
            }
        }).get("https://shop.example/api/v4/catalog/list", "", new HttpParamsUtils("获取分类数据"));

    }

    /**
     * Builds the URL by appending catid to the list path, e.g. catid 12 requests
     * ".../catalog/list/12". Each success builds a new layout manager and adapter, so whichever
     * response's callback runs last decides the grid shown.
     */
    private void initRight(int catid) {
        new HttpPostShop<>(mActivity, ShopCatalogListBean.class, new HttpPostShop.IPostCallBack<ShopCatalogListBean>() {
            @Override
            public void success(ShopCatalogListBean mObject, String msg) {
                if ("success".equals(mObject.getStatus())) {
                    final List<ShopCatalogListBean.Data> data = mObject.getData();
                    // Null data returns early and leaves the previous grid in place.
                    if (data == null) {
                        return;
                    }


                    mRightRecyclerViewAdapter = new RightRecyclerViewAdapter(mActivity, data);

                    // Two items per row.
                    GridLayoutManager glm = new GridLayoutManager(mActivity, 2);
                    reyclerView_right.setLayoutManager(glm);

                    reyclerView_right.setAdapter(mRightRecyclerViewAdapter);

                    mRightRecyclerViewAdapter.setGetPscid(new GetPscid() {
                        @Override
                        public void setContent(String pscid, String id) {
                            // Only pscid is forwarded; the second id argument is not used here.
                            ShopTypeListActivity.newInstance(mActivity, pscid);
                        }
                    });
                    mRightRecyclerViewAdapter.notifyDataSetChanged();

                } else {
                    toast(mObject.getTime() + "");
                }

            }

            @Override
            public void error(String msg) {
                toast("网络请求失败！！！！");
            }
        }).get("https://shop.example/api/v4/catalog/list/" + catid, "", new HttpParamsUtils("获取分类数据"));

    }

    /*
    购物车商品列表
     */
    private void getCartGoodsList() {
        // Posts with warehouse_id and area_id set to empty strings.
        new HttpPostShop<>(mActivity, CartGoodsListBean.class, new HttpPostShop.IPostCallBack<CartGoodsListBean>() {
            @Override
            public void success(CartGoodsListBean mObject, String msg) {
                // Returns early when the inherited mIsDestroy flag is set, so no view is touched
                // in that state.
                if (mIsDestroy) {
                    return;
                }
                if ("success".equals(mObject.getStatus())) {
                    // An empty group list hides the badge. Otherwise the badge shows the total
                    // quantity, not the number of lines: groups holding goods_number values [2, 1]
                    // and [3] give "6".
                    if (mObject.getData().size() > 0) {
                        tv_cart_size.setVisibility(View.VISIBLE);
                        int num = 0;
                        for (int i = 0; i < mObject.getData().size(); i++) {
                            for (int j = 0; j < mObject.getData().get(i).getGoods().size(); j++) {
                                num += mObject.getData().get(i).getGoods().get(j).getGoods_number();
                            }
                        }
                        tv_cart_size.setText(num + "");
                    } else {
                        tv_cart_size.setVisibility(View.GONE);
                    }
                } else {
                    toast(mObject.getTime() + "");
                }

            }

            @Override
            public void error(String msg) {
                // Failures leave the badge at its last shown value.
                if (mIsDestroy) {
                    return;
                }
            }
        }).post("https://shop.example/api/v4/cart/goodslist", TAG, new HttpParamsUtils("购物车商品列表").put("warehouse_id", "").put("area_id", ""));
    }

    /**
     * Clicks reach this method through the debounced listeners that ShopActivity_ViewBinding
     * installs. goCart opens the cart screen; iv_left closes this one.
     */
    @OnClick({R.id.goCart, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goCart:
                startActivity(new Intent(mActivity, ShopCartActivity.class));
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
