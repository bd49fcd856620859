/*
 * Variant of RecyclerBaseAdapter whose rows get no click listener, because isItemClick returns
 * false; convert still binds each row.
 */
package mivalio.com.zhyutil.view.recycleview.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 只展示数据、行不响应点击的RecyclerBaseAdapter
 */
public abstract class RecyclerBaseAdapter1<T> extends RecyclerBaseAdapter<T> {

    public RecyclerBaseAdapter1(Context context, RecyclerView recyclerView, List<T> datas, int layoutId) {
        super(context, recyclerView, datas, layoutId);
    }

    @Override
    boolean isItemClick() {
        return false;
    }
}
