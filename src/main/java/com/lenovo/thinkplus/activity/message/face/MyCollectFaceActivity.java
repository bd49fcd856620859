/*
 * Manages the user's collected faces in a list with two modes, browse and manage; manage mode
 * shows a bottom bar for deleting items and moving them to the top. MyCollectFacePresenter owns
 * the data and the adapter. This activity forwards clicks and back presses to the presenter and
 * exposes setters such as setTitle, setBottomClickable and setMangeStatus for it to call. Closing,
 * by the back key or the left close text, goes through the presenter's finsh instead of finishing
 * directly. The list also reloads on sticky EventBus events and on request-2001 results, so
 * registration in initSubViews is undone in onDestroy.
 */
package com.lenovo.thinkplus.activity.message.face;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.CollectFaceAdapter;
import com.lenovo.thinkplus.base.BaseFragmentActivity;
import com.lenovo.thinkplus.bean.CollectEmojiBean;
import com.lenovo.thinkplus.presenter.MyCollectFacePresenter;
import com.lenovo.thinkplus.utils.LogUtils;
import com.lenovo.thinkplus.view.IMyCollectFaceView;
import com.lenovo.thinkplus.widget.TopBarView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCollectFaceActivity extends BaseFragmentActivity<IMyCollectFaceView, MyCollectFacePresenter> implements IMyCollectFaceView, View.OnClickListener {


    private TopBarView topBarView;
    private RecyclerView recyclerView;
    private TextView tv_right;
    private LinearLayout ll_bottom;
    private TextView tv_front, tv_delete;

    @Override
    protected MyCollectFacePresenter initPresenter() {
        return new MyCollectFacePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mycollectface;
    }

    @Override
    public void initSubViews() {
        // 注册
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registration is guarded because EventBus throws if the same subscriber registers
            // twice, for example when initSubViews runs again.
            EventBus.getDefault().register(this);
        }
        topBarView = findViewById(R.id.top_bar);
        recyclerView = findViewById(R.id.recyclerView);
        // The back arrow is hidden; the left slot carries the close text that initListeners sets
        // up instead.
        topBarView.setBackVisibility(false);
        tv_right = topBarView.getTv_right();
        tv_right.setVisibility(View.VISIBLE);
        ll_bottom = findViewById(R.id.ll_bottom);
        tv_front = findViewById(R.id.tv_front);
        tv_delete = findViewById(R.id.tv_delete);
        mPresenter.init();
        // The starting mode comes from the "isMange" bundle flag, false when absent, and is
        // applied only after mPresenter.init() so that the presenter is set up before
        // setAdapterEdit runs.
        setMangeStatus(getMangeStatus());

    }


    boolean getMangeStatus() {
        return getBundle().getBoolean("isMange", false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        super.initListeners();
        topBarView.setTvBackListener(R.string.close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.finsh();
            }
        });
        tv_right.setOnClickListener(this);
        tv_front.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
    }

    @Override
    public void setAdapter(CollectFaceAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setTitle(String count) {
        // count is substituted into the txt_collect_face_title format string, so that resource
        // needs a placeholder that accepts a String.
        topBarView.setTitle(String.format(getString(R.string.txt_collect_face_title), count));
    }

    @Override
    public void setBottomClickable(boolean b) {
        // The disabled state dims the whole bar and turns off both buttons; for example,
        // setBottomClickable(false) gives alpha 0.6 and ignores taps on delete and move-to-top.
        ll_bottom.setAlpha(b ? 1f : 0.6f);
        tv_delete.setClickable(b);
        tv_delete.setEnabled(b);
        tv_front.setClickable(b);
        tv_front.setEnabled(b);
    }

    @Override
    public void finshThis(boolean change) {
        Intent intent = getIntent();
        intent.putExtra("isChange", change);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void setMangeStatus(boolean isEdit) {
        // The right text doubles as the mode marker: it shows the complete text while editing and
        // the arrange text otherwise, and onClick reads it back to pick the next mode.
        tv_right.setText(getString(isEdit ? R.string.ht_create_content_complete : R.string.txt_face_arrange));
        mPresenter.setAdapterEdit(isEdit);
        ll_bottom.setVisibility(isEdit ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // A label equal to txt_face_arrange means the screen is in browse mode, so the tap
                // enters edit mode; any other label leaves edit mode.
                if (tv_right.getText().equals(getString(R.string.txt_face_arrange))) {
                    setMangeStatus(true);
                } else {
                    setMangeStatus(false);
                }
                break;
            case R.id.tv_delete://删除

                mPresenter.showDleteDialog();

                break;
            case R.id.tv_front://置顶

                mPresenter.topRomoteList();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed by returning true, so only the presenter decides how the
            // screen closes.
            mPresenter.finsh();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 2001 that carry an Intent trigger a reload; a result with
        // no data, such as a plain cancel, is ignored.
        if (requestCode == 2001 && data != null) {
            mPresenter.getNewData(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 收到“更新收藏表情列表”消息
     */

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEmojiUpdate(List<CollectEmojiBean> beans) {
        LogUtils.e("onEmojiUpdate======Collect");
        // Reloads with the inverse of the presenter's isMange flag as the argument.
        mPresenter.getNewData(!mPresenter.isMange);
        // The sticky subscription delivers an update posted before registration; removing it here
        // stops the same list from being delivered again when the screen registers next time.
        EventBus.getDefault().removeStickyEvent(beans);
    }
}
