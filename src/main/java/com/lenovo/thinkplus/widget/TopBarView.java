/*
 * Builds a reusable top title bar by inflating a fixed layout into this FrameLayout and binding
 * its child views. Setters then change the text, images, visibility and click listeners of the
 * left back controls, the center title and the right-side actions. XML attributes supply an
 * initial title and background, and by default the back image calls onBackPressed on the hosting
 * Activity. The top padding of the root row comes from static values in SuperActivity. The setters
 * only touch views bound during inflation, so they work only after the attribute constructor has
 * run.
 */
package com.lenovo.thinkplus.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.SuperActivity;
import com.lenovo.thinkplus.utils.ViewUtils;

public class TopBarView extends FrameLayout {

    /**
     * These public image fields let callers reach the views directly, bypassing the setters.
     */
    public ImageView iv_back;
    public ImageView iv_right_dian;
    private TextView mTitle;
    private TextView mTitleStatus;
    private TextView tv_back;
    public ImageView iv_left;
    public ImageView iv_right;
    private TextView tv_right;
    private LinearLayout rl_title_item_right;
    public ImageView iv_title;
    private ImageView iv_title_item_right;
    private LinearLayout ll_title;
    private RelativeLayout rl_title_center;
    public ImageView iv_right_item;
    private View topBar;

    /**
     * Title resource id from the title attribute. It is 0 when the attribute is absent or holds a
     * literal string.
     */
    private int res_title;
    private String title;
    private int res_bg;
    private ImageView iv_disturb;
    public ImageView iv_close;
    private LinearLayout ll_parant;
    private Context mContext;

    public LinearLayout getmTitle() {
        return ll_title;
    }

    public RelativeLayout getmCenterTitle() {
        return rl_title_center;
    }

    public TextView getTv_right() {
        return tv_right;
    }

    /**
     * Inflates nothing, so every view field stays null and no setter may be called on an instance
     * built this way.
     */
    public TopBarView(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Attributes must be read before inflation, because initSubViews applies the title and
     * background taken from them.
     */
    public TopBarView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initAttrs(attrs);
        initSubViews(context);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray mTypedArray = mContext.obtainStyledAttributes(attrs,
                R.styleable.TitleAttr);
        // The same title attribute is read twice. A reference such as @string/x yields a nonzero
        // id, which is used first. A literal text gives 0 here, so the text is taken from
        // getString instead.
        res_title = mTypedArray.getResourceId(R.styleable.TitleAttr_title, 0);
        title = mTypedArray.getString(R.styleable.TitleAttr_title);
        res_bg = mTypedArray.getResourceId(R.styleable.TitleAttr_background, 0);
    }

    private void initSubViews(final Context mContext) {
        // Passing this as the parent attaches the layout to the bar, so topBar is the bar itself
        // and each lookup searches its inflated children.
        topBar = LayoutInflater.from(mContext).inflate(R.layout.layout_top_bar, this);
        ll_parant = topBar.findViewById(R.id.ll_parant);
        iv_disturb = topBar.findViewById(R.id.iv_disturb);
        tv_back = topBar.findViewById(R.id.tv_back);
        iv_back = (ImageView) topBar.findViewById(R.id.iv_back);
        iv_close = topBar.findViewById(R.id.iv_close);
        rl_title_item_right = topBar.findViewById(R.id.rl_title_item_right);
        ll_title = topBar.findViewById(R.id.ll_title);
        rl_title_center = topBar.findViewById(R.id.rl_title_center);
        iv_left = (ImageView) topBar.findViewById(R.id.iv_left);
        mTitle = (TextView) topBar.findViewById(R.id.tv_title);
        mTitleStatus = (TextView) topBar.findViewById(R.id.tv_title_status);
        iv_title = (ImageView) topBar.findViewById(R.id.iv_title);
        iv_right_item = topBar.findViewById(R.id.iv_right_item);
        iv_right = (ImageView) topBar.findViewById(R.id.iv_right);
        tv_right = (TextView) topBar.findViewById(R.id.tv_right);
        iv_title_item_right = topBar.findViewById(R.id.iv_title_item_right);
        iv_right_dian = topBar.findViewById(R.id.iv_right_dian);

        // On Android P and later, when SuperActivity's flag is set, the row is pushed down by
        // SuperActivity.bottom_position pixels. setmTitleLyncVisible later overwrites this
        // padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && SuperActivity.isdakong) {
            ll_parant.setPadding(0, SuperActivity.bottom_position, 0, 0);
        }

