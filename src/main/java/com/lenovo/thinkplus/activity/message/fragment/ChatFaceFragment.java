/*
 * Hosts the face panel of a chat input: a FaceRelativeLayout that shows faces, plus a RecyclerView
 * of custom face tabs driven by FacePresenter. The host must supply the edit text, the face
 * listener and the preview listener before the view is built, because initSubViews copies them
 * into face_layout only once. The "isOnly" argument limits the panel to default faces and hides
 * the tab list. Tab changes in face_layout flow to the presenter, which moves face_layout back
 * through faceNotifyDataSetChanged or setCurrentFacePage.
 */
package com.lenovo.thinkplus.activity.message.fragment;

import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseFragment;
import com.lenovo.thinkplus.presenter.FacePresenter;
import com.lenovo.thinkplus.utils.ViewUtils;
import com.lenovo.thinkplus.view.IFaceView;
import com.lenovo.thinkplus.widget.FaceRelativeLayout;

public class ChatFaceFragment extends BaseFragment<IFaceView, FacePresenter> implements IFaceView {

    private EditText mEditText;
    private RecyclerView lv;
    private FaceRelativeLayout face_layout;
    /**
     * Used only when initSubViews hands it to face_layout, so setting it afterwards does not reach
     * the layout.
     */
    private FaceRelativeLayout.IPreViewListener iPreViewListener;
    /**
     * face_layout receives it once, but onEditEmojiTabs reads this field directly, so a later
     * setter call still affects that path.
     */
    private FaceRelativeLayout.IFaceListener iFaceListener;

    public static ChatFaceFragment instantiation(int position, boolean isOnly) {
        ChatFaceFragment fragment = new ChatFaceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putBoolean("isOnly", isOnly);
        fragment.setArguments(bundle);
        return fragment;
    }
    public void setmEditText(EditText mEditText) {
        this.mEditText = mEditText;
    }
    @Override
    protected FacePresenter initPresenter() {
        return new FacePresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_face;
    }

    @Override
    public void initSubViews() {
        // Any exception during view wiring is printed and swallowed, and the fragment carries on
        // with whichever fields were already assigned.
        try{
        face_layout = mView.findViewById(R.id.face_layout);
        face_layout.setEditText(mEditText);
        face_layout.setFaceListener(iFaceListener);
        face_layout.setPreViewListener(iPreViewListener);
        face_layout.setOnlyDefault(isOnlyDefault());
        lv = mView.findViewById(R.id.lv);
        // The custom tab list shows only when the fragment is not limited to default faces;
        // isOnly=true hides it.
        setCustomFaceVisible(!isOnlyDefault());
        mPresenter.init();
    }catch (Exception e){
        e.printStackTrace();
    }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        face_layout.setFaceTypeChangeListener(new FaceRelativeLayout.IFaceTypeChangeListener() {
            @Override
            public void changeType(String typeId) {
                // A tab change reaches the presenter only when the presenter exists and its
                // isChange flag is false.
                if (mPresenter != null && !mPresenter.isChange) {
                    mPresenter.updateAdapterData(typeId);
                }
            }
        });
    }

    @Override
    public void setEtView(EditText editText) {
        mEditText = editText;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mPresenter != null) {
            mPresenter.notifyDataSetChanged();
        }
    }

    @Override
    public void faceNotifyDataSetChanged(String code) {
        // The null check covers calls that arrive before initSubViews has found the layout; the
        // layout refreshes first and then selects the tab for code.
        if (face_layout != null) {
            face_layout.notifyDataSetChanged();
            face_layout.setCurrentFaceType(code);
        }
    }

    @Override
    public void setFaceListener(FaceRelativeLayout.IFaceListener iFaceListener) {
        this.iFaceListener = iFaceListener;
    }

    @Override
    public void setFaceTitleAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        lv.setLayoutManager(layoutManager);
        // bindToRecyclerView, from BaseQuickAdapter, attaches the adapter to lv in place of a
        // plain setAdapter call.
        adapter.bindToRecyclerView(lv);
    }

    @Override
    public void setCurrentFacePage(String typeId) {
        face_layout.setCurrentFaceType(typeId);
    }

    @Override
    public void setPreViewListener(FaceRelativeLayout.IPreViewListener iPreViewListener) {
        this.iPreViewListener = iPreViewListener;
    }

    @Override
    public void setCustomFaceVisible(boolean visible) {
        lv.setVisibility(ViewUtils.getVisible(visible));
    }

    @Override
    public boolean isOnlyDefault() {
        // Reads the fragment arguments, so the fragment has to be created through instantiation;
        // without arguments getArguments() is null and this call throws.
        return getArguments().getBoolean("isOnly", false);
    }

    @Override
    public void onEditEmojiTabs() {
        // Forwards to the host's listener only if setFaceListener has supplied one; otherwise the
        // call is ignored.
        if (iFaceListener != null) iFaceListener.onEditEmojiTabs();
    }


}
