/*
 * Shows the contents of a combined message. init reads the CombMessage from the view's intent,
 * sets the title from it and builds a CombDetailsAdapter over its list of serialized messages,
 * with a header that shows the sent time. Each adapter item is a JSON string that is parsed into a
 * CombBean when it is needed. The bean's objectName, compared with the MessageTag value declared
 * on a message class, decides what a tap does. For an image tap, addImgItems and getImgIndex must
 * count images the same way, so that the index matches the URL list.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.CombDetailsAdapter;
import com.lenovo.thinkplus.bean.CombBean;
import com.lenovo.thinkplus.bean.CombFileBean;
import com.lenovo.thinkplus.bean.CombImgeBean;
import com.lenovo.thinkplus.bean.CombMsgBean;
import com.lenovo.thinkplus.bean.CombRichContentBean;
import com.lenovo.thinkplus.bean.SendInfoBean;
import com.lenovo.thinkplus.model.ICombDetailsModel;
import com.lenovo.thinkplus.model.impl.CombDetailsModelImpl;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.SoundUtils;
import com.lenovo.thinkplus.utils.TimeUtils;
import com.lenovo.thinkplus.view.ICombDetailsView;
import com.lenovo.thinkplus.widget.CombMessage;

import io.rong.imlib.MessageTag;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

public class CombDetailsPresenter extends BasePresenterImpl<ICombDetailsView> {
    private List<String> mItems = new ArrayList<>();
    private CombDetailsAdapter mAdapter;
    private AnimationDrawable animationDrawable = null;
    private ICombDetailsModel combDetailsModel = new CombDetailsModelImpl();
    private SoundUtils mSoundUtil = SoundUtils.getInstance();

    public CombDetailsPresenter(Context context) {
        super(context);
    }

    public void init() {
        getView().setTopBarTitle(((CombMessage) getView().getIntentMsg()).getTitle());
        // The adapter's items are the raw entries of the combined message, so every handler below
        // parses them again with JsonUtils.
        mAdapter = new CombDetailsAdapter(((CombMessage) getView().getIntentMsg()).getCombineMessages());
        // Must come after the adapter is created, because addHeadTime checks mAdapter for null and
        // would otherwise skip the header without any error.
        addHeadTime();
        getView().setAdapter(mAdapter, LayoutManagerUtils.getLayoutVertical(getContext()));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The click position is used as an index into the adapter's data, and that entry
                // is parsed to read its sender and message type.
                CombBean bean = JsonUtils.getBaseBean(mAdapter.getItem(position), CombBean.class);
                switch (view.getId()) {
                    case R.id.iv_head:
                        // Opens the sender's profile by sender id, with an empty string as the
                        // second argument.
                        JumpActivityUtils.getInstance(getContext()).jumpNewPersonDetailActivity(bean.getSenderId(), "");
                        break;
                    case R.id.fl_menu:
                        // A message type is recognised by comparing objectName with the
                        // @MessageTag value declared on the RongCloud message class.
                        if (bean.getObjectName().equals(VoiceMessage.class.getAnnotation(MessageTag.class).value())) {
                            playVoice(position);
                        } else if (bean.getObjectName().equals(ImageMessage.class.getAnnotation(MessageTag.class).value())) {
                            // Passes every image URL in list order and the index of the tapped
                            // image. For example, with items [text, image, voice, image] and a tap
                            // at position 3, there are two URLs and getImgIndex returns 1, so the
                            // second image is shown.
                            JumpActivityUtils.getInstance(getContext()).jumpPictureStringShowActivity(addImgItems(), getImgIndex(position));
                        } else if (bean.getObjectName().equals(RichContentMessage.class.getAnnotation(MessageTag.class).value())) {//图文
                            CombRichContentBean richContentBean = JsonUtils.getBaseBean(bean.getContent(), CombRichContentBean.class);
                            if (!TextUtils.isEmpty(bean.getExtra())) {
                                SendInfoBean sendbean = JsonUtils.getBaseBean(bean.getExtra(), SendInfoBean.class);
                                // card and link types have no action here
                                if (!TextUtils.isEmpty(sendbean.getApi_type()) && !"pnCard".equals(sendbean.getApi_type())
                                        && !"gpCard".equals(sendbean.getApi_type())
                                        && !"url".equals(sendbean.getApi_type())) {
                                    "email".equals(sendbean.getApi_type());
                                }
                            }
                        } else if (bean.getObjectName().equals(FileMessage.class.getAnnotation(MessageTag.class).value())) {
                            //file
                            CombFileBean combileBean = JsonUtils.getBaseBean(bean.getContent(), CombFileBean.class);
                            // The file entry's content is parsed into a CombFileBean, and its URL
                            // is logged and then handed to the file detail screen.
                            LogUtils.e("----getFileUrl---" + combileBean.getFileUrl());
                            JumpActivityUtils.getInstance(getContext()).jumpFileDetailActivity(combileBean.getFileUrl(), "");
                        } else if (bean.getObjectName().equals(CombMessage.class.getAnnotation(MessageTag.class).value())) {
                            //combine msg
                            CombMsgBean msgBean = JsonUtils.getBaseBean(bean.getContent(), CombMsgBean.class);
                            // Rebuilds a CombMessage from the nested entry's title, content and
                            // inner message list, with an empty third argument. The same detail
                            // screen is then opened with the nested entry's sent time, so nesting
                            // can repeat to any depth.
                            CombMessage message = CombMessage.obtain(msgBean.getTitle(), msgBean.getContent(), "", msgBean.getCombineMessages());
                            JumpActivityUtils.getInstance(getContext()).jumpCombDetailsActivity(message, msgBean.getSentTime());
                        }
                        break;
                }
            }
        });
    }

    /**
     * Walks every adapter item in order and keeps the URL of each image entry. It returns a new
     * list on each call, and the list is empty when there are no images.
     */
    public ArrayList<String> addImgItems() {
        ArrayList<String> mObjects = new ArrayList<>();
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            CombBean bean = JsonUtils.getBaseBean(mAdapter.getItem(i), CombBean.class);
            if (bean.getObjectName().equals(ImageMessage.class.getAnnotation(MessageTag.class).value())) {
                CombImgeBean imgBean = JsonUtils.getBaseBean(bean.getContent(), CombImgeBean.class);
                mObjects.add(imgBean.getImageUrl());
            }
        }
        return mObjects;
    }

    /**
     * Counts the image entries strictly before position, which gives the 0-based index of the
     * tapped image in addImgItems' list. A tap at position 0 always gives 0.
     */
    private int getImgIndex(int position) {
        int index = 0;
        for (int i = 0; i < position; i++) {
            CombBean bean = JsonUtils.getBaseBean(mAdapter.getItem(i), CombBean.class);
            if (bean.getObjectName().equals(ImageMessage.class.getAnnotation(MessageTag.class).value())) {
                index++;
            }
        }
        return index;
    }

    private void addHeadTime() {
        if (mAdapter != null) {
            View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_comb_details_header, null);
            TextView tvTime = headView.findViewById(R.id.tv_time);
            // The header text comes from the sent time supplied by the view's intent, formatted by
            // TimeUtils.getCombTime.
            tvTime.setText(TimeUtils.getCombTime(getView().getIntentSentTime()));
            mAdapter.addHeaderView(headView);
        }
    }

    public void getMessage() {

    }

    public void stopPlay() {

    }

    private void playVoice(int position) {

    }

}
