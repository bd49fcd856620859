/*
 * Shows a scrollable list of chat pictures with a pull-to-refresh header, a sticky section label
 * and a multi-select mode. The presenter owns the data and the selection list. It builds the
 * adapter and hands it back through setAdapter, and it reads launch data through the bundle
 * getters below. The top bar's right text switches selection mode; when the mode is on, the bottom
 * bar offers collect, download and delete. The sticky label follows the list's first visible item.
 * A result from the single-picture screen (request 3000) is passed to the presenter so the list
 * can be brought up to date.
 */
package com.lenovo.thinkplus.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.bean.BatchPhotoOne;
import com.lenovo.thinkplus.presenter.BatchPicturePresenter;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.RecycleUtils;
import com.lenovo.thinkplus.utils.ToastUtils;
import com.lenovo.thinkplus.utils.ViewUtils;
import com.lenovo.thinkplus.view.BatchPictureView;
import com.lenovo.thinkplus.widget.TopBarView;
import com.lenovo.thinkplus.widget.refresh.QQRefreshHeader;
import com.lenovo.thinkplus.widget.refresh.RefreshLayout;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

/**
 * View side of a presenter pair: the activity binds views and forwards taps, while
 * BatchPicturePresenter decides what is listed and selected and calls back through the
 * BatchPictureView methods.
 */
public class BatchPictureActivity extends BaseActivity<BatchPictureView, BatchPicturePresenter> implements BatchPictureView, View.OnClickListener {
    private RecyclerView lv;
    private LinearLayoutManager linearLayoutManager;
    private TopBarView topBarView;
    private LinearLayout  ll;//添加到精品相册/下载/删除
    private ImageView iv_fa;
    private ImageView iv_delete;
    private ImageView iv_xia;
    private RefreshLayout refresh;                           //刷新视图
    private TextView tvStickyHeaderView;
    private int mIndex;     //定位的下标
    private boolean move=false;
    /**
     * Multi-select flag. When true, the bottom action bar is shown and the top bar reads cancel.
     * getLlVisib returns it, so the presenter reads the mode through this field.
     */
    private boolean isFirst=false;//是否显示多选相关布局
    @Override
    protected int getContentViewId() {
        return R.layout.activity_batch_picture;
    }

    @Override
    protected BatchPicturePresenter initPresenter() {
        return new BatchPicturePresenter(mContext);
    }

