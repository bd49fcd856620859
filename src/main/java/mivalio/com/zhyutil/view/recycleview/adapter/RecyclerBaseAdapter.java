/*
 * Adapter base that inflates one row layout for every position and passes each row's holder and
 * data item to convert. Row taps go to OnItemClick unless isItemClick is overridden to return
 * false.
 */
package mivalio.com.zhyutil.view.recycleview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView通用适配器，行布局为layoutId，convert绑定数据，OnItemClick为行点击
 */
public abstract class RecyclerBaseAdapter<T> extends RecyclerView.Adapter<RecycleHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    protected final int mLayoutId;

    public RecyclerBaseAdapter(Context context, RecyclerView recyclerView, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    @Override
    public RecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new RecycleHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecycleHolder holder, int position) {
        // convert also runs when a recycled holder is rebound, so it has to set every view it
        // touches.
        convert(holder, mDatas.get(position), position);
        if (isItemClick()) {
            // The listener is replaced on each bind. It reads the position when the tap happens,
            // so a moved row reports its current index, and a tap is ignored while the position is
            // NO_POSITION.
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    OnItemClick(holder, mDatas.get(pos), pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked to read from it.
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getList() {
        return mDatas;
    }

    /**
     * The hook is package-private, so only subclasses in this package can turn row clicks off.
     */
    boolean isItemClick() {
        return true;
    }

    public abstract void convert(RecycleHolder holder, T item, int position);

    protected void OnItemClick(RecycleHolder holder, T item, int position) {
    }
}
