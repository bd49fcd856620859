/*
 * Draws a ring behind an image button and changes its radius and fill as the finger moves during
 * recording. The base radius is set once after inflation from the drawable's width plus padding;
 * setDistance adds expandValue to it, setSelected switches between outline and filled, and onDraw
 * paints the ring beneath the image. refreshElement instead swaps the image among animation frames
 * according to a value from 0 to 1. The three mutators lock the same instance monitor.
 */
package com.lenovo.thinkplus.widget.voice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.lenovo.thinkplus.R;

/**
 * 录音试听删除悬浮按钮
 */

@SuppressLint("AppCompatCustomView")
public class AuditionButton extends ImageView {

    /**
     * Outline by default; setSelected switches it between STROKE and FILL.
     */
    private Paint mPaint;
    private int mCenterX;
    private int mCenterY;
    private double mRadius;
    //圆环半径相对图片半径的增量
    private float padding = 20;

    private static final int UPDATE_INTERVAL_TIME = 100;

    private float expandValue = 0;
    //种类<p>判别是试听还是删除控件</p>
    private String is_delect_voice;
    //设定圆圈滑动到邻近控件时候的缩放比例
    private double zoom = 0.6f;
    //实时更新按钮宽度
    private int width;

    public AuditionButton(Context context) {
        this(context, null);
    }

    public AuditionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AuditionButton);
        //获取标识
        is_delect_voice = array.getString(R.styleable.AuditionButton_is_delect_voice);
        array.recycle();

        //初始化圆环画笔
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(context.getResources().getColor(R.color.c_f6f6f9));
        mPaint.setStrokeWidth(2);
        mPaint.setStyle(Paint.Style.STROKE);

    }

    @SuppressLint("ExecuteAsyncAtResume")
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Deferred with post because the view's width is still 0 during inflation; until the
        // runnable runs, mRadius and width stay 0.
        post(new Runnable() {
            @Override
            public void run() {

                int drawableWidth = getDrawable().getBounds().width();
                int drawableHeight = getDrawable().getBounds().height();
                //设置圆环的基础半径
                mRadius = drawableWidth / 2 + padding;
                width = getWidth();//控件宽度
            }
        });
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(final Canvas canvas) {
        mCenterX = getWidth() / 2;
        mCenterY = getHeight() / 2;
        //绘制圆环
        canvas.drawCircle(mCenterX, mCenterY, (float) mRadius + expandValue, mPaint);//根据expandValue动态调整半径
        super.onDraw(canvas);
    }



    /**
     * 当手指按下，圆圈和删除试听按钮进行选中状态，选中状态图片不一样
     */
    public synchronized void setSelected(boolean selected, boolean changeImg) {
        // changeImg swaps between the two delete icons whichever button this is, which is why the
        // layout passes false for the audition button.
        if (selected) {
            if (changeImg) {
                setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_chat_delect_voice_yes));
            }
            mPaint.setStyle(Paint.Style.FILL);
        } else {
            if (changeImg) {
                setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_chat_delect_voice_no));
            }
            mPaint.setStyle(Paint.Style.STROKE);
        }
        invalidate();
    }

    /**
     * 根据手指与按钮的相对距离设置圆圈的扩展大小
     */
    public void setDistance(double distance) {
        synchronized (AuditionButton.this) {
            // A ratio above 1 means the finger is farther away than at the press, so the ring
            // returns to base size.
            if (distance > 1) {
                expandValue = 0;
                invalidate();
                return;
            }

            double dis = 1 - distance;
            if (dis > zoom) {
                dis = zoom;
            }

            // The gap between half the view width and the base radius, scaled by closeness capped
            // at zoom: width 200, radius 60, ratio 0.25 gives dis 0.75, capped to 0.6, so
            // expandValue is (100 - 60) * 0.6 = 24.
            expandValue = (float) ((float) (width / 2 - mRadius) * dis);
            invalidate();
        }
    }


    //根据数值刷新图标
    public synchronized void refreshElement(double value) {
        Log.e("refreshElement", "refreshElement11" + value);

        // Ten frames, one per tenth: 0.35 selects frame 05, 0 or less selects 02, and values above
        // 1.0 leave the image unchanged.
        if (value <= 0.1) {
            setImageDrawable(getContext().getDrawable(R.mipmap.icon_chat_record_animate_02));
        } else if (value > 0.1 && value <= 0.2) {
            setImageDrawable(getContext().getDrawable(R.mipmap.icon_chat_record_animate_03));
        } else if (value > 0.2 && value <= 0.3) {
            setImageDrawable(getContext().getDrawable(R.mipmap.icon_chat_record_animate_04));
        } else if (value > 0.3 && value <= 0.4) {
            setImageDrawable(getContext().getDrawable(R.mipmap.icon_chat_record_animate_05));
        } else if (value > 0.4 && value <= 0.5) {
            setImageDrawable(getContext().getDrawable(R.mipmap.icon_chat_record_animate_06));
        } else if (value > 0.5 && value <= 0.6) {
            setImageDrawable(getContext().getDrawable(R.mipmap.icon_chat_record_animate_07));
        } else if (value > 0.6 && value <= 0.7) {
            setImageDrawable(getContext().getDrawable(R.mipmap.icon_chat_record_animate_08));
        } else if (value > 0.7 && value <= 0.8) {
            setImageDrawable(getContext().getDrawable(R.mipmap.icon_chat_record_animate_09));
        } else if (value > 0.8 && value <= 0.9) {
            setImageDrawable(getContext().getDrawable(R.mipmap.icon_chat_record_animate_10));
        } else if (value > 0.9 && value <= 1.0) {
            setImageDrawable(getContext().getDrawable(R.mipmap.icon_chat_record_animate_11));
        }

    }
}
