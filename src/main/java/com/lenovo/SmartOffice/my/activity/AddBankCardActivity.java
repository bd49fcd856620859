/*
 * Collects bank card details, lets the user pick a supported bank, and posts a card-binding
 * request. Tapping the bank row fetches the supported-bank list and shows it in a bottom dialog.
 * Picking an entry stores its code in BankID and shows its name on the label. The next button
 * posts BankID together with the current field texts. When the result code is "0", it opens
 * PhoneVerificationActivity with the response's TxSN and any goods_id this screen received. BankID
 * starts empty, so pressing next before picking a bank sends an empty code.
 */
package com.lenovo.SmartOffice.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.IdentityBean;
import com.lenovo.SmartOffice.bean.SupportBankListBean;
import com.lenovo.SmartOffice.shop.dialog.BottomLeftListDialog;
import com.lenovo.SmartOffice.shop.interfaces.OnItemClickListener;
import com.lenovo.SmartOffice.url.HttpPostShop;

import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The layout comes from the ZhyView annotation, and AddBankCardActivity_ViewBinding fills the
 * BindView fields and routes clicks to onClick.
 */
@ZhyView(R.layout.activity_add_bank_card)
public class AddBankCardActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.et_bank_card)
    EditText et_bank_card;
    @BindView(R.id.et_card_detail_name)
    EditText et_card_detail_name;
    @BindView(R.id.et_identity_no)
    EditText et_identity_no;
    @BindView(R.id.et_bank_account)
    EditText et_bank_account;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.rl_support_bank_list)
    RelativeLayout rl_support_bank_list;
    @BindView(R.id.btn_next)
    SuperTextView btn_next;

    /**
     * Bank code from the last dialog pick, and that bank's display name. A later pick overwrites
     * both.
     */
    private String BankID = "";
    private String BankAccountName = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("添加银行卡");
    }

    /**
     * Sends the fields exactly as typed, with no local validation. OperationFlag, BankAccountType
     * and BranchName are always fixed strings.
     */
    private void bindingCard() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("BankID", BankID.toString());
        // The BankAccountName parameter is read from the et_bank_account input; the
        // BankAccountName field only feeds the bank label.
        maps.put("BankAccountName", et_bank_account.getText().toString());
        maps.put("BankAccountNumber", et_bank_card.getText().toString());
        maps.put("BankPhoneNumber", et_phone.getText().toString());
        maps.put("CredentialNumber", et_identity_no.getText().toString());
        maps.put("OperationFlag", "10");
        maps.put("BankAccountType", "11");
        maps.put("BranchName", "11");
        new HttpPostShop<>(mActivity, IdentityBean.class, new HttpPostShop.IPostCallBack<IdentityBean>() {
            @Override
            public void success(IdentityBean identityBean, String msg) {
                if (null != identityBean) {
                    // The result code is compared as the string "0". Any other code shows the
                    // server's message as a toast, and a null response does nothing.
                    if (identityBean.getResultCode().equals("0")) {
                        Intent intent = new Intent(AddBankCardActivity.this, PhoneVerificationActivity.class);
                        // goods_id is forwarded only when this activity was started with it.
                        if (getIntent().hasExtra("goods_id")) {
                            intent.putExtra("goods_id", getIntent().getStringExtra("goods_id"));
                        }
                        // The next screen reads the binding response's TxSN under the key
                        // ImageCollectionTxSN.
                        intent.putExtra("ImageCollectionTxSN", identityBean.data.getTxSN());
                        startActivity(intent);
                    } else {
                        AddBankCardActivity.this.toast("" + identityBean.getResultMsg());
                    }
                }
            }

            @Override
            public void error(String error) {
                if (mIsDestroy) {
                    return;
                }
            }
        }).postJson("https://shop-admin.example//api/v5/zj/bindingCard", TAG, maps, new HttpParamsUtils("绑卡"));

    }

    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * Every tap on the bank row sends a new request with fixed orgType and cardType values, and
     * each non-empty response opens a new dialog.
     */
    private void supportBankList() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("orgType", "1");
        maps.put("cardType", "1");
        new HttpPostShop<>(mActivity, SupportBankListBean.class, new HttpPostShop.IPostCallBack<SupportBankListBean>() {
            @Override
            public void success(SupportBankListBean supportBankList, String msg) {
                // A null response or an empty list opens no dialog, so the bank choice stays as it
                // was.
                if (null != supportBankList && !supportBankList.data.isEmpty()) {
                    String abbreviation = supportBankList.data.get(0).getAbbreviation();
                    String bankName = supportBankList.data.get(0).getBankName();
                    List<SupportBankListBean.DataBean> supportBankLists = supportBankList.data;
                    ShowBottomDialog(supportBankLists);


                }
            }

            @Override
            public void error(String error) {
                if (mIsDestroy) {
                    return;
                }
            }
        }).postJson("https://shop-admin.example/api/v5/paas/paytype/netbank/list", TAG, maps, new HttpParamsUtils("支持的银行卡列表"));
    }

    /**
     * pos indexes the same list that was handed to the dialog, so the dialog rows must keep the
     * list's order. The listener is attached after show, but picks can only happen after the
     * dialog is displayed.
     */
    private void ShowBottomDialog(final List<SupportBankListBean.DataBean> banks) {
        BottomLeftListDialog bottomLeftListDialog = new BottomLeftListDialog(this, banks);
        bottomLeftListDialog.isShowCancel(true).show();
        bottomLeftListDialog.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                BankID = banks.get(pos).getCode();
                BankAccountName = banks.get(pos).getBankName();
                tv_bank_name.setText(BankAccountName);
            }
        });

    }

    /**
     * One handler for the back icon, the bank row and the next button; the binding class calls it
     * for each of the three views.
     */
    @OnClick({R.id.iv_left, R.id.rl_support_bank_list, R.id.btn_next})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_support_bank_list:
                supportBankList();
                break;
            case R.id.btn_next:
                bindingCard();
                break;
        }
    }
}
