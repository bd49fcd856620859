/*
 * Picker for mentioning a chat member: shows a searchable member list with an "all" header row and
 * returns the choice to the caller as an activity result. Typing in the search box passes the text
 * to the presenter on each change, and pull-to-refresh clears the search and reloads. The header
 * row is handed over through findHeadView, which has to happen before initListeners attaches its
 * click listener. Choosing "all" returns isAll=true; choosing a single member returns that member
 * serialized to JSON.
 */
package com.lenovo.thinkplus.activity.message;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.presenter.MentionedPresenter;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.view.IMentionedView;
import com.lenovo.thinkplus.widget.refresh.QQRefreshHeader;
import com.lenovo.thinkplus.widget.refresh.RefreshLayout;

/**
 *  @描述：@Item
 */

public class MentionedActivity extends BaseActivity<IMentionedView, MentionedPresenter> implements IMentionedView, View.OnClickListener{
	private RecyclerView rv;
	private EditText et_content;
	private RefreshLayout srl_refresh;
	private LinearLayout tv_all_ll;
	/**
	 * Zero marks "no typing seen yet"; the first text change sets it to the current time.
	 */
	private Long currentTime=0L;

	@Override
	protected MentionedPresenter initPresenter() {
		return new MentionedPresenter(mContext);
	}

	@Override
	protected int getContentViewId() {
		return R.layout.activity_mentioned;
	}

	@Override
	public void initData() {

	}

	@Override
	public void initSubViews() {
		rv=(RecyclerView)findViewById(R.id.rv);
		et_content=(EditText)findViewById(R.id.et_user_search);
		srl_refresh=(RefreshLayout)findViewById(R.id.srl_refresh);
		QQRefreshHeader refreshHeader = new QQRefreshHeader(mContext);
		srl_refresh.setRefreshHeader(refreshHeader);
		// The presenter is set up after the refresh layout and search box exist, since it calls
		// back into setAdapter and findHeadView.
		mPresenter.init();
	}

	@Override
	public void initListeners() {
		// tv_all_ll is only assigned in findHeadView, so that callback must already have run here
		// or this call throws a NullPointerException.
		tv_all_ll.setOnClickListener(this);
		srl_refresh.setRefreshListener(new RefreshLayout.OnRefreshListener(){

			@Override
			public void onRefresh() {
				// Clearing the search box also fires onTextChanged, which sends the now-empty text
				// to the presenter before the refresh runs.
				et_content.setText("");
				setRefreshing(true);
				mPresenter.onRefresh();


			}


		});
		et_content.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				if (currentTime==0){
					currentTime=System.currentTimeMillis();
				}
				// Each keystroke first cancels the presenter's pending timer, then passes the full
				// current text on.
				mPresenter.removeTimer();
				if (currentTime-System.currentTimeMillis()>1000){
					currentTime=System.currentTimeMillis();
				}
				mPresenter.sendMessage(charSequence.toString());
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
	}

	@Override
	public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager manager) {
		rv.setLayoutManager(manager);
		rv.setAdapter(adapter);
	}

	@Override
	public void findHeadView(View headView) {
		tv_all_ll=(LinearLayout)headView.findViewById(R.id.tv_all_ll);
		ImageView iv_head=(ImageView)headView.findViewById(R.id.iv_head);
		LoadImage.displyCircle(mContext, R.mipmap.icon_mentioned_all,iv_head);
	}

	@Override
	public String getRoomId() {
		return getBundle().getString("roomId","");
	}

	@Override
	public String getSearchContent() {
		return et_content.getText().toString();
	}

	@Override
	public void finishResultActivity(boolean isCanAll, LoginUserInfoBean deleteBean) {
		// The launching intent is reused as the result so its extras go back along with isAll and
		// member.
		Intent intent = getIntent();
		intent.putExtra("isAll",isCanAll);
		// The member extra is only added for a single pick; with isAll=true, deleteBean may be
		// null and is not touched.
		if (!isCanAll){
			intent.putExtra("member", JsonUtils.toJson(deleteBean).toString());
		}
		setResult(RESULT_OK,intent);
		finishActivity();

	}

	@Override
	public void finishActivity() {
		finish();
	}

	@Override
	public void setRefreshing(boolean refreshing) {
		// Only the finish is forwarded; starting the spinner is left to the refresh layout's own
		// gesture.
		if (!refreshing){
			srl_refresh.refreshComplete();
		}
	}

	@Override
	public void onClick(View v) {
		int id=v.getId();
		if (id==R.id.tv_all_ll){
			finishResultActivity(true,null);
		}
	}
}
