/*
 * Drives the list of incoming friend applications. init puts an adapter into the view and sets its
 * click, child-click and long-click handlers. getApplyData loads applications from the model,
 * stores them in list, marks them all read, and shows them as rows or shows an empty placeholder.
 * A long press opens a one-item delete sheet; choosing it calls the model and, on success, removes
 * the row at the pressed position. init must run before getApplyData or a delete, because their
 * callbacks use mAdapter.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.NewApplyFriendAdapter;
import com.lenovo.thinkplus.bean.NewApplyFriendsBean;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.AddressNewapplyImpl;
import com.lenovo.thinkplus.model.IAddressNewapplyModel;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.view.IAdressNewApplyView;
import com.lenovo.thinkplus.widget.ActionSheet;
import com.lenovo.thinkplus.widget.ViewEmpty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AdressNewFriendsPresenter extends BasePresenterImpl<IAdressNewApplyView> {
    private NewApplyFriendAdapter mAdapter;
    /**
     * Field initializers run after super(context) returns, so getContext() already gives the
     * constructor's context here.
     */
    private final IAddressNewapplyModel addressmodel = new AddressNewapplyImpl(getContext());
    /**
     * Holds the last list received from the model; setIsRead reads its ids, so it must be assigned
     * before that call.
     */
    private List<NewApplyFriendsBean> list;

    public AdressNewFriendsPresenter(Context context) {
        super(context);
    }

    public void init() {
        // Starts with null data; rows arrive later through setNewData in getApplyData.
        mAdapter = new NewApplyFriendAdapter(R.layout.item_address_newapply, null);
        getView().setAdapter(mAdapter, LayoutManagerUtils.getLayoutVertical(getContext()));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NewApplyFriendsBean item = (NewApplyFriendsBean) adapter.getItem(position);
                switch(view.getId()){
                    // Only the detail text view is handled; a tap on any other child view does
                    // nothing here.
                    case R.id.tv_look_detail:
                        // This is the same jump as a plain row tap, passing the item's fields and
                        // 1002 as the last argument.
                        JumpActivityUtils.getInstance(getContext()).jumpFriendsNewApplyDetailActivity(item.getId(), item.getName(), item.getStatus(), item.getFromLenovoId(), item.getMessage(), item.getFromTelPhone(), 1002);
                            break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewApplyFriendsBean item = (NewApplyFriendsBean) adapter.getItem(position);
                JumpActivityUtils.getInstance(getContext()).jumpFriendsNewApplyDetailActivity(item.getId(), item.getName(), item.getStatus(), item.getFromLenovoId(), item.getMessage(), item.getFromTelPhone(), 1002);

            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                NewApplyFriendsBean item = (NewApplyFriendsBean) adapter.getItem(position);
                // Returning true marks the long press as consumed, so the row's click handler does
                // not also fire.
                showDelDialog(position,item);
                return true;
            }
        });
    }

    /**
     * Collects the id of every loaded application, in list order, and sends them to the model in
     * one call. A null or empty list skips the call, so the red mark stays. On success it hides
     * the mark and posts the sticky string event AddressNewApplyCount, which EventBus still
     * delivers to a subscriber that registers later.
     */
    private void setIsRead(){
        List<String> list1 = new ArrayList<>();
        if(list != null && list.size()>0){
            for(int i=0;i<list.size();i++){
                list1.add(list.get(i).getId());
            }
            addressmodel.setHasResad(list1, new OnResponseListener() {
                @Override
                public void onSuccess(Object data) {
                    getView().setRedHide();
                    EventBus.getDefault().postSticky("AddressNewApplyCount");
                }

                @Override
                public void onFailed(String code, String msg) {

                }
            });
        }
    }

    public void getApplyData(){
        addressmodel.getNewApplyFriends(new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                // The cast is unchecked; a list holding another element type would only fail
                // later, when an element is read as NewApplyFriendsBean.
                list = (List<NewApplyFriendsBean>) data;
                // Marking as read starts before the adapter is filled and does not wait for the
                // model's answer.
                setIsRead();
                if(list!=null && list.size()>0){
                    mAdapter.setNewData(list);
                }else{
                    // A null or zero-length result shows the no-data placeholder instead of rows.
                    mAdapter.setEmptyView(ViewEmpty.getEmpty(getContext(), R.mipmap.icon_nodatameet_img, R.string.text_no_datameeting));
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                // Only the error code reaches the view; msg is dropped.
                getView().showFailing(code);
            }
        });
    }

    /**
     * Shows an action sheet with one red delete entry. The row position and bean are captured when
     * the sheet opens and used later by the delete.
     */
    public void showDelDialog(final int adapterposition, final NewApplyFriendsBean bean) {
        new ActionSheet(getContext())
                .addMenuItem(getString(R.string.delete), ActionSheet.SheetItemColor.Red)
                .setMenuListener(new ActionSheet.MenuListener() {
                    @Override
                    public void onItemSelected(int which, String itemStr) {
                        // The choice is matched by its label text, so this depends on getString
                        // returning the same string that was added as the menu item.
                        if(itemStr.equals(getString(R.string.delete))) {
                            deleApply(bean.getId(), adapterposition);
                        }
                    }
                }).show();
    }

    /**
     * The row is removed only after the model reports success, using the position captured at
     * long-press time.
     */
    private void deleApply(String id, final int position){
        addressmodel.delFriendsApply(id, new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                mAdapter.remove(position);
            }

            @Override
            public void onFailed(String code, String msg) {
                getView().showFailing(code);
            }
        });
    }
}
