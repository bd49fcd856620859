/*
 * A confirmation dialog that previews one or more chat message contents and, when confirmed,
 * forwards them to a single target conversation given by roomId and conversationType. sendPrompt
 * picks a preview layout from the message type. The confirm button drains the shared mItems list
 * through sendNextMsg. send rebuilds each message as a new content object and routes it to one of
 * four chatModel send paths. Every success callback decrements itemSize. Only when that count
 * reaches zero, or in single mode, does the success alert appear and the optional typed note get
 * sent as a follow-up text message.
 */
package com.lenovo.thinkplus.widget;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.TranspondImageAdapter;
import com.lenovo.thinkplus.bean.SendInfoBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IChatModel;
import com.lenovo.thinkplus.model.impl.ChatModelImpl;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.utils.AlertDialogUtils;
import com.lenovo.thinkplus.utils.EmojiUtils;
import com.lenovo.thinkplus.utils.FileToImage;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.PrepostUtil;
import com.lenovo.thinkplus.utils.ViewUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TranspondDialog extends Dialog {

    /**
     * Inflated layout root; the init*View methods look up their sub-views through it, so initView
     * must run before any of them.
     */
    private View mRootView;
    private IDialogListener mDialogListener;
    /**
     * The single previewed message, set only by sendPrompt when exactly one item was passed in.
     */
    private MessageContent mBean;
    private Context mContext;
    /**
     * Target conversation id, used both for the avatar lookup and as the send target for every
     * chatModel call.
     */
    private String roomId;
    private String roomName;
    /**
     * Optional note typed by the user; its text is sent after the last item is confirmed, and
     * several preview branches hide it.
     */
    private EditText et_url_content;
    private Conversation.ConversationType conversationType;
    /**
     * True for a one-message forward. The text, rich and file previews only render when it is set,
     * and success callbacks use it to skip waiting for the remaining items. initImageView may
     * overwrite it in share mode.
     */
    private boolean isSingle;
    private TextView tv_content;
    private IChatModel chatModel;
    /**
     * Extra type tag: "pnCard" switches the rich-content preview to a service-number card, and any
     * non-empty value is written into forwarded rich messages' extra JSON.
     */
    private String api_type = "";
    /**
     * The caller's list, used directly as a queue: sendNextMsg removes from its head, so the
     * caller's list is emptied as items are sent.
     */
    private List<MessageContent> mItems;
    /**
     * Share mode sends images and files through the dedicated sendImage/sendFile paths instead of
     * rebuilding them for sendContent.
     */
    private boolean isShare;
    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * builds the dialog; the send loop runs on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Guards against showing the success alert more than once when several callbacks reach it.
     */
    private boolean isDialogShow = false;
    /**
     * Count of sends not yet answered by a callback. It starts at the list size and each success
     * or failure decrements it, so it reaches zero only after every item has reported back.
     */
    private int itemSize = 0;

    /**
     * Stores the arguments, snapshots the item count before any are removed, and builds the view
     * immediately, so msgs must be non-null here.
     */
    public TranspondDialog(Context mContext, List<MessageContent> msgs, String roomId, String roomName, Conversation.ConversationType conversationType, boolean isSingle, String type, boolean IsShare) {
        super(mContext, R.style.Dialog);
        mItems = msgs;
        itemSize = mItems.size();
        this.mContext = mContext;
        this.roomId = roomId;
        this.roomName = roomName;
        this.conversationType = conversationType;
        this.isSingle = isSingle;
        this.api_type = type;
        this.isShare = IsShare;
        chatModel = new ChatModelImpl(this.mContext);
        initView();
    }

    /**
     * Same as the main constructor with an empty type tag, which disables the pnCard layout and
     * the rich-message extra rewrite.
     */
    public TranspondDialog(Context mContext, List<MessageContent> msgs, String roomId, String roomName, Conversation.ConversationType conversationType, boolean isSingle, boolean IsShare) {
        this(mContext, msgs, roomId, roomName, conversationType, isSingle, "", IsShare);
    }

    /**
     * Builds the dialog body: avatar and name of the target conversation, the cancel and confirm
     * buttons, and finally the type-specific preview via sendPrompt, which needs tv_content to be
     * looked up first.
     */
    private void initView() {
        mRootView = View.inflate(mContext, R.layout.dialog_transpond, null);
        et_url_content = mRootView.findViewById(R.id.et_url_content);
        TextView tvName = mRootView.findViewById(R.id.tv_name);
        Button btnCancel = mRootView.findViewById(R.id.btn_cancel);
        Button btnSure = mRootView.findViewById(R.id.btn_sure);
        ImageView ivUserHead = mRootView.findViewById(R.id.iv_user_head);
        // The avatar is resolved from the local icon cache by roomId, falling back to the default
        // user icon.
        LoadImage.displyCircle(mContext,
                IconHelper.getInstance(mContext).getIconByUserId(roomId, false)
                , R.mipmap.icon_user_detail, ivUserHead);
        setContentView(mRootView);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the head item at once. In single mode this is the only item sent per
                // click.
                sendNextMsg();

                if (!isSingle) {
                    // keep sending the remaining messages one at a time
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            sendNextMsg();
                            if (mItems != null && mItems.size() > 0) {
                                mHandler.postDelayed(this, 300);
                            }
                        }
                    });
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvName.setText(roomName);
        tv_content = mRootView.findViewById(R.id.tv_content);
        sendPrompt();
    }

    /**
     * Sends and then removes the head item, so each item is dispatched once. It does nothing on a
     * null or empty list, which is what ends the handler loop.
     */
    private void sendNextMsg() {
        if (mItems != null && mItems.size() > 0) {
            send(mItems.get(0));
            mItems.remove(0);

        }
    }

    /**
     * Chooses the preview. With exactly one item it dispatches on the concrete message type; with
     * several it shows a formatted count and keeps the note field visible. With zero it leaves the
     * layout untouched.
     */
    private void sendPrompt() {

        if (mItems.size() == 1) {
            mBean = mItems.get(0);
            // Order matters only where types could overlap. Message types not listed here leave
            // tv_content at its layout default.
            if (mBean instanceof TextMessage) {
                initTextView((TextMessage) mBean);
            } else if (mBean instanceof MyTextMessage) {
                initMyTextView((MyTextMessage) mBean);
            } else if (mBean instanceof ReplyMessage) {
                initReplyView((ReplyMessage) mBean);
            } else if (mBean instanceof VoiceMessage) {
                tv_content.setText("[" + mContext.getString(R.string.txt_voices) + "]");
            } else if (mBean instanceof EmojiMessage) {
                tv_content.setText(mContext.getResources().getString(R.string.txt_sticker));
            } else if (mBean instanceof CustomEmojiMessage) {
                tv_content.setText(mContext.getResources().getString(R.string.txt_sticker));
            } else if (mBean instanceof ImageMessage)
                initImageView((ImageMessage) mBean);
            else if (mBean instanceof RichContentMessage) {
                initRichContentView((RichContentMessage) mBean);
            } else if (mBean instanceof FileMessage) {
                initFileContentView((FileMessage) mBean);
            } else if (mBean instanceof CombMessage) {
                initCombContentView((CombMessage) mBean);
            } else if (mBean instanceof LocationMessage) {
                tv_content.setText("[" + mContext.getString(R.string.txt_location) + "]");
            } else if (mBean instanceof SightMessage) {
                tv_content.setText("[" + mContext.getString(R.string.txt_vedio) + "]");
            }

            // Sharing a single item hides the note field regardless of type.
            if (isShare) {
                et_url_content.setVisibility(ViewUtils.getVisible(false));
            }
        } else {
            if (mItems.size() == 0) return;
            // Example: three items fill the count placeholder in the format string with 3.
            tv_content.setText(String.format(mContext.getString(R.string.txt_transpond_sum_msg), mItems.size()));
            et_url_content.setVisibility(ViewUtils.getVisible(true));
        }

    }

    /**
     * Shows the text with emoji spans. It is skipped in multi mode, where the count summary stays
     * in tv_content. The content is passed through PrepostUtil.afterPost first, and if that
     * throws, the raw content is shown instead.
     */
    private void initTextView(TextMessage textMessage) {
        if (!isSingle) return;

        String content = "";
        try {
            content = PrepostUtil.afterPost(textMessage.getContent());
        } catch (Exception e) {
            e.printStackTrace();
            content = textMessage.getContent();
        }

        tv_content.setText(EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, content));
    }

    /**
     * Same preview logic as initTextView for the custom text type, including the single-mode check
     * and the raw-content fallback.
     */
    private void initMyTextView(MyTextMessage textMessage) {
        if (!isSingle) return;

        String content = "";
        try {
            content = PrepostUtil.afterPost(textMessage.getContent());
        } catch (Exception e) {
            e.printStackTrace();
            content = textMessage.getContent();
        }

        tv_content.setText(EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, content));
    }

    /**
     * Unlike the two text previews this runs without checking isSingle. It uses the same afterPost
     * step with a raw-content fallback.
     */
    private void initReplyView(ReplyMessage textMessage) {
        String content = "";
        try {
            content = PrepostUtil.afterPost(textMessage.getContent());
        } catch (Exception e) {
            e.printStackTrace();
            content = textMessage.getContent();
        }
        tv_content.setText(EmojiUtils.getInstance().convertNormalStringToSpannableString(mContext, content));
    }

    /**
     * Replaces the text line with an image area. In share mode it recomputes isSingle from the
     * list size, which changes how the send callbacks decide when the whole forward is finished.
     */
    private void initImageView(ImageMessage ImageMessage) {
        if (isShare) {
            isSingle = mItems.size() <= 1;
        }
        tv_content.setVisibility(ViewUtils.getVisible(false));
        LinearLayout ll_image = mRootView.findViewById(R.id.ll_image);
        ImageView iv_image = mRootView.findViewById(R.id.iv_image);
        RecyclerView rv = mRootView.findViewById(R.id.lv);
        // One item shows its thumbnail as a rounded image. Otherwise all items are shown in a
        // three-column grid backed by the live mItems list.
        if (mItems.size() == 1) {
            iv_image.setVisibility(ViewUtils.getVisible(true));
            rv.setVisibility(ViewUtils.getVisible(false));
            LoadImage.displyRound(mContext, ImageMessage.getThumUri(), iv_image);
        } else {
            iv_image.setVisibility(ViewUtils.getVisible(false));
            rv.setVisibility(ViewUtils.getVisible(true));
            TranspondImageAdapter adapter = new TranspondImageAdapter(R.layout.item_transpond_image, mItems);
            rv.setLayoutManager(LayoutManagerUtils.getGridLayoutManager(mContext, 3));
            rv.setAdapter(adapter);
        }
        ll_image.setVisibility(ViewUtils.getVisible(true));
    }

    /**
     * Link-card preview shown only in single mode. The local lookup of et_url_content resolves the
     * same view ID as the field, so both refer to the same note field.
     */
    private void initRichContentView(RichContentMessage Content) {
        if (!isSingle) return;

        tv_content.setVisibility(ViewUtils.getVisible(false));
        LinearLayout ll_url_content = mRootView.findViewById(R.id.ll_url_content);
        TextView tv_pncard_content = mRootView.findViewById(R.id.tv_pncard_content);

        LinearLayout ll_url_info = mRootView.findViewById(R.id.ll_url_info);
        ImageView iv_url = mRootView.findViewById(R.id.iv_url);
        TextView tv_url = mRootView.findViewById(R.id.tv_url);

        EditText et_url_content = mRootView.findViewById(R.id.et_url_content);

        ll_url_content.setVisibility(ViewUtils.getVisible(true));
        // For a pnCard the link row is hidden and the title is shown after the service-number
        // label. In that branch the hint is set but the field is hidden right after.
        if (TextUtils.equals("pnCard", api_type)) {
            ll_url_info.setVisibility(View.GONE);
            tv_pncard_content.setVisibility(View.VISIBLE);
            et_url_content.setHint(mContext.getString(R.string.text_share_pncard_hind));
            et_url_content.setVisibility(ViewUtils.getVisible(false));
            tv_pncard_content.setText(mContext.getString(R.string.txt_service_number) + ":" + Content.getTitle());
        } else {
            // The regular link card shows the message image, or the link icon as placeholder, next
            // to the title.
            LoadImage.displyRound(mContext, Content.getImgUrl(), R.mipmap.group_file_link, iv_url);
            tv_url.setText(Content.getTitle());
            ll_url_info.setVisibility(ViewUtils.getVisible(true));
            ll_url_content.setVisibility(ViewUtils.getVisible(true));
            et_url_content.setVisibility(ViewUtils.getVisible(false));
        }

    }

    /**
     * File preview in single mode: an icon chosen from the file name plus the name itself, with
     * the note field hidden.
     */
    private void initFileContentView(FileMessage fileMessage) {
        if (!isSingle) return;

        tv_content.setVisibility(ViewUtils.getVisible(false));
        LinearLayout ll_url_content = mRootView.findViewById(R.id.ll_url_content);

        LinearLayout ll_url_info = mRootView.findViewById(R.id.ll_url_info);
        ImageView iv_url = mRootView.findViewById(R.id.iv_url);
        TextView tv_url = mRootView.findViewById(R.id.tv_url);

        FileToImage.setIcon(mContext, iv_url, iv_url, fileMessage.getName());

        tv_url.setText(fileMessage.getName());
        ll_url_content.setVisibility(ViewUtils.getVisible(true));
        et_url_content.setVisibility(ViewUtils.getVisible(false));
        ll_url_info.setVisibility(ViewUtils.getVisible(true));
    }

    /**
     * Merged-message preview shows only its title, in single mode.
     */
    private void initCombContentView(CombMessage combMessage) {
        if (!isSingle) return;

        tv_content.setText(combMessage.getTitle());
        et_url_content.setVisibility(ViewUtils.getVisible(false));
    }

    /**
     * Returns this so the listener can be chained onto construction before show().
     */
    public TranspondDialog setMenuListener(IDialogListener mDialogListener) {
        this.mDialogListener = mDialogListener;
        return this;
    }

    /**
     * Turns one queued item into a new content object built from the original's fields and sends
     * it. Images and files in share mode, and all location messages, leave through their own
     * senders and return early. Every other result falls through to sendContent. A type not
     * matched below is sent as the original object.
     */
    private void send(MessageContent bean) {
        LogUtils.e("------我来发送了");


        if (bean instanceof ImageMessage) {
            if (isShare) {
                sendImage(bean);
                return;
            }
            // Copies the URIs, full-size flag, base64 data, thumbnail and extra into a fresh image
            // message.
            ImageMessage newImageMessage = new ImageMessage();
            ImageMessage imageMessage = (ImageMessage) bean;
            newImageMessage.setLocalUri(imageMessage.getLocalUri());
            newImageMessage.setRemoteUri(imageMessage.getRemoteUri());
            newImageMessage.setIsFull(imageMessage.isFull());
            newImageMessage.setBase64(imageMessage.getBase64());
            newImageMessage.setThumUri(imageMessage.getThumUri());
            newImageMessage.setExtra(imageMessage.getExtra());

            bean = newImageMessage;
        } else if (bean instanceof TextMessage) {
            // Rebuilt from the content alone. The preview is refreshed with the copy, which only
            // renders in single mode.
            bean = TextMessage.obtain(((TextMessage) bean).getContent());
            initTextView((TextMessage) bean);
        } else if (bean instanceof MyTextMessage) {
            bean = MyTextMessage.obtain(((MyTextMessage) bean).getContent());
            initMyTextView((MyTextMessage) bean);
        } else if (bean instanceof RichContentMessage) {

            RichContentMessage richContentMessage = (RichContentMessage) bean;
            LogUtils.e("-----RichContentMessage-:" + richContentMessage.getTitle() + "----:" + richContentMessage.getContent() + "-----:" + richContentMessage.getImgUrl() + "----:" + richContentMessage.getUrl());
            RichContentMessage newRich = RichContentMessage.obtain(richContentMessage.getTitle(), richContentMessage.getContent(), richContentMessage.getImgUrl(), richContentMessage.getUrl());
            // Only when both the room name and a type tag are present is the extra replaced by a
            // JSON SendInfoBean carrying them. Otherwise the original extra is kept.
            if (!TextUtils.isEmpty(roomName) && !TextUtils.isEmpty(api_type)) {
                newRich.setExtra(JsonUtils.toJson(new SendInfoBean(roomName, api_type)).toString());
            } else {
                newRich.setExtra(richContentMessage.getExtra());
            }
            initRichContentView(newRich);
            bean = newRich;
        } else if (bean instanceof FileMessage) {

            // Share mode hands the file to sendFile and returns before the non-share copy below is
            // built.
            if (isShare) {
                FileMessage fileMessage = (FileMessage) bean;
                FileMessage newFileMessage = FileMessage.obtain(fileMessage.getLocalPath());
                newFileMessage.setSize(fileMessage.getSize());
                newFileMessage.setFileUrl(fileMessage.getFileUrl());
                newFileMessage.setType(fileMessage.getType());
                newFileMessage.setExtra(JsonUtils.toJson(new SendInfoBean(roomName)).toString());
                LogUtils.e("----name :" + fileMessage.getName());
                newFileMessage.setName(fileMessage.getName());
                sendFile(bean);
                return;
            }

            FileMessage fileMessage = (FileMessage) bean;
            // The non-share copy is created from the remote file URL and carries a JSON extra
            // holding the room name.
            FileMessage newFileMessage = FileMessage.obtain(fileMessage.getFileUrl());
            newFileMessage.setSize(fileMessage.getSize());
            newFileMessage.setFileUrl(fileMessage.getFileUrl());
            newFileMessage.setType(fileMessage.getType());
            newFileMessage.setExtra(JsonUtils.toJson(new SendInfoBean(roomName)).toString());
            LogUtils.e("----name :" + fileMessage.getName());
            newFileMessage.setName(fileMessage.getName());
            // In group conversations a file name is derived from the part of the URL after "group"
            // and before "?token". Example: a URL containing "/group/a.pdf?token=x" yields
            // "group/a.pdf".
            if (conversationType.equals(Conversation.ConversationType.GROUP)) {
                String url = newFileMessage.getFileUrl().toString();
                if (url.contains("group")) {
                    String filename = "group" + url.split("\\?token")[0].split("group")[1];
                }
            }
            bean = newFileMessage;
        } else if (bean instanceof CombMessage) {
            CombMessage comb = (CombMessage) bean;
            // Merged messages keep their title, content, message ids and the combined messages
            // themselves.
            bean = CombMessage.obtain(comb.getTitle(), comb.getContent(), comb.getMessageIds(), comb.getCombineMessages());
        } else if (bean instanceof VoiceMessage) {
            VoiceMessage voiceMessage = (VoiceMessage) bean;
            bean = VoiceMessage.obtain(voiceMessage.getUri(), voiceMessage.getDuration());
        } else if (bean instanceof EmojiMessage) {
            bean = EmojiMessage.obtain(((EmojiMessage) bean).getContent());
        } else if (bean instanceof ReplyMessage) {
            // A reply is forwarded as a plain custom text message holding only the reply's
            // content.
            bean = MyTextMessage.obtain(((ReplyMessage) bean).getContent());
            initMyTextView((MyTextMessage) bean);
        } else if (bean instanceof SightMessage) {
            SightMessage sightMessage = (SightMessage) bean;
            // Video is rebuilt from thumbnail, local path and duration, then the remote media URL
            // is copied over.
            SightMessage newSightMessage = SightMessage.obtain(sightMessage.getThumbUri(), sightMessage.getLocalPath(), sightMessage.getDuration());
            newSightMessage.setMediaUrl(sightMessage.getMediaUrl());
            bean = newSightMessage;
        } else if (bean instanceof LocationMessage) {
            LocationMessage locationMessage = (LocationMessage) bean;
            LocationMessage newLocationMessage = LocationMessage.obtain(locationMessage.getLat(), locationMessage.getLng(), locationMessage.getPoi(), locationMessage.getImgUri());
            // The preview image becomes a static map URL centred on the longitude and latitude,
            // zoom 16, scale 2, 408*240 pixels, with a marker at the same point.
            String uri = "http://restapi.amap.com/v3/staticmap?location=" + newLocationMessage.getLng() + "," + newLocationMessage.getLat() + "&zoom=16&scale=2&size=408*240&markers=mid,,A:" + newLocationMessage.getLng() + "," + newLocationMessage.getLat() + "&key=YOUR_AMAP_KEY";
            newLocationMessage.setExtra(locationMessage.getExtra());
            newLocationMessage.setImgUri(Uri.parse(uri));
            sendlocalMessage(newLocationMessage);
            return;
        }

        // The null check matters only for an original item that was null, since every branch above
        // assigns a new object.
        if (bean != null) {
            sendContent(bean);
        }
    }

    /**
     * Sends a location. The optional detail text is read from the extra when it is valid JSON with
     * a non-empty detail. Any parse failure leaves the text empty instead of aborting the send.
     */
    private void sendlocalMessage(LocationMessage mLocationMessage) {
        String txt = "";
        try {
            if (!TextUtils.isEmpty(mLocationMessage.getExtra()) && JsonUtils.isJSONValid(mLocationMessage.getExtra())) {
                SendInfoBean baseBean = JsonUtils.getBaseBean(mLocationMessage.getExtra(), SendInfoBean.class);
                if (baseBean != null && !TextUtils.isEmpty(baseBean.getDetial())) {
                    txt = baseBean.getDetial();
                }
            }
        } catch (Exception e) {

        }

        chatModel.sendLocation(roomId, roomName, txt, conversationType, mLocationMessage, false, new OnResponseListener<Message>() {
            @Override
            public void onAttached(Message message) {
                super.onAttached(message);
            }

            @Override
            public void onSuccess(Message message) {
                // Each confirmation decrements the pending count, publishes the sent message as a
                // sticky event and asks group members for read receipts.
                itemSize--;
                EventBus.getDefault().postSticky(message);
                if (message.getConversationType() == Conversation.ConversationType.GROUP) {
                    sendReadReceiptRequest(message);
                }
                // Unlike the other senders, this waits on the queue being empty rather than on
                // itemSize, so the alert can appear while earlier sends are still unanswered.
                if (!isSingle && mItems != null && mItems.size() != 0)
                    return;

                if ((message.getSentStatus() == Message.SentStatus.SENT) && !isDialogShow) {
                    isDialogShow = true;
                    AlertDialogUtils.showDialog(mContext, mContext.getString(R.string.text_transpond_success), R.mipmap.dialog_sure, new AlertDialogUtils.DialogInterface() {
                        @Override
                        public void onPositive() {
                            finishDialog();
                        }
                    });
                }
                // The typed note goes out only after the last pending item, and only if it is
                // non-empty.
                if (itemSize == 0) {
                    if (!TextUtils.isEmpty(et_url_content.getText().toString())) {
                        sendEtContent();
                    }
                }

            }

            // An error still counts as an answered send so the pending count can reach zero.
            @Override
            public void onError(Message message) {
                super.onError(message);
                itemSize--;
            }

            // This failure path neither decrements the count nor closes the dialog.
            @Override
            public void onFailed(String message, String errorCode) {
            }
        });
    }

    /**
     * Generic send path for the rebuilt contents from send.
     */
    private void sendContent(MessageContent content) {
        chatModel.send(roomId, roomName, conversationType, content,false, new OnResponseListener<Message>() {
            @Override
            public void onSuccess(Message message) {
                itemSize--;
                EventBus.getDefault().postSticky(message);
                if (message.getConversationType() == Conversation.ConversationType.GROUP) {
                    sendReadReceiptRequest(message);
                }

                // In multi mode, intermediate confirmations return here. Example with three items:
                // itemSize goes 3, 2, 1, 0, and only the third success shows the alert and sends
                // the note.
                if (!isSingle && itemSize != 0)
                    return;

                // The alert requires the SENT status. Its confirm button closes the dialog and
                // notifies the host through finishDialog.
                if ((message.getSentStatus() == Message.SentStatus.SENT) && !isDialogShow) {
                    isDialogShow = true;
                    AlertDialogUtils.showDialog(mContext, mContext.getString(R.string.text_transpond_success), R.mipmap.dialog_sure, new AlertDialogUtils.DialogInterface() {
                        @Override
                        public void onPositive() {
                            finishDialog();
                        }
                    });
                }
                if (itemSize == 0) {
                    if (!TextUtils.isEmpty(et_url_content.getText().toString())) {
                        sendEtContent();
                    }
                }


            }

            // A failure counts as answered. The dialog closes only if nothing is left in the
            // queue, without the success alert or the note.
            @Override
            public void onFailed(String message, String errorCode) {
                itemSize--;
                if (mItems == null || mItems.size() == 0)
                    finishDialog();
            }
        });
    }

    /**
     * Share-mode image path. Its callbacks follow the same counting, alert and note rules as
     * sendContent.
     */
    private void sendImage(MessageContent content) {
        chatModel.sendImage(roomId, roomName, conversationType, content,false, new OnResponseListener<Message>() {
            @Override
            public void onSuccess(Message message) {
                itemSize--;
                EventBus.getDefault().postSticky(message);
                if (message.getConversationType() == Conversation.ConversationType.GROUP) {
                    sendReadReceiptRequest(message);
                }

                if (!isSingle && itemSize != 0)
                    return;

                if ((message.getSentStatus() == Message.SentStatus.SENT) && !isDialogShow) {
                    isDialogShow = true;
                    AlertDialogUtils.showDialog(mContext, mContext.getString(R.string.text_transpond_success), R.mipmap.dialog_sure, new AlertDialogUtils.DialogInterface() {
                        @Override
                        public void onPositive() {
                            finishDialog();
                        }
                    });
                }
                if (itemSize == 0) {
                    if (!TextUtils.isEmpty(et_url_content.getText().toString())) {
                        sendEtContent();
                    }
                }


            }

            @Override
            public void onFailed(String message, String errorCode) {
                itemSize--;
                if (mItems == null || mItems.size() == 0)
                    finishDialog();
            }
        });
    }

    /**
     * Share-mode file path with the same counting, alert and note rules as sendContent.
     */
    public void sendFile(MessageContent content) {
        chatModel.sendFile(roomId, roomName, conversationType, content,false, new OnResponseListener<Message>() {
            @Override
            public void onSuccess(Message message) {
                itemSize--;
                EventBus.getDefault().postSticky(message);
                if (message.getConversationType() == Conversation.ConversationType.GROUP) {
                    sendReadReceiptRequest(message);
                }
                if (!isSingle && itemSize != 0)
                    return;

                if ((message.getSentStatus() == Message.SentStatus.SENT) && !isDialogShow) {
                    isDialogShow = true;
                    AlertDialogUtils.showDialog(mContext, mContext.getString(R.string.text_transpond_success), R.mipmap.dialog_sure, new AlertDialogUtils.DialogInterface() {
                        @Override
                        public void onPositive() {
                            finishDialog();
                        }
                    });
                }
                if (itemSize == 0) {
                    if (!TextUtils.isEmpty(et_url_content.getText().toString())) {
                        sendEtContent();
                    }
                }


            }

            @Override
            public void onFailed(String message, String errorCode) {
                itemSize--;
                if (mItems == null || mItems.size() == 0)
                    finishDialog();
            }
        });
    }


    /**
     * Requests read receipts for a sent group message; both outcomes are ignored.
     */
    public void sendReadReceiptRequest(Message mBean) {
        chatModel.sendReadReceiptRequest(mBean, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    /**
     * Sends the typed note as a plain text message after all items are confirmed. Success only
     * publishes it. Failure closes this dialog and shows a failure alert whose confirm calls
     * finishDialog.
     */
    public void sendEtContent() {
        TextMessage messageContent = TextMessage.obtain(et_url_content.getText().toString());
        chatModel.send(roomId, roomName, conversationType, messageContent,false, new OnResponseListener<Message>() {
            @Override
            public void onSuccess(Message message) {
                EventBus.getDefault().postSticky(message);
                if (message.getConversationType() == Conversation.ConversationType.GROUP) {
                    sendReadReceiptRequest(message);
                }
            }

            @Override
            public void onFailed(String message, String errorCode) {
                dismiss();
                AlertDialogUtils.showDialog(mContext, mContext.getString(R.string.text_transpond_fail), R.mipmap.dialog_error, new AlertDialogUtils.DialogInterface() {
                    @Override
                    public void onPositive() {
                        finishDialog();
                    }
                });
            }
        });
    }


    /**
     * Closes the dialog first, then tells the host, if a listener was set, that forwarding has
     * ended.
     */
    private void finishDialog() {
        dismiss();
        if (mDialogListener != null) {
            mDialogListener.finishDialog();
        }

    }

    /**
     * Implemented by the host screen to react once the forward flow has finished, either after the
     * success alert or after a failure.
     */
    public interface IDialogListener {
        void finishDialog();
    }


}
