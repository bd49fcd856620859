/*
 * Shows the user's invitation code and a paged list of the people who registered with it, with
 * pull-to-refresh and load-more. getData posts the current page number with a page size of 10. A
 * refresh resets page to 1 and clears the list once a response parses, while load-more appends to
 * it. The page counter advances only after a successful, parsed response, so a failed load-more
 * retries the same page.
 */
package com.lenovo.SmartOffice.setting;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.InvitationBean;
import com.lenovo.SmartOffice.bean.Person;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.GsonUtils;
import com.lenovo.SmartOffice.utils.SpringView;
import com.lenovo.SmartOffice.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.tools.adapter.ZhyCommonAdapter;
import mivalio.com.zhyutil.tools.adapter.ZhyViewHolder;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.CircleImageView;
import mivalio.com.zhyutil.view.MyListView;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;

@ZhyView(R.layout.activity_my_invitation)
public class MyInvitationActivity extends BaseActivity {


    @BindView(R.id.listView)
    MyListView listView;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;
    @BindView(R.id.m_status_bar)
    View mStatusBar;
    /**
     * Adapter over list; each row binds an avatar, name, phone number and registration time.
     */
    ZhyCommonAdapter<Person> adapter;
    ArrayList<Person> list = new ArrayList<>();
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_no_data_hint)
    LinearLayout llNoDataHint;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;

    @OnClick(R.id.iv_left)
    void ivLeft() {
        finish();
    }

    /**
     * Copies the trimmed code shown in tvCode, which has content only after the first successful
     * load.
     */
    @OnClick(R.id.tv_copy)
    void tvCopy() {

        MobclickAgent.onEvent(mActivity,"MyInvitationActivity_Copy");
        ClipboardManager clipboardManager = (ClipboardManager) mActivity.getSystemService(CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", tvCode.getText().toString().trim()));
        toast("粘贴发送给微信好友或微信群");


    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // From Lollipop on, the layout extends under a transparent status bar; setTitleBarHeight
        // then sizes a placeholder view so the content stays below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            StatusBarUtil.setStatusBarColor(this, false);
        }


        setTitleBarHeight();

        adapter = new ZhyCommonAdapter<Person>(mContext, list, R.layout.item_my_invitation, false) {
            @Override
            public void convert(ZhyViewHolder viewHolder, Person person, int position) {

                CircleImageView mHeader = viewHolder.getView(R.id.iv_header);
                TextView mName = viewHolder.getView(R.id.tv_name);
                TextView mMobile = viewHolder.getView(R.id.tv_phone);
                TextView mDate = viewHolder.getView(R.id.tv_time);

                // A missing or failing avatar URL falls back to the default user icon.
                Glide.with(mActivity).load(person.url).dontAnimate().error(R.mipmap.default_user_icon).into(mHeader);
                mName.setText(person.name);
                mMobile.setText(person.mobile);
                mDate.setText("注册时间：" + person.create_date);
            }
        };

        listView.setAdapter(adapter);

        // The first load behaves like a refresh: the overlay is shown and the list is replaced.
        page = 1;
        getData(true);

    }

    @Override
    public void initListener() {
        super.initListener();

        mRefresh.setOnListener(true, true, new com.liaoinstan.springview.widget.SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

                // A refresh restarts at page 1; load-more keeps the current value, which already
                // points past the last page loaded.
                page = 1;
                getData(true);
            }

            @Override
            public void onLoadmore() {

                getData(false);
            }
        });
    }

    void setTitleBarHeight() {

        int barHeight = StatusBarUtil.getStatusBarHeight(mActivity);

        ViewGroup.LayoutParams mStatusBarL = mStatusBar.getLayoutParams();
        mStatusBarL.height = barHeight;
        mStatusBarL.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mStatusBar.setLayoutParams(mStatusBarL);

    }

    /**
     * Next page to request, starting at 1; getData sends it and increments it after each parsed
     * success.
     */
    int page = 1;

    private void getData(boolean isRefre) {


        // Only refreshes show the full-screen loader; load-more shows no overlay.
        if (isRefre) {
            mLoadView.showLoadingView();
        }
        new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {

            @Override
            public void success(BaseBean baseBean, String url) {

                // The loader and the pull animation stop before any result check, so every
                // response ends them.
                mLoadView.showContentView();
                mRefresh.stop();
                if (!"1".equals(baseBean.getCode())) {
                    toast(baseBean.getMsg());
                } else {

                    InvitationBean invitationBean = GsonUtils.getJsonToObj(baseBean.getData().toString(), new TypeToken<InvitationBean>() {
                    });

                    // A payload that parses to null returns here, with the list and page
                    // unchanged.
                    if (invitationBean == null) {
                        return;
                    }

                    // Clearing waits until data has arrived, so a failed refresh keeps the old
                    // rows visible.
                    if (isRefre) {
                        list.clear();
                    }

                    tvCode.setText(invitationBean.invitationCode);


                    if (invitationBean.pageInfo.list != null && invitationBean.pageInfo.list.size() > 0) {
                        list.addAll(invitationBean.pageInfo.list);
                    } else {
                        // An empty page during load-more tells the user there is nothing more;
                        // during a refresh it only leads to the empty-state hint below.
                        if (!isRefre) {
                            toast("没有更多数据了");
                        }
                    }

                    // Example: a refresh that returns no rows leaves the list empty, so the hint
                    // is shown.
                    llNoDataHint.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);

                    adapter.notifyDataSetChanged();


                    // Example: after a refresh loads page 1, page becomes 2, so the next load-more
                    // requests page 2.
                    page++;
                }


            }

            @Override
            public void error(String url) {

                // On failure the page and list stay unchanged, so the next pull retries the same
                // request.
                toast("请求服务器失败");
                mRefresh.stop();
                mLoadView.showContentView();
            }
        }).post("https://mall.example/merchantEnter/invitationList", TAG,
                new HttpParamsUtils("我的邀请列表")
                        .put("pageNum", "" + page)
                        .put("pageSize", "10"));
    }
}
