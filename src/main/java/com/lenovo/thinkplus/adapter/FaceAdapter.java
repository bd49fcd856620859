/*
 * Feeds a grid of emoji cells from a list of EmojiBean, reusing each cell's views through a
 * FaceHolder kept in the view tag. The type string given to the constructor selects the cell
 * style: types found in EmojiUtils' row-seven set get small icons and no label, and all others get
 * larger icons with a label. Two types, editemojitab and collectemoji, can also load images from a
 * URL or from emoji text. getView resets the cell background on each bind before
 * FaceHolder.setData runs, because setData may clear it.
 */
package com.lenovo.thinkplus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.EmojiBean;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.EmojiUtils;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.ViewUtils;

import java.util.List;

public class FaceAdapter extends BaseAdapter {

    private Context mContext;
    private List<EmojiBean> mItems;
    private LayoutInflater mInflater;
    /**
     * Fixed per adapter; it decides icon size, label visibility and whether URL or text images are
     * loaded.
     */
    private String mType;

    public FaceAdapter(Context context, List<EmojiBean> items, String type) {
        this.mContext = context;
        this.mItems = items;
        mInflater = LayoutInflater.from(mContext);
        mType = type;

    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public EmojiBean getItem(int position) {
        // A position past the end returns the last item instead, e.g. position 10 of an 8-item
        // list gives item 7; getView itself indexes the list directly.
        if (mItems.size() > position) {
            return mItems.get(position);
        } else {
            return mItems.get(mItems.size() - 1);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FaceHolder holder;
        if (convertView == null) {
            // The cell is inflated with no parent, so the holder is created only for new views and
            // then read back from the tag when a view is reused.
            convertView = mInflater.inflate(R.layout.item_face, null);
            holder = new FaceHolder();
            holder.findView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FaceHolder) convertView.getTag();
        }
        // The background is restored on every bind, since a reused view may come from a delete or
        // blank cell whose background was removed.
        convertView.setBackgroundResource(R.drawable.gv_click_bg);
        holder.setData(convertView, mItems.get(position));
        return convertView;
    }

    class FaceHolder {
        private ImageView iv_face;
        private TextView tv_face_name;

        public void findView(View rootView) {
            iv_face = (ImageView) rootView.findViewById(R.id.iv_face_icon);
            tv_face_name = (TextView) rootView.findViewById(R.id.tv_face_name);
        }

        /**
         * The icon resource is set first, then resized, then overridden for special cells, and
         * last the label is filled, so later steps win over earlier ones.
         */
        public void setData(View convertView, EmojiBean item) {
            iv_face.setImageResource(item.getId());
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_face.getLayoutParams();
            // Types in the row-seven set use the 24 dimens and all others use the 40 dimens, for
            // both width and height.
            if (EmojiUtils.getInstance().getRow7().contains(mType)) {
                layoutParams.width = (int) mContext.getResources().getDimension(R.dimen.width_dp_24);
                layoutParams.height = (int) mContext.getResources().getDimension(R.dimen.height_dp_24);
            } else {
                layoutParams.width = (int) mContext.getResources().getDimension(R.dimen.width_dp_40);
                layoutParams.height = (int) mContext.getResources().getDimension(R.dimen.height_dp_40);
            }
            iv_face.setLayoutParams(layoutParams);
            // The delete icon keeps its image but loses the pressed background; an item with no
            // character becomes a blank cell with neither image nor background.
            if (item.getId() == R.drawable.face_del_icon) {
                convertView.setBackgroundDrawable(null);
                iv_face.setImageResource(item.getId());
            } else if (TextUtils.isEmpty(item.getCharacter())) {
                convertView.setBackgroundDrawable(null);
                iv_face.setImageDrawable(null);
            } else {
                iv_face.setImageResource(item.getId());
            }
            tv_face_name.setVisibility(ViewUtils.getVisible(!EmojiUtils.getInstance().getRow7().contains(mType)));
            // For these two types an item with a nonzero id shows that resource. With id 0, an
            // image type of url is loaded over the network, and any other non-empty type is turned
            // into a resource by convertEmojiText. With id 0 and no image type, the image from the
            // earlier steps stays.
            if ( mType.equals("editemojitab") || mType.equals("collectemoji")) {
                LogUtils.e(mType+"----mType---:"+ JsonUtils.toJson(item));
                if (item.getId() != 0) {
                    iv_face.setImageResource(item.getId());
                } else if (!TextUtils.isEmpty(item.getImgType())) {
                    if ("url".equals(item.getImgType())) {
                        LoadImage.disply(mContext,item.getEmojiUrl(), iv_face);
                    } else {
                        LoadImage.display(mContext, EmojiUtils.getInstance().convertEmojiText(mContext,item.getEmojiUrl()), iv_face);
                    }
                }
            }
            // The English name is used only when the device is English and that name is non-empty;
            // otherwise the Chinese name is shown.
            tv_face_name.setText(Constants.isEnglish(mContext) && !TextUtils.isEmpty(item.getDisNameEn()) ? item.getDisNameEn() : item.getDisNameCn());
        }
    }
}
