/*
 * Withdrawal screen: it shows the balance passed in by the caller and lets the user type an amount
 * or fill in the whole balance. The destination card comes from MyBankCardActivity, which is
 * opened with this screen's TAG and answers through the ZhyEvent listener registered under that
 * TAG. submit() checks the amount text, the balance and the chosen card in a fixed order, then
 * posts the amount and shows the loading view until the server answers. The balance (mMyPrice) and
 * the chosen card (mBean) are the state shared by initView, the event callback and submit.
 */
package com.lenovo.SmartOffice.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.jungly.gridpasswordview.GridPasswordView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.MyBankCardBean;
import com.lenovo.SmartOffice.bean.MyRewardsBean;
import com.lenovo.SmartOffice.http.HttpPostLX;
import com.lenovo.SmartOffice.utils.CashierInputFilter;

import mivalio.com.zhyutil.tools.MathUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

@ZhyView(R.layout.activity_ti_xian)
public class TiXianActivity extends BaseActivity {

    private static final String TAG = "TiXianActivity";
    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_price)
    EditText mPrice;
    @BindView(R.id.m_close)
    ImageView mClose;
    @BindView(R.id.m_total_price)
    TextView mTotalPrice;
    @BindView(R.id.m_all)
    TextView mAll;
    @BindView(R.id.m_bank_icon)
    ImageView mBankIcon;
    @BindView(R.id.m_bank_name)
    TextView mBankName;
    @BindView(R.id.m_bank_card)
    TextView mBankCard;
    @BindView(R.id.m_bank_click)
    LinearLayout mBankClick;
    @BindView(R.id.m_ok)
    SuperTextView mOk;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    private double mMyPrice;
    private String mType = "0";

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle.setText("提现");
        if (getIntent().getStringExtra("type") != null) {
            mType = getIntent().getStringExtra("type");
        }
        InputFilter[] filters = {new CashierInputFilter()};
        mPrice.setFilters(filters);
        // The balance is read once from the "price" extra; submit compares the typed amount with
        // this value, so a balance that changes while the screen is open is not seen.
        mMyPrice = MathUtils.getDouble(getIntent().getStringExtra("price"), 2);
        mTotalPrice.setText("可提现金额￥" + MathUtils.strToDouble(mMyPrice + ""));
        // The card picked in MyBankCardActivity is delivered through this event
        ZhyEvent.newInstance().register(TAG, new ZhyEvent.Event() {
            @Override
            public void onEvent(Object o) {
                mBean = (MyBankCardBean.DataBean) o;
                // Only the last four characters of the card number are shown, e.g. 6222021234
                // yields 1234 in both labels.
                String sub = mBean.getCardNo().substring(mBean.getCardNo().length() - 4);
                mBankName.setText(mBean.getBankName() + "(尾号" + sub + ")");
                mBankCard.setText("您将提现到尾号" + sub + "的卡中");
            }
        });
    }


    @OnClick({R.id.m_all, R.id.m_title_return, R.id.m_bank_click, R.id.m_ok, R.id.m_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_all:
                // The field gets Java's double text for the balance, so 100.5 stays 100.5 and 100
                // becomes 100.0; the cursor is then moved to the end.
                mPrice.setText(mMyPrice + "");
                mPrice.setSelection(mPrice.length());
                break;
            case R.id.m_bank_click:
                Intent intent = new Intent(mActivity, MyBankCardActivity.class);
                // Passes the same TAG that the event listener in initView is registered under.
                intent.putExtra("tag", TAG);
                startActivity(intent);
                break;
            case R.id.m_ok:
                submit();
                break;
            case R.id.m_close:
                mPrice.setText("");
                break;
        }
    }


    /**
     * Null until a card arrives through the event; submit refuses to post while it is null.
     */
    private MyBankCardBean.DataBean mBean;


    private void submit() {
        double price;
        // Text that does not parse, including an empty field, becomes 0 and is then turned away by
        // the price <= 0 check.
        String priceCash = mPrice.getText().toString().trim();
        try {
            price = Double.parseDouble(priceCash);
        } catch (NumberFormatException numberFormatException) {
            price = 0;
        }
        // Counts the digits after the point: "12.345" gives 6 - 2 - 1 = 3 and is rejected, while
        // "12.34" gives 2 and passes. This check runs before the amount check, so "0.001" gets the
        // decimal-places message rather than the invalid-amount one.
        if (priceCash.indexOf(".") != -1) {
            if (priceCash.length() - priceCash.indexOf(".") - 1 > 2) {
                toast("金额最多保留两位小数");
                return;
            }
        }

        if (price <= 0) {
            toast("请输入正确的金额");
            return;
        }
        // A zero or negative balance is turned away even when the typed amount is positive, before
        // the amount is compared with the balance.
        if (mMyPrice <= 0) {
            toast("您没余额！");
            return;
        }
        if (price > mMyPrice) {
            toast("提现金额不能大于余额！");
            return;
        }
        if (mBean == null) {
            toast("请选择银行卡");
            return;
        }

        mLoadView.showLoadingView();
        // The amount posted is the trimmed field text itself, not the parsed double, so the server
        // gets it exactly as typed, e.g. "012.50".
        new HttpPostLX<MyRewardsBean>(mActivity, MyRewardsBean.class, new HttpPostLX.IPostCallBack<MyRewardsBean>() {
            @Override
            public void success(MyRewardsBean bean, String message) {
                mLoadView.showContentView();
                // A result code of -1 keeps the screen open and shows the server's message; any
                // other code counts as success and closes the screen.
                if (bean.getResultCode() == -1) {
                    toast(bean.getResultMsg());
                    return;
                }
                toast("提现成功");
                finish();
            }

            @Override
            public void error(String error) {
                // On failure only the loading view is dismissed, leaving the entered amount and
                // the chosen card in place for another try.
                mLoadView.showContentView();
            }
        }).post("https://trade.example/yundt-application-trade-core/api/v1/yundt/commission/draw_apply", TAG, new HttpParamsUtils("提现")
                .put("applyAmount", mPrice.getText().toString().trim())
        );
    }


    GridPasswordView mGp;
}
