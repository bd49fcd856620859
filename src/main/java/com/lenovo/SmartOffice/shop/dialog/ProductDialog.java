/*
 * Presents a product's attribute choices and a purchase quantity in a dialog, shows the resulting
 * price, and posts the choice as a cart or buy request. The constructor inflates and binds the
 * views, then immediately calls attrPrice with the checked attribute values; a successful response
 * is stored in attrPriceBean and rendered by setAttrData. setData supplies the Callback and fills
 * the attribute list, where label taps flip attr_checked flags in the shared goods bean and re-run
 * attrPrice. The quantity controls recompute the total locally through priceCalculation and limit
 * it against the stock in attrPriceBean. Both action buttons end in addCart, which sends
 * goodsAttrId as built by the last attrPrice call and reports success through the Callback.
 */
package com.lenovo.SmartOffice.shop.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.bean.AttrPriceBean;
import com.lenovo.SmartOffice.bean.BaseShopBean;
import com.lenovo.SmartOffice.bean.ShopGoodsDetailBean;
import com.lenovo.SmartOffice.url.HttpPostShop;
import com.lenovo.SmartOffice.utils.ScreenUtils;
import com.lenovo.thinkplus.utils.CommonUtil;
import com.lenovo.thinkplus.utils.ToastUtils;

import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one goods detail plus the last successful attribute-price response; every stock check
 * reads that response, so while it is absent both action buttons refuse the purchase.
 */
public class ProductDialog extends Dialog {

    @BindView(R.id.ll_parent)
    View ll_parent;
    @BindView(R.id.tv_sku_info)
    TextView tvSkuInfo;
    @BindView(R.id.ib_sku_close)
    ImageButton ibSkuClose;
    @BindView(R.id.recycleView)
    ZhyRecycleView mRecycleView;
    @BindView(R.id.tv_sku_quantity_label)
    TextView tvSkuQuantityLabel;
    @BindView(R.id.iv_sku_logo)
    ImageView ivSkuLogo;
    @BindView(R.id.tv_sku_selling_price)
    TextView tvSkuSellingPrice;
    @BindView(R.id.tv_sku_quantity)
    TextView tvSkuQuantity;
    @BindView(R.id.et_sku_quantity_input)
    EditText etSkuQuantityInput;
    @BindView(R.id.btn_sku_quantity_minus)
    TextView btnSkuQuantityMinus;
    @BindView(R.id.btn_sku_quantity_plus)
    TextView btnSkuQuantityPlus;
    @BindView(R.id.btn_in_shop)
    TextView mBtn_in_shop;

    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    /**
     * Set by the constructor and replaced by setData; label selection writes attr_checked flags
     * into it, and attrPrice reads them back to choose the attribute ids.
     */
    private ShopGoodsDetailBean mGoodsDetailBean;

    /**
     * Null until attrPrice gets a "success" status; a later non-success response leaves the
     * previous value in place.
     */
    AttrPriceBean attrPriceBean;

    /**
     * Simple class name of the host activity, passed as the tag on every request this dialog
     * posts.
     */
    public String TAG;

    /**
     * Called only from addCart's success path, after the dialog is dismissed; count is the value
     * parsed from the quantity field at that moment.
     */
    public interface Callback {
        void onAdded(AttrPriceBean attrPriceBean, int count);

        void onBuy(AttrPriceBean attrPriceBean, int count);

    }

    private Activity context;
    private Callback callback;
    /**
     * Only "1" and "2" change the layout in initView, and both apply the same settings; any other
     * value keeps the layout defaults.
     */
    private String type = "1";
    private boolean isBuy;

    /**
     * Cleared and refilled by each attrPrice call; addCart sends it as spec, so a purchase carries
     * the values that were checked at the last price request.
     */
    private List<Integer> goodsAttrId = new ArrayList<>();

    /**
     * Assigned only in the constructor, so every attrPrice request sends this starting quantity as
     * num, and setAttrData falls back to it when the field is empty.
     */
    private int mNum = 1;

