/*
 * Shows the group's type and lets the user switch it between public and private. init turns the
 * type code into a label: "public" and "private" each map to their own string, and any other value
 * maps to a third label. showMenu offers the two choices in an action sheet, turns the chosen
 * label back into a type code, and alterGroupNature sends that code with the current user id and
 * the room id. On success, a dialog is shown, and when it is dismissed the label is refreshed and
 * the screen finishes.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IGroupManagerModel;
import com.lenovo.thinkplus.model.impl.GroupManagerModelImpl;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.DialogUtils;
import com.lenovo.thinkplus.view.IGroupManagerView;
import com.lenovo.thinkplus.widget.ActionSheet;

public class GroupManagerPresenter extends BasePresenterImpl<IGroupManagerView> {
    private IGroupManagerModel groupManagerModel;

    public GroupManagerPresenter(Context context) {
        super(context);
        groupManagerModel = new GroupManagerModelImpl(getContext());
    }

    public void init(String type) {
        // Comparing on the literal avoids a NullPointerException; a null or unknown type falls
        // through to the txt_group_nature_boss label.
        if("public".equals(type)) {
            getView().setGroupType(R.string.txt_group_nature_public);
        } else if("private".equals(type)) {
            getView().setGroupType(R.string.txt_group_nature_private);
        } else {
            getView().setGroupType(R.string.txt_group_nature_boss);
        }
    }

    public void showMenu() {
        new ActionSheet(getContext())
                .addMenuItem(getString(R.string.txt_group_nature_public), ActionSheet.SheetItemColor.Blue)
                .addMenuItem(getString(R.string.txt_group_nature_private), ActionSheet.SheetItemColor.Blue)
                .setMenuListener(new ActionSheet.MenuListener() {
                    @Override
                    public void onItemSelected(int which, String name) {
                        // The choice is matched by its displayed text rather than by which, so
                        // these strings must stay the same as the ones used for the menu items
                        // above.
                        if(name.equals(getString(R.string.txt_group_nature_public))) {
                            alterGroupNature("public");
                        } else if(name.equals(getString(R.string.txt_group_nature_private))) {
                            alterGroupNature("private");
                        }
                    }
                })
                .show();
    }

    private void alterGroupNature(String type) {
        groupManagerModel.alterGroupNature(Constants.getUserId(getContext()), getView().getRoomId(),type, new OnResponseListener<String>() {
            @Override
            public void onSuccess(String s) {
                DialogUtils.showSportGenearDialog(getContext(), getString(R.string.upload_headimg_success), "", new DialogUtils.IDissCallback() {
                    @Override
                    public void onDismiss() {
                        // Refreshes the label with the new type before the screen finishes,
                        // passing false.
                        init(type);
                        getView().finishResultActivity(false);
                    }
                });
            }

            @Override
            public void onFailed(String msg, String code) {
                getView().showSuccessDialog(msg, false);
            }
        });
    }
}
