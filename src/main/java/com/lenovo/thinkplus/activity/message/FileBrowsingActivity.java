/*
 * Lets the user pick files and returns their paths to the caller. A single OtherFragment fills
 * f_layout through a FragmentAdapter that is driven by hand. The three tab labels and underlines
 * only change which tab is highlighted. Paths picked in the fragment reach the activity through
 * onCallBack and are collected by FileBrowsingPresenter, which also feeds the size text and
 * top-bar image back. Send packs the collected paths as a JSON array under "files" into the
 * result. Back presses go to the fragment first.
 */
package com.lenovo.thinkplus.activity.message;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.activity.message.fragment.OtherFragment;
import com.lenovo.thinkplus.adapter.FragmentAdapter;
import com.lenovo.thinkplus.base.BaseFragmentActivity;
import com.lenovo.thinkplus.interfaces.IResPathCallBack;
import com.lenovo.thinkplus.presenter.FileBrowsingPresenter;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.ViewUtils;
import com.lenovo.thinkplus.view.IFileBrowsingView;
import com.lenovo.thinkplus.widget.TopBarView;

import java.util.List;

public class FileBrowsingActivity extends BaseFragmentActivity<IFileBrowsingView, FileBrowsingPresenter> implements IFileBrowsingView, View.OnClickListener,
        IResPathCallBack {

    private TopBarView topbar;
    /**
     * Labels and underlines share indices 0 to 2, and setStatus relies on that pairing.
     */
    private TextView[] mTv;//相册，文件，其他
    private View[] mLine;
    private TextView tv_file_size;
    private FrameLayout f_layout;
    private Fragment[] mFragments;
    private FragmentAdapter mAdapter;
    /**
     * Index of the highlighted tab. It stays -1 until the first setStatus call, so nothing is
     * cleared the first time.
     */
    private int old_position = -1;
    /**
     * Tab last chosen in onClick; it is compared with old_position to skip switching to the tab
     * already shown.
     */
    private int current_position = 0;
    private Button btn_send;

    @Override
    protected FileBrowsingPresenter initPresenter() {
        return new FileBrowsingPresenter(mContext);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_file_browsing;
    }

    @Override
    public void initData() {
        mTv = new TextView[3];
        mLine = new View[3];
        // Only one fragment is created, so every tab shows this same OtherFragment.
        mFragments = new Fragment[]{OtherFragment.instantiation(0)};

        mAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragments);
    }

    @Override
    public void initSubViews() {
        topbar = findViewById(R.id.topbar);
        mTv[0] = findViewById(R.id.tv_album);
        mTv[1] = findViewById(R.id.tv_file);
        mTv[2] = findViewById(R.id.tv_other);
        mLine[0] = findViewById(R.id.line_album);
        mLine[1] = findViewById(R.id.line_file);
        mLine[2] = findViewById(R.id.line_other);
        tv_file_size = findViewById(R.id.tv_file_size);
        f_layout = findViewById(R.id.f_layout);
        btn_send = findViewById(R.id.btn_send);
        mPresenter.init();

        // Highlights the first tab. This must come after mTv and mLine are filled above.
        setFragment(0);
    }

    @Override
    public void initListeners() {
        mTv[0].setOnClickListener(this);
        mTv[1].setOnClickListener(this);
        mTv[2].setOnClickListener(this);
        btn_send.setOnClickListener(this);

        topbar.setOnClickRightListener(R.mipmap.icon_image_normal, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        topbar.setOnClickBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Hides the right image right after registering it, so it stays hidden until the presenter
        // calls setTopBarRightVisible.
        topbar.setRightImgVisible(false);

    }

    /**
     * 切换fragment
     */
    public void setFragment(int postion) {
        // Makes the same calls a ViewPager makes on a pager adapter: instantiate, mark as primary,
        // then finishUpdate. Item 0 is used whatever postion is, because mFragments holds one
        // entry.
        Fragment inFragment = (Fragment) mAdapter.instantiateItem(f_layout, 0);
        mAdapter.setPrimaryItem(f_layout, 0, inFragment);
        mAdapter.finishUpdate(f_layout);
        setStatus(postion);
    }

    private void setStatus(int postion) {
        // The new tab is highlighted before the old one is cleared. Example: going from 0 to 2
        // shows underline 2, selects label 2, hides underline 0, deselects label 0, and sets
        // old_position to 2.
        mLine[postion].setVisibility(ViewUtils.getVisible(true));
        mTv[postion].setSelected(true);
        if (old_position != -1) {
            mLine[old_position].setVisibility(ViewUtils.getVisible(false));
            mTv[old_position].setSelected(false);
        }
        old_position = postion;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_album) {
            current_position = 0;
        } else if (id == R.id.tv_file) {
            current_position = 1;
        } else if (id == R.id.tv_other) {
            current_position = 2;
        } else if (id == R.id.btn_send) {
            send();
            return;
        }
        // Unknown view ids also reach here, with current_position unchanged. Equal positions mean
        // the tab is already shown, so nothing is rebuilt.
        if (old_position == current_position) return;
        setFragment(current_position);
    }

    private void send() {
        // With nothing selected, the screen finishes without calling setResult, so the caller gets
        // the default cancelled result.
        if (mPresenter.getSelectItems().size() > 0) {
            Intent intent = getIntent();
            // The launching intent is reused as result data, so its extras come back along with
            // "files".
            intent.putExtra("files", JsonUtils.toJsonArray(mPresenter.getSelectItems()).toString());
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void setTvFileSize(String fileSize) {
        tv_file_size.setText(fileSize);
    }

    @Override
    public void setTopBarRightStatus(boolean showRightImage) {
        topbar.setRightImage(showRightImage ? R.mipmap.icon_image_active : R.mipmap.icon_image_normal);
    }

    @Override
    public void setTopBarRightVisible(boolean visible) {
        topbar.setRightImgVisible(visible);
    }

    @Override
    public int getSelectResCount() {
        return mPresenter.getSelectResCount();
    }

    @Override
    public List<String> getSelectPaths() {
        return mPresenter.getSelectItems();
    }

    @Override
    public void onCallBack(String path) {
        // Paths chosen in the fragment pile up in the presenter until send reads them.
        mPresenter.addItem(path);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs only when the fragment returns true; otherwise the press is
        // consumed here.
        if (((OtherFragment) mFragments[0]).onFragmentBackPressed()) {
            super.onBackPressed();
        }
    }
}
