package com.lenovo.thinkplus.adapter;

import com.lenovo.thinkplus.bean.LoginUserInfoBean;

import java.util.List;

/**
 * The users who have read a message, in the same rows as UnReadAdapter.
 */
public class AlreadyAdapter extends UnReadAdapter {
    public AlreadyAdapter(int layoutResId, List<LoginUserInfoBean> data) {
        super(layoutResId, data);
    }
}
