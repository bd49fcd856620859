/*
 * convert asks this class's SectionIndexer methods whether a row is the first of its letter.
 * getSectionForPosition turns a position into the char code of that item's first letter.
 * getPositionForSection scans from the top for the first item with that char. The data must
 * already be grouped by letter, or one letter's title shows only over its first item and not over
 * later groups.
 */
package com.lenovo.thinkplus.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.SectionIndexer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.utils.Constants;

import java.util.List;

/**
 * Contacts sorted by the first letter of their name, with a letter title over the first contact
 * of each letter. A section is the first char of an item's letter.
 */
public class AddressListAdapter extends BaseQuickAdapter<LoginUserInfoBean, BaseViewHolder> implements SectionIndexer {
    private final IconHelper iconHelper = IconHelper.getInstance(mContext);

    public AddressListAdapter(int layoutResId, List<LoginUserInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginUserInfoBean item) {
        // Header views shift layout positions, so the header count is subtracted to get an index
        // into mData.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        int section = getSectionForPosition(position);
        // Example: with letters A, A, B, row 1 has section 65 ('A'), whose first index is 0, so
        // its title is hidden. Row 2 has section 66, whose first index is 2, so its title shows.
        // An item with an empty letter gets section 0, the scan returns -1, and no title shows.
        helper.setVisible(R.id.tv_catalog, position == getPositionForSection(section));
        helper.setText(R.id.tv_catalog, item.getLetter());
        helper.setText(R.id.tv_user_name, item.getName());
        LoadImage.displyCircle(mContext, iconHelper.getIconByUserId(item.getLenovoId(), false), Constants.USER_HEAD_DEFAULT, (ImageView) helper.getView(R.id.iv_head));
    }

    @Override
    public Object[] getSections() {
        // No section labels are offered; only the two position lookups below are used.
        return new Object[0];
    }

    /**
     * The index of the first contact whose letter starts with the given char, or -1.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        // A linear scan over the whole list, and convert calls it once for every bound row.
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                String letter = mData.get(i).getLetter();
                if (!TextUtils.isEmpty(letter) && letter.charAt(0) == sectionIndex) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // An out-of-range position or an empty letter gives 0, a char that no non-empty letter
        // normally starts with.
        if (mData != null && position >= 0 && position < mData.size() && !TextUtils.isEmpty(mData.get(position).getLetter())) {
            return mData.get(position).getLetter().charAt(0);
        }
        return 0;
    }
}
