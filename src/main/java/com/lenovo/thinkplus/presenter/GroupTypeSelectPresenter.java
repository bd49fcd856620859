/*
 * Lets the user switch a group chat between the internal and common type. `init` sets up the
 * adapter with a header and a child-click selector, then fills two options, preselecting the one
 * matching the view's current type. `setOutOrInnerState` compares the adapter's selected type with
 * the current one and either finishes or asks for confirmation. Confirming calls `setType`, which
 * sends the room id and selected type through the model and closes the screen once the success
 * dialog is dismissed.
 */
package com.lenovo.thinkplus.presenter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.GroupTypeAdapter;
import com.lenovo.thinkplus.bean.TypeGroupBean;
import com.lenovo.thinkplus.interfaces.OnBottomDialogListener;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IOutTransformInnerModel;
import com.lenovo.thinkplus.model.impl.OutTransformInnerModelImpl;
import com.lenovo.thinkplus.utils.DialogUtils;
import com.lenovo.thinkplus.view.IGroupTypeSelectView;

import java.util.ArrayList;
import java.util.List;

public class GroupTypeSelectPresenter extends BasePresenterImpl<IGroupTypeSelectView> {

    private IOutTransformInnerModel model;
    private GroupTypeAdapter mGroupTypeAdapter;
    /**
     * Holds the most recently shown confirmation dialog so the cancel callbacks can dismiss it.
     */
    Dialog alertDialog;
    public GroupTypeSelectPresenter(Context context) {
        super(context);
        model = new OutTransformInnerModelImpl(context);
    }

    public void init() {
        initAdapter();
        getGroupTypeData(getOutOrInnerState());
    }


    private void initAdapter() {
        mGroupTypeAdapter = new GroupTypeAdapter();
        getView().setAdapter(mGroupTypeAdapter);
        addGroupTypeHead();
        setGroupTypeAdapterOnClck();
    }

    private void addGroupTypeHead() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_group_chat_group_type_head, null);
        mGroupTypeAdapter.addHeaderView(view);
    }

    private void setGroupTypeAdapterOnClck() {
        mGroupTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TypeGroupBean typeGroupBean = (TypeGroupBean)adapter.getData().get(position);
                // Clicking the already selected option does nothing; otherwise the adapter moves
                // the selection to this position.
                if(typeGroupBean.isWhetherSelected()) return;
                mGroupTypeAdapter.selected(position);
            }
        });
    }

    /**
     * 设置 群聊 类型
     */
    public void setOutOrInnerState(){
        // No change finishes at once. A change from "outer" to a selected "inner" gets the
        // out-to-in prompt, and any other change gets the in-to-out prompt.
        if(mGroupTypeAdapter.getSelectedGroupType().equals(getView().getOutOrInner())){
            getView().finishResultActivity();
        } else if ("outer".equals(getView().getOutOrInner()) && "inner".equals(mGroupTypeAdapter.getSelectedGroupType())) {
            showOutTurnInnerDialog();
        } else {
            showInnerTurnOutDialog();
        }
    }

    /**
     * 获取 群聊 类型
     */
    private boolean getOutOrInnerState(){
        // True only when the current type is exactly "inner"; null or any other value gives false.
        if(TextUtils.equals("inner",getView().getOutOrInner())){
            return true;
        }
        return false;
    }

    /**
     * 外部转内部 提示
     */
    private void showOutTurnInnerDialog(){
        alertDialog = DialogUtils.showDialog(getContext(),
                getString(R.string.text_out_turn_inner),
                getString(R.string.txt_cancel), getString(R.string.txt_sure),
                R.color.c_FFA29FB3, R.color.c_ff3697fd, new OnBottomDialogListener() {
                    @Override
                    public void onClicked() {
                        // Cancel only dismisses; the selection stays as the user left it.
                        alertDialog.dismiss();

                    }
                }, new OnBottomDialogListener() {
                    @Override
                    public void onClicked() {
                        // The confirm button does not dismiss the dialog here; it goes straight to
                        // the request.
                        setType();
                    }
                });
    }

    /**
     * 内部转外部 提示
     */
    private void showInnerTurnOutDialog(){
        alertDialog = DialogUtils.showDialog(getContext(),
                getString(R.string.text_inner_turn_out),
                getString(R.string.txt_cancel), getString(R.string.txt_sure),
                R.color.c_FFA29FB3, R.color.c_ff3697fd, new OnBottomDialogListener() {
                    @Override
                    public void onClicked() {
                        alertDialog.dismiss();

                    }
                }, new OnBottomDialogListener() {
                    @Override
                    public void onClicked() {
                        // Same path as the out-to-in confirm; both prompts differ only in their
                        // message.
                        setType();
                    }
                });
    }



    /**
     * 修改 群聊 类型
     */
    private void setType() {
        getView().showLoading();
        model.outTransformInner(getView().getRoomId(), mGroupTypeAdapter.getSelectedGroupType(), new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                getView().hideLoading();
                // The screen finishes only when this success dialog is dismissed, not when the
                // request returns.
                DialogUtils.showSportGenearDialog(getContext(),
                        getString(R.string.upload_headimg_success),
                        "", new DialogUtils.IDissCallback() {

                            @Override

                            public void onDismiss() {

                                getView().finishResultActivity();
                            }

                        });
            }

            @Override
            public void onFailed(String errorMessage, String httpCode) {
                // On failure the screen stays open so the user can retry or pick again.
                getView().showFailDialog(errorMessage, false);
                getView().hideLoading();
            }
        });
    }


    /**
     * Exactly one of the two options is marked selected: the internal one, with code 1, when
     * `isInner` is true, otherwise the common one, with code 2.
     */
    private void getGroupTypeData(boolean isInner){
        List<TypeGroupBean> typeGroupBeanList = new ArrayList<>();
        typeGroupBeanList.add(new TypeGroupBean(getContext().getResources().getString(R.string.text_title_internal_group),
                getContext().getResources().getString(R.string.text_internal_group_describe),1,isInner));
        typeGroupBeanList.add(new TypeGroupBean(getContext().getResources().getString(R.string.text_title_common_group),
                getContext().getResources().getString(R.string.text_common_group_describe),2,!isInner));
        mGroupTypeAdapter.setNewData(typeGroupBeanList);
    }

}
