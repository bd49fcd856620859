/*
 * Shows the detail screen for one shop item. On each resume it fetches the goods detail for
 * goods_id and the cart list, fills the banner, price, commission, parameter and description areas
 * from the detail, and refreshes the cart badge. A single click handler routes the share, buy,
 * add-to-store and cart actions, and most of them require login and a loaded goodsDetailBean.
 * Addresses are fetched into mDataList, which the address dialog's adapter reads directly.
 * Choosing an address posts it as the default; sharing fetches share info first and then opens the
 * share popup or an account prompt.
 */
package com.lenovo.SmartOffice.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.AttrPriceBean;
import com.lenovo.SmartOffice.bean.BindingBankAccountQueryBean;
import com.lenovo.SmartOffice.bean.CartGoodsListBean;
import com.lenovo.SmartOffice.bean.DefaultAddressBean;
import com.lenovo.SmartOffice.bean.GoodsShareInfoBean;
import com.lenovo.SmartOffice.bean.ShopAddressBean;
import com.lenovo.SmartOffice.bean.ShopBaseBean;
import com.lenovo.SmartOffice.bean.ShopGoodsDetailBean;
import com.lenovo.SmartOffice.business.CommissionServer;
import com.lenovo.SmartOffice.business.OnRequestCallback;
import com.lenovo.SmartOffice.home.activity.MessageActivity;
import com.lenovo.SmartOffice.http.HttpPostLX;
import com.lenovo.SmartOffice.login.activity.LoginActivity;
import com.lenovo.SmartOffice.my.activity.AddBankCardActivity;
import com.lenovo.SmartOffice.my.activity.AddOpeningAccountInfoActivity;
import com.lenovo.SmartOffice.shop.adapter.ImageAdapter;
import com.lenovo.SmartOffice.shop.dialog.ProductDialog;
import com.lenovo.SmartOffice.url.HttpPostShop;
import com.lenovo.SmartOffice.utils.DpUtils;
import com.lenovo.SmartOffice.utils.LoginUtils;
import com.lenovo.SmartOffice.utils.ScreenUtils;
import com.lenovo.thinkplus.utils.CommonUtil;
import com.lenovo.thinkplus.utils.DialogUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.listener.OnPageChangeListener;

import mivalio.com.zhyutil.dialog.BaseDialogUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotation names the layout that the BindView fields and OnClick ids below are resolved
 * against.
 */
@ZhyView(R.layout.activity_shopdetail)
public class ShopDetailActivity extends BaseActivity {

    /**
     * Used as the tag on every HTTP request here, as the ZhyEvent key registered in initListener,
     * and as the "tag" extra given to the add-address screen.
     */
    public static final String TAG = "ShopDetailActivity";
    @BindView(R.id.tv_cart_size)
    TextView tv_cart_size;
    @BindView(R.id.ll_img_share)
    LinearLayout ll_img_share;

