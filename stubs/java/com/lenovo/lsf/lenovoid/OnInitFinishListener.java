// Stand-in for the lenovoid sign-in SDK: called once LenovoIDApi.init has finished.
package com.lenovo.lsf.lenovoid;

public interface OnInitFinishListener {
    void onInitFinish();
}
