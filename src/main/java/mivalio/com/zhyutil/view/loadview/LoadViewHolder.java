/*
 * Lazily builds and caches the three overlay views LoadView shows: a centered ProgressBar for
 * loading, an empty view either inflated from mEmptyLayoutId or made of a hidden image plus text,
 * and a retry text whose tap calls the ClickListener. Each getter creates its view once and
 * returns the same instance afterwards, and the setters call the getter first so they can
 * configure the view before it is ever shown.
 */
package mivalio.com.zhyutil.view.loadview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * LoadView的加载中、空数据、加载失败三种界面
 * 传入空布局id时，空数据界面用该布局，并通过convert绑定内容
 */
public class LoadViewHolder {
    protected Context mContext;
    private int mEmptyLayoutId;
    private View mLoadingView;
    private View mEmptyView;
    private View mRetryView;
    private ImageView mEmptyImage;
    private TextView mEmptyText;
    private TextView mRetryText;
    private ClickListener mListener;

    public LoadViewHolder(Context context) {
        this(context, 0);
    }

    public LoadViewHolder(Context context, int emptyLayoutId) {
        mContext = context;
        mEmptyLayoutId = emptyLayoutId;
    }

    /**
     * 自定义空布局的内容绑定
     */
    public void convert(ViewHolder holder) {
    }

    /**
     * Package-private, so only classes in this package such as LoadView fetch the views.
     */
    View getLoadingView() {
        if (mLoadingView == null) {
            FrameLayout layout = new FrameLayout(mContext);
            ProgressBar progressBar = new ProgressBar(mContext);
            layout.addView(progressBar, new FrameLayout.LayoutParams(dp(40), dp(40), Gravity.CENTER));
            mLoadingView = layout;
        }
        return mLoadingView;
    }

    View getEmptyView() {
        if (mEmptyView == null) {
            if (mEmptyLayoutId != 0) {
                // Inflating with a null parent drops the layout root's params; LoadView adds the
                // view with MATCH_PARENT params anyway.
                mEmptyView = LayoutInflater.from(mContext).inflate(mEmptyLayoutId, null);
                // convert runs once, right after inflation, so a subclass binds the custom layout
                // there.
                convert(new ViewHolder(mEmptyView));
            } else {
                LinearLayout layout = center();
                mEmptyImage = new ImageView(mContext);
                // Hidden until setmEmptyImageContent supplies an image.
                mEmptyImage.setVisibility(View.GONE);
                layout.addView(mEmptyImage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                mEmptyText = text("暂无数据");
                layout.addView(mEmptyText);
                mEmptyView = layout;
            }
            // Both kinds of empty view get a white background that hides the content underneath.
            mEmptyView.setBackgroundColor(Color.WHITE);
        }
        return mEmptyView;
    }

    View getRetryView() {
        if (mRetryView == null) {
            LinearLayout layout = center();
            mRetryText = text("加载失败，点击重试");
            layout.addView(mRetryText);
            layout.setBackgroundColor(Color.WHITE);
            // The whole retry view is the click target, and a tap with no listener set does
            // nothing.
            layout.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onListener();
                }
            });
            mRetryView = layout;
        }
        return mRetryView;
    }

    /**
     * 设置空数据的图片和文字
     */
    public LoadViewHolder setmEmptyImageContent(int imageRes, String text) {
        getEmptyView();
        // mEmptyImage exists only for the built-in empty view, so with a custom layout id this
        // call changes nothing.
        if (mEmptyImage != null) {
            mEmptyImage.setImageResource(imageRes);
            mEmptyImage.setVisibility(View.VISIBLE);
            mEmptyText.setText(text);
        }
        return this;
    }

    /**
     * 设置空数据的图片、文字和图片的宽高(px)
     */
    public LoadViewHolder setmEmptyImageContent(int imageRes, String text, int width, int height) {
        setmEmptyImageContent(imageRes, text);
        if (mEmptyImage != null) {
            // Width and height are raw pixels, replacing the WRAP_CONTENT params set at creation.
            mEmptyImage.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        }
        return this;
    }

    /**
     * 加载失败界面的文字，点击该界面回调listener
     */
    public LoadViewHolder setOnListener(String text, ClickListener listener) {
        // Builds the retry view first so mRetryText is non-null.
        getRetryView();
        mRetryText.setText(text);
        mListener = listener;
        return this;
    }

    private LinearLayout center() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        return layout;
    }

    private TextView text(String text) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        textView.setTextColor(0xff999999);
        // The one-argument setTextSize uses sp units.
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, dp(10), 0, 0);
        return textView;
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: dp(10) at density 1.75 gives 17.5 + 0.5, truncated to 18.
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface ClickListener {
        void onListener();
    }
}