    /**
     * Uses the bottom-dialog style; spec_model becomes the type that selects the button layout.
     */
    public ProductDialog(Activity activity, String spec_model, boolean isBuy, ShopGoodsDetailBean bean, int num) {
        this(activity, R.style.CommonBottomDialogStyle, spec_model, isBuy, bean, num);

    }

    /**
     * initView runs here, and it calls attrPrice on the bean straight away, so the bean must
     * already carry data with an attribute list.
     */
    public ProductDialog(Activity context, int themeResId, String type, boolean isBuy, ShopGoodsDetailBean mGoodsDetailBean, int num) {
        super(context, themeResId);
        this.context = context;
        this.type = type;

        this.isBuy = isBuy;
        this.mGoodsDetailBean = mGoodsDetailBean;
        this.mNum = num;
        initView();

    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_sku, null);

        // TAG has to be set before attrPrice below, because the request is posted with it.
        TAG = getAppPackageName();
        ButterKnife.bind(this, view);
        setContentView(view);
        setCanceledOnTouchOutside(true);

        // Requests the price for the preselected attributes; until its result is stored, the stock
        // checks below treat the product as unavailable.
        attrPrice(mGoodsDetailBean);

        // Tapping the root container closes the dialog as well, on top of
        // setCanceledOnTouchOutside.
        ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Both recognised types hide the stock text, show the add-to-cart button and give the
        // submit button the same gradient background.
        if ("1".equals(type)) {
            tvSkuQuantity.setVisibility(View.GONE);
            mBtn_in_shop.setVisibility(View.VISIBLE);
            btnSubmit.setBackground(context.getResources().getDrawable(R.drawable.shape_line_red_right_gradient_corner_6));
        } else if ("2".equals(type)) {
            tvSkuQuantity.setVisibility(View.GONE);
            mBtn_in_shop.setVisibility(View.VISIBLE);
            btnSubmit.setBackground(context.getResources().getDrawable(R.drawable.shape_line_red_right_gradient_corner_6));
        }

        ibSkuClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Decrements only while the value is above 1, so this button never takes the field below
        // 1; an empty field is ignored. The setText triggers the TextWatcher, which refreshes the
        // button states.
        btnSkuQuantityMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String quantityInput = etSkuQuantityInput.getText().toString();
                if (TextUtils.isEmpty(quantityInput)) return;
                int quantity = Integer.parseInt(quantityInput);
                if (quantity > 1) {
                    etSkuQuantityInput.setText(String.valueOf(--quantity));
                    priceCalculation(quantity);
                }

            }
        });

        // Increments without any stock check here; the text change runs the TextWatcher, which
        // compares the new value with the fetched stock and may disable this button.
        btnSkuQuantityPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String quantityInput = etSkuQuantityInput.getText().toString();
                if (TextUtils.isEmpty(quantityInput)) return;
                int quantity = Integer.parseInt(quantityInput);

                etSkuQuantityInput.setText(String.valueOf(++quantity));
                priceCalculation(quantity);
            }
        });

        // Fires on every change, including the programmatic setText calls from the buttons and the
        // initial quantity. An empty field only shows an error toast, and a value that fails to
        // parse (non-digits or beyond int range) disables both buttons.
        etSkuQuantityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String quantityInput = etSkuQuantityInput.getText().toString().trim();
                if (TextUtils.isEmpty(quantityInput)) {
                    Toast.makeText(getContext(), "数据异常", Toast.LENGTH_SHORT).show();
                    return;
                }

                try {
                    if (attrPriceBean != null) {

                        int quantity = Integer.parseInt(quantityInput);
                        // Three cases: at or below 1 only minus is disabled; above stock only plus
                        // is disabled; otherwise both are enabled. With stock 10, the text "3"
                        // takes the last branch and enables both.
                        if (quantity <= 1) {
                            btnSkuQuantityMinus.setEnabled(false);
                        } else if (quantity > attrPriceBean.getData().getStock()) {
                            btnSkuQuantityPlus.setEnabled(false);
                        } else {
                            btnSkuQuantityMinus.setEnabled(true);
                            btnSkuQuantityPlus.setEnabled(true);
                        }
                    }
                } catch (Exception e) {
                    btnSkuQuantityMinus.setEnabled(false);
                    btnSkuQuantityPlus.setEnabled(false);
                    Toast.makeText(getContext(), "数据异常", Toast.LENGTH_SHORT).show();

                }
            }
        });

        // On the keyboard's Done action, once a price result exists, the value is clamped into
        // 1..stock, the cursor moves to the end and the buttons are updated. With stock 8, typing
        // 20 leaves "8" in the field. Returning false leaves the action unconsumed, so the default
        // handling still runs.
        etSkuQuantityInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE && attrPriceBean != null) {
                    String quantityInput = etSkuQuantityInput.getText().toString();
                    if (TextUtils.isEmpty(quantityInput)) return false;
                    int quantity = Integer.parseInt(quantityInput);

                    try {
                        if (quantity <= 1) {
                            etSkuQuantityInput.setText("1");
                            etSkuQuantityInput.setSelection(1);
                            updateQuantityOperator(1);
                        } else if (quantity >= attrPriceBean.getData().getStock()) {
                            String value = "" + attrPriceBean.getData().getStock();
                            etSkuQuantityInput.setText(value);
                            etSkuQuantityInput.setSelection(value.length());
                            updateQuantityOperator(attrPriceBean.getData().getStock());
                        } else {
                            etSkuQuantityInput.setSelection(quantityInput.length());

                            updateQuantityOperator(quantity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "数据异常", Toast.LENGTH_SHORT).show();
                    }

                    //键盘确认后重新获取属性价格
                    attrPrice(mGoodsDetailBean);
                }
                return false;
            }
        });
        // Buy path: refuses with a stock toast when no price result has arrived or the quantity
        // lies outside 1..stock; otherwise addCart is called with isBuy true, which adds rec_type
        // to the request.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String quantityInput = etSkuQuantityInput.getText().toString();
                if (TextUtils.isEmpty(quantityInput)) return;
                int quantity = Integer.parseInt(quantityInput);
                if (attrPriceBean == null || TextUtils.isEmpty(attrPriceBean.getData().getStock() + "")) {
                    Toast.makeText(getContext(), "库存不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    if (quantity <= 0 || quantity > attrPriceBean.getData().getStock()) {
                        Toast.makeText(getContext(), "库存不足", Toast.LENGTH_SHORT).show();
                    } else {

                        addCart(mGoodsDetailBean, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "数据异常", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Add-to-cart path: same checks as the submit button, but addCart runs with isBuy false,
        // so no rec_type is sent.
        mBtn_in_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String quantityInput = etSkuQuantityInput.getText().toString();
                if (TextUtils.isEmpty(quantityInput)) return;
                int quantity = Integer.parseInt(quantityInput);

                if (attrPriceBean == null || TextUtils.isEmpty(attrPriceBean.getData().getStock() + "")) {
                    Toast.makeText(getContext(), "库存不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    if (quantity <= 0 || quantity > attrPriceBean.getData().getStock()) {
                        Toast.makeText(getContext(), "库存不足", Toast.LENGTH_SHORT).show();
                    } else {
                        addCart(mGoodsDetailBean, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "数据异常", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // If no price result is stored yet, the watcher this triggers leaves the buttons
        // unchanged, so the price and the minus state are set directly by the next steps.
        etSkuQuantityInput.setText(mNum + "");

        priceCalculation(mNum);

        btnSkuQuantityMinus.setEnabled(mNum <= 1 ? false : true);
    }

    /**
     * The callback is stored before the null check, so it is kept even when bean is null. The
     * adapter shows one row per attribute group, with its name and a LabelsView of its values.
     */
    public void setData(ShopGoodsDetailBean bean, Callback callback) {
        this.callback = callback;
        this.mGoodsDetailBean = bean;
        if (mGoodsDetailBean == null) return;
        mRecycleView.setLayoutManager(new LinearLayoutManager(context));
        if (bean != null) {
            mRecycleView.setAdapter(new RecyclerBaseAdapter<ShopGoodsDetailBean.GoodsDetailBeanData.Attr>(context, mRecycleView, bean.getData().getAttr(), R.layout.item_dialog_sku) {

                @Override
                protected void OnItemClick(RecycleHolder holder, ShopGoodsDetailBean.GoodsDetailBeanData.Attr attr, int position) {

                }

                @Override
                public void convert(RecycleHolder holder, ShopGoodsDetailBean.GoodsDetailBeanData.Attr item, int position) {
                    holder.setText(R.id.tv_attr_name, item.getAttr_name());
                    LabelsView labelsView = (LabelsView) holder.getView(R.id.labels);
                    // Each label shows the value's attr_value text.
                    labelsView.setLabels(item.getAttr_key(), new LabelsView.LabelTextProvider<ShopGoodsDetailBean.GoodsDetailBeanData.Attr.Attr_key>() {

                        @Override
                        public CharSequence getLabelText(TextView label, int position, ShopGoodsDetailBean.GoodsDetailBeanData.Attr.Attr_key data) {
                            return data.getAttr_value();
                        }
                    });

                    // Preselects every value whose attr_checked is 1, so the labels start out
                    // matching what attrPrice sends.
                    for (int i = 0; i < item.getAttr_key().size(); i++) {
                        if (item.getAttr_key().get(i).getAttr_checked() == 1) {
                            labelsView.setSelects(i);
                        }
                    }

                    // Any label tap requests the price again; attrPrice reads the attr_checked
                    // flags, which the select-change listener below keeps in step with the label
                    // state.
                    labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                        @Override
                        public void onLabelClick(TextView label, Object data, int position) {

                            attrPrice(bean);
                        }
                    });

                    labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                        @Override
                        public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                            // Writes the selection back into the shared bean, which is the only
                            // place attrPrice and addCart learn which values are chosen.
                            if (isSelect) {

                                item.getAttr_key().get(position).setAttr_checked(1);
                            } else {

                                item.getAttr_key().get(position).setAttr_checked(0);
                            }
                        }
                    });


                }
            });
        }
    }

    /**
     * Shows the unit price times quantity as "0.00", with the currency sign at 14dp and the amount
     * at 24dp. Without volume pricing it uses shop_price: "12.5" with quantity 3 shows 37.50. With
     * volume pricing the first matching tier wins, and if none matches the price text stays
     * unchanged.
     */
    private void priceCalculation(int quantity) {
        if (mGoodsDetailBean.getData().getIs_volume() != 1) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(setContentSpan(new SpannableStringBuilder("￥"), ScreenUtils.dp2px(context, 14)));
            double parseDouble = Double.parseDouble(mGoodsDetailBean.getData().getShop_price());
            String doubleFormat = CommonUtil.doubleFormat("0.00", parseDouble * quantity) + "";
            sb.append(setContentSpan(new SpannableStringBuilder(doubleFormat), ScreenUtils.dp2px(context, 24)));
            tvSkuSellingPrice.setText(sb);
        } else {
            for (ShopGoodsDetailBean.GoodsDetailBeanData.VolumePriceList volumePriceList : mGoodsDetailBean.getData().getVolume_price_list()) {
                int min_number = volumePriceList.getMin_number();
                int max_number = volumePriceList.getMax_number();

                // A tier matches when min ≤ quantity ≤ max, or when its max is negative
                // (open-ended) and quantity ≥ min. For tiers 1..9 at 10.00 and 10..-1 at 8.00,
                // quantity 12 skips the first tier and shows 96.00.
                if (quantity >= min_number && quantity <= max_number) {
                    SpannableStringBuilder sb = new SpannableStringBuilder();
                    sb.append(setContentSpan(new SpannableStringBuilder("￥"), ScreenUtils.dp2px(context, 14)));
                    double parseDouble = Double.parseDouble(volumePriceList.getPrice());
                    String doubleFormat = CommonUtil.doubleFormat("0.00", parseDouble * quantity) + "";
                    sb.append(setContentSpan(new SpannableStringBuilder(doubleFormat), ScreenUtils.dp2px(context, 24)));
                    tvSkuSellingPrice.setText(sb);
                    break;
                } else if (quantity >= min_number && max_number < 0) {
                    SpannableStringBuilder sb = new SpannableStringBuilder();
                    sb.append(setContentSpan(new SpannableStringBuilder("￥"), ScreenUtils.dp2px(context, 14)));
                    double parseDouble = Double.parseDouble(volumePriceList.getPrice());
                    String doubleFormat = CommonUtil.doubleFormat("0.00", parseDouble * quantity) + "";
                    sb.append(setContentSpan(new SpannableStringBuilder(doubleFormat), ScreenUtils.dp2px(context, 24)));
                    tvSkuSellingPrice.setText(sb);
                    break;
                }

            }
        }
    }

    /**
     * Collects the goods_attr_id of every checked value across all groups, then posts goods_id,
     * num and attr_id. Public, so callers can refresh the price after changing the bean's flags.
     */
    public void attrPrice(ShopGoodsDetailBean bean) {
        goodsAttrId.clear();
        for (int i = 0; i < bean.getData().getAttr().size(); i++) {
            for (int j = 0; j < bean.getData().getAttr().get(i).getAttr_key().size(); j++) {
                if (bean.getData().getAttr().get(i).getAttr_key().get(j).getAttr_checked() == 1) {
                    goodsAttrId.add(bean.getData().getAttr().get(i).getAttr_key().get(j).getGoods_attr_id());
                }
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", bean.getData().getGoods_id());
        map.put("num", mNum);
        map.put("attr_id", goodsAttrId);
        new HttpPostShop<>(context, AttrPriceBean.class, new HttpPostShop.IPostCallBack<AttrPriceBean>() {
            @Override
            public void success(AttrPriceBean result, String message) {
                // A non-success status is ignored quietly, so the previous price result and the
                // displayed values stay.
                if (!"success".equals(result.getStatus())) {
                    return;
                }
                attrPriceBean = result;
                setAttrData();
            }

            @Override
            public void error(String info) {

                // A failed request shows a toast and closes the dialog, so the user cannot go on
                // without a price result.
                ToastUtils.showText(context, "获取数据失败，请稍后重试");
                dismiss();
            }
        }).postJson("https://shop.example/api/v4/goods/attrprice", TAG, map, new HttpParamsUtils("切换属性价格"));
    }

    /**
     * num is the raw field text, not a parsed int, and spec is the id list from the last attrPrice
     * call; rec_type "10" is added only for the buy path.
     */
    private void addCart(ShopGoodsDetailBean bean, boolean isBuy) {
        Map<String, Object> map = new HashMap<>();
        map.put("goods_id", bean.getData().getGoods_id());
        map.put("num", etSkuQuantityInput.getText().toString());
        map.put("spec", goodsAttrId);
        if (isBuy) {
            map.put("rec_type", "10");
        }
        new HttpPostShop<>(context, BaseShopBean.class, new HttpPostShop.IPostCallBack<BaseShopBean>() {
            @Override
            public void success(BaseShopBean result, String message) {
                // On success the dialog is dismissed and the Callback branch matching isBuy
                // receives the stored price result and the parsed quantity; a non-success status
                // or an error does nothing.
                if (!"success".equals(result.getStatus())) {
                    return;
                }

                String quantityInput = etSkuQuantityInput.getText().toString();
                if (TextUtils.isEmpty(quantityInput)) return;
                dismiss();
                int quantity = Integer.parseInt(quantityInput);

                if (isBuy) {
                    callback.onBuy(attrPriceBean, quantity);
                } else {
                    callback.onAdded(attrPriceBean, quantity);
                }

                dismiss();
            }

            @Override
            public void error(String info) {


            }
        }).postJson("https://shop.example/api/v4/cart/add", TAG, map, new HttpParamsUtils("加入购物车"));

    }

    /**
     * Enables all three controls, then narrows them. Without a price result all are disabled, the
     * input field included; otherwise minus goes off at or below 1 and plus at or above stock.
     * With stock 5 and num 5, minus stays on and plus goes off.
     */
    private void updateQuantityOperator(final long num) {

        btnSkuQuantityMinus.setEnabled(true);
        btnSkuQuantityPlus.setEnabled(true);
        etSkuQuantityInput.setEnabled(true);

        try {
            if (attrPriceBean == null) {
                btnSkuQuantityMinus.setEnabled(false);
                btnSkuQuantityPlus.setEnabled(false);
                etSkuQuantityInput.setEnabled(false);
            } else {
                if (num <= 1) {
                    btnSkuQuantityMinus.setEnabled(false);
                    btnSkuQuantityPlus.setEnabled(true);
                } else if (num >= attrPriceBean.getData().getStock()) {
                    btnSkuQuantityMinus.setEnabled(true);
                    btnSkuQuantityPlus.setEnabled(false);
                } else {
                    btnSkuQuantityMinus.setEnabled(true);
                    btnSkuQuantityPlus.setEnabled(true);
                }
                etSkuQuantityInput.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "数据异常", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The thumbnail comes from the goods detail, not the price result. The stock text is always
     * updated, but the price is recomputed only when spec_price_formated is non-empty. It uses
     * the field's current value, or mNum when the field is empty.
     */
    private void setAttrData() {
        Glide.with(context)
                .load(mGoodsDetailBean.getData().getGoods_thumb())
                .placeholder(R.mipmap.image_default_shop)
                .into(ivSkuLogo);
        if (!TextUtils.isEmpty(attrPriceBean.getData().getSpec_price_formated())) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            //        价格符号
            sb.append(setContentSpan(new SpannableStringBuilder(attrPriceBean.getData().getShop_price_formated().substring(0, 1) + " "), ScreenUtils.dp2px(context, 14)));
            //        价格大小数字
            sb.append(setContentSpan(new SpannableStringBuilder(attrPriceBean.getData().getShop_price_formated().substring(1, attrPriceBean.getData().getShop_price_formated().length()) + " "), ScreenUtils.dp2px(context, 24)));
            String quantityInput = etSkuQuantityInput.getText().toString().trim();
            priceCalculation(TextUtils.isEmpty(quantityInput) ? mNum : Integer.parseInt(quantityInput));
        }
        // The displayed figure comes from getQty, while the button and keyboard limits use
        // getStock.
        tvSkuQuantity.setText(String.format(context.getString(R.string.sku_stock), attrPriceBean.getData().getQty()));

    }

    /**
     * Wraps the text in one AbsoluteSizeSpan over its full length; the size is in pixels, which is
     * why callers pass dp2px values. SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from
     * taking on this size.
     */
    private SpannableString setContentSpan(SpannableStringBuilder sb, int dp2px) {
        SpannableString span = new SpannableString(sb);
        AbsoluteSizeSpan span3 = new AbsoluteSizeSpan(dp2px);
        span.setSpan(span3, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Returns the last dot-separated part of the activity's local class name, for example
     * "shop.DetailActivity" gives "DetailActivity"; a name without dots comes back whole.
     */
    public String getAppPackageName() {
        //获取当前activity相对于应用包名的类名
        String contextString = context.getLocalClassName();
        //将字符串以 . 为分界线，分隔成数组
        String[] NameArray = contextString.split("\\.");
        //将数组转换成集合，方便获取集合中的数据
        List<String> NameList = Arrays.asList(NameArray);
        final int i = NameList.size();
        //获取集合中的最后一个值，即获取activity的类名

        String ActivityName = NameList.get(i - 1);

        return ActivityName;
    }

    //设置沉浸式全屏
    private void fullScreenImmersive(View view) {
        // From Lollipop on, content is laid out behind the status bar with a stable layout, and
        // the bar is drawn with colour 0 (fully transparent); older versions use the translucent
        // status flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //lollipop版本后支持
            Window window = getWindow();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            view.setSystemUiVisibility(uiOptions);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * The window is shown while not focusable, and the system UI flags are applied before focus is
     * allowed back; clearing the flag afterwards lets the quantity field take keyboard input.
     */
    @Override
    public void show() {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        );
        super.show();
        fullScreenImmersive(getWindow().getDecorView());
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

}
