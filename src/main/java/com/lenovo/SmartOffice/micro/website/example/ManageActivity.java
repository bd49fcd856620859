/*
 * Screen that lets a user switch one section on or off separately for phone and PC display, and
 * for type "6" also toggle each second-level category. initView reads the "type" extra, builds the
 * category adapter over the shared list and calls selectDaoHang, whose response goes through
 * updateUi into the two switch icons and their tags as "1" or "0". Tapping a switch opens a
 * confirmation dialog. Confirming posts both flags through isShowDaoHang, which on success calls
 * selectDaoHang again so the icons show the server's state. Category rows use isShowDaoHang2
 * instead, which patches the list entry in place rather than reloading.
 */
package com.lenovo.SmartOffice.micro.website.example;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.MicroWebsiteInformationBean;
import com.lenovo.SmartOffice.bean.SwitchBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.GsonUtils;

import mivalio.com.zhyutil.dialog.DialogUtils;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理
 */
@ZhyView(R.layout.activity_manage)
public class ManageActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_phone_show)
    ImageView ivPhoneShow;
    @BindView(R.id.iv_pc_show)
    ImageView ivPcShow;
    @BindView(R.id.recycleView)
    ZhyRecycleView recycleView;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    /**
     * Section code from the launching intent. selectDaoHang and isShowDaoHang send it as catType,
     * and both switch handlers use it to pick the prompt wording.
     */
    private String type;
    @BindView(R.id.ll_second)
    LinearLayout llSecond;

    /**
     * Backing list held by the adapter. upDateListUI appends to it and isShowDaoHang2 edits
     * entries by position, so indexes must stay aligned with adapter rows.
     */
    ArrayList<MicroWebsiteInformationBean.DataBean> list = new ArrayList<>();


    @OnClick(R.id.iv_left)
    void ivLeft() {
        finish();
    }

    /**
     * The tag holds the current phone state, set by updateUi. A tag of "1" gives a prompt to hide,
     * and any other value gives a prompt to show. For a type outside the listed codes the message
     * stays empty.
     */
    @OnClick(R.id.iv_phone_show)
    void ivPhoneShow() {
        String s = "";
        if ("2".equals(type)) {
            s = (("1").equals(ivPhoneShow.getTag()) ? "确认在手机端不展示【服务】吗？" : "确认在手机端展示【服务】吗？");

        } else if ("3".equals(type)) {
            s = (("1").equals(ivPhoneShow.getTag()) ? "确认在手机端不展示【案例】吗？" : "确认在手机端展示【案例】吗？");
        } else if ("4".equals(type)) {
            s = (("1").equals(ivPhoneShow.getTag()) ? "确认在手机端不展示【资质】吗？" : "确认在手机端展示【资质】吗？");
        } else if ("6".equals(type)) {
            s = (("1").equals(ivPhoneShow.getTag()) ? "确认在手机端不展示【资讯】吗？" : "确认在手机端展示【资讯】吗？");
        } else if ("5".equals(type)) {
            s = (("1").equals(ivPhoneShow.getTag()) ? "确认在手机端不展示【我们】吗？" : "确认在手机端展示【我们】吗？");
        } else if ("7".equals(type)) {
            s = (("1").equals(ivPhoneShow.getTag()) ? "确认在手机端不展示【商品】吗？" : "确认在手机端展示【商品】吗？");
        } else if ("8".equals(type)) {
            s = (("1").equals(ivPhoneShow.getTag()) ? "确认在手机端不展示【首页banner】吗？" : "确认在手机端展示【首页banner】吗？");
        } else if ("9".equals(type)) {
            s = (("1").equals(ivPhoneShow.getTag()) ? "确认在手机端不展示【解决方案】吗？" : "确认在手机端展示【解决方案】吗？");
        }

        // The dialog object is not kept in a field; only its button callbacks do any work.
        new DialogUtils(mActivity, "", s, "取消", "确定") {
            @Override
            public void doClickRight() {
                mLoadView.showLoadingView();
                // Both tags are set together in updateUi, so a null PC tag means no state has
                // loaded yet; the states are fetched again instead of posting a change.
                if (ivPcShow.getTag() == null) {
                    selectDaoHang();
                    return;
                }
                // Only the phone flag is inverted and the PC flag is resent unchanged. For
                // example, PC "1" and phone "1" post isShowPC "1" and isShowApp "0".
                isShowDaoHang(ivPcShow.getTag().toString(), ("1".equals(ivPhoneShow.getTag()) ? "0" : "1"));

            }

            @Override
            public void doClickLeft() {
            }
        };

    }

    @OnClick(R.id.iv_pc_show)
    void ivPcShow() {

        String s = "";
        if ("2".equals(type)) {
            s = (("1").equals(ivPcShow.getTag()) ? "确认在PC端不展示【服务】吗？" : "确认在PC端展示【服务】吗？");

        } else if ("3".equals(type)) {
            s = (("1").equals(ivPcShow.getTag()) ? "确认在PC端不展示【案例】吗？" : "确认在PC端展示【案例】吗？");
        } else if ("4".equals(type)) {
            s = (("1").equals(ivPcShow.getTag()) ? "确认在PC端不展示【资质】吗？" : "确认在PC端展示【资质】吗？");
        } else if ("6".equals(type)) {
            s = (("1").equals(ivPcShow.getTag()) ? "确认在PC端不展示【资讯】吗？" : "确认在PC端展示【资讯】吗？");
        } else if ("5".equals(type)) {
            s = (("1").equals(ivPcShow.getTag()) ? "确认在PC端不展示【我们】吗？" : "确认在PC端展示【我们】吗？");
        } else if ("7".equals(type)) {
            s = (("1").equals(ivPcShow.getTag()) ? "确认在PC端不展示【商品】吗？" : "确认在PC端展示【商品】吗？");
        } else if ("8".equals(type)) {
            s = (("1").equals(ivPcShow.getTag()) ? "确认在PC端不展示【首页banner】吗？" : "确认在PC端展示【首页banner】吗？");
        } else if ("9".equals(type)) {
            s = (("1").equals(ivPcShow.getTag()) ? "确认在PC端不展示【解决方案】吗？" : "确认在PC端展示【解决方案】吗？");
        }

        new DialogUtils(mActivity, "", s, "取消", "确定") {
            @Override
            public void doClickRight() {
                mLoadView.showLoadingView();
                // Mirrors the phone handler with the roles swapped: a missing phone tag triggers a
                // reload, otherwise only the PC flag is inverted.
                if (ivPhoneShow.getTag() == null) {
                    selectDaoHang();
                    return;
                }
                isShowDaoHang(("1".equals(ivPcShow.getTag()) ? "0" : "1"), ivPhoneShow.getTag().toString());
            }

            @Override
            public void doClickLeft() {

            }
        };


    }


    /**
     * type must be read before selectDaoHang runs, because that request sends it as catType.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("管理");

        type = getIntent().getStringExtra("type");
        adapter = new RecyclerBaseAdapter<MicroWebsiteInformationBean.DataBean>(mActivity, recycleView, list, R.layout.item_manage_list) {
            @Override
            public void convert(RecycleHolder holder, MicroWebsiteInformationBean.DataBean bean, int position) {
                // Hides the divider on the last row only. With 3 items, position 2 has no line.
                holder.getView(R.id.line).setVisibility((position == list.size() - 1) ? View.GONE : View.VISIBLE);

                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                ImageView iv_show = (ImageView) holder.getView(R.id.iv_show);
                tv_name.setText(bean.getCatTypeName());

                iv_show.setImageResource(("1").equals(bean.getShowInApp()) ? R.mipmap.open_select : R.mipmap.open_unselect);
                // The listener captures this row's bean and position. Confirming sends the inverse
                // of the bean's showInApp, so "1" becomes "0" and anything else becomes "1".
                iv_show.setOnClickListener(v -> {
                    new DialogUtils(mActivity, "", ("1").equals(bean.getShowInApp()) ? "确认不展示此分类吗？" : "确认展示此分类吗？", "取消", "确定") {
                        @Override
                        public void doClickRight() {
                            isShowDaoHang2(bean.getCatId() + "", ("1").equals(bean.getShowInApp()) ? "0" : "1", position);
                        }

                        @Override
                        public void doClickLeft() {

                        }
                    };

                });


            }

            @Override
            protected void OnItemClick(RecycleHolder holder, MicroWebsiteInformationBean.DataBean bean, int position) {


            }
        };
        recycleView.setAdapter(adapter);
        mLoadView.showLoadingView();
        selectDaoHang();
        // The second-level block starts visible only for type "6". upDateListUI hides it again if
        // the category list comes back empty.
        llSecond.setVisibility(("6").equals(type) ? View.VISIBLE : View.GONE);
        if ("6".equals(type)) {
            selectArticleCatList();
        }
    }

    /**
     * 分类详情
     */
    public void selectDaoHang() {
        String url = "https://mall.example/sjCase/selectDaoHang";
        HttpParamsUtils httpParamsUtils = new HttpParamsUtils("selectDaoHang")
                .put("catType", type);
        HttpPost httpPost = new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean result, String json) {
                mLoadView.showContentView();
                // Code "1" marks success. The data field is turned back into a string with
                // toString and parsed into a SwitchBean.
                if ("1".equals(result.getCode())) {
                    SwitchBean switchBean = GsonUtils.getJsonToObj(result.getData().toString(), new TypeToken<SwitchBean>() {
                    });
                    updateUi(switchBean);
                } else {
                    toast(result.getMsg());
                }
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
                toast(getString(R.string.error_hint));
            }
        });

        httpPost.post(url, TAG, httpParamsUtils);

    }

    /**
     * A null showInApp or showInPc is stored as "0", so after this runs neither tag is null and
     * the switch handlers post directly instead of reloading.
     */
    private void updateUi(SwitchBean switchBean) {

        if (switchBean == null) return;

        ivPhoneShow.setTag(switchBean.showInApp == null ? "0" : switchBean.showInApp);
        ivPhoneShow.setImageResource(("1").equals(ivPhoneShow.getTag()) ? R.mipmap.open_select : R.mipmap.open_unselect);


        ivPcShow.setTag(switchBean.showInPc == null ? "0" : switchBean.showInPc);
        ivPcShow.setImageResource(("1").equals(ivPcShow.getTag()) ? R.mipmap.open_select : R.mipmap.open_unselect);

    }

    /**
     * 设置开关
     *
     * @param isShowPc
     * @param isShowApp
     */
    public void isShowDaoHang(String isShowPc, String isShowApp) {
        String url = "https://mall.example/sjCase/isShowDaoHang";
        HttpParamsUtils httpParamsUtils = new HttpParamsUtils("isShowDaoHang")
                .put("catType", type)
                .put("isShowPC", isShowPc)
                .put("isShowApp", isShowApp);

        HttpPost httpPost = new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean result, String json) {
                // The loading view is left showing on success, because selectDaoHang runs next and
                // its callbacks hide it.
                if ("1".equals(result.getCode())) {
                    toast("修改成功");
                    selectDaoHang();
                } else {
                    mLoadView.showContentView();
                    toast(result.getMsg());
                }
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
                toast(getString(R.string.error_hint));
            }
        });

        httpPost.post(url, TAG, httpParamsUtils);

    }


    /**
     * 设置分类开关
     *
     * @param catId
     * @param isShowPc
     * @param position
     */
    public void isShowDaoHang2(String catId, String isShowPc, int position) {
        String url = "https://mall.example/sjCase/isShowDaoHang";
        // Sends catType "1" with the row's catId, and puts the same flag into both isShowPC and
        // isShowApp.
        HttpParamsUtils httpParamsUtils = new HttpParamsUtils("isShowDaoHang2")
                .put("catType", "1")
                .put("catId", catId)
                .put("isShowPC", isShowPc)
                .put("isShowApp", isShowPc);

        HttpPost httpPost = new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
            @Override
            public void success(BaseBean result, String json) {
                if ("1".equals(result.getCode())) {
                    toast("修改成功");
                    // The row's bean is updated in place instead of reloading the list. The next
                    // tap on this row therefore reads the new flag and asks the opposite question.
                    list.get(position).setShowInApp(isShowPc);
                    list.get(position).setShowInPc(isShowPc);
                    adapter.notifyDataSetChanged();
                } else {
                    mLoadView.showContentView();
                    toast(result.getMsg());
                }
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
                toast(getString(R.string.error_hint));
            }
        });

        httpPost.post(url, TAG, httpParamsUtils);

    }


    /**
     * 二级分类列表
     */
    public void selectArticleCatList() {
        String url = "https://mall.example/sjCase/selectArticleCatList";
        // Only the call name is sent; no catType or other filter goes with it.
        HttpParamsUtils httpParamsUtils = new HttpParamsUtils("selectArticleCatList");
        HttpPost httpPost = new HttpPost<MicroWebsiteInformationBean>(mActivity, MicroWebsiteInformationBean.class, new HttpPost.IPostCallBack<MicroWebsiteInformationBean>() {
            @Override
            public void success(MicroWebsiteInformationBean result, String json) {
                mLoadView.showContentView();
                if ("1".equals(result.getCode())) {
                    upDateListUI(result.getData());
                } else {
                    toast(result.getMsg());
                }
            }

            @Override
            public void error(String msg) {
                mLoadView.showContentView();
                toast(getString(R.string.error_hint));
            }
        });

        httpPost.post(url, TAG, httpParamsUtils);

    }

    /**
     * Rows are appended without clearing the list. Only initView calls this, for type "6", so the
     * list is filled once per screen.
     */
    void upDateListUI(List<MicroWebsiteInformationBean.DataBean> data) {
        llSecond.setVisibility(data.size() > 0 ? View.VISIBLE : View.GONE);
        list.addAll(data);
        adapter.notifyDataSetChanged();

    }


    /**
     * Assigned in initView. The list callbacks and isShowDaoHang2 use it, so they depend on
     * initView having run first.
     */
    RecyclerBaseAdapter<MicroWebsiteInformationBean.DataBean> adapter;
}
