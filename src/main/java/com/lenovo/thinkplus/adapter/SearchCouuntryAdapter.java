/*
 * Binds country rows sorted by letter and acts as a SectionIndexer. A row's section is the first
 * character of its letter, so a letter header appears only on the first row of each letter group.
 * isShowCode toggles the number view on every row.
 */
package com.lenovo.thinkplus.adapter;

import android.widget.SectionIndexer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.CountrySortBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;

import java.util.List;

public class SearchCouuntryAdapter extends BaseQuickAdapter<CountrySortBean, BaseViewHolder> implements SectionIndexer {
    private final IconHelper iconHelper;
    public boolean isShowCode;

    public SearchCouuntryAdapter(int layoutResId, List<CountrySortBean> data) {
        super(layoutResId, data);
        iconHelper= IconHelper.getInstance(mContext);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountrySortBean item) {
        // Maps the row, after subtracting header views, to its section char and then back to the
        // first index holding that char. For example, with letters A, A, B, row 1 gives 'A', which
        // first appears at index 0, so its catalog header is hidden.
        int position = getPositionForSection(getSectionForPosition(helper.getLayoutPosition()-getHeaderLayoutCount()));
        helper.setVisible(R.id.country_catalog, helper.getLayoutPosition() -getHeaderLayoutCount() == position);
        // Rows whose letter is "#" never show a catalog header, even when they start their group.
        if("#".equals(item.getLetter())){
            helper.setVisible(R.id.country_catalog, false);
        }
        helper.setVisible(R.id.country_number,isShowCode);
        helper.setText(R.id.country_catalog, item.getLetter());
        helper.setText(R.id.country_name, item.getCountryName());
        helper.addOnClickListener(R.id.ll_country);;
    }

    @Override
    public int getPositionForSection(int section) {
        if(mData!=null&&mData.size()>0){
            for (int i = 0; i < mData.size(); i++) {
                String sortStr = mData.get(i).getLetter();
                char firstChar = sortStr.charAt(0);
                // The char is compared against the int section code, so section must be a
                // character value such as 'A' (65). Returns -1 when no row matches or the list is
                // empty.
                if (firstChar == section) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        if(mData!=null&&mData.size()>0){
            // Returns the first char as its int code, and 0 when there is no data. charAt(0)
            // throws on an empty letter.
            return mData.get(position).getLetter().charAt(0);
        }
        return 0;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }
}
