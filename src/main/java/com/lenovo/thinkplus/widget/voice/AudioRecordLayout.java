/*
 * Drives a hold-to-record panel: a press inside the record area starts a recording, dragging moves
 * the finger toward two side buttons, and releasing either completes or cancels. onTouchEvent
 * keeps a RecordStatus and an isRecordStarted flag, updateButton switches the visible views to
 * match the status, and the listener is told of start, complete or cancel. While the finger moves,
 * its distance to each side button's center is divided by the distance measured at the first
 * press, and the result goes to that button's setDistance, so the ring grows as the finger gets
 * closer. Callers supply elapsed time and progress through setTime and setProgressBar.
 */
package com.lenovo.thinkplus.widget.voice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.utils.LogUtils;

/**
 * 录音界面
 */
public class AudioRecordLayout extends RelativeLayout {


    //试听按钮的坐标
    private float auditionX;
    private float auditionY;
    //试听按钮的宽高
    private int auditionBtnWidth;
    private int auditionBtnHeight;
    //删除按钮的坐标
    private float deleteX;
    private float deleteY;
    //删除按钮的宽高
    private int delteBtnWidth;
    private int delteBtnHeight;
    //当前坐标
    private float currenX;
    private float currenY;
    //按下位置与试听按钮的距离
    private double distance1;
    //按下位置与删除按钮的距离
    private double distance2;
    //根据重叠部分多少进行刷新入场动画
    private AuditionButton mAuditionBtn;
    private AuditionButton mDeleteVoiceBtn;

    //超过该时长不再格式化显示
    private long maxS = 60 * 60 * 100000;
    private FrameLayout fl_record;
    private ImageView img_record_default;
    private CircleProgressBar cp_chat_record_voice;
    private ImageView imag_chat_record_voice;
    private TextView tv_time;
    private TextView tv_hintText;
    private onRecordStatusListener mOnRecordStatusListener;

    public void setOnRecordStatusListener(onRecordStatusListener mOnRecordStatusListener) {
        this.mOnRecordStatusListener = mOnRecordStatusListener;
    }

    /**
     * 录音状态监听
     */
    public interface onRecordStatusListener {
        /**
         * 录音开始
         */
        void onRecordStart();
        /**
         * 录音完成
         */
        void onRecordComplete();
        /**
         * 录音取消
         */
        void onRecordCancle();
    }


    public enum RecordStatus {
        PREPARE_RECOIRD, STARTE_RECORD, CANCLE_RECORD;
    }

    /**
     * Cleared after the first press that starts a recording, so the button centers and baseline
     * distances are measured once and then reused by every later gesture.
     */
    private boolean isflag = true;
    /**
     * True from a press that started recording until its release; ACTION_UP reads it to decide
     * whether to notify at all, because recordingStop can change Status on its own.
     */
    private boolean isRecordStarted = false;
    private RecordStatus Status = RecordStatus.PREPARE_RECOIRD;


    public AudioRecordLayout(Context context) {
        super(context);
    }

