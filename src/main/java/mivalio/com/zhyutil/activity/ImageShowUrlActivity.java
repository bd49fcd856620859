/*
 * Builds the viewer entirely in code: a black frame holding a ViewPager and a bottom-centred
 * "n/total" counter. onCreate first fills mImages from getImages(), which subclasses override to
 * supply other objects Glide can load. The adapter creates one ImageView per page and loads the
 * item into it with Glide, and a tap on a picture closes the activity. The counter is set once for
 * the starting position and again on each page selection.
 */
package mivalio.com.zhyutil.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏查看网络图片：images为地址列表，position为首先显示的序号，点击图片关闭
 */
public class ImageShowUrlActivity extends Activity {
    private List<Object> mImages = new ArrayList<>();
    private TextView mIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the adapter is set, because getCount() and instantiateItem() read
        // mImages.
        mImages = getImages();
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager viewPager = new ViewPager(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndex = new TextView(this);
        mIndex.setTextColor(Color.WHITE);
        mIndex.setTextSize(16);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (30 * getResources().getDisplayMetrics().density);
        root.addView(mIndex, params);
        setContentView(root);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImageShowUrlActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                Glide.with(ImageShowUrlActivity.this).load(mImages.get(position)).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The removed view is discarded; a revisited page gets a new ImageView and a new
                // Glide load.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // Position 0 produces no page-selected callback, so the counter is also set directly
        // below.
        int position = getIntent().getIntExtra("position", 0);
        viewPager.setCurrentItem(position);
        showIndex(position);
    }

    private void showIndex(int position) {
        // Shows a 1-based index: position 2 out of 5 images reads "3/5".
        mIndex.setText((position + 1) + "/" + mImages.size());
    }

    /**
     * 要显示的图片，每项交给Glide加载
     */
    protected List<Object> getImages() {
        List<Object> images = new ArrayList<>();
        // A missing extra gives an empty list rather than null, so getCount() returns 0.
        List<String> urls = (List<String>) getIntent().getSerializableExtra("images");
        if (urls != null) {
            images.addAll(urls);
        }
        return images;
    }
}
