/*
 * Drives the horizontal strip of emoji category tabs. init builds the tab adapter from EmojiUtils'
 * thumbnail list and routes taps either to the tab editor or to page switching. updateAdapterData
 * keeps the highlighted tab and scroll position in step with the current page type.
 * notifyDataSetChanged reloads the tabs after the category list changes and keeps the selection
 * pointing at a tab that still exists.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.FaceTitleAdapter;
import com.lenovo.thinkplus.bean.CustomEmojiTabBean;
import com.lenovo.thinkplus.utils.EmojiUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.view.IFaceView;

import java.util.List;

public class FacePresenter extends BasePresenterImpl<IFaceView> {

    private FaceTitleAdapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * True for one second after notifyDataSetChanged reloads the tabs; it is public so callers can
     * tell whether a reload just happened.
     */
    public boolean isChange=false;

    public FacePresenter(Context context) {
        super(context);
    }

    /**
     * The size check guards subList(0,1), which would throw on an empty list; an empty list is
     * passed through as is.
     */
    public void init() {
        //只显示默认表情时仅保留第一个标签
        mAdapter = new FaceTitleAdapter(R.layout.item_face_title,
                getView().isOnlyDefault()?EmojiUtils.getInstance().getFaceThumbnail().size()>0?EmojiUtils.getInstance().getFaceThumbnail().subList(0,1):EmojiUtils.getInstance().getFaceThumbnail()
                        :EmojiUtils.getInstance().getFaceThumbnail());

        layoutManager = LayoutManagerUtils.getLayoutHorizontal(getContext());
        getView().setFaceTitleAdapter(mAdapter, layoutManager);


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CustomEmojiTabBean itemBean = mAdapter.getItem(position);
                // The "editemojitab" tab is an action, not a page, so it opens the editor without
                // changing the selection.
                if(itemBean.getType().equals("editemojitab")){
                    getView().onEditEmojiTabs();
                }else {
                    getView().setCurrentFacePage(itemBean.getType());
                    updateAdapterData(itemBean.getType());
                }
            }
        });
    }

    public void updateAdapterData(String type) {
        if (mAdapter!=null){
            mAdapter.updateSelectType(type);
            // 按类型查找标签所在位置
            List<CustomEmojiTabBean> data = mAdapter.getData();
            // Scrolls to the first tab whose type matches; a null or unknown type only updates the
            // selection and leaves the scroll as it was.
            for (int i = 0; i < data.size(); i++) {
                if (type != null && type.equals(data.get(i).getType())) {
                    layoutManager.scrollToPosition(i);
                    break;
                }
            }
        }

    }

    public void notifyDataSetChanged(){
        isChange=true;
        boolean isHasTypeData=false;
        List<CustomEmojiTabBean> types = EmojiUtils.getInstance().getFaceThumbnail();
        // Checks whether the selected tab still exists in the new list, e.g. after its category
        // was removed.
        for (CustomEmojiTabBean customEmojiTabBean:types){
            if (customEmojiTabBean.getType().equals(mAdapter.getCurrentSelectType())){
                isHasTypeData=true;
            }
        }

        mAdapter.setNewData(types);
        if (isHasTypeData){
            getView().faceNotifyDataSetChanged(mAdapter.getCurrentSelectType());
        }else {
            // Falls back to the "emoji" tab when the selected category is gone.
            mAdapter.updateSelectType("emoji");
            getView().faceNotifyDataSetChanged("emoji");
        }

        // Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isChange=false;
            }
        },1000);
    }


}
