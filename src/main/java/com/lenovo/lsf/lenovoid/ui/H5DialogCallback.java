/*
 * Dialog callback for AccountH5InfoActivity in which cancel, confirm and close all do the same
 * thing: dismiss the current dialog through DialogUtil. None of them reads the stored activity.
 */
package com.lenovo.lsf.lenovoid.ui;

import com.lenovo.lsf.lenovoid.utility.DialogCallback;
import com.lenovo.lsf.lenovoid.utility.DialogUtil;

final class H5DialogCallback
    implements DialogCallback
{

    H5DialogCallback(AccountH5InfoActivity accountH5InfoActivity)
    {
        super();
        activity = accountH5InfoActivity;
    }

    public final void onCancel()
    {
        DialogUtil.dismissDialog();
    }

    public final void onConfirm()
    {
        DialogUtil.dismissDialog();
    }

    public final void onClose()
    {
        DialogUtil.dismissDialog();
    }

    final AccountH5InfoActivity activity;
}