    public AudioRecordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioRecordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //获取子控件
        mAuditionBtn = (AuditionButton) getChildAt(1);
        mDeleteVoiceBtn = (AuditionButton) getChildAt(2);
        tv_hintText = (TextView) findViewById(R.id.tv_hint);
        fl_record = (FrameLayout) findViewById(R.id.fl_record);
        img_record_default = (ImageView) findViewById(R.id.img_record_default);
        cp_chat_record_voice = (CircleProgressBar) findViewById(R.id.cp_chat_record_voice);
        imag_chat_record_voice = (ImageView) findViewById(R.id.imag_chat_record_voice);
        tv_time = (TextView) findViewById(R.id.tv_time);
        onMeasureWidthAndHeight();
    }

    public void onMeasureWidthAndHeight() {

        // Each listener removes itself on its first callback, so the size is read once, after the
        // first layout; until then the width and height fields stay 0.
        mDeleteVoiceBtn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        mDeleteVoiceBtn.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        //获取删除控件宽和高
                        delteBtnWidth = mDeleteVoiceBtn.getWidth();
                        delteBtnHeight = mDeleteVoiceBtn.getHeight();
                    }
                });
        mAuditionBtn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        mAuditionBtn.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        //获取试听控件宽和高
                        auditionBtnWidth = mAuditionBtn.getWidth();
                        auditionBtnHeight = mAuditionBtn.getHeight();
                    }
                });
    }

    /**
     * 获取两个控件的圆心坐标
     */
    public void onCenterCoordinates() {

        // getX and getY give the button's position in this layout, its parent, so the center is in
        // the same coordinates as the MotionEvent; integer division halves the size.
        auditionX = mAuditionBtn.getX() + auditionBtnWidth / 2;
        auditionY = mAuditionBtn.getY() + auditionBtnHeight / 2;

        deleteX = mDeleteVoiceBtn.getX() + delteBtnWidth / 2;
        deleteY = mDeleteVoiceBtn.getY() + delteBtnHeight / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        currenX = event.getX();
        currenY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                //检查是否在录音按钮上
                if (containRecordBtn()) {
                    Status = RecordStatus.STARTE_RECORD;
                    isRecordStarted = true;
                    updateButton();
                    tv_time.setText("00:00");
                    if (null != mOnRecordStatusListener) {
                        mOnRecordStatusListener.onRecordStart();
                    }
                    // The baseline distances from this press point become the 1.0 reference for
                    // the ratios computed in ACTION_MOVE.
                    if (isflag) {
                        //记录两个控件的圆心坐标
                        onCenterCoordinates();
                        //距离
                        distance1 = getCoordinateDistance(auditionX, auditionY, currenX, currenY);
                        distance2 = getCoordinateDistance(currenX, currenY, deleteX, deleteY);
                        isflag = false;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (Status == RecordStatus.STARTE_RECORD) {
                    // containDeleteView also fills or clears the delete button's look, so this
                    // call updates it on every move.
                    if (containDeleteView()) {
                        tv_hintText.setVisibility(VISIBLE);
                        //时间
                        hideTimeLayout();
                        //图片
                        showDefaultLayout();
                        tv_hintText.setText(getContext().getResources().getString(R.string.text_release_to_cancel_sending));
                    } else {
                        tv_hintText.setVisibility(GONE);
                        showTimeLayout();
                    }
                    //间距
                    double value_Distance1 = getCoordinateDistance(auditionX, auditionY, currenX, currenY);
                    // Ratio of current to starting distance: with a start of 200 px and a current
                    // 50 px it is 0.25, which enlarges the ring; moving farther than the start
                    // gives a value over 1 and no expansion.
                    mAuditionBtn.setDistance(value_Distance1 / distance1);

                    double value_Distance2 = getCoordinateDistance(currenX, currenY, deleteX, deleteY);
                    mDeleteVoiceBtn.setDistance(value_Distance2 / distance2);
                }
                break;
            }
            // Runs on every release, whatever the current Status. For a press that started
            // recording, where the finger lifts decides cancel versus complete.
            case MotionEvent.ACTION_UP: {
                Status = RecordStatus.CANCLE_RECORD;
                resetTime();
                boolean started = isRecordStarted;
                isRecordStarted = false;
                // Only the release point counts: inside the delete button's bounds cancels,
                // anywhere else completes, and a press that never started recording notifies
                // nothing.
                if (started && containDeleteView()) {
                    if (null != mOnRecordStatusListener) {
                        mOnRecordStatusListener.onRecordCancle();
                    }
                } else if (started) {
                    if (null != mOnRecordStatusListener) {
                        mOnRecordStatusListener.onRecordComplete();
                    }
                }
                // Status is now CANCLE_RECORD, so updateButton takes its reset branch: side
                // buttons hidden, rings back to base size, hint restored.
                updateButton();
                mAuditionBtn.setSelected(false, false);
                // Only the delete button swaps its image back; the audition button just returns to
                // an outlined ring.
                mDeleteVoiceBtn.setSelected(false, true);

                break;
            }
            // Other actions, ACTION_CANCEL included, change nothing.
            default:
                break;
        }
        // Returning true for every event, even a DOWN outside the record area, keeps this view
        // receiving the rest of the gesture.
        return true;
    }

    public void hideTimeLayout() {
        tv_time.setVisibility(GONE);
    }

    public void showTimeLayout() {
        tv_time.setVisibility(VISIBLE);
    }

    /**
     * Swaps the idle image for the progress ring and recording image; showDefaultLayout does the
     * reverse.
     */
    public void hideDefaultLayout() {
        img_record_default.setVisibility(GONE);
        cp_chat_record_voice.setVisibility(VISIBLE);
        imag_chat_record_voice.setVisibility(VISIBLE);
    }

    public void showDefaultLayout() {
        img_record_default.setVisibility(VISIBLE);
        cp_chat_record_voice.setVisibility(GONE);
        imag_chat_record_voice.setVisibility(GONE);
    }

    /**
     * Sets the progress ring back to 0 through setProgressBar.
     */
    public void resetTime() {
        tv_hintText.setText("00:00");
        setProgressBar(0);
    }

    /**
     * After this, ACTION_MOVE stops updating the hint and rings until the next press inside the
     * record area, while the release still reports through isRecordStarted.
     */
    public void recordingStop() {
        Status = RecordStatus.PREPARE_RECOIRD;
    }

    public void updateButton() {
        if (Status == RecordStatus.STARTE_RECORD) {
            mAuditionBtn.setVisibility(VISIBLE);
            mDeleteVoiceBtn.setVisibility(VISIBLE);
            showTimeLayout();
            hideDefaultLayout();
            tv_hintText.setVisibility(GONE);
        } else {
            tv_hintText.setVisibility(VISIBLE);
            tv_hintText.setText(getContext().getResources().getString(R.string.text_keep_talking));
            // setDistance(1) gives 1 - 1 = 0 expansion, so both rings start from base size on the
            // next recording.
            mAuditionBtn.setDistance(1);
            mAuditionBtn.setVisibility(GONE);
            mDeleteVoiceBtn.setDistance(1);
            mDeleteVoiceBtn.setVisibility(GONE);
            hideTimeLayout();
            showDefaultLayout();
        }
    }

    /**
     * 获取两个相连圆圆心之间的距离
     */
    public double getCoordinateDistance(float x1, float y1, float x2, float y2) {
        double distance = 0;
        // Euclidean distance; for (0,0) and (3,4) it returns 5.
        distance = Math.sqrt((Math.abs(x1 - x2) * Math.abs(x1 - x2))
                + (Math.abs(y1 - y2) * Math.abs(y1 - y2)));
        return distance;
    }

    /**
     * 获取录音按钮的范围
     */
    public boolean containRecordBtn() {
        // Strict comparisons, so a touch exactly on an edge counts as outside.
        return fl_record.getX() < currenX
                && fl_record.getX() + fl_record.getWidth() > currenX
                && fl_record.getY() < currenY
                && fl_record.getY() + fl_record.getHeight() > currenY;
    }

    /**
     * 获取删除按钮的范围
     */
    public boolean containDeleteView() {

        // Besides the hit test, this sets the delete button's selected look, filled ring and
        // selected icon, or clears it.
        if (mDeleteVoiceBtn.getX() < currenX
                && mDeleteVoiceBtn.getX() + mDeleteVoiceBtn.getWidth() > currenX
                && mDeleteVoiceBtn.getY() < currenY
                && mDeleteVoiceBtn.getY() + mDeleteVoiceBtn.getHeight() > currenY) {
            mDeleteVoiceBtn.setSelected(true, true);
            return true;
        }
        mDeleteVoiceBtn.setSelected(false, true);
        return false;
    }

    /**
     * 时间格式化显示
     */
    public String showTimeCount(long time) {
        // time is in milliseconds; above maxS, 60 * 60 * 100000 = 360,000,000 ms, it returns
        // 00:00:00. Otherwise the result is mm:ss with whole hours subtracted and not printed, so
        // 125,000 ms gives h 0, m 2, s 5 and the text 02:05.
        if (time > maxS) {
            return "00:00:00";
        } else {
            //格式为 分:秒
            long h = time / 3600000;
            String strLeaveTime = "0" + h;
            strLeaveTime = strLeaveTime.substring(strLeaveTime.length() - 2, strLeaveTime.length());
            time -= h * 3600000;
            long m = time / 60000;
            strLeaveTime = "0" + m;
            // Prefixing 0 and keeping the last two characters pads to two digits: 5 becomes 05, 12
            // stays 12.
            strLeaveTime = strLeaveTime.substring(strLeaveTime.length() - 2, strLeaveTime.length()) + ":";
            long s = (time - m * 60000) / 1000;
            String seconds = "0" + s;
            strLeaveTime += seconds.substring(seconds.length() - 2, seconds.length());
            return strLeaveTime;

        }
    }


    public AuditionButton getmAuditionBtn() {
        return mAuditionBtn;
    }

    public void setTime(long time) {

        LogUtils.e("time", "time------->");
        // Formats through showTimeCount, so the label reads mm:ss.
        tv_time.setText(showTimeCount(time));
    }

    public void setProgressBar(float progress) {

        cp_chat_record_voice.update(progress, "");
    }

}
