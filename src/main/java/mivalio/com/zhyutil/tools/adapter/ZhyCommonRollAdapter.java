/*
 * Endless auto-scrolling ListView adapter: when there is data it reports Integer.MAX_VALUE rows
 * and maps each row back onto the data by position modulo the data size, so the items appear to
 * repeat without end. Calling run() starts a Handler loop that scrolls the ListView by one pixel
 * every 30 ms until the Activity is destroyed. Subclasses bind rows in convert, which receives the
 * wrapped data index rather than the list row.
 */
package mivalio.com.zhyutil.tools.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * adapter
 * 该adapter有数据插入时,通过传递position定位到具体行并刷新操作
 * 采用run()方法使得解释数据滚动
 */

public abstract class ZhyCommonRollAdapter<T> extends BaseAdapter {
    protected List<T> mDatas;
    protected final int mItemLayoutId;
    /**
     * 单行刷新开关
     */
    private boolean mIsSingleRefresh = false;
    /**
     * 保存ListView第一行到第n行的holder
     */
    private Map<Integer, ZhyViewHolderBean> mViewHolderMap = new HashMap<>();
    protected Activity mContext;
    protected LayoutInflater mInflater;
    private ListView mListView;

    /**
     * 清空数据
     */
    public void cleanList() {
        mDatas.clear();
    }

    public ZhyCommonRollAdapter(Activity activity, ListView listView, List<T> datas, int itemLayoutId) {
        this(activity, listView, datas, itemLayoutId, false);
    }

    /**
     * @param context
     * @param mDatas
     * @param itemLayoutId
     * @param mIsSingleRefresh 开启单行刷新模式
     */
    public ZhyCommonRollAdapter(Activity context, ListView ListView, List<T> mDatas, int itemLayoutId, boolean mIsSingleRefresh) {
        this.mIsSingleRefresh = mIsSingleRefresh;
        this.mContext = context;
        this.mListView = ListView;
        try {
            // Inflation uses the application context, not the Activity itself.
            mInflater = LayoutInflater.from(mContext.getApplicationContext());
        } catch (Exception e) {
            Log.e("ZhyCommonAdapter", "当前contxt已被销毁 ");
        }
        this.mDatas = mDatas;
        mItemLayoutId = itemLayoutId;
    }


    /**
     * Each message scrolls one step and queues the next one 30 ms later, so one message keeps the
     * loop alive until the destroyed check below ends it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mContext.isDestroyed()) {
                return;
            }
            mListView.smoothScrollBy(1,0);
            sendEmptyMessageDelayed(0,30);
        }
    };

    @Override
    public int getCount() {
        if (mDatas.size() == 0) {
            return 0;
        }
        // With data present the row count is effectively unbounded; getItem, getItemId and getView
        // fold the large position back into range.
        return Integer.MAX_VALUE;
    }

    @Override
    public T getItem(int position) {
        if (mDatas.size() == 0) {
            return mDatas.get(position);
        }
        // Example: with 5 items, row 12 maps to item 12 % 5 = 2.
        return mDatas.get(position % mDatas.size());
    }

    @Override
    public long getItemId(int position) {
        if (mDatas.size() == 0) {
            return position;
        }
        // Ids repeat every mDatas.size() rows, so rows showing the same item share an id.
        return position % mDatas.size();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ZhyViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext.getApplicationContext()).inflate(mItemLayoutId, parent, false);
            viewHolder = new ZhyViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        viewHolder = (ZhyViewHolder) convertView.getTag();
        if (mDatas.size() == 0) {
            convert(viewHolder, getItem(position), position);
        }
        // Both the item and the position passed to convert are wrapped: row 7 of a 3-item list
        // binds item 1 and passes 1.
        convert(viewHolder, getItem(position % mDatas.size()), (position % mDatas.size()));
        return convertView;
    }

    public abstract void convert(ZhyViewHolder holder, T t, int position);

    private boolean mIsRun = false;

    /**
     * The flag makes repeat calls do nothing, so only one message chain runs; it is never cleared
     * in this class.
     */
    public void run() {
        if (!mIsRun) {
            mIsRun = true;
            mHandler.sendEmptyMessageDelayed(0, 30);
        }
    }
}
