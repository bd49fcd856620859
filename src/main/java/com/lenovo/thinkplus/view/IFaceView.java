/*
 * View contract that wires an EditText and two FaceRelativeLayout listener types into the screen,
 * refreshes its lists, switches pages by a String type and answers isOnlyDefault.
 */
package com.lenovo.thinkplus.view;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.widget.FaceRelativeLayout;

public interface IFaceView extends IBaseView {
    void setEtView(EditText etView);
    void setPreViewListener(FaceRelativeLayout.IPreViewListener listener);
    void setFaceListener(FaceRelativeLayout.IFaceListener listener);
    /**
     * Takes the path of a removed entry, unlike notifyDataSetChanged below, which takes no
     * argument.
     */
    void faceNotifyDataSetChanged(String deletePath);
    void notifyDataSetChanged();
    void setFaceTitleAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layou);
    void setCustomFaceVisible(boolean boo);
    void setCurrentFacePage(String type);
    void onEditEmojiTabs();
    boolean isOnlyDefault();
}
