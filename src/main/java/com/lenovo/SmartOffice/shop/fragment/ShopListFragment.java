/*
 * Shows a paged list of goods for one category, fetched from a shop goods-list endpoint.
 * newInstance stores the sort key, category id and order in the arguments. initView reads them
 * back and loads the first page. Pull-to-refresh resets the page to 1, load-more advances it, and
 * updateListData swaps the keyword filter and order and reloads page 1. Each response either
 * replaces or extends the shared goodListData list. showData then builds the adapter once over
 * that list, and afterwards only notifies it. The page counter is shared state that failed
 * requests step back.
 */
package com.lenovo.SmartOffice.shop.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.MyApp;
import com.lenovo.SmartOffice.axianniu.fragment.BaseFragment;
import com.lenovo.SmartOffice.bean.GoodListBean;
import com.lenovo.SmartOffice.shop.activity.ShopDetailActivity;
import com.lenovo.SmartOffice.url.HttpPostShop;
import com.lenovo.SmartOffice.utils.ScreenUtils;
import com.lenovo.SmartOffice.utils.SpringView;
import com.lenovo.thinkplus.utils.CommonUtil;
import com.lenovo.thinkplus.utils.LogUtils;

import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.tools.imageload.ImageLoad;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.loadview.LoadViewHolder;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@ZhyView(R.layout.fragment_frontcatalogchild)
public class ShopListFragment extends BaseFragment {

    @BindView(R.id.listview)
    ZhyRecycleView mlistview;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;

    private RecyclerBaseAdapter<GoodListBean.GoodListData> mAdapter;
    /**
     * Default order is replaced by the argument in initView, which may set it to null or empty;
     * getData then omits the order parameter.
     */
    private String mOrder = "ASC";
    /**
     * One-based page number sent with each request and compared against the list size to decide
     * whether more pages exist.
     */
    int page = 1;
    /**
     * Holds at most one keyword, because updateListData clears it first; it is sent only when
     * non-empty.
     */
    private final List<String> keywords = new ArrayList<>();
    private String cartId;
    private String sort = "goods_id";
    /**
     * The adapter is built over this same list object, so it must be changed in place
     * (clear/addAll) and never reassigned.
     */
    private List<GoodListBean.GoodListData> goodListData = new ArrayList<GoodListBean.GoodListData>();

    /**
     * Values are stored as Serializable but read back with getString in initView, which works
     * because all three are Strings.
     */
    public static ShopListFragment newInstance(String sort, String cartId
            , String mOrder) {
        ShopListFragment mine = new ShopListFragment();
        Bundle b = new Bundle();
        b.putSerializable("sort", sort);
        b.putSerializable("cartId", cartId);
        b.putSerializable("order", mOrder);

        mine.setArguments(b);
        return mine;
    }

    @Override
    public void initView() {
        sort = getArguments().getString("sort");
        cartId =  getArguments().getString("cartId");
        mOrder = getArguments().getString("order");
        // Dropping any old adapter makes the next showData set a layout manager and attach a new
        // adapter to the current list view, instead of only notifying an old one.
        mAdapter = null;
        getData();

    }

