/*
 * Lets the user enter extra person-day counts for each engineer row passed in by the caller, keeps
 * a running total price, and submits the counts after a confirmation dialog. initView reads the id
 * and the row list from the intent, then showData binds each row to an EditText whose text watcher
 * and focus listener write the parsed count back into that row's bean and call setNum to recompute
 * the total. The confirm button opens a dialog whose right button runs addTo, which posts every
 * row's AddToBean as JSON together with the id. On a success code it posts a refresh event under
 * the caller's "tag" extra and closes the screen.
 */
package com.lenovo.SmartOffice.demand.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.AddToBean;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.ScondSelectBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.CashierInputFilter;
import com.lenovo.SmartOffice.utils.GsonUtils;

import mivalio.com.zhyutil.dialog.ZhyDialogUtils;
import mivalio.com.zhyutil.tools.MathUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.adapter.CommonAdapter;
import mivalio.com.zhyutil.tools.adapter.ZhyViewHolder;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.MyListView;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.activity_add_to_price)
public class AddToPriceActivity extends BaseActivity {

    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_list)
    MyListView mList;
    @BindView(R.id.m_price)
    TextView mPrice;
    @BindView(R.id.m_cancel)
    TextView mCancel;
    @BindView(R.id.m_ok)
    SuperTextView mOk;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;

    private List<ScondSelectBean.DataBean.BidFaultResultBean.BidManListBean> mPersonnelList = new ArrayList<>();

    private CommonAdapter<ScondSelectBean.DataBean.BidFaultResultBean.BidManListBean> mAdapter;
    private String mId;

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle.setText("申请追加费用");
        mId = getIntent().getStringExtra("id");
        // Replaces the empty default list with the caller's serialized list; the adapter, setNum
        // and addTo all read this same list object.
        mPersonnelList = (List<ScondSelectBean.DataBean.BidFaultResultBean.BidManListBean>) getIntent().getSerializableExtra("list");
        showData();
    }

    @OnClick({R.id.m_cancel, R.id.m_ok, R.id.m_title_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_cancel:

                finish();
                break;
            case R.id.m_ok:
                // Only the right button submits; the left button does nothing, so the screen stays
                // open with the entered counts.
                dialog("请确认是否追加服务费用，" +
                        "服务费用只可追加一次?", new ZhyDialogUtils.OnDialogClick() {

                    @Override
                    public void doClickRight() {
                        addTo();
                    }

                    @Override
                    public void doClickLeft() {

                    }
                });
                break;
        }
    }

    /**
     * Builds one AddToBean per row, in list order, including rows whose count was never edited.
     */
    private void addTo() {
        List<AddToBean> mAddToBeanList = new ArrayList<>();
        for (int i = 0; i < mPersonnelList.size(); i++) {
            mAddToBeanList.add(mPersonnelList.get(i).getAddToBean());
        }

        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean data, String json) {
                mLoadView.showContentView();
                // Only code "1" counts as success; any other code shows the server's message and
                // leaves the screen open so the user can retry.
                if ("1".equals(data.getCode())) {
                    // Tells whatever listener registered under the caller-supplied tag to reload,
                    // since the added fees change its data.
                    ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), "REFRESH");
                    finish();
                } else {
                    toast(data.getMsg());
                }
            }

            @Override
            public void error(String msg) {
                // A failed request only hides the loading view; no message is shown and the
                // entered counts are kept.
                mLoadView.showContentView();
            }
        }).post("https://shop.example/single/service/appendFaultMan", TAG, new HttpParamsUtils("追加费用").put("bidFaultId", mId).put("manJson", GsonUtils.getObjToJson(mAddToBeanList)));
    }

    private void showData() {
        mAdapter = new CommonAdapter<ScondSelectBean.DataBean.BidFaultResultBean.BidManListBean>(mActivity, mPersonnelList, R.layout.item_add_to_price) {
            @Override
            public void convert(ZhyViewHolder holder, ScondSelectBean.DataBean.BidFaultResultBean.BidManListBean bidManListBean, int position) {
                // Builds the row label, e.g. skill codes "a,b", level "L2" and unit price 300 give
                // "a>b>L2>300/人天".
                holder.setText(R.id.m_hint, bidManListBean.getSkillTypeCodeStr().replace(",", ">") + ">" + bidManListBean.getEngineerLevelStr() + ">" + bidManListBean.getUnitPrice() + "/人天");

                final EditText textView = holder.getView(R.id.m_text);
                InputFilter[] filters = {new CashierInputFilter()};
                textView.setFilters(filters);
                // The adapter may reuse a row's views for another position, so the watcher
                // attached for the previous binding is stored as a tag and removed here; otherwise
                // typing would also update the earlier row's bean.
                Object oldWatcher = textView.getTag(R.id.m_text);
                if (oldWatcher instanceof TextWatcher) {
                    textView.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Runs on every edit, writing the count into the bean captured for this
                        // binding and refreshing the total immediately.
                        bidManListBean.setAdd_to_num(MathUtils.getInt(textView.getText().toString()));
                        setNum();
                    }
                };
                textView.addTextChangedListener(watcher);
                textView.setTag(R.id.m_text, watcher);
                // When the field loses focus the count is written again by position; the size
                // check skips a position that no longer exists in the list.
                textView.setOnFocusChangeListener((view1, b) -> {
                    if (!b) {
                        if (mPersonnelList.size() > position) {
                            mPersonnelList.get(position).setAdd_to_num(MathUtils.getInt(textView.getText().toString()));
                        }
                        setNum();
                    }
                });
            }
        };
        mList.setAdapter(mAdapter);
    }

    private void setNum() {
        double price = 0;
        for (int j = 0; j < mPersonnelList.size(); j++) {
            // Sums count × unit price over all rows, e.g. counts 2 and 1 at prices 300 and 450.5
            // give 2×300 + 1×450.5 = 1050.5.
            price = MathUtils.add(price, MathUtils.multiply(mPersonnelList.get(j).getAdd_to_num(), MathUtils.getDouble("" + mPersonnelList.get(j).getUnitPrice())));
        }
        // Always shows two decimals, so the total above displays as "￥1050.50".
        mPrice.setText("￥" + String.format("%.2f", price));
    }
}