    /**
     * The goods id travels in the goods_id extra, which initView and onNewIntent copy into the
     * field and which the share handler reads back from the current intent.
     */
    public static void newInstance(Context mContext, String id) {
        Intent intent = new Intent(mContext, ShopDetailActivity.class);
        intent.putExtra("goods_id", id);
        mContext.startActivity(intent);
    }

    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.iv_left)
    ImageView mIv_left;
    @BindView(R.id.tv_title)
    TextView mTv_title;
    @BindView(R.id.tv_right)
    TextView mTv_right;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.ll_indicator)
    LinearLayout ll_indicator;
    @BindView(R.id.tv_indicator)
    TextView tv_indicator;
    @BindView(R.id.tv_count)
    TextView tv_count;

    /**
     * One-based number of the banner page shown in tv_indicator; onPageSelected stores position +
     * 1, so page 0 displays 1.
     */
    int mPosition = 1;

    @BindView(R.id.tv_price)
    TextView mTv_price;
    @BindView(R.id.tv_old_price)
    TextView mTv_old_price;
    @BindView(R.id.tv_drp_money)
    TextView tv_drp_money;
    @BindView(R.id.tv_shop_title)
    TextView mTv_shop_title;
    @BindView(R.id.ll_address)
    LinearLayout mLl_address;
    @BindView(R.id.ll_desc)
    LinearLayout ll_desc;
    @BindView(R.id.tv_shop_address)
    TextView mTv_shop_address;
    @BindView(R.id.tv_shop_parameter)
    TextView mTv_shop_parameter;
    @BindView(R.id.ll_parameter)
    LinearLayout mLl_parameter;

    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.tv_shopping_cart)
    TextView mTv_shopping_cart;
    @BindView(R.id.tv_chat)
    TextView mTv_chat;
    @BindView(R.id.tv_in_shop_card)
    TextView mTv_in_shop_card;
    @BindView(R.id.tv_buy)
    TextView mTv_buy;
    @BindView(R.id.recyclerView_desc)
    ZhyRecycleView recyclerView_desc;

    /**
     * Stays null until the first successful detail response. The click handlers return early while
     * it is null, because showPopu, showSkuDialog and ProductDialog all read from it.
     */
    ShopGoodsDetailBean goodsDetailBean;

    /* 1=服务 2=商品*/
    private int type = 1;

    /*  当前页面数据展示的goods_id */
    private String goods_id;

    /**
     * The address dialog's adapter holds this same list instance. getAddressData refills it in
     * place, so a notifyDataSetChanged call is enough to show new entries. select also reads ids
     * from it by position.
     */
    private List<ShopAddressBean.DataBean> mDataList = new ArrayList<>();
    /**
     * Non-null only while the address dialog's list is bound. showData and setList then just
     * notify it, and the dialog's dismiss listener clears it so the next showData builds a new
     * dialog.
     */
    private RecyclerBaseAdapter<ShopAddressBean.DataBean> mAdapter;

    private boolean showLoading = true;
    /**
     * Quantity passed to ProductDialog, and shown as "N件" when the goods has no attribute name.
     * onAdded updates it.
     */
    private int mNum = 1;

    @Override
    public void initView(Bundle arg0) {
        // Without the extra, goods_id stays null, and getData then posts a null id.
        if (getIntent().hasExtra("goods_id")) {
            goods_id = getIntent().getStringExtra("goods_id");
        }
        // Passing false only fills the address line without opening the dialog. The detail and the
        // cart are fetched in onResume, not here.
        getAddressData(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent() calls, such as the one in the share
        // handler, see the new goods id instead of the launching one.
        setIntent(intent);
        if (intent.hasExtra("goods_id")) {
            goods_id = intent.getStringExtra("goods_id");
        }
        // The detail is not refetched here; the activity lifecycle follows onNewIntent with
        // onResume, and onResume fetches the detail for the new goods_id.
        getAddressData(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Events arrive under TAG. REFRESH reloads addresses with show=true, so the dialog opens
        // or refreshes, and FINISH closes the screen. Both tests use "constant".equals(ev), so a
        // null event matches neither.
        ZhyEvent.newInstance().register(ShopDetailActivity.TAG, ev -> {
            if ("REFRESH".equals(ev)) {
                getAddressData(true);
            }
            if ("FINISH".equals(ev)) {
                finish();
            }
        });
    }

    /**
     * Login-gated actions send the user to the login screen with a toast and stop. Actions that
     * need product data also return silently until goodsDetailBean has loaded.
     */
    @OnClick({R.id.iv_left, R.id.ll_address, R.id.ll_img_share, R.id.tv_right, R.id.ll_parameter, R.id.tv_buy, R.id.tv_chat, R.id.tv_in_shop_card, R.id.tv_shopping_cart})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_img_share:
            case R.id.tv_right:
                if (!LoginUtils.isLogin(mActivity)) {
                    LoginActivity.start(mActivity, false);
                    toast("请先登录");
                    return;
                }
                // Ignored until the goods detail has loaded, because showPopu needs
                // goodsDetailBean.
                if (goodsDetailBean == null) return;
                // The id is read from the current intent rather than the goods_id field. A missing
                // or empty value shows an error toast and sends no request.
                String goodsId = getIntent().getStringExtra("goods_id");
                if (TextUtils.isEmpty(goodsId)) {
                    ToastUtils.showText(mContext, "应用程序出错，请稍后重试");
                    return;
                }
                // The loading view covers the screen until either callback restores the content
                // view.
                mLoadView.showLoadingView();
                CommissionServer server = new CommissionServer(this);
                server.getGoodsShareInfo(goodsId, new OnRequestCallback<GoodsShareInfoBean.DataBean>() {
                    @Override
                    public void onSuccess(GoodsShareInfoBean.DataBean dataBean) {
                        mLoadView.showContentView();
                        // With isDrp other than 1, the share popup opens at once. With isDrp 1 and
                        // zjAccount 1 it also opens. With isDrp 1 and any other zjAccount, for
                        // example 0, a dialog offers either to continue sharing (showPopu) or to
                        // open an account, which starts the bank-binding check.
                        if (dataBean.getIsDrp() != 1) {
                            showPopu(dataBean);
                        } else {
                            if (dataBean.getZjAccount() != 1) {
                                DialogUtils.showDialog(ShopDetailActivity.this, true, "温馨提示",
                                        "您还未开户，开户后才可获得分享后用户购买产生的佣金", "继续分享", "去开户",
                                        R.color.color_BABABA, R.color.color_333333, () -> showPopu(dataBean),
                                        () -> {
                                            bindingBankAccountQuery();  //检测是否绑定银行卡
                                        });
                            } else {
                                showPopu(dataBean);
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        mLoadView.showContentView();
                        ToastUtils.showText(mContext, "获取数据失败，请稍后重试");
                    }

                });
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_address:
                // Reloads with show=true so the dialog opens only after the list has been
                // refreshed from the server.
                getAddressData(true);
                break;
            case R.id.ll_parameter:
                if (goodsDetailBean == null) return;
                // Opens the SKU dialog with type "1" and the buy flag off. The buy button below
                // passes "2" and true.
                showSkuDialog("1", false);
                break;
            case R.id.tv_buy:
                if (!LoginUtils.isLogin(mActivity)) {
                    toast("请先登录");
                    LoginActivity.start(mActivity, false);
                    return;
                }
                if (goodsDetailBean == null) return;
                showSkuDialog("2", true);
                break;

            case R.id.tv_chat:
                toast("该功能尚未实现");
                break;
            case R.id.tv_in_shop_card:
                if (!LoginUtils.isLogin(mActivity)) {
                    toast("请先登录");
                    LoginActivity.start(mActivity, false);
                    return;
                }
                if (goodsDetailBean == null) return;
                addGoods();
                break;
            case R.id.tv_shopping_cart:
                if (!LoginUtils.isLogin(mActivity)) {
                    toast("请先登录");
                    LoginActivity.start(mActivity, false);
                    return;
                }
                // The cart needs only a login, not a loaded detail.
                startActivity(new Intent(mActivity, ShopCartActivity.class));
                break;

        }
    }

    //绑定银行卡查询
    private void bindingBankAccountQuery() {
        // The response decides the next screen. A resultCode of -1 opens AddBankCardActivity. A
        // data value whose string form is exactly "[]" also opens it. Anything else opens
        // AddOpeningAccountInfoActivity. Each of these intents carries the goods_id field.
        HttpPostShop<BindingBankAccountQueryBean> mHttpPostLX = new HttpPostShop<>(mActivity, BindingBankAccountQueryBean.class, new HttpPostShop.IPostCallBack<BindingBankAccountQueryBean>() {
            @Override
            public void success(BindingBankAccountQueryBean baseBean, String tip) {
                if (baseBean.getResultCode() == -1) {
                    Intent intent = new Intent(ShopDetailActivity.this, AddBankCardActivity.class);
                    intent.putExtra("goods_id", goods_id);
                    startActivity(intent);
                } else {
                    if (baseBean.getData().toString().equals("[]")) {
                        Intent intent = new Intent(ShopDetailActivity.this, AddBankCardActivity.class);
                        intent.putExtra("goods_id", goods_id);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(ShopDetailActivity.this, AddOpeningAccountInfoActivity.class);
                        intent.putExtra("goods_id", goods_id);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void error(String errMsg) {
                // A failed query changes nothing on screen.
                if (mIsDestroy) return;
            }
        });
        mHttpPostLX.post("https://mall.example//api/v5/zj/bindingBankAccountQuery", TAG, new HttpParamsUtils("绑定银行卡查询")
        );
    }

    private void getAddressData(boolean show) {
        // show selects whether the address dialog opens after a successful load; either way the
        // address line is updated from the checked entry.
        HttpPostLX<ShopAddressBean> mHttpPostLX = new HttpPostLX<>(mActivity, ShopAddressBean.class, new HttpPostLX.IPostCallBack<ShopAddressBean>() {
            @Override
            public void success(ShopAddressBean baseBean, String tip) {
                // A non-success status leaves the list and the address line as they were.
                if (!"success".equals(baseBean.getStatus())) return;
                // Clearing and refilling, instead of replacing the list, keeps the instance the
                // dialog adapter already holds.
                mDataList.clear();
                mDataList.addAll(baseBean.getData());
                // Each entry with is_checked 1 overwrites the text, so the last checked entry
                // wins. With none checked, the previous text stays.
                for (int a = 0; a < mDataList.size(); a++) {
                    if (mDataList.get(a).getIs_checked() == 1) {
                        // Format is "province-city-district", then two spaces, then the street
                        // address.
                        mTv_shop_address.setText(mDataList.get(a).getProvince_name() + "-" + mDataList.get(a).getCity_name() + "-" + mDataList.get(a).getDistrict_name() + "  " + mDataList.get(a).getAddress());
                    }
                }
                if (show) showData();
            }

            @Override
            public void error(String errMsg) {
            }

        });
        mHttpPostLX.get("https://mall.example/api/v4/address", TAG, new HttpParamsUtils("地址列表"));
    }

    private void showData() {
        // An existing adapter means the dialog is already bound, so only the rows are refreshed.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        BaseDialogUtils mDialog = new BaseDialogUtils(mActivity, R.layout.dialog_address_list) {
            @Override
            protected boolean convert(BaseDialogUtils.Holder holder) {
                // Tapping the dialog's ll_address area or the close view dismisses the dialog.
                holder.getView(R.id.ll_address).setOnClickListener(view -> dismiss());
                holder.getView(R.id.m_close).setOnClickListener(v -> {
                    dismiss();
                });

                holder.getView(R.id.m_btn).setOnClickListener(v -> {
                    // The tag extra carries TAG into the add-address screen.
                    Intent intent = new Intent(ShopDetailActivity.this.mActivity, AddAddressActivity.class);
                    intent.putExtra("tag", TAG);
                    ShopDetailActivity.this.startActivity(intent);
                });


                // The dialog itself is passed along so an item click can dismiss it after the
                // default is saved.
                setList(this, (ZhyRecycleView) holder.getView(R.id.m_list));
                return false;
            }
        };
        // Clearing the adapter on dismiss makes the next showData build a new dialog instead of
        // only notifying a detached list.
        mDialog.setOnDismissListener(dialog -> {
            mAdapter = null;
        });

    }

    private void setList(BaseDialogUtils mDialog, ZhyRecycleView mList) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        // Binds straight to mDataList. m_icon2 marks the checked entry and m_icon1 marks every
        // other entry, and each row repeats the address format used for the address line.
        mAdapter = new RecyclerBaseAdapter<ShopAddressBean.DataBean>(mActivity, mList, mDataList, R.layout.item_dialog_address) {
            @Override
            public void convert(RecycleHolder holder, ShopAddressBean.DataBean item, int position) {
                holder.getView(R.id.m_icon1).setVisibility(item.getIs_checked() == 1 ? View.GONE : View.VISIBLE);
                holder.getView(R.id.m_icon2).setVisibility(item.getIs_checked() == 1 ? View.VISIBLE : View.GONE);
                holder.setText(R.id.m_address, item.getProvince_name() + "-" + item.getCity_name() + "-" + item.getDistrict_name() + "  " + item.getAddress());
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, ShopAddressBean.DataBean item, int position) {
                // Item clicks save the tapped entry as the default.
                select(mDialog, position, item);
            }
        };
        mList.setAdapter(mAdapter);
    }

    private void select(BaseDialogUtils dialog, int position, ShopAddressBean.DataBean item) {
        HttpPostLX<DefaultAddressBean> mHttpPostLX = new HttpPostLX<>(mActivity, DefaultAddressBean.class, new HttpPostLX.IPostCallBack<DefaultAddressBean>() {
            @Override
            public void success(DefaultAddressBean baseBean, String tip) {
                // On a success status the address line shows only the response's address field,
                // without the province-city-district prefix, and the dialog is dismissed. The
                // local is_checked flags change only when getAddressData reloads.
                if (!"success".equals(baseBean.getStatus())) return;
                toast("");
                mTv_shop_address.setText(baseBean.getData().getAddress());
                dialog.dismiss();
            }

            @Override
            public void error(String errMsg) {
            }

        });
        // The id comes from mDataList at the clicked position, which is the same entry as the
        // clicked item.
        mHttpPostLX.post("https://mall.example/api/v4/address/default", TAG, new HttpParamsUtils("默认收货地址").put("address_id", mDataList.get(position).getId() + "")
        );

    }

    private void addGoods() {
        HttpPostLX<ShopBaseBean> mHttpPostLX = new HttpPostLX<>(mActivity, ShopBaseBean.class, new HttpPostLX.IPostCallBack<ShopBaseBean>() {
            @Override
            public void success(ShopBaseBean baseBean, String tip) {
                // A success status gives the added toast and any other status a generic error
                // toast. A failed request shows the already-added message.
                if ("success".equals(baseBean.getStatus()))
                    toast("加入微店成功");
                else
                    toast("出现错误，请稍后重试");
            }

            @Override
            public void error(String errMsg) {
                toast("您已经添加过此商品了");
            }

        });
        // String concatenation turns a null goods_id into the text "null".
        mHttpPostLX.get("https://mall.example//api/v4/drp/addgoods", TAG, new HttpParamsUtils("加入微店").put("goods_id", goods_id + "")
        );
    }

    /**
     * 弹出分享框
     */
    private void showPopu(GoodsShareInfoBean.DataBean dataBean) {
        // 利用layoutInflater获得View
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_share, null);
        // Builds a bottom popup over a half-dimmed window. Its image comes from the share data,
        // while its title and price come from goodsDetailBean, which the share click guard has
        // checked for null.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        final PopupWindow pwView = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 下面这三个是为了点击popwindow之外，使popwindow消失
        pwView.setOutsideTouchable(true);
        pwView.setFocusable(true);
        pwView.setBackgroundDrawable(new ColorDrawable(0));
        // 设置背景色
        final WindowManager.LayoutParams wlBackground = mActivity.getWindow().getAttributes();
        // The same LayoutParams object is captured by the dismiss listener, which sets alpha back
        // to 1.0 so the window is no longer dimmed after the popup closes.
        wlBackground.alpha = 0.5f;
        // 设置背景颜色变暗
        mActivity.getWindow().setAttributes(wlBackground);
        pwView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                wlBackground.alpha = 1.0f;
                mActivity.getWindow().setAttributes(wlBackground);
            }
        });
        LinearLayout ll_share = view.findViewById(R.id.ll_share);
        ImageView img_good = view.findViewById(R.id.img_good);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_price = view.findViewById(R.id.tv_price);
        TextView tv_close = view.findViewById(R.id.tv_close);
        TextView tv_commission_money = view.findViewById(R.id.tv_commission_money);
        // The commission line appears only for isDrp 1 and only when drp_money parses as a number.
        // A null value throws NullPointerException and an empty one throws NumberFormatException.
        // Both are caught and the line is hidden.
        if (dataBean.getIsDrp() == 1) {
            try {
                tv_commission_money.setText("分佣收入：" + CommonUtil.doubleFormat("0.00", Double.parseDouble(goodsDetailBean.getData().getDrp_money())) + "元");
                tv_commission_money.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                tv_commission_money.setVisibility(View.GONE);
            }
        } else {
            tv_commission_money.setVisibility(View.GONE);
        }

        LinearLayout ll_share_detail = view.findViewById(R.id.ll_share_detail);

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwView.dismiss();
            }
        });
        // Tapping the popup's outer ll_share container dismisses it as well as the close text.
        ll_share.setOnClickListener(v -> pwView.dismiss());
        view.findViewById(R.id.iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share data is serialized to JSON and handed to MessageActivity in the
                // shopInfo extra, then the popup closes.
                String shopInfo = JSON.toJSONString(dataBean.getShareData());
                Intent intent = new Intent(mActivity, MessageActivity.class);
                intent.putExtra("shopInfo", shopInfo);
                LogUtils.e("Load url is : " + shopInfo);
                startActivity(intent);
                pwView.dismiss();
            }
        });
        Glide.with(mActivity).load(dataBean.getShareData().getMainImageUrl()).into(img_good);
        tv_title.setText(goodsDetailBean.getData().getGoods_name());
        tv_price.setText(goodsDetailBean.getData().getShop_price_formated());

        // The animation is attached before showAtLocation so it runs as the popup appears.
        Animation mAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.push_down_in);
        ll_share.setAnimation(mAnimation);
        // 设置好参数之后再show
        pwView.showAtLocation(ll_share, Gravity.BOTTOM, 0, 0);
    }

    private void getData() {
        // The full-screen loading view is shown only for the first request. Later refreshes from
        // onResume update the content without it.
        if (showLoading) {
            mLoadView.isFirstPost().showLoadingView();
            showLoading = false;
        }
        // Both callbacks return at once if the activity is destroyed, so no view is touched
        // afterwards.
        HttpPostShop<ShopGoodsDetailBean> mHttpPostLX = new HttpPostShop<>(mActivity, ShopGoodsDetailBean.class, new HttpPostShop.IPostCallBack<ShopGoodsDetailBean>() {
            @Override
            public void success(ShopGoodsDetailBean baseBean, String tip) {
                if (mIsDestroy) return;
                mLoadView.showContentView();
                // On a non-success status goodsDetailBean keeps its previous value, so earlier
                // content and click handling remain.
                if (!"success".equals(baseBean.getStatus())) {
                    toast("" + baseBean.getTime());
                    return;
                }
                // Stored before setData so the click handlers accept actions once the screen is
                // filled.
                goodsDetailBean = baseBean;
                setData(goodsDetailBean);
            }

            @Override
            public void error(String errMsg) {
                if (mIsDestroy) return;
                mLoadView.showContentView();
                ToastUtils.showText(mContext, "获取数据失败，请稍后重试");
            }
        });
        mHttpPostLX.post("https://mall.example/api/v4/goods/show", TAG, new HttpParamsUtils("商品详情").put("goods_id", goods_id)
        );
    }

    /**
     * Applies one AbsoluteSizeSpan across the whole text. The int constructor takes pixels, which
     * is why callers pass ScreenUtils.dp2px values, for example 14dp for currency signs and 24dp
     * for amounts.
     */
    private SpannableString setContentSpan(SpannableStringBuilder spanText, int newsize) {
        SpannableString string = new SpannableString(spanText);
        AbsoluteSizeSpan size = new AbsoluteSizeSpan(newsize);
        string.setSpan(size, 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    private void setData(ShopGoodsDetailBean baseBean) {
        // is_real 0 marks a service and hides the address row (type 1). is_real 1 marks physical
        // goods and shows the row (type 2). Any other value leaves the title, row and type as they
        // were.
        if (baseBean.getData().getIs_real() == 0) {
            mTv_title.setText("服务详情");
            mLl_address.setVisibility(View.GONE);
            type = 1;
        } else if (baseBean.getData().getIs_real() == 1) {
            mTv_title.setText("商品详情");
            mLl_address.setVisibility(View.VISIBLE);
            type = 2;
        }
        List<ShopGoodsDetailBean.GoodsDetailBeanData.Gallery_list> galleryLists = new ArrayList();
        galleryLists.clear();
        // An empty gallery is replaced by a single entry built from goods_img. That entry is
        // written back into the bean so the banner adapter below gets at least one image.
        if (baseBean.getData().getGallery_list().size() <= 0) {
            ShopGoodsDetailBean.GoodsDetailBeanData.Gallery_list gallery_list = new ShopGoodsDetailBean.GoodsDetailBeanData.Gallery_list();
            gallery_list.setImg_url(baseBean.getData().getGoods_img());
            galleryLists.add(gallery_list);
            baseBean.getData().setGallery_list(galleryLists);
        } else {
            galleryLists.addAll(baseBean.getData().getGallery_list());
        }
        mBanner.addBannerLifecycleObserver(ShopDetailActivity.this).setAdapter(new ImageAdapter(mActivity, baseBean.getData().getGallery_list())).setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        // The banner's built-in indicator is removed; the ll_indicator text counter shows the
        // current page and the total instead.
        mBanner.removeIndicator();
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position + 1;
                tv_indicator.setText(mPosition + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // For example, three gallery images show tv_count "3" and tv_indicator "1" until the user
        // swipes.
        if (galleryLists.size() > 0) {
            ll_indicator.setVisibility(View.VISIBLE);
            tv_count.setText(galleryLists.size() + "");
            tv_indicator.setText(mPosition + "");
        } else {
            ll_indicator.setVisibility(View.GONE);
        }

        // With an empty shop_price the price view keeps its earlier text.
        if (!TextUtils.isEmpty(baseBean.getData().getShop_price())) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Volume pricing shows a range such as "￥min~￥max", with amounts formatted by the
            // pattern "0.##". The signs are sized at 14dp, the amounts at 24dp and the tilde at
            // 18dp.
            if (baseBean.getData().getIs_volume() == 1) {
                double minPrice = baseBean.getData().getMin_price();
                double maxPice = baseBean.getData().getMax_price();
                builder.append(setContentSpan(new SpannableStringBuilder("￥"), ScreenUtils.dp2px(mActivity, 14)));
                builder.append(setContentSpan(new SpannableStringBuilder(CommonUtil.doubleFormat("0.##", minPrice)), ScreenUtils.dp2px(mActivity, 24)));
                builder.append(setContentSpan(new SpannableStringBuilder("~"), ScreenUtils.dp2px(mActivity, 18)));    // 设置~号大小
                builder.append(setContentSpan(new SpannableStringBuilder("￥"), ScreenUtils.dp2px(mActivity, 14)));
                builder.append(setContentSpan(new SpannableStringBuilder(CommonUtil.doubleFormat("0.##", maxPice)), ScreenUtils.dp2px(mActivity, 24)));    // 设置金额大小
            } else {
                // Otherwise the formatted price is split after its first character. For example,
                // "￥199.00" becomes "￥ " at 14dp followed by "199.00 " at 24dp.
                builder.append(setContentSpan(new SpannableStringBuilder(baseBean.getData().getShop_price_formated().substring(0, 1) + " "), ScreenUtils.dp2px(mActivity, 14)));
                builder.append(setContentSpan(new SpannableStringBuilder(baseBean.getData().getShop_price_formated().substring(1, baseBean.getData().getShop_price_formated().length()) + " "), ScreenUtils.dp2px(mActivity, 24)));    // 设置金额大小
            }

            mTv_price.setText(builder);
        }
        // The text is always set, and the line is then made INVISIBLE (keeping its space) when
        // drp_money is empty or exactly "0.00". A value such as "0" stays visible.
        tv_drp_money.setText("分享可得佣金" + baseBean.getData().getDrp_money() + "元");
        if (TextUtils.isEmpty(baseBean.getData().getDrp_money()) || baseBean.getData().getDrp_money().equals("0.00"))
            tv_drp_money.setVisibility(View.INVISIBLE);
        else
            tv_drp_money.setVisibility(View.VISIBLE);
        // A positive market price shows the formatted old price with a strike-through. Zero or a
        // negative value hides it.
        if (Double.parseDouble(baseBean.getData().getMarket_price()) > 0) {
            mTv_old_price.setVisibility(View.VISIBLE);
            mTv_old_price.setText(baseBean.getData().getMarket_price_formated());
            mTv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mTv_old_price.setVisibility(View.GONE);
        }
        mTv_shop_title.setText(baseBean.getData().getGoods_name());
        // Shows the attribute name when there is one, otherwise the quantity, for example "1件".
        mTv_shop_parameter.setText(baseBean.getData().getAttr_name() != null && !TextUtils.isEmpty(baseBean.getData().getAttr_name()) ? baseBean.getData().getAttr_name() : (mNum + "件"));
        // The tag is Boolean true when there is no attribute name. onAdded reads it to decide
        // whether the new quantity replaces the text.
        mTv_shop_parameter.setTag(!(baseBean.getData().getAttr_name() != null && !TextUtils.isEmpty(baseBean.getData().getAttr_name())));
        //添加商品描述区
        if (baseBean.getData().getApp_desc() == null) {
            // A null description list hides the area with INVISIBLE, so its space is kept. An
            // empty list below does the same.
            ll_desc.setVisibility(View.INVISIBLE);
        } else {
            if (baseBean.getData().getApp_desc().size() > 0) {
                ll_desc.setVisibility(View.VISIBLE);
                recyclerView_desc.setLayoutManager(new LinearLayoutManager(mActivity));
                recyclerView_desc.setAdapter(new RecyclerBaseAdapter<ShopGoodsDetailBean.GoodsDetailBeanData.App_Desc>(mActivity, recyclerView_desc, baseBean.getData().getApp_desc(), R.layout.item_shop_detail_desc) {
                    @Override
                    public void convert(RecycleHolder holder, ShopGoodsDetailBean.GoodsDetailBeanData.App_Desc item, int position) {
                        TextView tv_desc = (TextView) holder.getView(R.id.tv_desc);
                        ImageView iv_desc = (ImageView) holder.getView(R.id.iv_desc);
                        // Type "1" rows show text and hide the image. Type "2" rows hide the text
                        // and load the content as an image URL. Other types change neither view.
                        if ("1".equals(item.getType())) {
                            LogUtils.e("111---------->" + item.getContent());
                            tv_desc.setText(item.getContent());
                            iv_desc.setVisibility(View.GONE);
                        } else if ("2".equals(item.getType())) {
                            tv_desc.setVisibility(View.GONE);
                            iv_desc.setVisibility(View.VISIBLE);
                            Glide.with(ShopDetailActivity.this.mActivity).load(item.getContent()).into(iv_desc);
                            // The image is loaded a second time as a Bitmap so the row height can
                            // follow its aspect ratio. Both listener methods return false, so
                            // Glide's default handling continues.
                            Glide.with(ShopDetailActivity.this.mActivity).asBitmap().load(item.getContent()).listener(new RequestListener<Bitmap>() {

                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            }).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    //获取原图宽度
                                    int mBitmapWidth = resource.getWidth();

                                    //获取原图高度
                                    int mBitmapHeight = resource.getHeight();
                                    // Height is the view width divided by the aspect ratio. For
                                    // example, a 1000x500 image gives a scale of 2.0, and a 990px
                                    // view width (screen minus 30dp) gives a height of 495px.
                                    double mBitmapScale = mBitmapWidth * 1.0 / mBitmapHeight;
                                    int iViewWidth = getWindowManager().getDefaultDisplay().getWidth() - DpUtils.dp2px(ShopDetailActivity.this.mActivity, 30);
                                    ViewGroup.LayoutParams layoutParams1 = iv_desc.getLayoutParams();
                                    layoutParams1.height = (int) (iViewWidth / mBitmapScale);
                                    // requestLayout applies the new height before the bitmap is
                                    // set.
                                    iv_desc.requestLayout();
                                    iv_desc.setImageBitmap(resource);
                                }
                            });
                        }
                    }

                    @Override
                    protected void OnItemClick(RecycleHolder holder, ShopGoodsDetailBean.GoodsDetailBeanData.App_Desc item, int position) {
                    }
                });

            } else {
                ll_desc.setVisibility(View.INVISIBLE);
            }
        }
    }

    private ProductDialog dialog;

    private void showSkuDialog(String type, boolean isBuy) {
        // A new ProductDialog is created on each call with the current mNum; the field keeps only
        // the latest one.
        dialog = new ProductDialog(this, type, isBuy, goodsDetailBean, mNum);
        dialog.setData(goodsDetailBean, new ProductDialog.Callback() {
            @Override
            public void onAdded(AttrPriceBean attrPriceBean, int num) {
                LogUtils.e("isBuy = " + isBuy);
                Toast.makeText(mActivity, "添加购物车成功", Toast.LENGTH_SHORT).show();
                // When the tag is true, meaning no attribute name, the text becomes the chosen
                // quantity, for example "3件"; otherwise the attribute text stays.
                mTv_shop_parameter.setText(((boolean) mTv_shop_parameter.getTag()) ? (num + "件") : (mTv_shop_parameter.getText().toString()));
                // mNum follows the chosen quantity only in the no-attribute case, otherwise it
                // resets to 1. The cart badge is then refetched.
                mNum = (boolean) mTv_shop_parameter.getTag() ? num : 1;
                getCartGoodsList();
            }

            @Override
            public void onBuy(AttrPriceBean attrPriceBean, int num) {
                ConfirmationActivity.newInstance(mActivity, "10");
            }

        });
        dialog.show();
    }

    private void getCartGoodsList() {
        HttpPostShop<CartGoodsListBean> mHttpPostLX = new HttpPostShop<>(mActivity, CartGoodsListBean.class, new HttpPostShop.IPostCallBack<CartGoodsListBean>() {
            @Override
            public void success(CartGoodsListBean baseBean, String tip) {
                if (mIsDestroy) return;
                // A non-success status leaves the badge unchanged.
                if (!"success".equals(baseBean.getStatus())) {
                    toast("" + baseBean.getTime());
                    return;
                }
                List<CartGoodsListBean.CartGoodsListData> list = baseBean.getData();
                // The badge shows the sum of goods_number across every group's goods. For example,
                // groups holding 2 and 1, and 3, show 6. An empty list or a zero sum hides it.
                if (list.size() > 0) {
                    int size = 0;
                    tv_cart_size.setVisibility(View.VISIBLE);
                    for (int a = 0; a < baseBean.getData().size(); a++) {
                        for (int i = 0; i < baseBean.getData().get(a).getGoods().size(); i++) {
                            size = size + baseBean.getData().get(a).getGoods().get(i).getGoods_number();
                        }
                    }
                    if (size > 0) {
                        tv_cart_size.setVisibility(View.VISIBLE);
                        tv_cart_size.setText(size + "");
                    } else {
                        tv_cart_size.setVisibility(View.GONE);
                    }
                } else {
                    tv_cart_size.setVisibility(View.GONE);
                }

            }

            @Override
            public void error(String errMsg) {
                if (mIsDestroy) return;
            }
        });
        // warehouse_id and area_id are sent as empty strings.
        mHttpPostLX.post("https://mall.example/api/v4/cart/goodslist", TAG, new HttpParamsUtils("购物车商品列表").put("warehouse_id", "")
                .put("area_id", "")
        );
    }


    @Override
    public void onResume() {
        super.onResume();
        getData();
        getCartGoodsList();
    }
}
