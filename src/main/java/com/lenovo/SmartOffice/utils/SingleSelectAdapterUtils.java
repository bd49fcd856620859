/*
 * Binds a list of SingleSelectBean names to a ZhyRecycleView as single-choice chips, with at most
 * one row selected. The selection lives in a one-element array captured by the adapter, and each
 * row's click toggles it. The click also reports the chosen bean, or null, to the caller.
 * notifyDataSetChanged then redraws every row so the old highlight disappears. One overload tracks
 * the selection by row position and another by item name, while the third adapts a
 * SingleSelectAdapterInterface to the position-based one.
 */
package com.lenovo.SmartOffice.utils;

import android.app.Activity;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.bean.SingleSelectBean;

import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;
import mivalio.com.zhyutil.view.recycleview.adapter.RecycleHolder;
import mivalio.com.zhyutil.view.recycleview.adapter.RecyclerBaseAdapter;

import java.util.List;

public class SingleSelectAdapterUtils {
    public static void show(Activity mActivity, ZhyRecycleView recycleView, List<SingleSelectBean> mList, OnListener onListener) {
        // A one-element array lets the click lambdas change the selection, which a captured local
        // int could not; -1 means nothing is selected.
        int[] mPosition = {-1};
        recycleView.setAdapter(new RecyclerBaseAdapter<SingleSelectBean>(mActivity, recycleView, mList, R.layout.item_single_select) {
            @Override
            protected void OnItemClick(RecycleHolder holder, SingleSelectBean bean, int Position) {
            }

            @Override
            public void convert(RecycleHolder holder, SingleSelectBean bean, int Position) {
                SuperTextView superTextView = (SuperTextView) holder.setText(R.id.m_text, bean.getName());
                // The selected row gets a transparent fill with red text and stroke; every other
                // row uses the grey fill and stroke with the main text colour.
                superTextView.setSolid(mPosition[0] == Position ? mActivity.getResources().getColor(R.color.transparent) : mActivity.getResources().getColor(R.color.color_f7f7f7));
                superTextView.setTextColor(mPosition[0] == Position ? mActivity.getResources().getColor(R.color.color_ED424B) : mActivity.getResources().getColor(R.color.color_main));
                superTextView.setStrokeColor(mPosition[0] == Position ? mActivity.getResources().getColor(R.color.color_ED424B) : mActivity.getResources().getColor(R.color.color_f7f7f7));
                superTextView.setOnClickListener(v -> {
                    // Tapping the selected row clears it and reports null; tapping another row
                    // moves the selection, e.g. with row 2 selected a tap on row 5 sets 5 and
                    // reports row 5's bean.
                    if (mPosition[0] == Position) {
                        mPosition[0] = -1;
                        onListener.onListener(null);
                        notifyDataSetChanged();
                    } else {
                        mPosition[0] = Position;
                        onListener.onListener(bean);
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }
    /**
     * Selection is matched by name rather than position, so passing an existing item's name
     * preselects it; with a null name no row matches at first.
     */
    public static void show(Activity mActivity, ZhyRecycleView recycleView, List<SingleSelectBean> mList, String name, OnListener onListener) {
        String[] mName = {name};
        recycleView.setAdapter(new RecyclerBaseAdapter<SingleSelectBean>(mActivity, recycleView, mList, R.layout.item_single_select) {
            @Override
            protected void OnItemClick(RecycleHolder holder, SingleSelectBean bean, int Position) {
            }

            @Override
            public void convert(RecycleHolder holder, SingleSelectBean bean, int Position) {
                SuperTextView superTextView = (SuperTextView) holder.setText(R.id.m_text, bean.getName());
                // Matching uses bean.getName().equals, so items sharing a name are highlighted and
                // toggled together.
                superTextView.setSolid(bean.getName().equals(mName[0]) ? mActivity.getResources().getColor(R.color.white) : mActivity.getResources().getColor(R.color.color_f7f7f7));
                superTextView.setTextColor(bean.getName().equals(mName[0]) ? mActivity.getResources().getColor(R.color.color_ED424B) : mActivity.getResources().getColor(R.color.color_main));
                superTextView.setStrokeColor(bean.getName().equals(mName[0]) ? mActivity.getResources().getColor(R.color.color_ED424B) : mActivity.getResources().getColor(R.color.color_f7f7f7));
                superTextView.setOnClickListener(v -> {
                    if (bean.getName().equals(mName[0])) {
                        mName[0] = "";
                        onListener.onListener(null);
                        notifyDataSetChanged();
                    } else {
                        mName[0] = bean.getName();
                        onListener.onListener(bean);
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }
    public static void show(Activity mActivity, ZhyRecycleView recycleView, List<SingleSelectBean> mList, SingleSelectAdapterInterface singleSelectAdapterInterface) {
        // The cast picks the OnListener overload; both listener types take one SingleSelectBean,
        // so a bare method reference would also match this overload.
        show(mActivity, recycleView, mList, (OnListener) singleSelectAdapterInterface::setTag);
    }

    public interface SingleSelectAdapterInterface {
        void setTag(SingleSelectBean bean);
    }

    public interface OnListener{
        void onListener(SingleSelectBean bean);
    }
}
