/*
 * Displays the messages stored inside a combined message, where each list item is a JSON string
 * for one message. getDefItemViewType parses an item into a CombBean and maps its objectName to a
 * view type by comparing it with each message class's MessageTag value. onCreateDefViewHolder
 * builds the matching holder subclass and layout. convert parses the JSON again and calls that
 * holder's setData, which first draws the shared sender header in BaseHolder and then fills the
 * holder's own content. Any objectName that matches no known tag is shown as text.
 */
package com.lenovo.thinkplus.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.CombBean;
import com.lenovo.thinkplus.bean.CombFileBean;
import com.lenovo.thinkplus.bean.CombImgeBean;
import com.lenovo.thinkplus.bean.CombMsgBean;
import com.lenovo.thinkplus.bean.CombRichContentBean;
import com.lenovo.thinkplus.bean.SendInfoBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.utils.EmojiUtils;
import com.lenovo.thinkplus.utils.FileToImage;
import com.lenovo.thinkplus.utils.FileUtils;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.PrepostUtil;
import com.lenovo.thinkplus.utils.TimeUtils;
import com.lenovo.thinkplus.widget.CombMessage;
import com.lenovo.thinkplus.widget.MyTextMessage;

import io.rong.imlib.MessageTag;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

public class CombDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * View type codes used only inside this adapter. They must stay distinct, because each one
     * selects a single holder class and layout.
     */
    private final int TXT_TYPE = 0;
    private final int IMAGE_TYPE = 1;
    private final int VOICE_TYPE = 2;
    private final int FILE_TYPE = 3;
    private final int COMB_TYPE = 4;
    private final int MY_TXT_TYPE = 5;
    private final int RICH_CONTENT_TYPE = 6;

    public CombDetailsAdapter(List<String> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Each item's JSON is parsed here for its type and parsed again in convert when the row is
        // bound.
        CombBean combBean = JsonUtils.getBaseBean(mData.get(position), CombBean.class);
        // Matching compares against the value of each class's MessageTag annotation. For example,
        // an objectName equal to TextMessage's tag value gives TXT_TYPE (0).
        if (combBean.getObjectName().equals(TextMessage.class.getAnnotation(MessageTag.class).value())) {
            return TXT_TYPE;
        } else if (combBean.getObjectName().equals(VoiceMessage.class.getAnnotation(MessageTag.class).value())) {
            return VOICE_TYPE;
        } else if (combBean.getObjectName().equals(ImageMessage.class.getAnnotation(MessageTag.class).value())) {
            return IMAGE_TYPE;
        } else if (combBean.getObjectName().equals(FileMessage.class.getAnnotation(MessageTag.class).value())) {
            return FILE_TYPE;
        } else if (combBean.getObjectName().equals(CombMessage.class.getAnnotation(MessageTag.class).value())) {
            return COMB_TYPE;
        } else if (combBean.getObjectName().equals(MyTextMessage.class.getAnnotation(MessageTag.class).value())) {
            return MY_TXT_TYPE;
        } else if (combBean.getObjectName().equals(RichContentMessage.class.getAnnotation(MessageTag.class).value())) {
            return RICH_CONTENT_TYPE;
        }
        // An unrecognised object name falls back to the text layout instead of producing an
        // unknown view type.
        return TXT_TYPE;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TXT_TYPE) {
            // Text, voice and custom text all use item_comb_txt and differ only in how their
            // holder fills tv_content.
            return new TxtHolder(getItemView(R.layout.item_comb_txt, parent));
        } else if (IMAGE_TYPE == viewType) {
            return new ImageHolder(getItemView(R.layout.item_comb_image, parent));
        }else if (VOICE_TYPE == viewType) {
            return new VoiceHolder(getItemView(R.layout.item_comb_txt, parent));
        } else if (FILE_TYPE == viewType) {
            return new FileHolder(getItemView(R.layout.item_comb_file, parent));
        }else if (COMB_TYPE == viewType) {
            return new CombHolder(getItemView(R.layout.item_comb_comb, parent));
        }else if (MY_TXT_TYPE == viewType) {
            return new MyTxtHolder(getItemView(R.layout.item_comb_txt, parent));
        }else if (RICH_CONTENT_TYPE == viewType) {
            return new RichContentHolder(getItemView(R.layout.item_comb_rich_content, parent));
        }
        // getDefItemViewType returns only the seven codes above, so this fallback handles only
        // types that come from elsewhere.
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The bean is rebuilt from the raw string because only the holder's class, not the parsed
        // bean, survives from type resolution.
        CombBean combBean = JsonUtils.getBaseBean(item, CombBean.class);
        // Each holder created above is a separate subclass of BaseHolder, so exactly one branch
        // matches for holders this adapter built.
        if (helper instanceof TxtHolder) {
            ((TxtHolder) helper).setData(helper, combBean);
        } else if (helper instanceof ImageHolder) {
            ((ImageHolder) helper).setData(helper, combBean);
        } else if (helper instanceof FileHolder) {
            ((FileHolder) helper).setData(helper, combBean);
        } else if (helper instanceof VoiceHolder) {
            ((VoiceHolder) helper).setData(helper, combBean);
        } else if (helper instanceof CombHolder) {
            ((CombHolder) helper).setData(helper, combBean);
        } else if (helper instanceof MyTxtHolder) {
            ((MyTxtHolder) helper).setData(helper, combBean);
        } else if (helper instanceof RichContentHolder) {
            ((RichContentHolder) helper).setData(helper, combBean);
        }
    }

    /**
     * Shared base for all item holders. setData draws the sender's avatar, name and time and
     * registers clicks on the menu area and the avatar. Each subclass calls super first and then
     * fills its own content view.
     */
    private abstract class BaseHolder extends BaseViewHolder {
        public BaseHolder(View view) {
            super(view);
        }

        public void setData(BaseViewHolder helper, CombBean item) {
            // The avatar lookup may finish later; its success callback redraws the whole list so
            // the image appears.
            LoadImage.displyRound(mContext, IconHelper.getInstance(mContext).getIconByUserId(item.getSenderId(), false, new OnResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    notifyDataSetChanged();
                }

                @Override
                public void onFailed(String s, String s1) {

                }
            }), R.mipmap.icon_user_cricle, (ImageView) helper.getView(R.id.iv_head));
            helper.setText(R.id.tv_name, item.getSenderName());
            // The sent time is formatted as month-day hour:minute, for example "03-14 09:05".
            helper.setText(R.id.tv_data, TimeUtils.getFormatTime(item.getSentTime(), "MM-dd HH:mm"));
            // Clicks on fl_menu and iv_head go to the adapter's child-click listener under these
            // view ids, so the owner can tell the two targets apart.
            helper.addOnClickListener(R.id.fl_menu).addOnClickListener(R.id.iv_head);
        }
    }

    private class TxtHolder extends BaseHolder {
        public TxtHolder(View view) {
            super(view);
        }

        @Override
        public void setData(BaseViewHolder helper, CombBean item) {
            super.setData(helper, item);
            TextView textView = helper.getView(R.id.tv_content);
            // The content is turned into a spannable by EmojiUtils before it is shown.
            textView.setText(EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, item.getContent()));
        }
    }

    private class MyTxtHolder extends BaseHolder {
        public MyTxtHolder(View view) {
            super(view);
        }

        @Override
        public void setData(BaseViewHolder helper, CombBean item) {
            super.setData(helper, item);
            TextView textView = helper.getView(R.id.tv_content);
            // The content first passes through PrepostUtil.afterPost. If that throws, the
            // unprocessed content is shown instead, so the row still renders.
            try {
                textView.setText(EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, PrepostUtil.afterPost(item.getContent())));
            } catch (Exception e) {
                textView.setText(EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, item.getContent()));
                e.printStackTrace();
            }
        }
    }

    private class VoiceHolder extends BaseHolder {
        public VoiceHolder(View view) {
            super(view);
        }

        @Override
        public void setData(BaseViewHolder helper, CombBean item) {
            super.setData(helper, item);
            TextView textView = helper.getView(R.id.tv_content);
            // Voice entries show their content field as text; this holder binds no playback view.
            textView.setText(EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, item.getContent()));
        }
    }

    private class ImageHolder extends BaseHolder {
        public ImageHolder(View view) {
            super(view);
        }

        @Override
        public void setData(BaseViewHolder helper, CombBean item) {
            super.setData(helper, item);
            // The content field is itself JSON, parsed into an image bean whose URL is loaded into
            // iv_content.
            CombImgeBean combImgeBean = JsonUtils.getBaseBean(item.getContent(), CombImgeBean.class);
            LoadImage.display_single(mContext, combImgeBean.getImageUrl(), (ImageView) helper.getView(R.id.iv_content));
        }
    }

    private class FileHolder extends BaseHolder {
        public FileHolder(View view) {
            super(view);
        }

        @Override
        public void setData(BaseViewHolder helper, CombBean item) {
            super.setData(helper, item);
            // The content JSON gives the file's name and size. FileUtils formats the size, and
            // FileToImage sets the icon from the name.
            CombFileBean fileBean = JsonUtils.getBaseBean(item.getContent(), CombFileBean.class);
            helper.setText(R.id.tv_file_name, fileBean.getName());
            helper.setText(R.id.tv_file_size, FileUtils.FormetFileSize(fileBean.getSize()));
            FileToImage.setIcon(mContext, (ImageView) helper.getView(R.id.iv_content), (ImageView) helper.getView(R.id.iv_content), fileBean.getName());
        }
    }

    private class CombHolder extends BaseHolder {
        public CombHolder(View view) {
            super(view);
        }

        @Override
        public void setData(BaseViewHolder helper, CombBean item) {
            super.setData(helper, item);
            // Nested combined messages show only the title and the summary text taken from their
            // content JSON.
            CombMsgBean combImgeBean = JsonUtils.getBaseBean(item.getContent(), CombMsgBean.class);
            helper.setText(R.id.tv_content_title, combImgeBean.getTitle());
            helper.setText(R.id.tv_content, combImgeBean.getContent());
        }
    }
    private class RichContentHolder extends BaseHolder {
        public RichContentHolder(View view) {
            super(view);
        }

        @Override
        public void setData(BaseViewHolder helper, CombBean item) {
            super.setData(helper, item);
            // The content JSON supplies the title, image and URL, while the extra JSON carries the
            // api_type that picks the card style.
            CombRichContentBean combRichContentBean = JsonUtils.getBaseBean(item.getContent(), CombRichContentBean.class);
            helper.setText(R.id.tv_rich_name, combRichContentBean.getTitle());
            ImageView iv_content = helper.getView(R.id.iv_content);
            // The image and the default block are set before branching, so a row whose api_type is
            // missing or unknown still shows a complete default card.
            LoadImage.display(mContext, combRichContentBean.getImageUrl(),R.mipmap.group_file_link ,iv_content);
            helper.setVisible(R.id.ll_defeult_rich_content,true);
            helper.setVisible(R.id.ll_url_rich_content,false);
            SendInfoBean sendInfoBean = JsonUtils.getBaseBean(item.getExtra(), SendInfoBean.class);
            // If extra does not parse or has no api_type, the default card set above is what
            // remains.
            if(sendInfoBean != null && !TextUtils.isEmpty(sendInfoBean.getApi_type())){
                if("pnCard".equals(sendInfoBean.getApi_type())){
                    LoadImage.display(mContext, combRichContentBean.getImageUrl(),R.mipmap.group_file_link ,iv_content);
                }else if("group_notice".equals(sendInfoBean.getApi_type())){
                    // Group notices swap the image for a fixed icon and the title for a fixed
                    // string, and show tv_name filled with the notice sender's name.
                    helper.setImageResource(R.id.iv_content,R.mipmap.icon_group_notice);
                    helper.setVisible(R.id.tv_name,true);
                    helper.setText(R.id.tv_rich_name, mContext.getString(R.string.txt_new_group_notice));
                    helper.setText(R.id.tv_name,sendInfoBean.getSenderName());
                }else if("gpCard".equals(sendInfoBean.getApi_type())){
                    LoadImage.display(mContext, combRichContentBean.getImageUrl(),R.mipmap.group_file_link ,iv_content);
                }else if("url".equals(sendInfoBean.getApi_type())){
                    // Only this branch switches these two blocks. Rows bound with other api types
                    // keep the default block shown.
                    helper.setVisible(R.id.ll_defeult_rich_content,false);
                    helper.setVisible(R.id.ll_url_rich_content,true);
                    ImageView iv_url_content = helper.getView(R.id.iv_url_content);
                    helper.setText(R.id.tv_url_rich_name, combRichContentBean.getTitle());
                    LoadImage.display(mContext, combRichContentBean.getImageUrl(),R.mipmap.group_file_link ,iv_url_content);
                    // The URL text is written only when the bean has a non-empty URL.
                    if(!TextUtils.isEmpty(combRichContentBean.getUrl())){
                        helper.setText(R.id.tv_url_rich_content,combRichContentBean.getUrl());
                    }
                }else if("email".equals(sendInfoBean.getApi_type())){
                    LoadImage.display(mContext, combRichContentBean.getImageUrl(),R.mipmap.group_file_link ,iv_content);
                    // Email cards show the sender bean's ttName under the title.
                    helper.setText(R.id.tv_rich_content, sendInfoBean.getTtName());
                }

            }
        }
    }

}
