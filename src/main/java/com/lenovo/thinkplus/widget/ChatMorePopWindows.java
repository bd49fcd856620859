/*
 * Builds a menu window for one chat message: rows in the inflated layout are shown or hidden by
 * the message content class and the conversation type, and taps become action strings for the
 * host. The constructor runs initView, then initListener, then initConfiguration, so the rows
 * exist before listeners attach and before the layout becomes the content view. initView also
 * measures the layout, so getHight and getWidth can give a pixel size the caller uses to place the
 * window before showing it. Copy and the tiku entry are handled here. Every other row dismisses
 * the window and passes an action string with the message to IChatMoreListener.onChatMore.
 */
package com.lenovo.thinkplus.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.activity.mofang.MofangActivity;
import com.lenovo.thinkplus.bean.SendInfoBean;
import com.lenovo.thinkplus.dbhelper.CollectEmojiHelper;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.PrepostUtil;
import com.lenovo.thinkplus.utils.StringUtils;
import com.lenovo.thinkplus.utils.ViewUtils;

import io.rong.imlib.location.message.RealTimeLocationStartMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class ChatMorePopWindows extends PopupWindow implements View.OnClickListener {
    /**
     * Menu rows looked up in initView. Each one's visibility is set by the setXxxVisible helpers,
     * and a row that no rule touches keeps the visibility the layout XML gives it.
     */
    private LinearLayout ll_menu_copy,ll_menu_translate,
            ll_menu_transpond,ll_menu_withdraw,ll_bg,
            ll_menu_add_face,ll_menu_replay,ll_menu_delete,
            ll_menu_collect;

    private TextView tv_menu_multipe;
    private TextView tv_menu_tiku;

    private View mView;
    private Context mContext;
    /**
     * The one message this window acts on, fixed at construction; every visibility rule and click
     * handler reads its content type from here.
     */
    private Message mItems;

    private IChatMoreListener chatMoreListener;
    /**
     * onChatMore receives one of "translate", "transpond", "widthdraw", "collect", "replay",
     * "delete", "multipe" or "collectface", exactly as spelled in onClick. dismissPopupWindows
     * fires from the dismiss listener on every dismissal, including the one each click triggers.
     */
    public interface IChatMoreListener{
        void onChatMore(String action,Message item);
        void dismissPopupWindows();
    }
    /**
     * Set this before the window can be tapped, because onClick calls chatMoreListener without a
     * null check for every action except copy and tiku.
     */
    public void setChatMoreListener(IChatMoreListener listener){
        this.chatMoreListener=listener;
    }
    /**
     * The order matters: initListener needs the views found by initView, and initConfiguration
     * installs the mView that initView inflates.
     */
    public ChatMorePopWindows(Context mContext,Message items) {
        super(mContext);
        this.mContext=mContext;
        this.mItems=items;
        initView();
        initListener();
        initConfiguration();
    }

    /**
     * Wraps the content so the window's size follows the visible rows.
     */
    void initConfiguration(){
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // Outside touches and the back key dismiss the window through the background drawable
        // together with the outside-touch and focus flags; the transparent colour keeps the
        // layout's own background the only one visible.
        ColorDrawable colorDrawable = new ColorDrawable(mContext.getResources().getColor(R.color.transparent));
        setBackgroundDrawable(colorDrawable);
        setOutsideTouchable(true);
        setFocusable(true);

    }

    /**
     * Inflates with a null parent because a PopupWindow has no parent view, then applies the
     * visibility rules before measuring.
     */
    void initView(){
        mView= LayoutInflater.from(mContext).inflate(R.layout.layout_chat_more_popwindows,null);
        ll_bg=(LinearLayout)mView.findViewById(R.id.ll_bg);
        ll_menu_add_face=(LinearLayout)mView.findViewById(R.id.ll_menu_add_face);
        ll_menu_copy=(LinearLayout)mView.findViewById(R.id.ll_menu_copy);
        ll_menu_translate=(LinearLayout)mView.findViewById(R.id.ll_menu_translate);
        ll_menu_transpond=(LinearLayout)mView.findViewById(R.id.ll_menu_transpond);
        ll_menu_withdraw=(LinearLayout)mView.findViewById(R.id.ll_menu_withdraw);
        ll_menu_collect=(LinearLayout)mView.findViewById(R.id.ll_menu_collect);
        ll_menu_delete=(LinearLayout)mView.findViewById(R.id.ll_menu_delete);
        ll_menu_replay=(LinearLayout)mView.findViewById(R.id.ll_menu_replay);
        tv_menu_multipe=(TextView)mView.findViewById(R.id.tv_menu_multipe);
        tv_menu_tiku =(TextView)mView.findViewById(R.id.tv_menu_tiku);
         // A recall notice returns here, so no visibility is changed and no measurement happens;
         // getHight and getWidth then report 0 until the view has been laid out.
         if(mItems.getContent() instanceof RecallNotificationMessage){
             return;
         }
         // In a group chat, collect is hidden for every content type; setCollectVisible(false)
         // below hides it again in any case.
         if(mItems.getConversationType()== Conversation.ConversationType.GROUP){
             if(mItems.getContent() instanceof TextMessage || mItems.getContent() instanceof ImageMessage){
                 setRightMoreVivible(true);
                 setCollectVisible(false);

             }else {
                 setCollectVisible(false);
             }

         }
        // The tiku entry is offered only for the two text types, matching the two branches of its
        // click handler.
        if(mItems.getContent() instanceof TextMessage || mItems.getContent() instanceof MyTextMessage) {
            setTikuVisible(true);
        }else{
            setTikuVisible(false);
        }
        // Multi-select is turned on first so setNormalVisible can turn it off again for types such
        // as voice or public-service text.
        setMultipeVisible(true);
        setNormalVisible(true);
        // Runs after setNormalVisible, so collect ends up hidden for every message that reaches
        // this point, whatever the branches above chose.
        setCollectVisible(false);
        // UNSPECIFIED specs with size 0 let the layout take its natural size, which shrinks as
        // rows are set to hidden, so measuring must come after all the visibility calls.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        mView.measure(widthSpec, heightSpec);//先进行测量再限制范围
    }
    void initListener(){
        ll_menu_add_face.setOnClickListener(this);
        ll_menu_copy.setOnClickListener(this);
        ll_menu_translate.setOnClickListener(this);
        ll_menu_transpond.setOnClickListener(this);
        ll_menu_withdraw.setOnClickListener(this);
        ll_menu_collect.setOnClickListener(this);
        ll_menu_delete.setOnClickListener(this);
        ll_menu_replay.setOnClickListener(this);
        tv_menu_multipe.setOnClickListener(this);
        tv_menu_tiku.setOnClickListener(this);

        // Forwards every dismissal to the host, whether it comes from a menu tap or an outside
        // touch.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if(chatMoreListener!=null){
                    chatMoreListener.dismissPopupWindows();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Every case calls dismiss() before acting, so dismissPopupWindows reaches the host before
        // onChatMore does.
        switch (view.getId()) {
            case R.id.ll_menu_copy:
                dismiss();
                // Plain text is copied as is. MyTextMessage content is first put through
                // PrepostUtil.afterPost, and the raw content is copied if that throws.
                if (mItems.getContent() instanceof TextMessage) {
                    StringUtils.copyTxt(mContext, ((TextMessage) mItems.getContent()).getContent());
                } else if (mItems.getContent() instanceof MyTextMessage) {
                    MyTextMessage content = (MyTextMessage) mItems.getContent();
                    String str;
                    try {
                        str = PrepostUtil.afterPost(content.getContent());
                    } catch (Exception e) {
                        e.printStackTrace();
                        str = content.getContent();
                    }
                    StringUtils.copyTxt(mContext, str);
                }
                break;
            case R.id.ll_menu_translate:
                dismiss();
                chatMoreListener.onChatMore("translate", mItems);
                break;
            case R.id.ll_menu_transpond:
                dismiss();
                chatMoreListener.onChatMore("transpond", mItems);
                break;
            case R.id.ll_menu_withdraw:
                dismiss();
                chatMoreListener.onChatMore("widthdraw", mItems);
                break;
            case R.id.ll_menu_collect:
                dismiss();
                chatMoreListener.onChatMore("collect", mItems);
                break;
            case R.id.ll_menu_replay:
                dismiss();
                chatMoreListener.onChatMore("replay", mItems);
                break;
            case R.id.ll_menu_delete:
                dismiss();
                chatMoreListener.onChatMore("delete", mItems);
                break;
            case R.id.tv_menu_multipe:
                dismiss();
                chatMoreListener.onChatMore("multipe", mItems);
                break;
            // Opens MofangActivity with request code 123, so the result comes back to the hosting
            // Activity's onActivityResult. mContext must be an Activity here, or the cast fails.
            case R.id.tv_menu_tiku:
                dismiss();
                if(mItems.getContent() instanceof TextMessage){
                    Intent intent = new Intent(mContext, MofangActivity.class);
                    // For TextMessage the "content" extra holds the message object itself, while
                    // the MyTextMessage branch below puts a String under the same key, so the
                    // receiver must handle both types.
                    intent.putExtra("content", (TextMessage)mItems.getContent());
                    ((Activity) mContext).startActivityForResult(intent, 123);
                }else if(mItems.getContent() instanceof MyTextMessage ){
                    MyTextMessage myTextMessage = (MyTextMessage)(mItems.getContent());
                    String s;
                    try {
                        // The same afterPost-with-fallback used for copy, so the activity gets the
                        // same text that copy would put on the clipboard.
                        s = PrepostUtil.afterPost(myTextMessage.getContent());
                    } catch (Exception e) {
                        e.printStackTrace();
                        s = myTextMessage.getContent();
                    }
                    Intent intent = new Intent(mContext, MofangActivity.class);
                    intent.putExtra("content", s);
                    ((Activity) mContext).startActivityForResult(intent, 123);
                }

                break;

            case R.id.ll_menu_add_face:
                dismiss();
                chatMoreListener.onChatMore("collectface", mItems);
                break;
        }
    }

    //文字单击的时候，左边多为自己发送的消息，右边为对方接收到的消息
    private void setLeftMoreVisible(boolean b){
        
    }
    private void setRightMoreVivible(final boolean b){
         
    }

    /**
     * 自己发送的消息与自己接收的消息单击出来的一样
     * @param b
     */
    void  setNormalVisible(boolean b){
        
        // Example: text in a PRIVATE chat shows copy, translate, transpond, multi-select, reply
        // and delete, and hides collect.
        if(mItems.getContent() instanceof TextMessage || mItems.getContent() instanceof MyTextMessage){

            if(mItems.getConversationType()== Conversation.ConversationType.PRIVATE){
                setCopyVisible(b);

                setTranslateVisible(b);
                setTranspondVisible(b);
                setMultipeVisible(true);
                setReplayVisible(true);
                setCollectVisible(false);
                setDeleteVisible(b);
                setReplayVisible(true);
            }else if(mItems.getConversationType()== Conversation.ConversationType.GROUP){
                setCopyVisible(b);
                setTranslateVisible(b);
                setRightMoreVivible(true);
                setReplayVisible(true);
                setDeleteVisible(b);
                setMultipeVisible(true);
                setCollectVisible(false);

                setTranspondVisible(b);
                setReplayVisible(true);
           }else if(mItems.getConversationType()==Conversation.ConversationType.APP_PUBLIC_SERVICE){
                setCopyVisible(b);
                setTranslateVisible(b);
                setTranspondVisible(false);
                setDeleteVisible(false);
                setMultipeVisible(false);
           }
        }else if(mItems.getContent() instanceof ImageMessage){
             // Images get add-face, so a received picture can be saved as a sticker through the
             // "collectface" action.
             setCopyVisible(false);
            setTranspondVisible(b);
            setReplayVisible(true);
            setMultipeVisible(b);
            setTranslateVisible(false);
            setReplayVisible(true);
            setDeleteVisible(b);
            setAddFaceVisible(true);
        }else if(mItems.getContent() instanceof VoiceMessage){
             setCopyVisible(false);
             setTranspondVisible(b);
             setDeleteVisible(b);
            setReplayVisible(false);
            setTranslateVisible(false);
            setMultipeVisible(false);
            setCollectVisible(false);
        }else if(mItems.getContent() instanceof FileMessage){
            setCopyVisible(false);
            setReplayVisible(false);
            setTranspondVisible(b);
            setWithdrawVisible(false);
            setTranslateVisible(false);
            setDeleteVisible(b);
            setReplayVisible(false);
            setCollectVisible(false);
        }else if(mItems.getContent() instanceof RichContentMessage){
            RichContentMessage m=(RichContentMessage)mItems.getContent();
            setDeleteVisible(b);
            setReplayVisible(false);
            // Forwarding is hidden only when extra parses to a SendInfoBean whose api_type is
            // exactly "group_notice"; an empty extra or any other api_type keeps transpond shown.
            if(!TextUtils.isEmpty(m.getExtra())){
                SendInfoBean sendInfoBean = JsonUtils.getBaseBean(m.getExtra(), SendInfoBean.class);
                String api_type = sendInfoBean.getApi_type();
                if(!TextUtils.isEmpty(api_type) && "group_notice".equals(api_type)){
                    setTranspondVisible(false);
                }else{
                    setTranspondVisible(b);
                }
            }else{
                setTranspondVisible(b);
            }
        }else if(mItems.getContent() instanceof RedPacketMessage){
            setReplayVisible(false);
            setDeleteVisible(b);
            setCollectVisible(false);
            setTranslateVisible(false);
        }else if(mItems.getContent() instanceof  EmojiMessage){
            setTranspondVisible(true);
            setDeleteVisible(true);
            setTranslateVisible(false);
            EmojiMessage content = (EmojiMessage)(mItems.getContent());

                try {
                    String s=PrepostUtil.prePostMD5(content.getContent());
                    setAddFaceVisible(CollectEmojiHelper.getInstance(mContext).find(s)==null);
                } catch (Exception e) {
                    e.printStackTrace();
                    setAddFaceVisible(true);
                }

        }else if(mItems.getContent() instanceof  CustomEmojiMessage){
            CustomEmojiMessage content=(CustomEmojiMessage)(mItems.getContent());

            // This uses the md5Code carried in the message rather than hashing. With an empty
            // md5Code, add-face keeps its current visibility.
            if(!TextUtils.isEmpty(content.getMd5Code())){
                setAddFaceVisible(CollectEmojiHelper.getInstance(mContext).find(content.getMd5Code())==null);
            }
            setTranspondVisible(true);
            setDeleteVisible(true);
        }else if(mItems.getContent() instanceof SightMessage) {
            setTranspondVisible(true);
            setDeleteVisible(true);
        }else if(mItems.getContent() instanceof LocationMessage){
            setTranspondVisible(true);
            setDeleteVisible(true);
        }else if(mItems.getContent() instanceof ReplyMessage){
            setTranspondVisible(true);
            setWithdrawVisible(true);
            setReplayVisible(true);
            setDeleteVisible(true);
        }else if(mItems.getContent() instanceof RealTimeLocationStartMessage){
            setDeleteVisible(true);
        }

         // Runs after the type chain, so for a TextMessage whose extra parses to a SendInfoBean
         // with a non-empty api_type, withdraw is hidden whatever the branches chose.
         if(mItems.getContent() instanceof TextMessage) {

            TextMessage content=(TextMessage)(mItems.getContent());
            if(!TextUtils.isEmpty(content.getExtra())){
                SendInfoBean sendInfoBean = JsonUtils.getBaseBean(content.getExtra(), SendInfoBean.class);
                if(sendInfoBean!=null && !TextUtils.isEmpty(sendInfoBean.getApi_type())){
                    setWithdrawVisible(false);
                }
            }
        }

    }


    //复制
    private void  setCopyVisible(final boolean visible){
        ll_menu_copy.setVisibility(ViewUtils.getVisible(visible));
    }
    //回复
    private void  setReplayVisible(final boolean visible){
        ll_menu_replay.setVisibility(ViewUtils.getVisible(visible));
    }
    //翻译
    private void  setTranslateVisible(final boolean visible){
        ll_menu_translate.setVisibility(ViewUtils.getVisible(visible));
    }
    //转发
    private void   setTranspondVisible(final boolean visible){
        ll_menu_transpond.setVisibility(ViewUtils.getVisible(visible));
    }
    //撤回
    private void  setWithdrawVisible(final boolean visible){

        ll_menu_withdraw.setVisibility(ViewUtils.getVisible(visible));
    }
    private void setAddFaceVisible(final boolean visible){

        ll_menu_add_face.setVisibility(ViewUtils.getVisible(visible));
    }
    //收藏
    private void setCollectVisible(final boolean visible){

        ll_menu_collect.setVisibility(ViewUtils.getVisible(visible));
    }
    private void  setDeleteVisible(boolean b){
        ll_menu_delete.setVisibility(ViewUtils.getVisible(b));
    }
    private void setMultipeVisible(boolean visible){
        tv_menu_multipe.setVisibility(ViewUtils.getVisible(visible));
    }

    private void setTikuVisible(boolean b){
        tv_menu_tiku.setVisibility(ViewUtils.getVisible(b));
    }

    /**
     * Returns the height measured at the end of initView, in pixels, for positioning the window
     * before it is shown.
     */
    public int getHight(){
        return  mView.getMeasuredHeight();
    }
    /**
     * Overrides PopupWindow.getWidth, which would otherwise return the WRAP_CONTENT constant given
     * to setWidth, so callers get the measured pixel width instead.
     */
    @Override
    public int getWidth(){
        return  mView.getMeasuredWidth();
    }

}
