/*
 * Creates a group collection from the view's input. addCollect sends the user id, room id, entered
 * content and send time to the model. On success it opens the group collection screen for the same
 * room and closes the current one. On failure only the error code reaches the view.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;

import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IGroupCreateCollectModel;
import com.lenovo.thinkplus.model.impl.GroupCreateCollectModelImpl;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.view.IGroupCreateCollectView;

public class GroupCreateCollectPresenter extends BasePresenterImpl<IGroupCreateCollectView> {
    private IGroupCreateCollectModel createCollectModel = new GroupCreateCollectModelImpl(getContext());

    public GroupCreateCollectPresenter(Context context) {
        super(context);
    }

    /**
     * 新建群收集
     */
    public void addCollect() {
        createCollectModel.addGroupCollect(Constants.getUserId(getContext()), getView().getRoomId(), getView().getEtContent(),
                getView().getSendTime(), new OnResponseListener<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // The room id is read again from the view so the list screen opens for the
                        // room the collection was added to.
                        JumpActivityUtils.getInstance(getContext()).jumpGroupCollectActivity(getView().getRoomId());
                        getView().finishActivity();
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        // Only the code is shown; the message text is not passed on.
                        getView().showFailing(code);
                    }
                });
    }
}
