// Stand-in for the lenovoid sign-in SDK: receives the ST token (or its absence) of getStDataInfoEx.
package com.lenovo.lsf.lenovoid;

public interface OnSTInfoListener {
    void onFinished(STInfo stInfo);
}
