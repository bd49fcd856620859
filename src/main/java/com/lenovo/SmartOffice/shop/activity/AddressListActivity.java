/*
 * Lists the user's shop delivery addresses and lets them pick one, edit or delete one, or add a
 * new one. getData() loads the list on every onResume and again on a "REFRESH" event under TAG;
 * showData() then builds a new adapter over mDataList each time. Tapping a row calls select(),
 * which sends that address as the default and, on success, closes the screen with RESULT_OK; the
 * back arrow and the back key also close it with RESULT_OK. Delete asks for confirmation first,
 * then del() removes the row locally once the server agrees.
 */
package com.lenovo.SmartOffice.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.DefaultAddressBean;
import com.lenovo.SmartOffice.bean.ShopAddressBean;
import com.lenovo.SmartOffice.bean.ShopBaseBean;
import com.lenovo.SmartOffice.http.HttpPostLX;
import com.lenovo.SmartOffice.utils.SpringView;

import mivalio.com.zhyutil.dialog.ZhyDialogUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.activity_address_list)
public class AddressListActivity extends BaseActivity {
    public static final String TAG = "AddressListActivity";

    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_refresh)
    SpringView mRefresh;
    @BindView(R.id.m_btn)
    SuperTextView mBtn;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;
    @BindView(R.id.m_list)
    ZhyRecycleView mList;
    /**
     * The adapter's backing list. getData() replaces its contents and del() removes items from it,
     * both working on this same list object.
     */
    private List<ShopAddressBean.DataBean> mDataList = new ArrayList<>();
    private RecyclerBaseAdapter<ShopAddressBean.DataBean> mAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle.setText("选择收货地址");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the front, including after an add or edit
        // screen closes.
        getData();
    }

    @Override
    public void initListener() {
        super.initListener();
        ZhyEvent.newInstance().register(TAG, o -> {
            // The add screen posts "REFRESH" to the tag it was given, which is TAG when it was
            // started from the button below.
            if ("REFRESH".equals(o)) getData();
        });
    }

    @OnClick({R.id.m_title_return, R.id.m_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                // The caller gets the same result on back and after a successful select.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.m_btn: {
                Intent intent = new Intent(mActivity, AddAddressActivity.class);
                // TAG is passed so the add screen's refresh event reaches this activity's
                // listener.
                intent.putExtra("tag", TAG);
                startActivity(intent);
                break;
            }
        }
    }

    private void getData() {
        mLoadView.showLoadingView();
        new HttpPostLX<>(mActivity, ShopAddressBean.class, new HttpPostLX.IPostCallBack<ShopAddressBean>() {
            @Override
            public void success(ShopAddressBean bean, String msg) {
                if (mIsDestroy) return;
                mLoadView.showContentView();
                // On any status other than "success" the old rows stay as they are.
                if (!"success".equals(bean.getStatus())) {
                    return;
                }
                // Clearing and then adding keeps the same list instance that the adapter built in
                // showData() holds.
                mDataList.clear();
                mDataList.addAll(bean.getData());
                showData();
            }

            @Override
            public void error(String errMsg) {
                mLoadView.showContentView();
            }
        }).get("https://shop-admin.example/api/v4/address", TAG, new HttpParamsUtils("地址列表"));
    }


    private void showData() {
        // A new adapter is created and set after every load, rather than the old one being
        // notified.
        mAdapter = new RecyclerBaseAdapter<ShopAddressBean.DataBean>(mActivity, mList, mDataList, R.layout.item_add_address_list) {
            @Override
            public void convert(RecycleHolder holder, ShopAddressBean.DataBean bean, int position) {
                // Only the first row shows the top spacer.
                holder.getView(R.id.m_top_view).setVisibility(0 == position ? View.VISIBLE : View.GONE);
                ((ImageView) holder.getView(R.id.m_sel)).setImageDrawable(getDrawable(bean.getIs_checked() == 1 ? R.mipmap.add_address_sel : R.mipmap.add_address_un));
                holder.setText(R.id.m_name, bean.getName());
                holder.setText(R.id.m_phone, bean.getMobile());
                // The default label shows for any nonzero defaultX and hides for 0. The check icon
                // shows as selected only when is_checked is 1.
                holder.getView(R.id.m_default).setVisibility(bean.getDefaultX() == 0 ? View.GONE : View.VISIBLE);
                // Shows the region and street as, for example, "P-C-D  street", with two spaces
                // before the street address.
                holder.setText(R.id.m_address, bean.getProvince_name() + "-" + bean.getCity_name() + "-" + bean.getDistrict_name() + "  " + bean.getAddress());
                holder.getView(R.id.m_edit).setOnClickListener(v -> {
                    Intent intent = new Intent(mActivity, AddAddressActivity.class);
                    // The edit screen receives the bean, so it opens in edit mode and saves with
                    // this address's id.
                    intent.putExtra("bean", bean);
                    startActivity(intent);
                });
                holder.getView(R.id.m_del).setOnClickListener(v -> dialog("确定要删除该地址吗？", new ZhyDialogUtils.OnDialogClick() {
                    @Override
                    public void doClickRight() {
                        // The row is looked up again by its bean, since the list may have
                        // changed since this row was drawn.
                        int index = mDataList.indexOf(bean);
                        if (index >= 0) del(index);
                    }

                    @Override
                    public void doClickLeft() {
                    }
                }));
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, ShopAddressBean.DataBean bean, int position) {
                // mPosition starts at -1, which matches no row, so with that value a tap on any
                // row reaches select().
                if (mPosition == position) return;
                select(position, bean);
            }
        };
        mList.setAdapter(mAdapter);
    }

    /**
     * Row position compared against in OnItemClick; -1 stands for no row.
     */
    int mPosition = -1;

    /**
     * The address id sent is read from mDataList at the given position. On success the screen
     * closes with RESULT_OK, and on failure it stays open with the list unchanged.
     */
    final void select(int position, ShopAddressBean.DataBean bean) {
        mLoadView.showLoadingView();
        new HttpPostLX<>(mActivity, DefaultAddressBean.class, new HttpPostLX.IPostCallBack<DefaultAddressBean>() {
            @Override
            public void success(DefaultAddressBean bean, String msg) {
                if (mIsDestroy) return;
                mLoadView.showContentView();
                if (!"success".equals(bean.getStatus())) {
                    return;
                }
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void error(String errMsg) {
                mLoadView.showContentView();
            }
        }).post("https://shop-admin.example/api/v4/address/default", TAG, new HttpParamsUtils("默认收货地址").put("address_id", "" + mDataList.get(position).getId()));
    }

    /**
     * On success the row is removed locally without a reload, by the bean the request named.
     */
    final void del(int position) {
        final ShopAddressBean.DataBean item = mDataList.get(position);
        mLoadView.showLoadingView();
        // On a status other than "success", or on an error, the row stays in the list.
        new HttpPostLX<>(mActivity, ShopBaseBean.class, new HttpPostLX.IPostCallBack<ShopBaseBean>() {
            @Override
            public void success(ShopBaseBean bean, String msg) {
                if (mIsDestroy) return;
                mLoadView.showContentView();
                if (!"success".equals(bean.getStatus())) {
                    return;
                }
                mDataList.remove(item);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void error(String errMsg) {
                mLoadView.showContentView();
            }
        }).delete("https://shop-admin.example/api/v4/address/destroy", TAG, new HttpParamsUtils("删除收货地址").put("address_id", "" + item.getId()));


    }

    /**
     * The back key ends with RESULT_OK, the same result as the title's back arrow.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Handles only the key-up of the back key; every other key goes to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
