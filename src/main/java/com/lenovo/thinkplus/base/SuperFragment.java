/*
 * Gives fragments a shared setup path: inflate the layout once, apply a stored or device-derived
 * language, overlay a hidden loading view, bind the presenter, then run the data, view and
 * listener setup steps in that order. Subclasses supply the layout id and the presenter attach and
 * detach; the presenter is detached again in onDestroy. Helpers cover toasts, activity navigation,
 * launches for a result that carry a bundle, and success or failure dialogs that can finish the
 * host activity when dismissed.
 */
package com.lenovo.thinkplus.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.interfaces.IInitable;
import com.lenovo.thinkplus.utils.DeviceUtils;
import com.lenovo.thinkplus.utils.DialogUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.SharedPreferencesUtils;
import com.lenovo.thinkplus.utils.ToastUtils;
import com.lenovo.thinkplus.widget.CustomeCenterDialog;

import java.util.Locale;

public abstract class SuperFragment extends Fragment implements IInitable {
	protected View mView = null;
	protected final String BUNDLEPARAM = "bundleParam";
	private View loading;
	protected Context mContext;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// mView survives view recreation, so the setup chain runs only on the first call and later
		// calls return the same view.
		if (mView == null) {
			mView = inflater.inflate(getContentViewId(), container, false);
			// mContext must be set before initLanguage and loading, which both read it.
			mContext = getActivity();
			initLanguage();
			// The overlay is built before the presenter and init steps, so a startLoadingAnim call
			// from them shows it instead of being skipped by the null check.
			loading();
			attachPresenter();
			initData();
			initSubViews();
			initListeners();
		}
		return mView;
	}

	private void initLanguage() {
		// An empty value means no language was stored; a stored value equal to the simplified
		// Chinese language code ("zh") selects Chinese, and any other value, such as "fr", selects
		// English.
		String language = (String) SharedPreferencesUtils.getInstance(mContext).get("language", "");
		if (! TextUtils.isEmpty(language)) {
			if (TextUtils.equals(language, Locale.SIMPLIFIED_CHINESE.getLanguage())) {
				DeviceUtils.setLocale(mContext, Locale.SIMPLIFIED_CHINESE);
			} else {
				DeviceUtils.setLocale(mContext, Locale.ENGLISH);
			}
		} else {
			// With nothing stored, the device default language decides by the same rule: "zh"
			// gives Chinese, anything else English.
			if (TextUtils.equals(Locale.getDefault().getLanguage(), Locale.SIMPLIFIED_CHINESE.getLanguage())) {
				DeviceUtils.setLocale(mContext, Locale.SIMPLIFIED_CHINESE);
			} else {
				DeviceUtils.setLocale(mContext, Locale.ENGLISH);
			}
		}
	}

	public void showToast(String text) {
		// The string is wrapped in a one-element array to match the array overload of showText.
		ToastUtils.showText(mContext, new CharSequence[]{text});
	}

	public void showToast(int resourceId) {
		ToastUtils.showText(mContext, resourceId);
	}

	protected void jumpActivity(Class activity) {
		JumpActivityUtils.getInstance(mContext).jumpActivity(activity);
	}

	protected void jumpActivity(Intent intent) {
		JumpActivityUtils.getInstance(mContext).jumpActivity(intent);
	}

	public void jumpActivity(Class activity, Bundle bundle) {
		JumpActivityUtils.getInstance(mContext).jumpActivity(activity, bundle);
	}

	/**
	 * The activity is started only if resolveActivity finds a match; otherwise nothing happens and
	 * onActivityResult never fires for this request code.
	 */
	public void jumpResultActivity(Class activity, int requestCode) {
		// 启动指定的Activity
		Intent intent = new Intent(mContext, activity);
		mContext.getPackageManager();
		// 通过PackageManager查询是否有处理该意图的Activity
		if (mContext.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
			// 有Activity处理这条意图，正常启动
			try {
				startActivityForResult(intent, requestCode);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace(); // 输出错误信息
			}
		}
	}

	public void jumpResultActivity(Class activity, Bundle bundle, int requestCode) {
		// 启动指定的Activity
		Intent intent = new Intent(mContext, activity);
		// The bundle is stored under BUNDLEPARAM, the same key SuperFragmentActivity.getBundle
		// reads back.
		intent.putExtra(BUNDLEPARAM, bundle);
		mContext.getPackageManager();
		// 通过PackageManager查询是否有处理该意图的Activity
		if (mContext.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
			// 有Activity处理这条意图，正常启动
			try {
				startActivityForResult(intent, requestCode);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace(); // 输出错误信息
			}
		}
	}

	protected void loading() {
		// The overlay is added to the host activity's content frame, not to this fragment's view,
		// so it covers the whole content area.
		ViewGroup layout = (ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
		loading = LayoutInflater.from(mContext).inflate(R.layout.layout_loading, layout, false);
		layout.addView(loading);
		// Being clickable, the overlay consumes touches while visible so they do not reach the
		// views beneath.
		loading.setClickable(true);
		// The overlay starts hidden until startLoadingAnim is called.
		stopLoadingAnim();
	}

	public void startLoadingAnim() {
		if (loading != null) {
			loading.setVisibility(View.VISIBLE);
		}
	}

	public void stopLoadingAnim() {
		if (loading != null) {
			loading.setVisibility(View.GONE);
		}
	}


	@Override
	public void onDestroy() {
		dettachPresenter();
		System.gc();
		super.onDestroy();
	}


	/**
	 * 当前显示状态标志位
	 */
	protected boolean isMenuVisible = false;


	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);

		// While isMenuVisible stays false, the root view follows the menu visibility flag, shown
		// when true and GONE when false; before onCreateView getView is null and nothing changes.
		if (!isMenuVisible && getView() != null) {
			getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
		}
	}


	/**
	 * 绑定presenter
	 */
	protected abstract void attachPresenter();

	/**
	 * 解绑presenter
	 */
	protected abstract void dettachPresenter();

	/**
	 * 获取当前类的layoutid
	 *
	 * @return
	 */
	protected abstract int getContentViewId();

	public void showSuccessDialog(String muString, final boolean isFinish) {
		DialogUtils.showSportGenearDialog(getActivity(), muString, "", new DialogUtils.IDissCallback() {
			@Override
			public void onDismiss() {
				if (isFinish)
					getActivity().finish();
			}
		});
	}

	public void showFailDialog(String message, final boolean isFinishActivity) {
		CustomeCenterDialog.showPromptDialog(getActivity(), message, true, new CustomeCenterDialog.OnDissmissCallBack() {
			@Override
			public void onDissmiss() {
				if (isFinishActivity) {
					getActivity().finish();
				}
			}
		});
	}
}