    public void initListener() {
        super.initListener();

        mRefresh.setOnListener(true, true, new com.liaoinstan.springview.widget.SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }

            @Override
            public void onLoadmore() {
                // The page is advanced before the request; the failure paths in getData step it
                // back, so a retry asks for the same page.
                page++;
                getData();

            }
        });
    }

    /**
     * 筛选：按关键字和排序重新加载第一页
     */
    public void updateListData(String keyword, String mOrder) {
        // A null or empty keyword leaves the list empty, which removes the keyword filter; the
        // sort key from the arguments is kept.
        keywords.clear();
        if (!TextUtils.isEmpty(keyword)) {
            keywords.add(keyword);
        }

        this.mOrder = mOrder;
        page = 1;
        getData();
    }

    /**
     * 商品列表
     */
    private void getData() {
        // Each request asks for 10 items of the category, with the page number as a string;
        // new_order carries the sort key, while order carries the ascending/descending value.
        mLoadView.showLoadingView();
        Map<String, Object> param = new HashMap<>();
        param.put("cat_id", cartId);
        param.put("size", "10");
        param.put("page", page + "");
        if (!TextUtils.isEmpty(mOrder)) {
            param.put("order", mOrder);
        }
        if (keywords.size() > 0)
            param.put("keywords", keywords);
        param.put("new_order", sort);
        new HttpPostShop<>(mActivity, GoodListBean.class, new HttpPostShop.IPostCallBack<GoodListBean>() {
            @Override
            public void success(GoodListBean response, String url) {
                // The response can arrive after the fragment is destroyed, when its views must not
                // be touched.
                if (mIsDestroy) return;
                mLoadView.showContentView();
                if ("success".equals(response.getStatus())) {
                    // Page 1 replaces the list; later pages append to it.
                    if (page == 1) {
                        goodListData.clear();
                    }
                    mRefresh.stop();
                    goodListData.addAll(response.getData());
                    if (goodListData.size() == 0) {
                        //没有数据时展示的界面
                        LoadViewHolder holder = (LoadViewHolder) mLoadView.getHolder();
                        holder.setmEmptyImageContent(R.mipmap.information_list_no_data, "暂时没有相关资讯");

                        mLoadView.showEmptyView();
                    }
                    // More pages are allowed only while the list holds exactly page ×
                    // MyApp.mPageNum items. For example, if that value is 10, page 2 with 20 items
                    // allows more, and 17 items ends it. A last page that is exactly full still
                    // allows one more load; that load adds nothing and then ends it.
                    mRefresh.setMoreData(page * MyApp.mPageNum == goodListData.size());//最后一页没有更多
                    showData();
                } else {
                    // A non-success status keeps the current list and rolls a load-more page back.
                    if (page > 1) page--;
                    toast(response.getTime() + "");
                }
            }

            @Override
            public void error(String s) {
                if (mIsDestroy) return;
                // A failed request leaves the list as it was, ends the refresh or load-more state
                // and steps a load-more page back so the same page is asked for again.
                if (page > 1) page--;
                mLoadView.showContentView();
                mRefresh.stop();
            }
        }).postJson("https://mall.example/api/v4/catalog/goodslist", TAG, param, new HttpParamsUtils("分类商品"));

    }


    /**
     * The first call creates the layout manager and adapter; every later call just redraws from
     * goodListData.
     */
    private void showData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        } else {
            mlistview.setLayoutManager(new LinearLayoutManager(mActivity));
            mAdapter = new RecyclerBaseAdapter<GoodListBean.GoodListData>(mActivity, mlistview, goodListData, R.layout.item_shop_list) {
                @Override
                public void convert(RecycleHolder holder, GoodListBean.GoodListData data, int position) {
                    ImageView ivLogo = (ImageView) holder.getView(R.id.iv);
                    ImageLoad.loadImgDefaultNoError(mActivity, ivLogo, data.getGoods_img(), R.mipmap.image_default_shop);
                    holder.setText(R.id.tv_title, data.getName());
                    SpannableStringBuilder mPriceString = new SpannableStringBuilder();
                    // Volume items show a price range built from size-styled pieces. For example,
                    // min 12.5 and max 30 give "￥12.50~￥30.00", with the numbers at 24dp, the
                    // symbols at 14dp and the tilde at 18dp.
                    if (data.getIs_volume()==1) {
                        double minPrice = data.getMin_price();
                        double maxPrice = data.getMax_price();
                        mPriceString.append(setContentSpan(new SpannableStringBuilder("￥"), ScreenUtils.dp2px(mActivity, 14)));
                        mPriceString.append(setContentSpan(new SpannableStringBuilder(CommonUtil.doubleFormat("0.00",minPrice)), ScreenUtils.dp2px(mActivity, 24)));
                        mPriceString.append(setContentSpan(new SpannableStringBuilder("~"), ScreenUtils.dp2px(mActivity, 18)));
                        mPriceString.append(setContentSpan(new SpannableStringBuilder("￥"), ScreenUtils.dp2px(mActivity, 14)));
                        mPriceString.append(setContentSpan(new SpannableStringBuilder(CommonUtil.doubleFormat("0.00",maxPrice)), ScreenUtils.dp2px(mActivity, 24)));
                    }else {
                        // The formatted price is split after its first character, a smaller symbol
                        // part and a larger number part, each followed by a space. For example,
                        // "￥99.00" becomes "￥ " and "99.00 ". The string must be non-empty, or
                        // substring throws.
                        mPriceString.append(setContentSpan(new SpannableStringBuilder(data.getShop_price_formated().substring(0, 1) + " "), ScreenUtils.dp2px(mActivity, 14)));
                        mPriceString.append(setContentSpan(new SpannableStringBuilder(data.getShop_price_formated().substring(1, data.getShop_price_formated().length()) + " "), ScreenUtils.dp2px(mActivity, 24)));

                    }

                    holder.setText(R.id.tv_price, mPriceString.toString());
                    LogUtils.e("rz_shopName = " + data.getRz_shopName());
                    TextView tvShopName = (TextView) holder.getView(R.id.tv_shop_name);
                    // If the shop name parses as a JSON object, the label is hidden; any text that
                    // fails to parse is shown as it is.
                    try {
                        new JSONObject(data.getRz_shopName());
                        tvShopName.setVisibility(View.GONE);
                    } catch (JSONException e) {
                        tvShopName.setVisibility(View.VISIBLE);
                        tvShopName.setText(data.getRz_shopName());
                    }


                    holder.setText(R.id.tv_drp_money, "分享可得佣金" + data.getDrp_money() + "元");
                    // The commission label is always given text, but is made INVISIBLE (keeping
                    // its space) when the amount is empty or exactly "0.00".
                    if (TextUtils.isEmpty(data.getDrp_money()) || data.getDrp_money().equals("0.00")) {
                        // 隐藏
                        holder.getView(R.id.tv_drp_money).setVisibility(View.INVISIBLE);
                    } else {
                        // 显示
                        holder.getView(R.id.tv_drp_money).setVisibility(View.VISIBLE);
                    }

                    // The no-reviews text is shown when comment data is missing, the praise rate
                    // is empty or "-1", or the total count is zero or less. Otherwise it shows the
                    // good count and the rate; for example, good 8 and rate "95" give "8条好评
                    // 95%好评".
                    if (data.getComment() != null) {
                        if (TextUtils.isEmpty(data.getComment().getPraise_rate())) {
                            holder.setText(R.id.tv_comment, "暂无评价");
                        } else if (data.getComment().getAll() <= 0 || "-1".equals(data.getComment().getPraise_rate())) {
                            holder.setText(R.id.tv_comment, "暂无评价");
                        } else {
                            holder.setText(R.id.tv_comment, data.getComment().getGood() + "条好评  " + data.getComment().getPraise_rate() + "%好评");
                        }
                    } else {
                        holder.setText(R.id.tv_comment, "暂无评价");
                    }


                }

                @Override
                protected void OnItemClick(RecycleHolder holder, GoodListBean.GoodListData goodListData, int position) {
                    // Opens the detail screen with the goods id turned into a string.
                    ShopDetailActivity.newInstance(mActivity, goodListData.getGoods_id() + "");
                }
            };

            mlistview.setAdapter(mAdapter);
        }

    }

    /**
     * Wraps the whole text in one absolute-size span; the size is in pixels, which is why callers
     * convert from dp first.
     */
    private SpannableString setContentSpan(SpannableStringBuilder priceString, int size) {
        SpannableString msp = new SpannableString(priceString);
        msp.setSpan(new AbsoluteSizeSpan(size), 0, msp.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return msp;
    }
}
