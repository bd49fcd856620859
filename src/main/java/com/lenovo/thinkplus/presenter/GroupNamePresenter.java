/*
 * Drives the group-name edit screen. `init` picks the title from whether the view already holds a
 * room name, and prefills the field when it does. `modifyGroupName` checks the entered text, sends
 * it through the model with the user id and room id, and on success closes the screen and stores
 * the new name in the local room helper. A loading dialog opens before the request and is
 * dismissed in both callbacks.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.RoomBean;
import com.lenovo.thinkplus.dbhelper.RoomHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IGroupNameModel;
import com.lenovo.thinkplus.model.impl.GroupNameModelImpl;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.LodingUtil;
import com.lenovo.thinkplus.view.IGroupNameView;

public class GroupNamePresenter extends BasePresenterImpl<IGroupNameView> {

    private IGroupNameModel groupNameModel;
    private RoomHelper roomHelper;

    public GroupNamePresenter(Context context) {
        super(context);
        groupNameModel = new GroupNameModelImpl(context);
        roomHelper = RoomHelper.getInstance(context);
    }

    public void init() {
        if (TextUtils.isEmpty(getView().getRoomName())) {
            getView().setTopbarTitle(R.string.txt_edit_group_info);
        } else {
            getView().setTopbarTitle(R.string.txt_update_group_name);
            getView().setEtContent(getView().getRoomName());
        }
    }

    public void modifyGroupName() {
        // Only the emptiness test trims. The length limit and the name that is sent both use the
        // raw text, so "  ab  " passes as 6 characters and is saved with its spaces.
        if (TextUtils.isEmpty(getView().getEtContent().trim())) {
            getView().showFailing(getString(R.string.txt_group_name_empty));
            return;
        } else if (getView().getEtContent().length() > 30) {
            getView().showFailing(getString(R.string.txt_group_name_tolang));
            return;
        }
        // Each return above happens before this dialog opens, so a validation failure never leaves
        // a dialog to dismiss.
        LodingUtil.showCompressDialog(getContext());
        groupNameModel.modifyGroupName(Constants.getUserId(getContext()), getView().getRoomId(), getView().getEtContent(),
                new OnResponseListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        LodingUtil.dismissCompressDialog();
                        getView().finishResultActivity();

                        // The local record carries only the room id and the new name, read back
                        // from the view after the finish call has been made.
                        RoomBean bean = new RoomBean();
                        bean.setRoomId(getView().getRoomId());
                        bean.setRoomName(getView().getEtContent());
                        roomHelper.save(bean);
                    }

                    @Override
                    public void onFailed(String errorMessage, String httpCode) {
                        LodingUtil.dismissCompressDialog();
                        getView().showFailing(errorMessage);
                    }
                });
    }
}
