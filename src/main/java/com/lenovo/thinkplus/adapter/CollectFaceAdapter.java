/*
 * Renders a grid of collected stickers, plus an add tile for entries with no face id and an
 * optional selection badge on each tile. The showSelect flag is shared by all rows, so after
 * changing it the caller has to refresh the adapter for the badges to change.
 */
package com.lenovo.thinkplus.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.CollectEmojiBean;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.utils.EmojiUtils;

import java.util.List;

public class CollectFaceAdapter extends BaseQuickAdapter<CollectEmojiBean, BaseViewHolder> {

    public boolean isShowSelect() {
        return showSelect;
    }

    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
    }

    private boolean showSelect = false;
    public CollectFaceAdapter(int layoutResId, List<CollectEmojiBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectEmojiBean item) {
        ImageView iv_face = helper.getView(R.id.iv);
        // An empty face id marks the add tile, and the item's type is not read for it.
        if(!TextUtils.isEmpty(item.getFaceId())){
            // Stickers of type "url" load from their URL with a default placeholder. Stickers of
            // type "local" first pass the stored value through EmojiUtils to get the image source.
            if("url".equals(item.getType())){
                LoadImage.display(mContext,item.getEmojiUrl()
                        ,R.mipmap.icon_default_two,iv_face);
            }else if("local".equals(item.getType())){//本地图片
                LoadImage.display(mContext,EmojiUtils.getInstance().convertEmojiText(mContext, item.getEmojiUrl()), iv_face);
            }
        }else{
            iv_face.setImageResource(R.mipmap.icon_add_face);
        }

        // The badge is hidden whenever select mode is off. Only while select mode is on does
        // item.isSelect choose between the checked and unchecked icons.
        helper.setVisible(R.id.iv_status,showSelect);
        if(showSelect){
            if(item.isSelect()){
                helper.setImageResource(R.id.iv_status, R.mipmap.icon_selected_picker_time);
            }else{
                helper.setImageResource(R.id.iv_status, R.mipmap.icon_unselected_picker_time);
            }
        }
    }
}
