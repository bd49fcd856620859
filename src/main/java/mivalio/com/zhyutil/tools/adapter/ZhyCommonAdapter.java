/*
 * Binds list items to ListView rows through the subclass's convert method, reusing one
 * ZhyViewHolder per row view by storing it in the view's tag. With single-refresh mode on, getView
 * records which holder currently shows which position, so notifyDataSetChanged(int) can rebind one
 * visible row in place instead of redrawing the whole list. Positions with no recorded holder fall
 * back to a full refresh. The data list is kept by reference, so the caller changes it and then
 * calls one of the notify methods, and cleanList empties the caller's own list.
 */
package mivalio.com.zhyutil.tools.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * adapter
 * 该adapter有数据插入时,通过传递position定位到具体行并刷新操作
 */

public abstract class ZhyCommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    protected final int mItemLayoutId;
    //单行刷新开关
    private boolean mIsSingleRefresh = false;
    //保存ListView第一行到第n行的holder
    private Map<Integer, ZhyViewHolderBean> mViewHolderMap = new HashMap<>();

    /**
     * 清空数据
     */
    public void cleanList() {
        mDatas.clear();
    }

    public ZhyCommonAdapter(Context context, List<T> mDatas, int itemLayoutId) {
        this(context, mDatas, itemLayoutId, false);
    }

    /**
     * @param context
     * @param mDatas
     * @param itemLayoutId
     * @param mIsSingleRefresh 开启单行刷新模式
     */
    public ZhyCommonAdapter(Context context, List<T> mDatas, int itemLayoutId, boolean mIsSingleRefresh) {
        // The mode is fixed at construction; notifyDataSetChanged(int) throws when it is off.
        this.mIsSingleRefresh = mIsSingleRefresh;
        this.mContext = context;
        // If the inflater cannot be created, only an error is logged and mInflater stays null;
        // getView inflates through its own LayoutInflater.from call rather than this field.
        try {
            mInflater = LayoutInflater.from(mContext);
        } catch (Exception e) {
            Log.e("ZhyCommonAdapter", "当前contxt已被销毁 ");
        }
        this.mDatas = mDatas;
        mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Rebinds positions 0 to size-1 one at a time, and each position without a recorded holder
     * triggers a full refresh, so with 20 items and 8 recorded rows the full refresh can run 12
     * times.
     */
    public void notifyDataSetChangedAll() {
        for (int i = 0; i < mDatas.size(); i++) {
            notifyDataSetChanged(i);
        }
    }

    public void notifyDataSetChanged(int position) {
        if (!mIsSingleRefresh) {
            throw new RuntimeException("请在构造方法中先设置开启单行刷新");
        }
        // No holder is recorded for a position never drawn or whose holder has since been recycled
        // to another row.
        if (mViewHolderMap.get(position) == null) {
            notifyDataSetChanged();
            return;
        }
        // Rebinds straight into the existing row views without a ListView layout pass; the stored
        // position equals the map key because getView stores them together.
        convert(mViewHolderMap.get(position).getViewHolder(),
                getItem(mViewHolderMap.get(position).getPosition()),
                mViewHolderMap.get(position).getPosition());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ZhyViewHolder viewHolder = null;
        // Only a freshly inflated row gets a new holder; a recycled view already carries one in
        // its tag, which the next line reads in both cases.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
            viewHolder = new ZhyViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        viewHolder = (ZhyViewHolder) convertView.getTag();
        if (mIsSingleRefresh) {
            // Holders are remembered by position only in single-refresh mode;
            // notifyDataSetChanged(int) depends on this map. A recycled holder is
            // dropped from any position it was recorded for earlier.
            Iterator<Map.Entry<Integer, ZhyViewHolderBean>> it = mViewHolderMap.entrySet().iterator();
            // Each holder is removed from earlier keys before it is put again, so it appears under
            // at most one position and the map never holds more entries than holders created.
            while (it.hasNext()) {
                if (it.next().getValue().getViewHolder() == viewHolder) {
                    it.remove();
                }
            }
            mViewHolderMap.put(position, new ZhyViewHolderBean(viewHolder, position));
        }
        convert(viewHolder, getItem(position), position);
        return convertView;
    }

    /**
     * Called both from getView and from single-row refreshes, so an implementation must set every
     * view it touches rather than assume a fresh row.
     */
    public abstract void convert(ZhyViewHolder holder, T t, int position);
}
