/*
 * Lists file messages found by a search. Each row shows the file name with the search text
 * highlighted, the size, the file-type icon, the sender's name and avatar, and the send date. A
 * yyyy-MM month label appears only on rows that start a new month. getDefItemViewType compares
 * each row's month with the previous row's, and convert turns that view type into label
 * visibility. setedit stores the search text and redraws every row so the highlight follows it.
 */
package com.lenovo.thinkplus.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.dbhelper.RoomHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.utils.FileToImage;
import com.lenovo.thinkplus.utils.FileUtils;
import com.lenovo.thinkplus.utils.StringUtils;
import com.lenovo.thinkplus.utils.TimeUtils;

import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

import java.util.List;

public class SearchFileAdapter extends BaseQuickAdapter<Message ,BaseViewHolder> {
    /**
     * Search text handed to the highlighter; it stays null until setedit is called.
     */
    private String edit;
    /**
     * View types: Select shows the month label and NoSelect hides it.
     */
    private final int Select=0;
    private final int NoSelect=1;
    public SearchFileAdapter(int layoutResId, List<Message> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        if(helper.getItemViewType()==Select){
            helper.setVisible(R.id.tv_month,true);
        }else{
            helper.setVisible(R.id.tv_month,false);
        }

        helper.setText(R.id.tv_month, TimeUtils.getTime(item.getSentTime(),"yyyy-MM"));
        // Items are expected to carry FileMessage content, because this cast is unchecked.
        FileMessage content = (FileMessage) item.getContent();
        if(content!=null){
            helper.setText(R.id.tv_file_name, StringUtils.highlight(content.getName(),edit, "#4D7CFE", 0 ,0));
            helper.setText(R.id.tv_file_size, FileUtils.FormetFileSize(content.getSize()));
            FileToImage.setIcon(mContext, (ImageView) helper.getView(R.id.icon_type),null,content.getFileUrl().getPath());
        }
        // Prefers the user info carried inside the message. Otherwise it looks up a display name
        // by sender id.
        if (content != null && content.getUserInfo() != null) {
            helper.setText(R.id.tv_user_name, item.getContent()
                    .getUserInfo().getName());
        } else {
            helper.setText(R.id.tv_user_name, RoomHelper.getInstance(mContext).getDisplayName(item.getSenderUserId(), null));
        }
        helper.setText(R.id.tv_sendtime, TimeUtils.getTime(item.getSentTime(),"yyyy-MM-dd"));
        // The avatar comes from a lookup by sender id. Both callbacks are empty, so a later result
        // does not redraw the row.
        LoadImage.displyCircleCrop(mContext,IconHelper.getInstance(mContext).getIconByUserId(item.getSenderUserId(), false, new OnResponseListener() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onFailed(String errorCode, String msg) {

            }
        }) , (ImageView) helper.getView(R.id.imag_user_head));
        helper.addOnClickListener(R.id.ll_search_file);
        helper.addOnLongClickListener(R.id.ll_search_file);
    }
    public void setedit(String edit){
        this.edit=edit;
        notifyDataSetChanged();
    }
    @Override
    protected int getDefItemViewType(int position) {
        // The first row always starts a group and so shows its month.
        if(position==0){
            return Select;
        }else{
            // Compares this row's month string with the row above. Two rows in the same month give
            // NoSelect, and a row whose month differs from the previous row's gives Select.
            String time = TimeUtils.getTime(getData().get(position).getSentTime(), "yyyy-MM");
            String timestmp = TimeUtils.getTime(getData().get(position-1).getSentTime(), "yyyy-MM");
            if (timestmp.equals(time)){
                return NoSelect;
            }else{
                return Select;
            }
        }
    }
}
