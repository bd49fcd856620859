/*
 * Handles the buttons of a dialog shown by AccountInfoActivity: cancel and close only dismiss it,
 * while confirm dismisses it and then starts a LogoutTask if the network is available, or shows a
 * no-network toast otherwise. The logout starts only when the activity's logoutTask slot is empty,
 * and LogoutTask empties that slot when it finishes.
 */
package com.lenovo.lsf.lenovoid.ui;

import com.lenovo.lsf.lenovoid.utility.DialogCallback;
import com.lenovo.lsf.lenovoid.utility.DialogUtil;
import com.lenovo.lsf.lenovoid.utility.NetworkUtil;
import com.lenovo.lsf.lenovoid.utility.ToastUtil;

final class AccountInfoCallback
    implements DialogCallback
{

    AccountInfoCallback(AccountInfoActivity accountinfoactivity)
    {
        super();
        activity = accountinfoactivity;
    }

    public final void onCancel()
    {
        DialogUtil.dismissDialog();
    }

    public final void onConfirm()
    {
        if(NetworkUtil.isNetworkAvailable(activity))
        {
            DialogUtil.dismissDialog();
            // Start a logout only if none is running yet
            if(activity.logoutTask == null)
            {
                activity.logoutTask = new LogoutTask(activity, (byte)0);
                activity.logoutTask.execute(new Void[0]);
            }
        } else
        {
            ToastUtil.showToast(activity, "string_no_net_work");
            DialogUtil.dismissDialog();
        }
    }

    public final void onClose()
    {
        DialogUtil.dismissDialog();
    }

    final AccountInfoActivity activity;
}
