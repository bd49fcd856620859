/*
 * Lets the user pick an existing shop by fuzzy search, choose a role in it and submit a join
 * request. Each edit of the shop-name field clears the chosen shop, the role and the cached roles,
 * then posts the typed text as a search. Results fill a drop-down popup, and a row click stores
 * that shop bean in the field's tag. The tag is the only proof that a valid shop was chosen, and
 * both the role picker and the submit handler refuse to run without it. Roles are fetched once per
 * shop and cached in mRoleList, and the confirmed index in mPostion feeds the final join request.
 */
package com.lenovo.SmartOffice.setting;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.coorchice.library.SuperTextView;
import com.google.gson.reflect.TypeToken;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.StoreListBean;
import com.lenovo.SmartOffice.bean.TeamRoleBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.DpUtils;
import com.lenovo.SmartOffice.utils.GsonUtils;
import com.lenovo.SmartOffice.utils.UserInfoUtils;

import mivalio.com.zhyutil.dialog.BaseDialogUtils;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要加盟  门店模糊搜索，输入就搜索
 */
@ZhyView(R.layout.activity_join_website)
public class JoinWebsiteActivity extends BaseActivity {


    /**
     * Created lazily by showPop on the first non-empty search result; while it is null the popup
     * does not exist yet, so the search callback uses it to choose between building the popup and
     * showing it again.
     */
    RecyclerBaseAdapter<StoreListBean> adapter;
    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.ll_store_name)
    LinearLayout llStoreName;
    @BindView(R.id.et_user_role)
    EditText etUserRole;

    @OnClick(R.id.iv_left)
    void ivLeft() {
        finish();
    }

    /**
     * Popup list view, created together with popupWindow in showPop and reused for every later
     * search.
     */
    ZhyRecycleView m_list;
    PopupWindow popupWindow;
    /**
     * Backing data shared by the popup adapter and the popup's dismiss listener; its contents are
     * replaced wholesale on each non-empty search result.
     */
    ArrayList<StoreListBean> list = new ArrayList<>();
    @BindView(R.id.m_role)
    TextView mRole;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;

    /**
     * Set just before a popup row writes the chosen name into the field, so the text-change
     * callback fired by that write skips a new search; the callback resets it to false.
     */
    boolean isSelect = false;
    @OnTextChanged({R.id.et_store_name})
    void etStoreName() {

        // Any edit invalidates the chosen shop and role: the tag, cached roles, confirmed index
        // and role label are all cleared, so a role fetched for one shop cannot be submitted with
        // another.
        etStoreName.setTag(null);
        mRoleList.clear();
        mPostion = -1;
        mRole.setText("");
        // Example: typing a character while isSelect is false sends a search for the trimmed text;
        // after a row click isSelect is true, so the resulting change only resets the flag.
        if (!isSelect) {
            likeSearchShopList();
        } else {
            isSelect = false;
            // The tag stays null here as well; OnItemClick sets it only after setText has
            // returned.
            etStoreName.setTag(null);
        }


    }

    private void likeSearchShopList() {


        new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {

            @Override
            public void success(BaseBean baseBean, String url) {

                // Only code "1" counts as success; any other code shows the server message and
                // leaves the list and popup as they were.
                if (!"1".equals(baseBean.getCode())) {
                    toast(baseBean.getMsg());
                } else {
                    ArrayList<StoreListBean> tempList = GsonUtils.getJsonToObj(baseBean.getData().toString(), new TypeToken<ArrayList<StoreListBean>>() {
                    });
                    // An empty result hides any open popup and leaves no shop selected.
                    if (tempList.size() == 0) {
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                        etStoreName.setTag(null);
                    } else {
                        list.clear();
                        list.addAll(tempList);
                        // The first non-empty result builds the popup; later ones refresh the
                        // existing adapter and show the same popup again under the name row.
                        if (adapter == null) {
                            showPop();
                        } else {
                            adapter.notifyDataSetChanged();
                            // The negative y offset, 20 dp converted to pixels, pulls the popup up
                            // so it overlaps the bottom of the anchor row.
                            popupWindow.showAsDropDown(llStoreName, 0, -DpUtils.dp2px(mActivity, 20));
                        }
                    }

                }
            }


            // A network failure is ignored, and the popup keeps its previous contents.
            @Override
            public void error(String url) {

            }
        }).post("https://mall.example/merchantEnter/likeSearchShopList", TAG,
                new HttpParamsUtils("店铺模糊搜索")
                        .put("shopName", etStoreName.getText().toString().trim()));


    }


    @Override
    public void initView(Bundle savedInstanceState) {


    }

    /**
     * Builds the drop-down once; later searches reuse it through adapter and popupWindow.
     */
    void showPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_select_store, null);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        m_list = view.findViewById(R.id.m_list);
        adapter = new RecyclerBaseAdapter<StoreListBean>(mActivity, m_list, list, R.layout.item_single_select_store) {


            @Override
            public void convert(RecycleHolder holder, StoreListBean item, int position) {

                // Only the first row shows the view with id view.
                holder.getView(R.id.view).setVisibility(position == 0 ? View.VISIBLE : View.GONE);

                TextView tvContent = holder.getView(R.id.tv_content);
                tvContent.setText(item.shopName);
            }


            @Override
            protected void OnItemClick(RecycleHolder holder, StoreListBean itemData, int position) {

                // Order matters: setText fires the text watcher synchronously, which clears the
                // tag. So isSelect must be true before setText to suppress a new search, and the
                // tag must be set after it.
                isSelect = true;
                etStoreName.setText(itemData.shopName);
                // The cursor goes to the end of the name but no further than index 20; a
                // 25-character name puts it at 20, a 6-character name at 6.
                etStoreName.setSelection(itemData.shopName.length() <= 20 ? itemData.shopName.length() : 20);
                etStoreName.setTag(itemData);
                popupWindow.dismiss();
            }
        };

        m_list.setAdapter(adapter);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, DpUtils.dp2px(mContext, 200));

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // The popup takes no focus, so the EditText keeps input while it is open; with a
        // background set and outside touches enabled, tapping elsewhere dismisses it.
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.anim.ysf_anim_popup_in);
        popupWindow.showAsDropDown(llStoreName, 0, -DpUtils.dp2px(mActivity, 20));
        // On any dismissal, a typed name that exactly equals a listed shop name is accepted as a
        // selection even without a row click; if several rows match, the last one wins.
        popupWindow.setOnDismissListener(() -> {

            for (StoreListBean item : list) {

                if (etStoreName.getText().toString().equals(item.shopName)) {
                    etStoreName.setTag(item);
                }
            }
        });


    }

    /**
     * Roles for the currently selected shop; every name edit empties it, so the next role tap
     * fetches them again.
     */
    List<TeamRoleBean.DataBean> mRoleList = new ArrayList<>();

    @OnClick(R.id.m_role)
    void m_role() {

        // Both guards repeat the submit checks, so the role dialog opens only for a shop chosen
        // from the search results.
        if ("".equals(etStoreName.getText().toString().trim())) {

            toast("请输入微站名称");
            return;
        }

        if (etStoreName.getTag() == null) {

            toast("您输入的微站名称系统中不存在,请重新输入");
            return;
        }

        roleData();


    }

    /**
     * Roles are kept in mRoleList until the shop name changes. Until then, calls open the dialog without a request.
     */
    private void roleData() {

        if (mRoleList.size() != 0) {
            roleDialog();
            return;
        }
        // The loading overlay covers the request, and both callbacks hide it again.
        mLoadView.showLoadingView();
        new HttpPost<TeamRoleBean>(mActivity, TeamRoleBean.class, new HttpPost.IPostCallBack<TeamRoleBean>() {

            @Override
            public void success(TeamRoleBean teamListBean, String url) {

                mLoadView.showContentView();


                if (!"1".equals(teamListBean.getCode())) {
                    toast(teamListBean.getMsg());
                } else {

                    // Only a successful response fills the cache; after a failure the list stays
                    // empty and the next tap retries.
                    mRoleList.addAll(teamListBean.getData());

                    roleDialog();
                }


            }

            @Override
            public void error(String url) {

                mLoadView.showContentView();
            }
        }).post("https://mall.example/merchantEnter/roleList", TAG, new HttpParamsUtils("角色列表")
                .put("shopName", etStoreName.getText().toString().trim()));

    }

    private void roleDialog() {

        new BaseDialogUtils(mActivity, R.layout.dialog_add_team_role) {

            @Override
            protected boolean convert(BaseDialogUtils.Holder dialogHolder) {


                ZhyRecycleView mList = dialogHolder.getView(R.id.m_list);

                // The dialog opens with the last confirmed role highlighted; row clicks change
                // only mPicked, so cancelling leaves mPostion and the label untouched.
                mPicked = mPostion;
                setRoleList(mList);

                dialogHolder.getView(R.id.m_cancel).setOnClickListener(v -> {
                    dismiss();
                });
                dialogHolder.getView(R.id.m_ok).setOnClickListener(v -> {

                    if (mPicked == -1) {
                        toast("请选择角色");
                        return;
                    }
                    // Confirming copies the highlighted index into mPostion, which toJoinShop
                    // later uses to index mRoleList.
                    mPostion = mPicked;
                    mRole.setText(mRoleList.get(mPostion).getRoleName());
                    dismiss();
                });


                return false;
            }
        };
    }

    /**
     * Index into mRoleList of the confirmed role, -1 when none; every shop-name edit resets it
     * together with the role label, so a non-empty label implies a valid index.
     */
    private int mPostion = -1;
    // Index of the row highlighted in the open picker, -1 when none is highlighted
    private int mPicked = -1;

    private void setRoleList(ZhyRecycleView mList) {

        mList.setAdapter(new RecyclerBaseAdapter<TeamRoleBean.DataBean>(mActivity, mList, mRoleList, R.layout.item_role_list_list) {

            @Override
            public void convert(RecycleHolder holder, TeamRoleBean.DataBean item, int position) {

                SuperTextView mRole = holder.getView(R.id.m_role);

                // The highlighted row gets the accent colour for both stroke and text; the other
                // rows use a light grey stroke and dark grey text.
                mRole.setStrokeColor(mPicked == position ? color(R.color.color_ED424B) : 0xFFF7F7F7);
                mRole.setTextColor(mPicked == position ? color(R.color.color_ED424B) : 0xFF333333);
                mRole.setText(item.getRoleName());


            }

            @Override
            protected void OnItemClick(RecycleHolder holder, TeamRoleBean.DataBean itemData, int position) {
                // Rebinds every row, so the old highlight is cleared and the new one drawn.
                mPicked = position;
                notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.tv_commit)
    void tvCommit() {

        // Checks run in form order and stop at the first failure with its toast; the shop check
        // uses the tag rather than the text, so a typed name that was never selected is rejected.
        if (etStoreName.getText().toString().trim().length() == 0) {
            toast("请输入微站名称");
            return;
        }


        if (etStoreName.getTag() == null) {
            toast("您输入的微站名称系统中不存在,请重新输入");
            return;
        }


        if (etUserName.getText().toString().trim().length() == 0) {
            toast("请输入真实姓名");
            return;
        }

        if (etUserRole.getText().toString().trim().length() == 0) {
            toast("请输入您的职位");
            return;
        }

        // A non-empty role label guarantees mPostion was set for the current shop, which
        // toJoinShop relies on when it indexes mRoleList.
        if (mRole.getText().toString().trim().length() == 0) {
            toast("请选择您的角色");
            return;
        }

        toJoinShop();


    }

    private void toJoinShop() {


        mLoadView.showLoadingView();
        // Posts the shop id and name from the tag bean, the entered name and position, the
        // confirmed role's id and action list, and the user's stored phone number.
        new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {

            @Override
            public void success(BaseBean baseBean, String url) {

                mLoadView.showContentView();

                // A failure code shows the message and keeps the form filled in for another
                // attempt.
                if (!"1".equals(baseBean.getCode())) {
                    toast(baseBean.getMsg());
                } else {

                    new BaseDialogUtils(mActivity, R.layout.dialog_quoted_price_success) {

                        @Override
                        protected boolean convert(Holder dialogHolder) {

                            TextView tvSuccess = dialogHolder.getView(R.id.tv_success);
                            TextView tvHint1 = dialogHolder.getView(R.id.tv_hint1);
                            TextView tvHint2 = dialogHolder.getView(R.id.tv_hint2);
                            tvSuccess.setText("确定");
                            tvHint1.setText("恭喜您，申请成功!");
                            tvHint2.setText("等待管理员审核…");
                            tvSuccess.setOnClickListener(v -> dismiss());
                            return false;
                        }
                    }.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mActivity.finish();
                        }
                    });
                }
            }

            @Override
            public void error(String url) {

                mLoadView.showContentView();
            }
        }).post("https://mall.example/merchantEnter/toJoinShop", TAG, new HttpParamsUtils("加入店铺")
                .put("ruId", "" + ((StoreListBean) etStoreName.getTag()).ruId)
                .put("shopName", ((StoreListBean) etStoreName.getTag()).shopName)
                .put("userName", etUserName.getText().toString())
                .put("position", etUserRole.getText().toString())
                .put("roleId", "" + mRoleList.get(mPostion).getRoleId())
                .put("appActionList", mRoleList.get(mPostion).getAppActionList())
                .put("mobile", UserInfoUtils.getInstans(mActivity).getUserBean().getPhone()));
    }

}
