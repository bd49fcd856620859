/*
 * Presenter for a chat screen that lists a conversation's image and short-video messages in groups
 * and lets the user select, preview, collect, save or delete them. init builds the adapter and
 * queries history around the current message's sent time in both directions. Every page is
 * appended to mAlllist and regrouped through BatchPhotoUtils into mAlllistBatch, which the adapter
 * shows and whose status flags hold the selection. getList copies the checked messages into
 * mCleanlist, which collect, save and delete then use. Saving is a chain: each item removes itself
 * from the head of mCleanlist when it finishes and starts the next one. init must run first, since
 * it creates the adapter the other methods refresh.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.BatchPhotOneAdapter;
import com.lenovo.thinkplus.bean.BatchPhoto;
import com.lenovo.thinkplus.bean.BatchPhotoOne;
import com.lenovo.thinkplus.bean.CleanMessage;
import com.lenovo.thinkplus.dbhelper.RoomHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.impl.ChatModelImpl;
import com.lenovo.thinkplus.model.impl.SearchChatModelImpl;
import com.lenovo.thinkplus.model.impl.SettingModelImpl;
import com.lenovo.thinkplus.tool.CombTranspondUtils;
import com.lenovo.thinkplus.utils.BatchPhotoUtils;
import com.lenovo.thinkplus.utils.DialogUtils;
import com.lenovo.thinkplus.utils.FileUtils;
import com.lenovo.thinkplus.utils.IOUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.utils.LodingUtil;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.utils.SamConstants;
import com.lenovo.thinkplus.utils.TimeUtils;
import com.lenovo.thinkplus.utils.ToastUtils;
import com.lenovo.thinkplus.view.BatchPictureView;
import com.lenovo.thinkplus.widget.ActionSheet;
import com.lenovo.thinkplus.widget.ShowPromptDialog;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BatchPicturePresenter extends BasePresenterImpl<BatchPictureView> {
    private BatchPhotOneAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Filled in init with one unselected BatchPhoto per message from the view's image list.
     */
    private ArrayList<BatchPhoto> messageList;
    private ArrayList<Message> imageLIst;
    /**
     * Zero for the first load; startUpFetch raises it. Zero makes getUpSearchModel anchor on the
     * current image and makes setNewData scroll to that image.
     */
    private int pager = 0;
    /**
     * Holds a sent time in milliseconds. It is compared with anchorSentTime to decide whether
     * paging can continue.
     */
    private long mFirstSentTime = 0;                    //第一条数据的Id
    /**
     * Kept in step with the checkbox toggles and capped at 9 there; setinitStatus resets it and
     * getNotify overwrites it without recounting statuses.
     */
    private int num = 0;                                //选中的数量
    /**
     * Boundary sent time given to both history queries; 0 when there is no current image.
     */
    private long anchorSentTime = 0;
    /**
     * Rebuilt by getList; save and continueSave remove entries from its head as each item
     * finishes.
     */
    private List<Message> mCleanlist;                   //选中的数据
    /**
     * Only ever appended to, so each regroup in setNewData covers every page fetched so far.
     */
    private List<Message> mAlllist = new ArrayList<>(); //所有数据（未分组）
    private List<BatchPhotoOne> mAlllistBatch = new ArrayList<>();// 所有数据（分组后）
    /**
     * Filled in init and passed to both history queries, so only image and sight messages come
     * back.
     */
    private List<String> objList = new ArrayList<>();
    private ChatModelImpl chatModel;
    private SettingModelImpl settingModel;
    private SearchChatModelImpl searchModel;
    public BatchPicturePresenter(Context context) {
        super(context);
        chatModel = new ChatModelImpl(context);
        settingModel = new SettingModelImpl(context);
        searchModel = new SearchChatModelImpl();
    }

    /**
     * Seeds the data, wires the item callbacks and starts loading. With a current message it
     * queries both older and newer history from that message's sent time; without one the anchor
     * is 0 and only the older query is made.
     */
    public void init() {
        objList.add("RC:ImgMsg");
        objList.add("RC:SightMsg");
        adapter = new BatchPhotOneAdapter(R.layout.item_batch_onephoto, null);
        layoutManager = LayoutManagerUtils.getLayoutVertical(getContext());
        getView().setAdapter(adapter, layoutManager);
        messageList = new ArrayList<>();
        imageLIst = getView().getImgList();
        if (imageLIst != null && imageLIst.size() > 0) {
            for (int i = 0; i < imageLIst.size(); i++) {
                BatchPhoto batch = new BatchPhoto(imageLIst.get(i), false);
                messageList.add(batch);
            }
        }
        // Only image or sight content is seeded into mAlllist; other content types of the current
        // message are left out.
        if (getView().getCurrentImg() != null) {
            if (getView().getCurrentImg().getContent() instanceof ImageMessage) {
                mAlllist.add(getView().getCurrentImg());
            } else if (getView().getCurrentImg().getContent() instanceof SightMessage) {
                mAlllist.add(getView().getCurrentImg());
            }
        }
        adapter.setOnItemClickListener(new BatchPhotOneAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition) {
                // Opens the preview with the whole grouped list, the tapped message, the selection
                // count and the view's room state.
                JumpActivityUtils.getInstance(getContext()).jumpBatchPictureShowActivity(mAlllistBatch, mAlllistBatch.get(groupPosition).getBatchPhoto().get(childPosition).getMessage(),
                        getView().getLlVisib(), num, getView().getType(), getView().getRoomId(), getView().getRoomName());
            }

            @Override
            public void onChboxItemClick(int groupPosition, int childPosition) {
                // Unchecking is always allowed, but checking only while num is below 9. For
                // example, with num at 9 a tenth tap shows a toast and leaves the status
                // unchanged.
                if (mAlllistBatch.get(groupPosition).getBatchPhoto().get(childPosition).isStatus()) {
                    mAlllistBatch.get(groupPosition).getBatchPhoto().get(childPosition).setStatus(false);
                    num--;
                } else if (num < 9) {
                    mAlllistBatch.get(groupPosition).getBatchPhoto().get(childPosition).setStatus(true);
                    num++;
                } else {
                    ToastUtils.showText(getContext(), R.string.txt_at_most_nine);
                }
            }
        });

        if (getView().getCurrentImg() != null) {
            anchorSentTime = getView().getCurrentImg().getSentTime();
            getUpSearchModel();
            getDowSearchModel();
        } else {
            anchorSentTime = 0;
            getUpSearchModel();
        }
    }

    /**
     * pager is raised before the fetch so getUpSearchModel takes its paging branch; it is never
     * lowered, so later regroups no longer scroll to the current image.
     */
    public void startUpFetch() {
        pager++;
        getUpSearchModel();
    }

    /**
     * false clears every selection, which also refreshes the list; true only refreshes.
     */
    public void mSetFirst(boolean isFirst) {
        adapter.setIsFirst(isFirst);
        if (!isFirst) {
            setinitStatus();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取会话名称
     */
    public String getRoomName() {
        // Prefers the name stored by RoomHelper; falls back to the view's room name when there is
        // no record or its name is empty.
        String roomName = "";
        if (RoomHelper.getInstance(getContext()).find(getView().getRoomId()) != null) {
            roomName = RoomHelper.getInstance(getContext()).find(getView().getRoomId()).getRoomName();
        }
        return TextUtils.isEmpty(roomName) ? getView().getRoomName() : roomName;
    }

    /**
     * 收藏
     */
    public void mCollectData() {
        // The selection is taken now, before the dialog opens; the positive callback uses that
        // list and takes the conversation type from its first message.
        getList();
        DialogUtils.showNoTitleDialogTranspond(getContext(), new DialogUtils.IDialogCallback() {
            @Override
            public void onPositive(String name) {
                if (mCleanlist == null || mCleanlist.size() == 0) {
                    return;
                }
                CombTranspondUtils.collectData(getContext(), name, mCleanlist.get(0).getConversationType(),
                        getRoomName(), mCleanlist);
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * 重置选中状态
     */
    public void setinitStatus() {
        // Clears every status flag across all groups and redraws the list.
        num = 0;
        for (int i = 0; i < mAlllistBatch.size(); i++) {
            for (int j = 0; j < mAlllistBatch.get(i).getBatchPhoto().size(); j++) {
                if (mAlllistBatch.get(i).getBatchPhoto().get(j).isStatus()) {
                    mAlllistBatch.get(i).getBatchPhoto().get(j).setStatus(false);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 保存图片
     */
    public void mPreservation() {
        // Needs mCleanlist filled by getList. Every selected item is checked first, and the first
        // image sent 7 or more days ago or lacking a remote URI (a sight lacking a thumbnail URI)
        // cancels the whole save with a prompt. For example, one message sent 8 days ago stops all
        // saving. Only when every item passes does the chain start at the head.
        for (int i = 0; i < mCleanlist.size(); i++) {
            if (mCleanlist.get(i).getContent() instanceof ImageMessage) {
                ImageMessage imageMessage = (ImageMessage) mCleanlist.get(i).getContent();
                if (TimeUtils.getDaysSince(mCleanlist.get(i).getSentTime()) >= 7 || imageMessage.getRemoteUri() == null) {
                    new ShowPromptDialog(getContext(), getContext().getString(R.string.txt_bathphoto_txt), 1).setMenuListener(new ShowPromptDialog.IGroupDialogListener() {

                        @Override
                        public void sureDialog() {

                        }

                        @Override
                        public void finishDialog() {

                        }
                    }).show();
                    getView().setmStatus();
                    return;
                }
            } else if (mCleanlist.get(i).getContent() instanceof SightMessage) {
                SightMessage sightMessage = (SightMessage) mCleanlist.get(i).getContent();
                if (TimeUtils.getDaysSince(mCleanlist.get(i).getSentTime()) >= 7 || sightMessage.getThumbUri() == null) {
                    new ShowPromptDialog(getContext(), getContext().getString(R.string.txt_bathphoto_txt), 1).setMenuListener(new ShowPromptDialog.IGroupDialogListener() {

                        @Override
                        public void sureDialog() {

                        }

                        @Override
                        public void finishDialog() {

                        }
                    }).show();
                    getView().setmStatus();
                    return;
                }
            }
        }
        // The loading dialog is dismissed at the end of the chain in save or downFile.
        LodingUtil.showCompressDialog(getContext());
        save(mCleanlist.get(0));
        getView().setmStatus();
    }

    /**
     * 获取选中的列表
     */
    public List<Message> getList() {
        // Walks groups and children in order, so mCleanlist follows the displayed order; a fresh
        // list is made on every call.
        mCleanlist = new ArrayList<>();
        for (int i = 0; i < mAlllistBatch.size(); i++) {
            for (int j = 0; j < mAlllistBatch.get(i).getBatchPhoto().size(); j++) {
                if (mAlllistBatch.get(i).getBatchPhoto().get(j).isStatus()) {
                    mCleanlist.add(mAlllistBatch.get(i).getBatchPhoto().get(j).getMessage());
                }
            }
        }
        return mCleanlist;
    }

    /**
     * 更新数据及选中数量
     */
    public void getNotify(ArrayList<BatchPhotoOne> operationListTemp, int num) {
        // Takes a grouped list and count from the caller; a null list keeps the current groups.
        // The adapter check covers calls made before init has run.
        this.num = num;
        if (operationListTemp != null) {
            mAlllistBatch = new ArrayList<>();
            mAlllistBatch.addAll(operationListTemp);
        }
        if (adapter != null) {
            adapter.setNewData(mAlllistBatch);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 获取当前图片的所在位置，并定位到该位置
     */
    public void getMovePosition() {
        // Finds the current message by messageId and passes its group index to the view and its
        // group and child position to the adapter. The loop does not stop at a match, so if the id
        // appears more than once the last match decides the position.
        for (int i = 0; i < mAlllistBatch.size(); i++) {
            for (int j = 0; j < mAlllistBatch.get(i).getBatchPhoto().size(); j++) {
                if (mAlllistBatch.get(i).getBatchPhoto().get(j).getMessage().getMessageId() == (getView().getCurrentImg().getMessageId())) {
                    getView().setPostionMoveT(i);
                    adapter.notifyDataSetChanged();
                    adapter.setMovePosition(i, j);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    /*
     * 保存图片
     * */
    public void save(Message message) {
        // Handles the head of mCleanlist. Each outcome removes that head and calls save on the
        // next entry, so items are processed one after another. The closing message reflects only
        // the last item.
        if (message.getContent() instanceof ImageMessage) {
            ImageMessage imageMessage = (ImageMessage) message.getContent();
            if (imageMessage.getRemoteUri() == null) {
                // Assumes message is the head of mCleanlist, as it is when called from
                // mPreservation or the chain.
                mCleanlist.remove(0);
                if (mCleanlist.size() > 0) {
                    save(mCleanlist.get(0));
                } else {
                    LodingUtil.dismissCompressDialog();
                    getView().showFailing(getContext().getString(R.string.save_photo_error));
                }
                return;
            } else {
                //再未下载的情况下，获取缓存地址.获取过一次下载过，获取缓存的高清图
                String fileUrl = imageMessage.getRemoteUri().toString();
                LogUtils.e("----原图：" + fileUrl);
                // Target folder is the SD path plus the app and picture directory constants; it is
                // created when missing.
                String imgSavepath = IOUtils.getSDPath() + SamConstants.getDirectory() + SamConstants.Pic_Directory;
                File imgDir = new File(imgSavepath);
                if (!imgDir.exists()) {
                    imgDir.mkdirs();
                }
                File mCacheFile = FileUtils.getCacheFile(fileUrl, getContext());
                //文件保存的名字
                String imageName = TimeUtils.getFormatTime(System.currentTimeMillis(), "yyyy-MM-dd-HH-mm-ss") + "-" + System.currentTimeMillis() + ".jpg";
                // A cached copy, when present, is copied into the folder and handed to the media
                // scanner; the download below starts whether or not this copy was made.
                if (mCacheFile != null && mCacheFile.exists()) {
                    io.rong.common.FileUtils.copyFile(mCacheFile, imgDir.getPath() + File.separator, imageName);
                    MediaScannerConnection.scanFile(getContext(), new String[]{imgDir.getPath() + File.separator + imageName}, null, null);
                }
                settingModel.downloadFile(fileUrl, imgSavepath, imageName, new OnResponseListener() {
                    @Override
                    public void onSuccess(Object o) {
                        mCleanlist.remove(0);
                        if (mCleanlist.size() > 0) {
                            save(mCleanlist.get(0));
                        } else {
                            LodingUtil.dismissCompressDialog();
                            // The success text names the folder the pictures were written to.
                            getView().showFailing(getContext().getString(R.string.app_name) + ":" + getContext().getString(R.string.image_save_to) + "\"" + SamConstants.getDirectory() + SamConstants.Pic_Directory + "\"");
                        }
                    }

                    @Override
                    public void onFailed(String errorCode, String message) {
                        // A failed download still moves the chain on, so one bad item does not
                        // stop the rest.
                        mCleanlist.remove(0);
                        if (mCleanlist.size() > 0) {
                            save(mCleanlist.get(0));
                        } else {
                            LodingUtil.dismissCompressDialog();
                            getView().showFailing(getContext().getString(R.string.save_photo_error));
                        }
                    }
                });
            }


        } else {
            // A non-image message is downloaded by downFile, which continues with the remaining
            // items in mCleanlist.
            downFile(message);
        }
    }

    /**
     * 下载媒体消息
     */
    public void downFile(Message message) {
        // Downloads a non-image message through RongIMClient. Success and error both try to move
        // to the next item; when nothing is left, success shows a toast and both close the loading
        // dialog.
        RongIMClient.getInstance().downloadMediaMessage(message, new IRongCallback.IDownloadMediaMessageCallback() {
            @Override
            public void onSuccess(Message message) {
                LogUtils.e("down=======onSuccess" + message.getObjectName());
                if (continueSave(message)) {
                    return;
                }
                ToastUtils.showText(getContext(), R.string.cowork_my_lioading_sucess);
                LodingUtil.dismissCompressDialog();
            }

            @Override
            public void onProgress(Message message, int progress) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                LogUtils.e("down======onError" + errorCode.getValue());
                if (continueSave(message)) {
                    return;
                }
                LodingUtil.dismissCompressDialog();
            }

            @Override
            public void onCanceled(Message message) {

            }
        });
    }

    /**
     * Advances only when the callback's message is the head of mCleanlist and at least two entries
     * remain. For example, with [A, B] and a callback for A, A is removed, save(B) runs and true
     * is returned; with only [B] it returns false and the caller ends the chain.
     */
    private boolean continueSave(Message message) {
        if (message != null && mCleanlist != null && mCleanlist.size() > 1
                && mCleanlist.get(0).getMessageId() == message.getMessageId()) {
            mCleanlist.remove(0);
            save(mCleanlist.get(0));
            return true;
        }
        return false;
    }

    /*
    多选删除
    */
    public void multipleDelete() {
        // Deletes the messages in mCleanlist, which getList must have filled, using the current
        // message's conversation type and target id.
        new ActionSheet(getContext()).addMenuItem(
                getString(R.string.delete), ActionSheet.SheetItemColor.Red).setMenuListener(new ActionSheet.MenuListener() {
            @Override
            public void onItemSelected(int position, String content) {
                if (content.equals(getString(R.string.delete))) {
                    chatModel.deleteMessage(getView().getCurrentImg().getConversationType(), getView().getCurrentImg().getTargetId(), mCleanlist, new OnResponseListener() {
                        @Override
                        public void onSuccess(Object o) {
                            // Announces the deleted list on the EventBus, then removes checked
                            // entries from each group in place. j-- keeps the index on the element
                            // that slid into the removed slot; for statuses [T, T, F], j stays 0
                            // for two removals and then reaches the unchecked one.
                            EventBus.getDefault().post(CleanMessage.getInstance(mCleanlist));
                            for (int i = 0; i < mAlllistBatch.size(); i++) {
                                for (int j = 0; j < mAlllistBatch.get(i).getBatchPhoto().size(); j++) {
                                    if (mAlllistBatch.get(i).getBatchPhoto().get(j).isStatus()) {
                                        mAlllistBatch.get(i).getBatchPhoto().remove(j);
                                        j--;
                                    }
                                }
                            }
                            getView().setLlVisib(false);
                            getView().setmStatus();
                        }

                        @Override
                        public void onFailed(String errorCode, String message) {
                            getView().showFailing(errorCode);
                        }
                    });
                }
            }
        }).show();
    }

    /*
    * 获取上拉加载更多聊天记录
    * */
    public void getUpSearchModel() {
        // On the first page the anchor stays as init set it. On later pages, an unchanged
        // first-photo sent time means the last older page added nothing before it, so refreshing
        // stops without a query.
        if (pager == 0) {
            if (getView().getCurrentImg() != null) {
                mFirstSentTime = getView().getCurrentImg().getSentTime();
            }
        } else {
            /*获取上拉加载的起始时间*/
            if (mAlllistBatch != null && mAlllistBatch.size() > 0 && mAlllistBatch.get(0).getBatchPhoto() != null && mAlllistBatch.get(0).getBatchPhoto().size() > 0) {
                // On later pages, mFirstSentTime becomes the sent time of the first photo in the
                // first group, and the anchor is moved to it.
                mFirstSentTime = mAlllistBatch.get(0).getBatchPhoto().get(0).getMessage().getSentTime();
            }
            /*判断是否已到头*/
            if (mFirstSentTime == anchorSentTime) {
                getView().setRefreshing(false);
                return;
            } else {
                anchorSentTime = mFirstSentTime;
            }
        }
        // Asks for up to 1000 image and sight messages older than the anchor; results join
        // mAlllist and everything is regrouped.
        searchModel.getHistoryMessages(getView().getCurrentImg().getConversationType(), getView().getRoomId(),
                objList, anchorSentTime, 1000, RongCommonDefine.GetMessageDirection.FRONT, new OnResponseListener<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        getView().setRefreshing(false);
                        if (messages != null) {
                            LogUtils.e("----上" + messages.toString());
                            mAlllist.addAll(messages);
                        }
                        setNewData();
                    }

                    @Override
                    public void onFailed(String s, String s1) {
                        getView().setRefreshing(false);
                    }
                });
    }

    /*
    * 获取下拉加载更多聊天记录
    * */
    public void getDowSearchModel() {
        // Same query in the newer direction from the same anchor; only init calls it, and failures
        // are ignored.
        LogUtils.e("+++++++++++" + anchorSentTime);
        searchModel.getHistoryMessages(getView().getCurrentImg().getConversationType(), getView().getRoomId(),
                objList, anchorSentTime, 1000, RongCommonDefine.GetMessageDirection.BEHIND, new OnResponseListener<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (messages != null) {
                            LogUtils.e("----下" + messages.toString());
                            mAlllist.addAll(messages);
                        }
                        setNewData();
                    }

                    @Override
                    public void onFailed(String s, String s1) {

                    }
                });
    }

    /**
     * 设置list
     */
    public void setNewData() {
        // Builds a new grouped list from all fetched messages. An empty result shows the empty
        // view. While pager is 0 the list scrolls to the current message, which can happen once
        // for each of the two initial queries.
        mAlllistBatch = new ArrayList<>();
        mAlllistBatch.addAll(BatchPhotoUtils.getList(mAlllist, getContext()));
        if (mAlllistBatch.size() > 0) {
            adapter.setNewData(mAlllistBatch);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setNewData(null);
            noSearchResult("", getString(R.string.text_no_content));
        }
        if (pager == 0) {
            getMovePosition();
        }
    }

    /**
     * empty view
     **/
    public void noSearchResult(String string, String chatSearchMessages) {
        // The layout is inflated without a parent. A non-empty main text hides the hint and the
        // icon; setNewData passes an empty hint with the no-content text, so only that text shows.
        adapter.setNewData(null);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_adress_seacher, null);
        TextView tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        TextView tvHint = (TextView) view.findViewById(R.id.tv_hint);
        ImageView iv_empty = (ImageView) view.findViewById(R.id.iv_empty);
        if (chatSearchMessages != null && !TextUtils.isEmpty(chatSearchMessages)) {
            tvHint.setVisibility(View.GONE);
            iv_empty.setVisibility(View.GONE);
        }
        tvEmpty.setText(chatSearchMessages);
        tvHint.setText(string);
        adapter.setEmptyView(view);
    }


}
