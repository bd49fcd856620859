/*
 * Reports a permission request result: granted, or denied along with the names of the denied
 * permissions.
 */
package com.lenovo.thinkplus.interfaces;

import java.util.List;

public interface IPermissionListener {
    void onGranted();

    void onDenied(List<String> deniedList);
}
