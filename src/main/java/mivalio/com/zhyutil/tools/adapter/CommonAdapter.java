/*
 * Subclass of ZhyCommonAdapter that always passes false as the fourth constructor argument, so
 * subclasses give only context, data and layout id.
 */
package mivalio.com.zhyutil.tools.adapter;

import android.content.Context;

import java.util.List;

/**
 * 不开启单行刷新的ZhyCommonAdapter
 */
public abstract class CommonAdapter<T> extends ZhyCommonAdapter<T> {

    public CommonAdapter(Context context, List<T> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId, false);
    }
}
