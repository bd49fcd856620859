package com.lenovo.SmartOffice.micro.website.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.ServiceBean;
import com.lenovo.SmartOffice.bean.ServiceListBean;
import com.lenovo.SmartOffice.micro.website.example.ManageActivity;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.GsonUtils;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.dialog.DialogUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;

/**
 * 类描述：服务管理（微站服务列表，articleType 2）
 **/
@ZhyView(R.layout.activity_micro_website_example_list)
public class ServiceListActivity extends BaseActivity {

    ZhyRecycleView recycleView;
    LoadView mLoadView;
    SpringView mRefresh;
    LinearLayout mNoData;
    TextView tvTitle;
    TextView tvRight;

    RecyclerBaseAdapter<ServiceBean> adapter;
    ArrayList<ServiceBean> mDataList = new ArrayList<>();
    /** 下一次请求的页码 */
    private int pageNum = 1;

    @Override
    public void initView(Bundle savedInstanceState) {
        recycleView = findViewById(R.id.recycleView);
        mLoadView = findViewById(R.id.m_load_view);
        mRefresh = findViewById(R.id.m_refresh);
        mNoData = findViewById(R.id.m_no_data);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        findViewById(R.id.iv_left).setOnClickListener(v -> finish());
        findViewById(R.id.tv_add).setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, AddServiceActivity.class);
            intent.putExtra("tag", TAG);
            startActivity(intent);
        });
        tvRight.setOnClickListener(v -> {
            if (mLoadView.isShowLoad()) return;
            Intent intent = new Intent(mActivity, ManageActivity.class);
            intent.putExtra("type", "2");
            startActivity(intent);
        });
        tvTitle.setText("服务");
        tvRight.setText("管理");
        tvRight.setVisibility(View.VISIBLE);
        adapter = new RecyclerBaseAdapter<ServiceBean>(this, recycleView, mDataList, R.layout.item_businesses_certification) {
            @Override
            public void convert(RecycleHolder holder, ServiceBean bean, int position) {
                LinearLayout llDelete = holder.getView(R.id.ll_delete);
                // 维保报价为固定服务，不能删除
                llDelete.setVisibility("维保报价".equals(bean.title) ? View.GONE : View.VISIBLE);
                ImageView ivPic = holder.getView(R.id.iv_pic);
                TextView tvOpenHint = holder.getView(R.id.tv_open_hint);
                ImageView mSwitch = holder.getView(R.id.mSwitch);
                ((TextView) holder.getView(R.id.tv_visit_count)).setText("访问 " + bean.visitCount);
                ((TextView) holder.getView(R.id.tv_share_count)).setText("分享 " + bean.shareCount);
                Glide.with(mActivity).load(bean.fileUrl).dontAnimate()
                        .placeholder(R.mipmap.image_default_6)
                        .error(R.mipmap.image_default_6)
                        .into(ivPic);
                ((TextView) holder.getView(R.id.tv_name)).setText(bean.title);
                ((TextView) holder.getView(R.id.tv_content)).setText(bean.dsc);
                mSwitch.setImageResource("1".equals(bean.isOpen) ? R.mipmap.open_select : R.mipmap.open_unselect);
                tvOpenHint.setTextColor("1".equals(bean.isOpen) ? color(R.color.color_ED424B) : 0xff999999);
                tvOpenHint.setText("1".equals(bean.isOpen) ? "展示中" : "未展示");
                llDelete.setOnClickListener(v -> deleteAlert(3, position));
                holder.getView(R.id.ll_edit).setOnClickListener(v -> edit(bean));
                mSwitch.setOnClickListener(v -> deleteAlert("1".equals(bean.isOpen) ? 0 : 1, position));
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, ServiceBean bean, int i) {
                edit(bean);
            }
        };
        recycleView.setAdapter(adapter);
        mLoadView.showLoadingView();
        fuWuOrAnLiList(true);
    }

    @Override
    public void initListener() {
        super.initListener();
        mRefresh.setOnListener(true, true, new com.liaoinstan.springview.widget.SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                mLoadView.showLoadingView();
                fuWuOrAnLiList(true);
            }

            @Override
            public void onLoadmore() {
                fuWuOrAnLiList(false);
            }
        });
        ZhyEvent.newInstance().register(TAG, o -> {
            if ("REFRESH".equals(o)) {
                pageNum = 1;
                mLoadView.showLoadingView();
                fuWuOrAnLiList(true);
            }
        });
    }

    private void edit(ServiceBean bean) {
        Intent intent = new Intent(mActivity, EditServiceActivity.class);
        intent.putExtra("articleId", bean.articleId);
        intent.putExtra("tag", TAG);
        startActivity(intent);
    }

    /**
     * type 3 删除，0/1 设置是否展示
     */
    private void deleteAlert(int type, int posi) {
        String s = type == 3 ? "确认删除此服务吗？" : type == 0 ? "确认在微站中不展示此服务吗？" : "确认在微站中展示此服务吗？";
        new DialogUtils(this, "", s, "取消", "确定") {
            @Override
            public void doClickLeft() {
            }

            @Override
            public void doClickRight() {
                if (type == 3) {
                    delArticle(posi);
                } else {
                    isOpen(posi, type + "");
                }
            }
        };
    }

    /**
     * 服务列表
     */
    public void fuWuOrAnLiList(boolean refresh) {
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {

            @Override
            public void success(BaseBean bean, String m) {
                mRefresh.stop();
                mLoadView.showContentView();
                if (!"1".equals(bean.getCode())) {
                    toast(bean.getMsg());
                    return;
                }
                ServiceListBean jsonToObj = GsonUtils.getJsonToObj(bean.getData().toString(), new TypeToken<ServiceListBean>() {
                });
                if (refresh) mDataList.clear();
                mRefresh.setMoreData(jsonToObj.list != null && jsonToObj.list.size() >= 10);
                if (jsonToObj.list != null) mDataList.addAll(jsonToObj.list);
                mNoData.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
                pageNum++;
            }

            @Override
            public void error(String e) {
                mRefresh.stop();
                mLoadView.showContentView();
            }
        }).post("https://shop.example/sjCase/fuWuOrAnLiList", TAG
                , new HttpParamsUtils("fuWuOrAnLiList")
                        .put("pageNum", pageNum + "")
                        .put("pageSize", 10 + "")
                        .put("articleType", "2"));
    }

    /**
     * 设置是否展示
     */
    public void isOpen(int posi, String isOpen) {
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {

            @Override
            public void success(BaseBean bean, String m) {
                mLoadView.showContentView();
                if (!"1".equals(bean.getCode())) {
                    toast(bean.getMsg());
                    return;
                }
                toast("操作成功");
                mDataList.get(posi).isOpen = isOpen;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(String e) {
                mLoadView.showContentView();
                toast("请求服务器失败");
            }
        }).post("https://shop.example/sjCase/isOpen", TAG, new HttpParamsUtils("isOpen").put("articleId", mDataList.get(posi).articleId).put("isOpen", isOpen));
    }

    /**
     * 删除服务
     */
    public void delArticle(int posi) {
        mLoadView.showLoadingView();
        new HttpPost<>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {

            @Override
            public void success(BaseBean bean, String m) {
                mLoadView.showContentView();
                if (!"1".equals(bean.getCode())) {
                    toast(bean.getMsg());
                    return;
                }
                mDataList.remove(posi);
                adapter.notifyDataSetChanged();
                mNoData.setVisibility(mDataList.size() == 0 ? View.VISIBLE : View.GONE);
                toast("操作成功");
            }

            @Override
            public void error(String e) {
                mLoadView.showContentView();
                toast("请求服务器失败");
            }
        }).post("https://shop.example/sjCase/delArticle", TAG, new HttpParamsUtils("delArticle")
                .put("articleId", mDataList.get(posi).articleId));
    }
}
