/*
 * Lays out a list of strings as either text or image rows, with every row carrying the same user
 * name. getDefItemViewType picks the type from the string, onCreateDefViewHolder builds the
 * matching holder class, and convert fills a row according to that holder's class.
 */
package com.lenovo.thinkplus.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.tool.LoadImage;

import java.util.List;

public class GroupCollectItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String userName;

    public GroupCollectItemAdapter(String userName, @Nullable List<String> data) {
        super(data);
        this.userName = userName;
    }

    private final int txt_type = 0;
    private final int img_type = 1;

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Each known type inflates its own layout into its own holder subclass, which convert
        // later recognizes with instanceof.
        if (viewType == txt_type) {
            return new TxtHolder(getItemView(R.layout.item_group_collect_txt, parent));
        }
        if (viewType == img_type) {
            return new ImgHolder(getItemView(R.layout.item_group_collect_img, parent));
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Only the exact strings txt and img map to types 0 and 1; any other string falls back to
        // the library's default type.
        String item = mData.get(position);

        if ("txt".equals(item)) {
            return txt_type;
        }
        if ("img".equals(item)) {
            return img_type;
        }

        return super.getDefItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Rows built by the default path are neither holder type, so convert binds nothing on
        // them.
        if (helper instanceof TxtHolder) {
            ((TxtHolder) helper).setData(helper, item);
        }

        if (helper instanceof ImgHolder) {
            ((ImgHolder) helper).setData(helper, item);
        }
    }

    private class BaseHolder extends BaseViewHolder {

        public BaseHolder(View view) {
            super(view);



        }

        /**
         * Every subclass calls this first so the name line is filled before its own content.
         */
        public void setData(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name,userName);
        }
    }

    private class TxtHolder extends BaseHolder {

        public TxtHolder(View view) {
            super(view);



        }

        public void setData(BaseViewHolder helper, String item) {
            super.setData(helper, item);
            // The content text is the item string itself, which for this row type is txt.
            helper.setText(R.id.tv_content,item);
        }
    }


    private class ImgHolder extends BaseHolder {

        public ImgHolder(View view) {
            super(view);



        }

        public void setData(BaseViewHolder helper, String item) {
            super.setData(helper, item);
            LoadImage.display(mContext,"",(ImageView) helper.getView(R.id.iv_content));
        }
    }
}
