/*
 * Withdrawal page backed by the shop service: on start it fetches the withdrawable amount and the
 * bound bank card and shows them, and the withdraw button posts the amount shown in
 * tvWithdrawPrice. Clicks reach onClick(View) through the @OnClick binding, which tells the back
 * icon from the withdraw button by id. A successful withdrawal shows the server's message and
 * opens MyRewardsActivity without closing this page.
 */
package com.lenovo.SmartOffice.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.CommentBean;
import com.lenovo.SmartOffice.bean.WithdrawListBean;
import com.lenovo.SmartOffice.url.HttpPostShop;

import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.zhview.ZhyView;

@ZhyView(R.layout.activity_withdraw)
public class WithdrawActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_withdraw_price)
    TextView tvWithdrawPrice;
    @BindView(R.id.rl_bank)
    RelativeLayout rl_bank;
    @BindView(R.id.btn_withdraw)
    SuperTextView btn_withdraw;

    @BindView(R.id.tv_withdraw_money)
    TextView tvWithdrawMoney;
    @BindView(R.id.tv_bank_card_title)
    TextView tv_bank_card_title;

    @BindView(R.id.tv_bank_card_no)
    TextView tv_bank_card_no;

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("提现");
        withdrawList();
    }

    /**
     * A GET fills three labels from one response, and only when the bean is non-null: max_money
     * goes into the amount line, while bank_card and bank_name go into their own views.
     */
    private void withdrawList() {
        new HttpPostShop<WithdrawListBean>(mActivity, WithdrawListBean.class, new HttpPostShop.IPostCallBack<WithdrawListBean>() {
            @Override
            public void success(WithdrawListBean bean, String message) {
                if (bean !=null){
                  tvWithdrawMoney.setText("可提现金额 "+bean.getData().getMax_money()+"元");
                  tv_bank_card_no.setText(bean.getData().getBank_info().getBank_card());
                  tv_bank_card_title.setText(bean.getData().getBank_info().getBank_name());
                }

            }

            @Override
            public void error(String error) {
                if (mIsDestroy) {
                }
            }
        }).get("https://mall.example/api/v4/drp/trans", TAG, new HttpParamsUtils("提现页面回显"));
    }

    /**
     * The amount posted is the text tvWithdrawPrice holds at click time, sent as it stands, so
     * whatever that label shows is what the server receives.
     */
    private void withdraw() {
        new HttpPostShop<CommentBean>(mActivity, CommentBean.class, new HttpPostShop.IPostCallBack<CommentBean>() {
            @Override
            public void success(CommentBean bean, String message) {
               if (bean !=null){
                   toast(""+bean.getData().getMsg());
                   // The rewards page is started on top of this one, which stays on the back
                   // stack.
                   Intent intent = new Intent(WithdrawActivity.this, MyRewardsActivity.class);
                   startActivity(intent);
               }
            }

            @Override
            public void error(String error) {
                if (mIsDestroy) {
                }
            }
        }).post("https://mall.example//api/v4/drp/transferred", TAG, new HttpParamsUtils("提现")
                .put("amount", tvWithdrawPrice.getText().toString())
        );
    }


    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * The binding class delivers clicks for both ids here through its debouncing listeners; the
     * View.OnClickListener interface fixes the method's signature.
     */
    @OnClick({R.id.iv_left,R.id.btn_withdraw})
    @Override
    public void onClick(View view) {
     switch (view.getId()){
         case R.id.iv_left:
             finish();
             break;
         case R.id.btn_withdraw:
             withdraw();
             break;
     }
    }


}
