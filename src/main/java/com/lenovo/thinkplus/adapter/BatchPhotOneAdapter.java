package com.lenovo.thinkplus.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.BatchPhotoOne;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;

import java.util.List;

/**
 * The chat's pictures and videos grouped by day: each row is a title and a four-column grid of
 * that day's media. Taps inside a grid are reported as (row, cell) through OnItemClickLitener;
 * the tick box shows only in selection mode (setIsFirst).
 */
public class BatchPhotOneAdapter extends BaseQuickAdapter<BatchPhotoOne, BaseViewHolder> {
    private boolean isFirst = false;
    private int moveGroup = -1;
    private int moveChild = -1;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(int groupPosition, int childPosition);

        void onChboxItemClick(int groupPosition, int childPosition);
    }

    public BatchPhotOneAdapter(int layoutResId, List<BatchPhotoOne> data) {
        super(layoutResId, data);
    }

    public void setOnItemClickListener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Selection mode on or off; the caller refreshes the rows.
     */
    public void setIsFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    /**
     * The picture the screen was opened on: its row's grid is scrolled to it when bound.
     */
    public void setMovePosition(int groupPosition, int childPosition) {
        moveGroup = groupPosition;
        moveChild = childPosition;
    }

    @Override
    protected void convert(final BaseViewHolder helper, BatchPhotoOne item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView rv = helper.getView(R.id.rv);
        final BatchPhotoAdapter photoAdapter = new BatchPhotoAdapter(R.layout.tp_item_batch_photo, item.getBatchPhoto(), isFirst);
        rv.setLayoutManager(LayoutManagerUtils.getGridLayoutManager(mContext, 4));
        rv.setAdapter(photoAdapter);
        final int groupPosition = helper.getLayoutPosition() - getHeaderLayoutCount();
        if (groupPosition == moveGroup && moveChild >= 0) {
            rv.scrollToPosition(moveChild);
        }
        photoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnItemClickLitener == null) {
                    return;
                }
                if (view.getId() == R.id.iv_status) {
                    mOnItemClickLitener.onChboxItemClick(groupPosition, position);
                    photoAdapter.notifyItemChanged(position);
                } else if (view.getId() == R.id.iv) {
                    if (isFirst) {
                        mOnItemClickLitener.onChboxItemClick(groupPosition, position);
                        photoAdapter.notifyItemChanged(position);
                    } else {
                        mOnItemClickLitener.onItemClick(groupPosition, position);
                    }
                }
            }
        });
    }
}
