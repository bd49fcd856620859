/*
 * Shows an alphabetical list of users grouped by the first character of each user's letter, with
 * single selection for choosing one member. convert asks the SectionIndexer methods for the row's
 * section and for the first row of that section, and shows the catalog header only on that first
 * row. selectedMembers flips the tapped row and clears all the others, and getMember reads back
 * the one selected bean.
 */
package com.lenovo.thinkplus.adapter;

import android.widget.ImageView;
import android.widget.SectionIndexer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class GroupManagerTransferAdapter extends BaseQuickAdapter<LoginUserInfoBean, BaseViewHolder> implements SectionIndexer {
    private final IconHelper iconHelper = IconHelper.getInstance(mContext);

    public GroupManagerTransferAdapter(int layoutResId, List<LoginUserInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LoginUserInfoBean item) {
        // Header views count toward the layout position, so they are subtracted before mData is
        // indexed.
        int position = helper.getLayoutPosition();
        int section = getSectionForPosition(position - getHeaderLayoutCount());
        int catalog = getPositionForSection(section);
        // Example: letters A, A, B; row 1 has section 'A', whose first row is 0, so its header
        // stays hidden while rows 0 and 2 show theirs.
        helper.setVisible(R.id.tv_catalog, (position - getHeaderLayoutCount()) == catalog);
        helper.setText(R.id.tv_catalog, item.getLetter());
        helper.setText(R.id.tv_user_name, item.getName());
        helper.setImageResource(R.id.iv_status, item.isSelect() ? R.mipmap.icon_selected_picker_time : R.mipmap.icon_unselected_picker_time);
        LoadImage.displyCircle(mContext, iconHelper.getIconByUserId(item.getLenovoId(), false), Constants.USER_HEAD_DEFAULT, (ImageView) helper.getView(R.id.iv_head));
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                // Each letter string must be non-empty, or charAt(0) throws.
                char frist = mData.get(i).getLetter().charAt(0);
                if (frist == sectionIndex)
                    return i;
            }
        }
        // -1 means no row starts with that section character.
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        if (mData != null && mData.size() > 0) {
            // The section is the character code of the letter's first char; for example, 'B' gives
            // 66.
            return mData.get(position).getLetter().charAt(0);
        }
        return 0;
    }

    /**
     * Returns the tapped row's new state; a position outside the list clears every row and returns
     * true.
     */
    public boolean selectedMembers(int position) {
        List<LoginUserInfoBean> list = getData();
        boolean isSelect = true;
        for (int i = 0; i < list.size(); i++) {
            LoginUserInfoBean bean = list.get(i);
            if (position == i) {
                bean.setSelect(!bean.isSelect());
                isSelect = bean.isSelect();
            } else {
                bean.setSelect(false);
            }
        }
        notifyDataSetChanged();
        return isSelect;
    }

    /**
     * The loop stops at the first selected row, so the list holds zero or one bean.
     */
    public List<LoginUserInfoBean> getMember() {
        List<LoginUserInfoBean> member = new ArrayList<>();
        List<LoginUserInfoBean> list = getData();
        for (int i = 0; i < list.size(); i++) {
            LoginUserInfoBean bean = list.get(i);
            if (bean.isSelect()) {
                member.add(bean);
                break;
            }
        }
        return member;
    }
}
