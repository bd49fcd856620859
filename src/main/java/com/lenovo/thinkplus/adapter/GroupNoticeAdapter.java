/*
 * Lists group notices with one of four layouts per notice: plain text, image with text, file, or
 * link. getDefItemViewType maps the notice's type string to a view type, onCreateDefViewHolder
 * builds the matching holder subclass, and convert hands the item to that holder's setData. Every
 * holder first runs BaseHolder.setData for the date, the author's name and the text, then adds its
 * own part.
 */
package com.lenovo.thinkplus.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.GroupNoticeBean;
import com.lenovo.thinkplus.dbhelper.RoomHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.utils.EmojiUtils;
import com.lenovo.thinkplus.utils.TimeUtils;

import java.util.List;

public class GroupNoticeAdapter extends BaseQuickAdapter<GroupNoticeBean.GroupNoticesBean, BaseViewHolder> {
    /**
     * These four numbers must match between getDefItemViewType and onCreateDefViewHolder.
     */
    private final int txt_type = 0;//文字
    private final int img_txt_type = 1;//图文
    private final int file_txt_type = 2;//文件
    private final int url_txt_type = 3;//链接

    public GroupNoticeAdapter(List<GroupNoticeBean.GroupNoticesBean> data) {
        super(data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Each kind gets its own holder subclass, which is how convert later tells the notice
        // kinds apart.
        if (viewType == txt_type) {
            View view = getItemView(R.layout.item_group_notice_txt, parent);
            return new TxtHolder(view);

        } else if (viewType == img_txt_type) {
            View view = getItemView(R.layout.item_group_notice_img_txt, parent);
            return new ImgTxtHolder(view);

        } else if (viewType == file_txt_type) {
            View view = getItemView(R.layout.item_group_notice_file_txt, parent);
            return new FileTxtHolder(view);

        } else if (viewType == url_txt_type) {
            View view = getItemView(R.layout.item_group_notice_url_txt, parent);
            return new UrlTxtHolder(view);

        }
        //默认
        View view = getItemView(R.layout.item_group_notice_txt, parent);
        // Any view type not matched above gets the plain text layout.
        return new TxtHolder(view);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Example: "img" maps to 1 and gets the image layout; a null or empty type maps to 0,
        // text; an unknown non-empty string falls to the base adapter's default.
        String type = mData.get(position).getType();
        if (!TextUtils.isEmpty(type)) {
            if ("txt".equals(type)) {
                return txt_type
                        ;

            } else if ("link".equals(type)) {
                return url_txt_type;
            } else if ("img".equals(type)) {
                return img_txt_type;

            } else if ("file".equals(type)) {
                return file_txt_type;
            }
            return super.getDefItemViewType(position);
        }
        return txt_type;
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupNoticeBean.GroupNoticesBean item) {

        // Dispatch goes by holder class; a holder of none of these classes binds nothing.
        if (holder instanceof TxtHolder) {
            ((TxtHolder) holder).setData(holder, item);

        } else if (holder instanceof ImgTxtHolder) {
            ((ImgTxtHolder) holder).setData(holder, item);

        } else if (holder instanceof FileTxtHolder) {
            ((FileTxtHolder) holder).setData(holder, item);

        } else if (holder instanceof UrlTxtHolder) {
            ((UrlTxtHolder) holder).setData(holder, item);

        }

    }

    /**
     * 链接类型的公告
     */
    private class UrlTxtHolder extends BaseHolder {
        public UrlTxtHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(BaseViewHolder helper, GroupNoticeBean.GroupNoticesBean item) {
            super.setData(helper, item);
            // Registers the link area so that the adapter's child click listener receives taps on
            // it.
            helper.addOnClickListener(R.id.ll_url);
            // Only the first link is shown; a null or empty list leaves tv_url untouched.
            if (item.getUrl() != null && item.getUrl().size() > 0) {
                String url = item.getUrl().get(0);
                helper.setText(R.id.tv_url, url);

            }
        }

    }

    /**
     * 图文类型的公告
     */
    private class ImgTxtHolder extends BaseHolder {
        public ImgTxtHolder(View view) {
            super(view);

        }

        @Override
        public void setData(BaseViewHolder helper, GroupNoticeBean.GroupNoticesBean item) {
            super.setData(helper, item);
            if (item.getUrl() != null && item.getUrl().size() > 0) {
                ImageView img = helper.getView(R.id.iv_img);
                String url = item.getUrl().get(0);
                // The first entry is put after a fixed base address to form the image address,
                // with icon_default_two as the placeholder.
                String imgUrl = "https://storage.example/" +url;
                LoadImage.display(mContext, imgUrl, R.mipmap.icon_default_two, img);

            }

        }

    }

    /**
     * 文件类的公告
     */
    private class FileTxtHolder extends BaseHolder {
        public FileTxtHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void setData(BaseViewHolder helper, GroupNoticeBean.GroupNoticesBean item) {
            super.setData(helper, item);

            // Only the click area is added; the file row otherwise shows the shared date, name and
            // text.
            helper.addOnClickListener(R.id.ll_file);
        }

    }

    /**
     * 文字公告
     */
    private class TxtHolder extends BaseHolder {
        public TxtHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Shared binding for all four layouts, so each of them must contain tv_date, tv_name and
     * tv_content.
     */
    private abstract class BaseHolder extends BaseViewHolder {
        public BaseHolder(View itemView) {
            super(itemView);
        }

        public void setData(BaseViewHolder helper, GroupNoticeBean.GroupNoticesBean item) {
            // When the update time falls on today, the full yyyy-MM-dd HH:mm:ss is shown;
            // otherwise the form from getPrefixTime.
            String date = TimeUtils.isSameData(item.getUpdateTime(), System.currentTimeMillis()) ? TimeUtils.getFormatTime(item.getUpdateTime(), "yyyy-MM-dd HH:mm:ss")
                    : TimeUtils.getPrefixTime(item.getUpdateTime(), mContext);
            helper.setText(R.id.tv_date, date);
            if (!TextUtils.isEmpty(item.getLenovoId())) {

                // The name helper's return value is shown at once, and onSuccess overwrites it
                // with the resolved display name; on failure the first value stays. Without an id,
                // the name field is not written at all.
                helper.setText(R.id.tv_name, RoomHelper.getInstance(mContext).getDisplayName(item.getLenovoId(), new OnResponseListener<String>() {
                    @Override
                    public void onSuccess(String name) {

                        helper.setText(R.id.tv_name, name);

                    }

                    @Override
                    public void onFailed(String errorCode, String msg) {

                    }
                }));
            }
            // The text goes through the emoji helper into a spannable before it is shown.
            helper.setText(R.id.tv_content, EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, item.getTxt()));
        }


    }

}
