/*
 * Fills the view's photo list with an AllPhotosAdapter whose data comes directly from the view's
 * getData(), with init as the entry point.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;

import com.lenovo.thinkplus.adapter.AllPhotosAdapter;
import com.lenovo.thinkplus.view.IAllPhotosView;

public class AllPhotosPresenter extends BasePresenterImpl<IAllPhotosView> {
    private AllPhotosAdapter mAdapter;

    public AllPhotosPresenter(Context context) {
        super(context);
    }

    public void init() {
        setAdapter();
    }

    public void setAdapter() {
        // Each call builds a new adapter, so calling it again rebinds the view and reloads
        // getData().
        mAdapter = new AllPhotosAdapter();
        getView().setAdapter(mAdapter);
        mAdapter.setNewData(getView().getData());
    }
}