    @Override
    public void initSubViews() {
        topBarView=(TopBarView)findViewById(R.id.topbar);
        lv=(RecyclerView)findViewById(R.id.lv);
        ll=(LinearLayout)findViewById(R.id.ll);
        iv_fa=(ImageView)findViewById(R.id.iv_fa);
        iv_delete=(ImageView)findViewById(R.id.iv_delete);
        iv_xia=(ImageView)findViewById(R.id.iv_xia);
        refresh=(RefreshLayout)findViewById(R.id.srl_refresh);
        tvStickyHeaderView=(TextView)findViewById(R.id.tv_sticky_header_view);
        // Starts hidden to match isFirst being false; every later visibility change goes through
        // isFirst.
        setLlVisib(false);
        QQRefreshHeader header=new QQRefreshHeader(mContext);
        refresh.setRefreshHeader(header);
        // The right text shows what the next tap will do: select while the mode is off, cancel
        // while it is on.
        topBarView.setOnClickRightTxtListener(R.string.txt_xuanze, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    if (isFirst) {
                        isFirst = false;
                        topBarView.setRightTxt( getResources().getString( R.string.txt_xuanze ) );
                    } else {
                        isFirst = true;
                        topBarView.setRightTxt( getResources().getString( R.string.txt_cancel ) );
                    }
                // The label flips even without a presenter, but the presenter and the action bar
                // are only updated when it exists.
                if (mPresenter!=null){
                    mPresenter.mSetFirst(isFirst);
                    setLlVisib(isFirst);
                }
            }
        });
        // Runs after every view field above is bound, so any view callback the presenter makes
        // during init finds them set.
        mPresenter.init();
        refresh.setRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh first leaves selection mode and clears every selection, then asks the
                // presenter for earlier items. The sticky label is hidden because the rows under
                // it are about to change.
                setmStatus();
                mPresenter.startUpFetch();
                tvStickyHeaderView.setVisibility(View.GONE);
            }
        });
    }
    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        iv_xia.setOnClickListener(this);
        iv_fa.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                tvStickyHeaderView.setVisibility(View.VISIBLE);
                // The child at the list's top-left corner supplies the label text through its
                // content description. The text is only reset when it differs, which avoids
                // redundant updates on every scroll step.
                View stickyInfoView = recyclerView.findChildViewUnder(0, 0);
                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    if (!TextUtils.equals(tvStickyHeaderView.getText(), stickyInfoView.getContentDescription())) {
                        tvStickyHeaderView.setText(stickyInfoView.getContentDescription());
                    }
                }


                // Probes one pixel below the sticky label to find the row about to meet it. That
                // row's integer tag marks its kind.
                View transInfoView = recyclerView.findChildViewUnder(0, tvStickyHeaderView.getHeight()+1);
                if (transInfoView != null && transInfoView.getTag() != null) {
                    int dealtY = 0;
                    int transViewStatus = (int) transInfoView.getTag();
                    int dealtPosition = transInfoView.getTop();
                    // Tag 2 is a row that pushes the label. While the row's top is below zero, the
                    // label is shifted by top minus label height. Example: with a 40px label and a
                    // row top at 25, the translation is -15, so the old label slides up as the new
                    // row arrives.
                    if (transViewStatus == 2) {

                        if (dealtPosition > 0) {
                            dealtY = dealtPosition -  tvStickyHeaderView.getMeasuredHeight();

                            tvStickyHeaderView.setTranslationY(dealtY);
                        } else {
                            tvStickyHeaderView.setTranslationY(0);
                        }
                    } else if (transViewStatus == 3) {
                        tvStickyHeaderView.setTranslationY(0);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once the list cannot scroll further up it is at its start, and the sticky label
                // is hidden.
                if (!recyclerView.canScrollVertically(-1)) {
                    tvStickyHeaderView.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * These getters read extras from the launching bundle. Bundle returns null for a missing key,
     * or for a String getter without a default.
     */
    @Override
    public ArrayList<Message> getImgList() {
        return getBundle().getParcelableArrayList("messageList");
    }


    @Override
    public Message getCurrentImg() {
        LogUtils.e("---message数据："+getBundle().getParcelable("message"));
        return getBundle().getParcelable("message");
    }

    @Override
    public String getRoomId() {
        return getBundle().getString("roomid");
    }

    @Override
    public String getRoomName() {
        return getBundle().getString("roomName");
    }

    /**
     * Only the end of a refresh is acted on; a true value is ignored here.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        if (!refreshing){
            refresh.refreshComplete();
        }
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter, LinearLayoutManager linearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager;
        lv.setLayoutManager(linearLayoutManager);
        lv.setAdapter(adapter);

    }

    @Override
    public void setLlVisib(boolean visibility) {
        ll.setVisibility( ViewUtils.getVisible(visibility));
    }

    @Override
    public boolean getLlVisib() {
        return isFirst;
    }

    @Override
    public void setPostionMoveT(int index) {
        RecycleUtils.smoothMoveToPosition(lv,index);
    }





    /**
     * Each of the three actions needs at least one item in the presenter's selection list,
     * otherwise a toast asks for a selection. Only collect also leaves selection mode here; delete
     * and download leave the mode as it is.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_fa:
                if (mPresenter!=null){
                    if (mPresenter.getList().size()<=0){
                        ToastUtils.showText(this,R.string.please_select_item);
                    }else {
                        mPresenter.mCollectData();
                        setmStatus();
                    }
                }
                break;
            case R.id.iv_delete:
                if (mPresenter!=null){
                    if (mPresenter.getList().size()<=0){
                        ToastUtils.showText(this,R.string.please_select_item);
                    }else {
                        mPresenter.multipleDelete();
                    }
                }
                break;
            case R.id.iv_xia:
                if (mPresenter!=null){
                    if (mPresenter.getList().size()<=0){
                        ToastUtils.showText(this,R.string.please_select_item);
                    }else {
                        mPresenter.mPreservation();
                    }
                }
                break;
        }
    }
    @Override
    public void setmStatus(){
        isFirst=false;//点击收藏，删除的时候设置多选状态
        topBarView.setRightTxt( getResources().getString( R.string.txt_xuanze ) );
        if (mPresenter!=null){
            mPresenter.mSetFirst(isFirst);
            setLlVisib(isFirst);
        }
        mPresenter.setinitStatus();//点击收藏或删除之后，重置所有数据中皆未选中
    }

    @Override
    public String getType() {
        return getBundle().getString("type");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The keys read here match those BatchPictureShowActivity.mResultActivity puts into its
        // result. The presenter is only told when the list is present.
        if (resultCode==RESULT_OK&&requestCode==3000){//删除后，回显
            Bundle bundle=data.getExtras();
            ArrayList list=bundle.getParcelableArrayList("messageList");//得到单点照片页的数据
            int num=bundle.getInt("num");//得到单点照片页的删除个数
                        LogUtils.e("--数量："+num);
            if (mPresenter!=null&&list!=null){
                mPresenter.getNotify(list,num);
            }
        }
    }

    /**
     * Same bundle as getImgList, but under a separate key holding BatchPhotoOne items.
     */
    @Override
    public ArrayList<BatchPhotoOne> getBatchPhotoOneImgList() {
        return getBundle().getParcelableArrayList("batchMessageList");
    }
}
