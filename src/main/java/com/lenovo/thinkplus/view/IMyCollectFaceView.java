/*
 * View contract that switches manage mode, gates the bottom actions, shows a count String as the
 * title, closes with a flag and takes a CollectFaceAdapter.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.thinkplus.adapter.CollectFaceAdapter;

public interface IMyCollectFaceView extends IBaseView {
    void setMangeStatus(boolean isManage);
    void setBottomClickable(boolean isSelectMode);
    void setTitle(String count);
    void finshThis(boolean b);
    void setAdapter(CollectFaceAdapter adapter, RecyclerView.LayoutManager layou);
}