        if (res_title != 0) {
            setTitle(res_title);
        } else if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        // Without a background attribute, the background stays as the layout defines it.
        if (res_bg != 0) setBackgroundResource(res_bg);

        // This default back handler casts the context to Activity, so the bar must be inflated
        // with an Activity context or a click throws ClassCastException.
        setOnClickBackListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ((Activity) mContext).onBackPressed();
            }
        });
    }

    public void setTvBackVisible(boolean isVisible) {
        tv_back.setVisibility(ViewUtils.getVisible(isVisible));
    }

    /**
     * Shows the status line only for non-empty text. Every call also resets the root top padding,
     * even when the text is empty. With the flag set on P or later, the padding is bottom_position
     * plus the margin_dp_5 dimension; otherwise it is the margin_dp_25 dimension.
     */
    public void setmTitleLyncVisible(String text) {
        mTitleStatus.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        mTitleStatus.setText(text);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (SuperActivity.isdakong) {
                ll_parant.setPadding(0, SuperActivity.bottom_position + getResources().getDimensionPixelOffset(R.dimen.margin_dp_5), 0, 0);
            } else {
                ll_parant.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.margin_dp_25), 0, 0);
            }
        } else {
            ll_parant.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.margin_dp_25), 0, 0);
        }

    }

    /**
     * 为左侧文字设置监听器
     *
     * @param resID
     * @param listener
     */
    public void setTvBackListener(int resID, OnClickListener listener) {
        // Makes the left text visible before giving it its text and listener.
        setTvBackVisible(true);
        tv_back.setText(resID);
        tv_back.setOnClickListener(listener);
    }

    public void setBackVisibility(boolean isVisible) {
        iv_back.setVisibility(ViewUtils.getVisible(isVisible));
    }

    /**
     * 为关闭按钮设置监听器
     *
     * @param listener
     */
    public void setOnClickCloseListener(OnClickListener listener) {
        // A null listener hides the close button and clears any earlier click handler; a non-null
        // listener shows it.
        iv_close.setVisibility(ViewUtils.getVisible(listener != null));
        iv_close.setOnClickListener(listener);
    }

    public void setCloseVisibility(boolean isVisible) {
        iv_close.setVisibility(isVisible ? View.VISIBLE : GONE);
    }

    public void setCloseRes(int res) {
        iv_close.setImageResource(res);
    }

    public void setOnLeftHintTvListener(OnClickListener listener) {
    }

    /**
     * 为左侧按钮设置监听器
     *
     * @param listener
     */
    public void setOnClickBackListener(OnClickListener listener) {
        // Null is ignored, so the default onBackPressed handler, or an earlier listener, stays in
        // place.
        if (listener != null) iv_back.setOnClickListener(listener);
    }

    /**
     * 为左侧按钮设置监听器
     *
     * @param resID    设置图片
     * @param listener
     */
    public void setOnClickBackListener(int resID, OnClickListener listener) {
        // 0 keeps the current back image, and a null listener keeps the current handler.
        if (resID != 0) iv_back.setImageResource(resID);
        if (listener != null) iv_back.setOnClickListener(listener);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setTitle(int resID) {
        mTitle.setText(resID);
    }

    public void setTitleColor(int colorInt) {
        mTitle.setTextColor(colorInt);
    }

    /**
     * Reads the displayed text back, so it reflects whichever setTitle overload ran last.
     */
    public String getTitle() {
        return mTitle.getText().toString();
    }

    /**
     * 设置左侧图标
     *
     * @param resID
     */
    public void setTitleLeftIcon(int resID) {
        // Resource 0 hides the icon and clears its image; any other id shows it.
        iv_left.setVisibility(ViewUtils.getVisible(resID != 0));
        iv_left.setImageResource(resID);
    }

    /**
     * 设置title的图片
     *
     * @param resID 图片资源
     */
    public void setTitleImage(int resID) {
        // Swaps the text title for an image by hiding the text view and showing the image view.
        // Calling setTitleVisible(true) afterwards brings the text back without hiding the image.
        iv_title.setImageResource(resID);
        setTitleVisible(false);
        setTitleImageVisible(true);
    }

    /**
     * 设置Title显示/隐藏
     *
     * @param isVisible
     */
    public void setTitleVisible(boolean isVisible) {
        mTitle.setVisibility(ViewUtils.getVisible(isVisible));
    }

    /**
     * 设置Title的图片显示/隐藏
     *
     * @param isVisible
     */
    public void setTitleImageVisible(boolean isVisible) {
        iv_title.setVisibility(ViewUtils.getVisible(isVisible));
    }

    /**
     * 为右侧文字设置监听器
     *
     * @param strId
     * @param listener
     */
    public void setOnClickRightTxtListener(int strId, OnClickListener listener) {
        setOnClickRightTxtListener(strId, 0, listener);
    }

    /**
     * 为右侧文字设置监听器
     *
     * @param strId
     * @param colorId  字体颜色
     * @param listener
     */
    public void setOnClickRightTxtListener(int strId, int colorId, OnClickListener listener) {
        // strId 0 hides the right text but keeps its old string, and colorId 0 keeps the current
        // color. The listener is set even when it is null, which clears an earlier one.
        tv_right.setVisibility(ViewUtils.getVisible(strId != 0));
        if (strId != 0) tv_right.setText(strId);
        if (colorId != 0) {
            tv_right.setTextColor(getResources().getColor(colorId));
        }
        tv_right.setOnClickListener(listener);
    }

    public void setOnRightText(int txt) {
        tv_right.setText(txt);
    }

    public void setRightTxtVisible(boolean visible) {
        tv_right.setVisibility(ViewUtils.getVisible(visible));
    }

    public void setRightTxt(String txt) {
        // Always shows the view, even when the text is empty or null.
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(txt);
    }

    public void setOnClickRightListener(int resID, OnClickListener listener) {
        // Each call forces the image visible; setRightImgVisible hides it again.
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(resID);
        iv_right.setOnClickListener(listener);
    }

    public void setRightMenuBackground(final int drawable) {
        iv_right.setBackgroundResource(drawable);
    }

    public void setRightImage(final int drawableRes) {
        iv_right.setImageResource(drawableRes);
    }

    public void setRightImgVisible(boolean isVisible) {
        iv_right.setVisibility(ViewUtils.getVisible(isVisible));
    }

    /**
     * Only clickability changes; any listener set earlier stays attached.
     */
    public void setRightChlickable(boolean enabled) {
        iv_right.setClickable(enabled);
    }

    /**
     * 为右侧子按钮设置监听器
     *
     * @param resID    设置图片
     * @param listener
     */
    public void setRightItemClickListener(int resID, OnClickListener listener) {
        setRightItemVisible(true);
        iv_right_item.setImageResource(resID);
        iv_right_item.setOnClickListener(listener);
    }

    public void setRightItemVisible(boolean isVisible) {
        iv_right_item.setVisibility(ViewUtils.getVisible(isVisible));
    }

    public void setTitleRightItemVisible(boolean isVisible) {
        rl_title_item_right.setVisibility(ViewUtils.getVisible(isVisible));
    }

    public void setTitleItemSelect(boolean isSelected) {
        iv_title_item_right.setSelected(isSelected);
    }

    public void setTitleOnclick(OnClickListener onclick) {
        ll_title.setOnClickListener(onclick);
    }

    public void setTitleCenterOnClick(OnClickListener onclick) {
        rl_title_center.setOnClickListener(onclick);
    }

    public void setDisturbVisible(boolean isVisible) {
        iv_disturb.setVisibility(ViewUtils.getVisible(isVisible));
    }

    public void setRightDianVisible(boolean isVisible) {
        iv_right_dian.setVisibility(ViewUtils.getVisible(isVisible));
    }

    /**
     * 设置 右边textview颜色
     */
    public void setRightTextColor(int resId) {
        // resId is a color resource id, not a color int; setTitleColor takes the int form instead.
        tv_right.setTextColor(getResources().getColor(resId));
    }

}
