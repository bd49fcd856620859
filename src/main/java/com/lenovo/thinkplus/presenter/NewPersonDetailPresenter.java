/*
 * Loads and shows another user's profile page and runs its friend actions: sending a friend
 * request, deleting a friend, dialing their phone, and checking the organization of one's own
 * profile. init shows a locally stored avatar at once, then fetches the user detail and a remote
 * avatar that replaces it when it arrives. Each network call goes through a model with an
 * OnResponseListener, whose callbacks pass results or error codes back to the view. getUserInfo
 * keeps the returned detail in mBean, and dialogshow reads it later, so the dial sheet depends on
 * that load having succeeded first.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.application.MyApplication;
import com.lenovo.thinkplus.bean.IconInfoBean;
import com.lenovo.thinkplus.bean.LoginInfoBean;
import com.lenovo.thinkplus.bean.MenuBean;
import com.lenovo.thinkplus.bean.ThinkPlusLittleAssistantBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.interfaces.IChangePartCallBack;
import com.lenovo.thinkplus.interfaces.IResPathCallBack;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.AddressNewapplyImpl;
import com.lenovo.thinkplus.model.IAddressNewapplyModel;
import com.lenovo.thinkplus.model.IIconModel;
import com.lenovo.thinkplus.model.IMyModel;
import com.lenovo.thinkplus.model.impl.AddressListModelImpl;
import com.lenovo.thinkplus.model.impl.IMymodelImpl;
import com.lenovo.thinkplus.model.impl.IconModelImpl;
import com.lenovo.thinkplus.utils.AlertDialogUtils;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.PushThinkPlusMsgUtils;
import com.lenovo.thinkplus.utils.ToastUtils;
import com.lenovo.thinkplus.view.INewPersonDetailView;
import com.lenovo.thinkplus.widget.ActionSheet;
import com.lenovo.thinkplus.widget.ApplyEditDialog;
import com.lenovo.thinkplus.widget.BottomDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class NewPersonDetailPresenter extends BasePresenterImpl<INewPersonDetailView> {

    private final IMyModel iMyModel;
    private final IAddressNewapplyModel adressAPPLYModel;
    private final IconHelper iconHelper;

    private IIconModel iIconModel;


    private LoginInfoBean mBean;
    /**
     * getMenuList reads these two arrays index by index, pairing each string with the image at the
     * same position, so both must keep the same length.
     */
    private int[] forumStrId = {R.string.txt_set_beizhu
    };//个人资料
    private int[] forumimgId = {R.mipmap.icon_set_beizhu
    };
    private final AddressListModelImpl addressmodel;

    public NewPersonDetailPresenter(Context context) {
        super(context);
        iMyModel = new IMymodelImpl(getContext());
        adressAPPLYModel = new AddressNewapplyImpl(getContext());
        iIconModel = new IconModelImpl(getContext());
        iconHelper = IconHelper.getInstance(getContext());
        addressmodel = new AddressListModelImpl(getContext());
    }

    public void init() {
        // Passes whether the viewed profile's id equals the stored id of the signed-in user, so
        // the send-message control depends on the user viewing their own profile.
        getView().showOrHideSendMessage(getView().getLenovoId().equals(Constants.getLenovoId(getContext())));
        getUserInfo();
        //获取通讯头像
        getIcon();
    }

    private void getIcon() {
        // The locally stored avatar is shown right away so the page has a picture before the
        // remote lookup answers; the remote result below replaces it.
        String icon = iconHelper.getIconByUserId(getView().getLenovoId(), false);
        getView().setIcon(icon);
        new IconModelImpl(MyApplication.getContext()).getIcon(Constants.getUserId(MyApplication.getContext()),
                getView().getLenovoId(), new OnResponseListener<IconInfoBean>() {
                    @Override
                    public void onSuccess(IconInfoBean iconInfoBean) {
                        if (iconInfoBean != null) {
                            String icon;
                            // Uses the full image and falls back to the small one only when the
                            // full one is null or empty.
                            if (!TextUtils.isEmpty(iconInfoBean.getImage())) {
                                icon = iconInfoBean.getImage();
                            } else {
                                icon = iconInfoBean.getSmallImage();
                            }
                            // A value that does not start with "http" is treated as a relative
                            // path and joined to a fixed file-server base, so "a/b.png" becomes
                            // that base plus "a/b.png"; a null icon skips this step and reaches
                            // the view as null.
                            if (icon != null && !icon.startsWith("http")) {
                                icon = "https://files.example/" + icon;
                            }
                            getView().setIcon(icon);
                        }
                    }

                    // On failure nothing changes, so the avatar from the local lookup stays on
                    // screen.
                    @Override
                    public void onFailed(String code, String message) {

                    }
                });



    }

    private void getIsFriends() {
        adressAPPLYModel.isFriends(getView().getLenovoId(), new OnResponseListener() {
            @Override
            public void onSuccess(Object bean) {
                // The cast requires the model to deliver a Boolean here; any other type would
                // throw ClassCastException inside the callback.
                boolean isF = ((Boolean) bean).booleanValue();
                getView().setIsFriends(isF);
            }

            @Override
            public void onFailed(String code, String message) {

            }
        });
    }


    public void getUserInfo() {
        getView().showLoading();
        // Loading is shown before the request and hidden on both success and failure; mBean is set
        // only on success, so after a failure it keeps its previous value.
        iMyModel.getUserDetail(getView().getLenovoId(), getView().getLoginName(), new OnResponseListener<LoginInfoBean>() {
            @Override
            public void onSuccess(LoginInfoBean loginInfoBean) {
                mBean = loginInfoBean;
                getView().hideLoading();
                getView().setData(loginInfoBean);
            }

            @Override
            public void onFailed(String code, String message) {
                getView().hideLoading();
                getView().showFailing(code);
            }
        });
    }

    /**
     * 申请加好友
     *
     * @param reason
     */
    private void toaddFriend(final String reason) {
        // The reason is sent with the viewed user's id and login name; the push notice and the
        // toast happen only after the server accepts the request.
        adressAPPLYModel.toappleyFriends(reason, getView().getLenovoId(), getView().getLoginName(),
                new OnResponseListener() {
                    @Override
                    public void onSuccess(Object bean) {
                        // Sends the push notice with the same reason text and an empty id
                        // argument.
                        applyAddFriends(reason, "");
                        ToastUtils.showText(getContext(), "好友申请已发送");
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        // The toast shows the error code, not the message text.
                        ToastUtils.showText(getContext(), code);
                    }
                });

    }

    /**
     * 显示加好友对话框
     */
    public void showAddDialog() {
        // The reason field is prefilled with "我是" followed by the stored username, and whatever
        // the user submits is passed to toaddFriend.
        ApplyEditDialog applyEditdialog = new ApplyEditDialog(getContext(), getString(R.string.txt_send_add_friends_apply), getString(R.string.txt_pleasr_input_friends_reason), "我是" + Constants.getUsername(getContext()), getString(R.string.txt_send), new IResPathCallBack() {
            @Override
            public void onCallBack(String data) {
                toaddFriend(data);
            }
        });
        applyEditdialog.show();
    }

    public void showDelDialog() {
        ActionSheet mActionSheet = new ActionSheet(getContext()).addMenuItem(getString(R.string.txt_sure_delete),
                ActionSheet.SheetItemColor.Red)
                .setMenuListener(new ActionSheet.MenuListener() {
                    @Override
                    public void onItemSelected(int index, String text) {
                        // delFriends runs only when the selected text matches the label of the
                        // single menu item added above.
                        if (text.equals(getString(R.string.txt_sure_delete))) {
                            delFriends();
                        }
                    }
                });
        mActionSheet.setTitle(getString(R.string.txt_to_del_friends_bottom_notice));
        mActionSheet.show();
    }

    private void delFriends() {
        adressAPPLYModel.toDelFriends(getView().getLenovoId(), new OnResponseListener() {
            @Override
            public void onSuccess(Object bean) {
                ToastUtils.showText(getContext(), getString(R.string.txt_has_delete));
                // After a successful delete the view switches to the non-friend state without
                // asking the server again.
                getView().setIsFriends(false);
            }

            @Override
            public void onFailed(String code, String message) {
                getView().showFailing(code);
            }
        });
    }

    private void showNoAdminDialog() {
        AlertDialogUtils.showDialog(getContext(), getContext().getString(R.string.txt_none_manager_orinazition), R.mipmap.icon_custome_dialog_error_white, null);
    }

    private void showAdminDialog() {
        AlertDialogUtils.showNoneorizitionDialog(getContext(), getString(R.string.text_nomeeting_zuzhiroom), 10,
                getString(R.string.text_nomeeting_zuzhiroom).length() - 8);
    }


    public void getOrinazition() {
        // The organization lookup runs only when the viewed profile belongs to the signed-in user;
        // for anyone else the call does nothing.
        if (Constants.getLenovoId(getContext()).equals(getView().getLenovoId()))
            getOriData(getView().getLenovoId());


    }

    private void getOriData(String lenovoId) {
        addressmodel.getApproveLinelist(lenovoId, new OnResponseListener<String>() {
            @Override
            public void onSuccess(String response) {
                // A dialog appears in three cases: a null response, a JSON array with no entries,
                // or a response that fails to parse. A non-empty array shows nothing. In each
                // dialog case, admin users get the admin dialog and everyone else gets the
                // no-admin dialog.
                try {
                    if (response != null) {
                        JSONArray array = new JSONArray(response.toString());
                        if (array.length() == 0) {
                            boolean isadminUserids = Constants.isAdminUserids(getContext());
                            if (isadminUserids) {
                                showAdminDialog();
                            } else {
                                showNoAdminDialog();
                            }
                        }

                    } else {
                        boolean isadminUserids = Constants.isAdminUserids(getContext());
                        if (isadminUserids) {
                            showAdminDialog();
                        } else {
                            showNoAdminDialog();
                        }
                    }
                } catch (Exception e) {
                    boolean isadminUserids = Constants.isAdminUserids(getContext());
                    if (isadminUserids) {
                        showAdminDialog();
                    } else {
                        showNoAdminDialog();
                    }
                }


            }

            @Override
            public void onFailed(String code, String message) {
                // A network failure sends the code to the view instead of showing either dialog.
                getView().showFailing(code);
            }
        });
    }

    private void applyAddFriends(String reason, String id) {
        PushThinkPlusMsgUtils.senAddFriendNotice(getContext(), reason, ThinkPlusLittleAssistantBean.AppLystatusEnum.APPLYJOIN, id, getView().getLenovoId());
    }


    public void dialogshow() {
        // Requires mBean from a finished getUserInfo call; if there is no user info or the
        // telephone is empty, the method returns without showing the sheet.
        if (mBean.getUserInfo() == null || TextUtils.isEmpty(mBean.getUserInfo().getTelephone())) {
            return;
        }
        List<String> actions = new ArrayList<>();
        // The sheet holds one action, so any callback from it means dial; the number is read from
        // mBean again when the user taps.
        actions.add("呼叫 " + mBean.getUserInfo().getTelephone());
        BottomDialog.showRecycleBottomBanDialog(getContext(), "", 0, actions, new IChangePartCallBack<String>() {
            @Override
            public void onCallBack(String data) {
                // ACTION_DIAL only opens the dialer with the number filled in, and the user places
                // the call from there.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mBean.getUserInfo().getTelephone()));
                getContext().startActivity(intent);
            }
        });
    }

    public List<MenuBean> getMenuList() {
        List<MenuBean> list = new ArrayList<>();
        // The loop is bounded by the image array, so the one-entry arrays above yield a single
        // menu item; a shorter string array would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < forumimgId.length; i++) {
            MenuBean bean = new MenuBean();
            bean.setImgId(forumimgId[i]);
            bean.setStrId(forumStrId[i]);
            list.add(bean);
        }
        return list;
    }
}
