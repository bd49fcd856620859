/*
 * Immutable pair of a ZhyViewHolder and an int position, both set in the constructor with no
 * setters.
 */
package mivalio.com.zhyutil.tools.adapter;

/**
 * 单行刷新时记录的行holder与位置
 */
public class ZhyViewHolderBean {
    private ZhyViewHolder viewHolder;
    private int position;

    public ZhyViewHolderBean(ZhyViewHolder viewHolder, int position) {
        this.viewHolder = viewHolder;
        this.position = position;
    }

    public ZhyViewHolder getViewHolder() {
        return viewHolder;
    }

    public int getPosition() {
        return position;
    }
}
