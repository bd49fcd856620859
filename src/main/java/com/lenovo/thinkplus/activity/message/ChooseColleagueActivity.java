/*
 * Lets the user pick a colleague from a list with an alphabet side bar. The presenter builds the
 * list and its header, and the side bar passes touched letters back to the presenter. Launch
 * options come from the bundle: single choice (default true), action, api_type and a from-system
 * flag. When the member screen returns (request 1000), the bundle's type flag decides the outcome:
 * either the held message contents are forwarded to that member in a private conversation through
 * TranspondDialog, or the member is returned as JSON under users. Finishing also closes
 * TranspondActivity.
 */
package com.lenovo.thinkplus.activity.message;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseFragmentActivity;
import com.lenovo.thinkplus.bean.AddressListBean;
import com.lenovo.thinkplus.presenter.ChooseColleaguePresenter;
import com.lenovo.thinkplus.tool.IntentUtils;
import com.lenovo.thinkplus.utils.ActivityUtils;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.view.IChooseColleagueView;
import com.lenovo.thinkplus.widget.RecycleViewDivider;
import com.lenovo.thinkplus.widget.SideBar;
import com.lenovo.thinkplus.widget.TranspondDialog;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

public class ChooseColleagueActivity extends BaseFragmentActivity<IChooseColleagueView, ChooseColleaguePresenter>  implements IChooseColleagueView, View.OnClickListener {
    private RecyclerView lv;
    private LinearLayout ll_search;
    private TextView tv_dialog;
    private SideBar sidebar;

    @Override
    protected ChooseColleaguePresenter initPresenter() {
        return new ChooseColleaguePresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_colleague;
    }

    @Override
    public void initSubViews() {
        lv = (RecyclerView) findViewById(R.id.lv);
        tv_dialog = (TextView) findViewById(R.id.tv_dialog);
        sidebar = (SideBar) findViewById(R.id.sidebar);
        // The side bar shows the touched letter in tv_dialog, and onTouchingLetterChanged forwards
        // each letter to the presenter.
        sidebar.setTextView(tv_dialog);
        mPresenter.init();
    }

    @Override
    public void initListeners() {
        // ll_search is only set by findHeadView, so this line needs that callback to have run
        // first.
        ll_search.setOnClickListener(this);
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                mPresenter.onTouchChange(s);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public List<MessageContent> getMessageData() {
        // The contents to forward come from the static holder in IntentUtils, not from the intent,
        // and are cast without a check.
        return (List<MessageContent>) IntentUtils.getObj();
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager linearLayoutManager) {
        lv.setLayoutManager(linearLayoutManager);
        lv.addItemDecoration(new RecycleViewDivider(mContext, RecyclerView.VERTICAL, 1, mContext.getResources().getColor(R.color.c_e0e1e1)));
        lv.setAdapter(adapter);
    }

    @Override
    public void findHeadView(View headview) {
        ll_search = (LinearLayout) headview.findViewById(R.id.ll_search);
    }




    /**
     * 是否为单选
     */
    @Override
    public boolean isSingle() {
        return getBundle().getBoolean("isSingle",true);
    }

    @Override
    public void finishActivity() {
        ActivityUtils.finishSingleActivityByClass(TranspondActivity.class);//如果是转发，关闭转发界面
        finish();
    }


    @Override
    public String getAction() {
        return getBundle().getString("action", "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode==RESULT_OK&&requestCode==1000){//某个成员
            AddressListBean bean=JsonUtils.getBaseBean(data.getStringExtra("member"),AddressListBean.class);
            // A missing type flag counts as false, which means forwarding. The dialog's finish
            // callback closes this screen and the forward screen.
            if (!getBundle().getBoolean("type",false)){//转发给选中的成员
                new TranspondDialog(mContext, (List<MessageContent>) IntentUtils.getObj(),bean.getUserId(),bean.getUserNameEn(),Conversation.ConversationType.PRIVATE,isSingle(),isfromSyseam()).setMenuListener(new TranspondDialog.IDialogListener() {
                    @Override
                    public void finishDialog() {
                        finishActivity();
                    }
                }).show();
            }else {//回传选中的成员
                // The single member is wrapped in a one-element list, so the result string is
                // always a JSON array.
                List<AddressListBean> list = new ArrayList<>();
                list.add(bean);
                finishResultActivity(JsonUtils.toJsonArray(list).toString());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finishResultActivity(String beanList) {
        // Reuses the launching intent, so its original extras travel back alongside users.
        Intent intent = getIntent();//回传的值
        intent.putExtra("users", beanList);
        setResult(RESULT_OK, intent);
        finishActivity();
    }

    @Override
    public String getApiType() {
        // Both a missing value and an empty value come back as an empty string.
        return TextUtils.isEmpty(getBundle().getString("api_type"))?"":getBundle().getString("api_type");
    }

    @Override
    public boolean isfromSyseam() {
        return getBundle().getBoolean("isfromSyseam",false);
    }


}
