/*
 * Presents one pending application, either a friend request (when the view's getApplyType is true)
 * or a request to join an enterprise, and lets the user accept or refuse it. init loads the
 * applicant's avatar and, for friend requests, asks the view to fill in friend data. Each decision
 * goes to the address model. On success, setHasAgreed receives 1 for accepted or 0 for refused; an
 * enterprise call that returns a non-empty message gets 2 instead, and the message is also shown.
 * A notification push to the other party follows. Model failures pass their code to showFailing.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.IconInfoBean;
import com.lenovo.thinkplus.bean.ThinkPlusLittleAssistantBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.interfaces.IResPathCallBack;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.AddressNewapplyImpl;
import com.lenovo.thinkplus.model.IAddressNewapplyModel;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.PushThinkPlusMsgUtils;
import com.lenovo.thinkplus.view.INewApplyDetailView;
import com.lenovo.thinkplus.widget.ApplyEditDialog;

import java.util.ArrayList;
import java.util.List;

public class NewApplyDetailPresenter extends BasePresenterImpl<INewApplyDetailView> {

    private final IAddressNewapplyModel addressmodel;
    /**
     * Applicant, invitee and enterprise details; refuseJoinPush reads the user ids, enterpriseName
     * and enterpriseNumber from these fields.
     */
    private String applyPeopleName;
    private String applyPeopleUserId;
    private String invitePeopleName;
    private String inviteesName;
    private String invitePeopleUserId;
    private String inviteesUserId;
    private String enterpriseName;
    private String enterpriseNumber;
    private final IconHelper iconHelper;

    public NewApplyDetailPresenter(Context context) {
        super(context);
        addressmodel = new AddressNewapplyImpl(getContext());
        iconHelper = IconHelper.getInstance(getContext());
    }

    public void init() {
        getIcon();
        if (getView().getApplyType()) {
            getView().setFriendData();
        }
    }

    /**
     * Sets the icon from the URL that getIconByUserId returns directly, and again from the
     * listener if it succeeds. The listener prefers the full image over the small one, ignores
     * beans that have neither, and prefixes a fixed base address to paths that do not start with
     * http.
     */
    private void getIcon() {
        String url = iconHelper.getIconByUserId(getView().getApplyUserId(), false, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                IconInfoBean bean = (IconInfoBean) o;
                if (bean != null) {
                    String iconUrl = !TextUtils.isEmpty(bean.getImage()) ? bean.getImage() : bean.getSmallImage();
                    if (TextUtils.isEmpty(iconUrl))
                        return;
                    if (!iconUrl.startsWith("http"))
                        iconUrl = "https://files.example/" + iconUrl;
                    getView().setIcon(iconUrl);
                }
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });
        getView().setIcon(url);
    }

    /**
     * On success the accept push is sent before the view is marked as agreed with state 1; on
     * failure the state is left untouched and the code is shown.
     */
    public void agreeFriens() {
        addressmodel.agreedApplyFriends(getView().getApplyid(), new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {

                agreeAddFriendsPush();
                getView().setHasAgreed(1);
            }

            @Override
            public void onFailed(String code, String msg) {
                getView().showFailing(code);

            }
        });
    }

    /**
     * The reason typed in the dialog goes to the server, and on success also into the refusal push
     * sent to the applicant.
     */
    private void refuseFriendsApply(final String refuseReason) {
        addressmodel.refusedApplyFriends(getView().getApplyid(), refuseReason, "friends", new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {
                refuseAddFriendsPush(refuseReason);
                getView().setHasAgreed(0);
            }

            @Override
            public void onFailed(String code, String msg) {
                getView().showFailing(code);

            }
        });
    }

    /**
     * Both branches open the same edit dialog with a title built from the applicant's name; they
     * differ only in the format string and in which refusal path receives the typed reason.
     */
    public void showRefuseDialog() {
        if (getView().getApplyType()) {
            new ApplyEditDialog(getContext(), String.format(getString(R.string.txt_refused_join_friends), getView().getApplyUserName())
                    , getString(R.string.txt_pleasr_input_refused_reason), getString(R.string.txt_sure), new IResPathCallBack() {
                @Override
                public void onCallBack(String s) {
                    refuseFriendsApply(s);
                }
            }).show();
        } else {
            new ApplyEditDialog(getContext(), String.format(getString(R.string.txt_refused_join_complay), getView().getApplyUserName())
                    , getString(R.string.txt_pleasr_input_refused_reason), getString(R.string.txt_sure), new IResPathCallBack() {
                @Override
                public void onCallBack(String s) {
                    refuseCompanyApply(s);
                }
            }).show();
        }

    }

    /**
     * A non-null, non-empty string in the success result is treated as a server message: the view
     * gets state 2 and shows it, otherwise state 1. agreeJoinPush runs in both cases.
     */
    public void agreeEnterprise() {
        addressmodel.agreedApplyCompany(getView().getApplyid(), "", "", new OnResponseListener<String>() {
            @Override
            public void onSuccess(String s) {
                if (s != null && !TextUtils.isEmpty(s)) {
                    getView().setHasAgreed(2);
                    getView().showFailing(s);
                } else {
                    getView().setHasAgreed(1);
                }

                agreeJoinPush();

            }

            @Override
            public void onFailed(String code, String msg) {
                getView().showFailing(code);

            }
        });
    }

    /**
     * Mirrors agreeEnterprise but uses state 0 for a plain refusal. The push is sent even when the
     * server returned a message and state 2 was set.
     */
    private void refuseCompanyApply(final String refuseReason) {
        addressmodel.refusedApplyCompany(getView().getApplyid(), refuseReason, "refused", new OnResponseListener<String>() {
            @Override
            public void onSuccess(String s) {
                if (s != null && !TextUtils.isEmpty(s)) {
                    getView().setHasAgreed(2);
                    getView().showFailing(s);
                } else {
                    getView().setHasAgreed(0);
                }
                refuseJoinPush(refuseReason);

            }

            @Override
            public void onFailed(String code, String msg) {
                getView().showFailing(code);
            }
        });
    }


    /**
     * Notifies a single user: applyPeopleUserId, or inviteesUserId when that is empty. A null or
     * empty reason is sent as an empty string.
     */
    private void refuseJoinPush(String refuseReason) {
        List<String> userListId = new ArrayList<>();
        userListId.add(TextUtils.isEmpty(applyPeopleUserId) ? inviteesUserId : applyPeopleUserId);
        PushThinkPlusMsgUtils.sendEnterpriseAddPeopleNotice(getContext(), TextUtils.isEmpty(refuseReason) ? "" : refuseReason, enterpriseName, "",
                ThinkPlusLittleAssistantBean.AppLystatusEnum.REFUSE, enterpriseNumber, userListId);

    }


    /**
     * The push names the current user's id from Constants as sender and the applicant as receiver,
     * with an empty reason.
     */
    private void agreeAddFriendsPush() {
        PushThinkPlusMsgUtils.senAddFriendNotice(getContext(), "", ThinkPlusLittleAssistantBean.AppLystatusEnum.ACCEPT, Constants.getLenovoId(getContext()), getView().getApplyUserId());
    }


    private void refuseAddFriendsPush(String refuseReason) {
        PushThinkPlusMsgUtils.senAddFriendNotice(getContext(), refuseReason, ThinkPlusLittleAssistantBean.AppLystatusEnum.REFUSE, Constants.getLenovoId(getContext()), getView().getApplyUserId());
    }

    private void agreeJoinPush() {
    }


}
