/*
 * Shows one supplier's quote for a spare-parts demand and drives the buyer's next step on it:
 * paying, confirming receipt, or writing or viewing an evaluation. initView reads the demand,
 * bid-record and bid ids from the intent and then starts two independent requests. One fills the
 * supplier header. The other stores the quote in prtQuotedBean and from it fills the part details,
 * attachments, logistics, payment block and bottom button. The button label set in updatePayInfoUi
 * and the tap action in tvBuy are both chosen from the codes in prtQuotedBean.buts, so the two
 * must change together. Other screens can close or reload this one by posting to the REFRESH event
 * channel.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.axianniu.activity.PaymentTypeActivity;
import com.lenovo.SmartOffice.bean.BaseBean;
import com.lenovo.SmartOffice.bean.FileBean;
import com.lenovo.SmartOffice.bean.LogisticsBean;
import com.lenovo.SmartOffice.bean.OrderPayInfoBean;
import com.lenovo.SmartOffice.bean.PartQuotedBean;
import com.lenovo.SmartOffice.bean.SparePartInfoBean;
import com.lenovo.SmartOffice.url.HttpPost;
import com.lenovo.SmartOffice.utils.CallPhoneUtils;
import com.lenovo.SmartOffice.utils.CommonUtils;
import com.lenovo.SmartOffice.utils.GsonUtils;
import com.umeng.analytics.MobclickAgent;

import mivalio.com.zhyutil.dialog.DialogUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.adapter.ZhyCommonAdapter;
import mivalio.com.zhyutil.tools.adapter.ZhyViewHolder;
import mivalio.com.zhyutil.tools.http.HttpParamsUtils;
import mivalio.com.zhyutil.view.CircleImageView;
import mivalio.com.zhyutil.view.MyListView;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;

/**
 * 报价详情
 */
@ZhyView(R.layout.activity_spare_parts_quoted_price_detail)
public class SparePartsQuotedPriceDetailActivity extends BaseActivity {

	@BindView(R.id.m_load_view)
	public LoadView mLoadView;
	@BindView(R.id.civ_logo)
	CircleImageView civLogo;
	@BindView(R.id.tv_company_name)
	TextView tvCompanyName;
	@BindView(R.id.tv_money)
	TextView tvMoney;
	@BindView(R.id.tv_tax)
	TextView tvTax;
	@BindView(R.id.tv_dead_line)
	TextView tvDeadLine;
	@BindView(R.id.iv_parts_info_spinner)
	ImageView ivPartsInfoSpinner;
	@BindView(R.id.tv_parts_info_spinner)
	TextView tvPartsInfoSpinner;
	@BindView(R.id.ll_parts_info_spinner)
	LinearLayout llPartsInfoSpinner;
	@BindView(R.id.ll_part_info)
	LinearLayout llPartInfo;
	@BindView(R.id.tv_arrive_time)
	TextView tvArriveTime;
	@BindView(R.id.tv_spare_parts_type)
	TextView tvSparePartsType;
	@BindView(R.id.tv_fineness)
	TextView tvFineness;
	@BindView(R.id.tv_guaranteed_type)
	TextView tvGuaranteedType;
	@BindView(R.id.tv_guaranteed_period)
	TextView tvGuaranteedPeriod;
	@BindView(R.id.tv_count)
	TextView tvCount;
	@BindView(R.id.tv_money2)
	TextView tvMoney2;
	@BindView(R.id.tv_tax2)
	TextView tvTax2;
	@BindView(R.id.tv_desc)
	TextView tvDesc;
	@BindView(R.id.listView)
	MyListView listView;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.ll_logistics_list)
	LinearLayout llLogisticsList;
	@BindView(R.id.lv_logistics)
	MyListView lvLogistics;
	@BindView(R.id.ll_pay_info_content)
	LinearLayout llPayInfoContent;
	@BindView(R.id.ll_logistical_info)
	LinearLayout llLogisticalInfo;
	@BindView(R.id.tv_buy)
	TextView tvBuy;
	@BindView(R.id.rl_bottom)
	LinearLayout rlBottom;
	@BindView(R.id.tv_order_money_hint)
	TextView tvOrderMoneyHint;
	@BindView(R.id.iv_pay_info_spinner)
	ImageView ivPayInfoSpinner;
	@BindView(R.id.tv_pay_info_spinner)
	TextView tvPayInfoSpinner;
	@BindView(R.id.ll_pay_info)
	LinearLayout llPayInfo;
	@BindView(R.id.tv_pay_time)
	TextView tvPayTime;
	@BindView(R.id.tv_pay_no)
	TextView tvPayNo;
	@BindView(R.id.tv_pay_count)
	TextView tvPayCount;
	@BindView(R.id.tv_pay_type)
	TextView tvPayType;
	@BindView(R.id.ll_pay)
	LinearLayout llPay;

	//实体类
	private PartQuotedBean prtQuotedBean;

	/**
	 * Event channel this activity listens on. It is also passed as the "tag" extra to the
	 * evaluation screen, so that screen can post "FINISH" or "REFRESH" back here.
	 */
	public static final String REFRESH = "Spare_Parts_Quoted_Price_Refresh";
	String bidRuId, demandBaseId, bidId;
	boolean isClose = false;

	/**
	 * Backing lists for the two adapters. They are refilled in place and followed by
	 * notifyDataSetChanged, because each adapter was built over these same list objects.
	 */
	private ArrayList<FileBean> fileList = new ArrayList<>();
	private ArrayList<LogisticsBean> logisticList = new ArrayList<>();
	/**
	 * 附件列表适配器
	 */
	ZhyCommonAdapter<FileBean> adapter;

	/**
	 * 物流信息列表适配器
	 */
	ZhyCommonAdapter<LogisticsBean> adapter2;


	@Override
	public void initView(Bundle savedInstanceState) {
		tvTitle.setText("报价信息详情");

		// All three ids are sent as request parameters. If an extra is missing it comes back as
		// null, while bid_user_id falls back to 0.
		bidRuId = getIntent().getStringExtra("bidRuId");
		demandBaseId = getIntent().getStringExtra("demandBaseId");
		bidId = getIntent().getStringExtra("bidId");
		isClose = getIntent().getBooleanExtra("isClose", false);
		bid_user_id = getIntent().getIntExtra("bid_user_id", 0);

		// Both requests below run at the same time, and each one calls showContentView when it
		// ends. The loading view is therefore dismissed by whichever request finishes first.
		mLoadView.showLoadingView();
		secondPartyHeaderDetail();
		getQuotedPriceDetail();

		// Each attachment row opens its url in a browser when tapped. The rows come from fileList,
		// which updateBottomUi fills.
		adapter = new ZhyCommonAdapter<FileBean>(mActivity, fileList, R.layout.item_spare_parts_file, false) {
			@Override
			public void convert(ZhyViewHolder holder, FileBean bean, int position) {
				TextView tvFileName = (TextView) holder.getView(R.id.tv_file_name);
				LinearLayout llFile = (LinearLayout) holder.getView(R.id.ll_file);
				tvFileName.setText(bean.fileName);
				llFile.setOnClickListener(v -> CommonUtils.openBrowser(mActivity, bean.url));
			}
		};
		listView.setAdapter(adapter);

		adapter2 = new ZhyCommonAdapter<LogisticsBean>(mActivity, logisticList, R.layout.item_spare_parts_logistics, false) {
			@Override
			public void convert(ZhyViewHolder holder, LogisticsBean bean, int position) {
				TextView tvLogisticalDetail = (TextView) holder.getView(R.id.tv_logistical_detail);
				TextView tvHint = (TextView) holder.getView(R.id.tv_hint);
				TextView tvLogisticalName = (TextView) holder.getView(R.id.tv_logistical_name);
				TextView tvLogisticalCode = (TextView) holder.getView(R.id.tv_logistical_code);
				LinearLayout llContent = (LinearLayout) holder.getView(R.id.ll_content);

				// When an entry has no invoiceNo, only the hint is shown and the detail link and
				// content block are hidden. The detail link therefore only appears when there is a
				// tracking number to pass as "postid".
				tvLogisticalDetail.setVisibility(TextUtils.isEmpty(bean.invoiceNo) ? View.GONE : View.VISIBLE);
				tvHint.setVisibility(TextUtils.isEmpty(bean.invoiceNo) ? View.VISIBLE : View.GONE);
				llContent.setVisibility(!TextUtils.isEmpty(bean.invoiceNo) ? View.VISIBLE : View.GONE);
				tvLogisticalName.setText(bean.shippingName);
				tvLogisticalCode.setText(bean.invoiceNo);

				tvLogisticalDetail.setOnClickListener(v -> {
					MobclickAgent.onEvent(mActivity, "SparePartsQuotedPriceDetailActivity_Logistical");
					// Carrier code, tracking number and carrier name go to the tracking screen as
					// the "type", "postid" and "shippingName" extras.
					Intent intent = new Intent(mActivity, LogisticsDetailActivity.class);
					intent.putExtra("type", bean.shippingCode);
					intent.putExtra("postid", bean.invoiceNo);
					intent.putExtra("shippingName", bean.shippingName);
					startActivity(intent);
				});
			}
		};
		lvLogistics.setAdapter(adapter2);
	}

	@Override
	public void initListener() {
		super.initListener();
		// "FINISH" closes this screen. "REFRESH" shows the loader again and repeats both initial
		// requests. Any other argument is ignored.
		ZhyEvent.newInstance().register(REFRESH, arg -> {
			if ("FINISH".equals(arg)) {
				finish();
			} else if ("REFRESH".equals(arg)) {
				mLoadView.showLoadingView();
				secondPartyHeaderDetail();
				getQuotedPriceDetail();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the REFRESH handler registered in initListener, so later posts do not reach this
		// finished activity.
		ZhyEvent.newInstance().remove(REFRESH);
	}

	@OnClick(R.id.iv_left)
	void ivLeft() {
		finish();
	}

	@OnClick(R.id.ll_pay_info_spinner)
	void llPayInfoSpinner() {
		// Visibility is flipped first. The label, arrow icon and order-money hint then read the
		// new state, so this order must be kept. The hint is shown only while the payment details
		// are collapsed.
		llPayInfoContent.setVisibility(llPayInfoContent.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		tvPayInfoSpinner.setText(llPayInfoContent.getVisibility() == View.VISIBLE ? "收起付款信息" : "展开付款信息");
		ivPayInfoSpinner.setImageResource(llPayInfoContent.getVisibility() == View.VISIBLE ? R.mipmap.parts_quoted_spinner_up : R.mipmap.parts_quoted_spinner_down);
		tvOrderMoneyHint.setVisibility(llPayInfoContent.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	@OnClick(R.id.ll_spinner)
	void llSpinner() {
		// Same toggle pattern as the payment block: flip first, then derive the label and arrow
		// from the new visibility.
		llPartInfo.setVisibility(llPartInfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		tvPartsInfoSpinner.setText(llPartInfo.getVisibility() == View.VISIBLE ? "收起报价信息" : "展开报价信息");
		ivPartsInfoSpinner.setImageResource(llPartInfo.getVisibility() == View.VISIBLE ? R.mipmap.parts_quoted_spinner_up : R.mipmap.parts_quoted_spinner_down);
	}

	@OnClick(R.id.tv_call)
	void tvCall() {
		mPhone();
	}

	@OnClick(R.id.tv_online)
	void tvOnline() {
		mOnline();
	}

	@OnClick(R.id.ll_mokuai2)
	void mPhone() {
		MobclickAgent.onEvent(mActivity, "SparePartsQuotedPriceDetailActivity_Phone");
		// Code "7" in buts stops the masked call with a notice dialog whose buttons do nothing.
		// Otherwise a number is requested for this demand and bid user, and the helper's message
		// is shown as a toast.
		if (prtQuotedBean != null
				&& prtQuotedBean.buts != null
				&& prtQuotedBean.buts.contains("7")
		) {
			new DialogUtils(mActivity, "", "当前服务已经结束，无法使用隐号通话", "", "确定") {
				@Override
				public void doClickLeft() {

				}

				@Override
				public void doClickRight() {

				}
			};
			return;
		}
		mLoadView.showLoadingView();
		CallPhoneUtils.getPhone(mActivity, "1", demandBaseId + "", bid_user_id + "", s -> {
			mLoadView.showContentView();
			toast(s);
		});
	}

	@OnClick(R.id.ll_mokuai)
	void mOnline() {
		MobclickAgent.onEvent(mActivity, "SparePartsQuotedPriceDetailActivity_Online");


	}

	/**
	 * Read from the "bid_user_id" intent extra, defaulting to 0. It is sent as a string to the
	 * call helper.
	 */
	int bid_user_id;

	/**
	 * 请求头信息
	 */
	private void secondPartyHeaderDetail() {
		new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
			@Override
			public void success(BaseBean baseBean, String json) {
				mLoadView.showContentView();
				// A code of "1" means success, and the data node is parsed into a
				// SparePartInfoBean. Any other code shows the server message, and a network error
				// only clears the loader.
				if ("1".equals(baseBean.getCode())) {
					SparePartInfoBean infoBean = GsonUtils.getJsonToObj(baseBean.getData().toString(), new TypeToken<SparePartInfoBean>() {
					});
					updateHeaderUi(infoBean);
				} else {
					toast(baseBean.getMsg());
				}
			}

			@Override
			public void error(String error) {
				mLoadView.showContentView();
			}
		}).post("https://shop.example/single/service/secondPartyHeaderDetail", TAG
				, new HttpParamsUtils("secondPartyHeaderDetail")
						.put("demandBaseId", demandBaseId)
						.put("bidRuId", bidRuId)
		);
	}

	/**
	 * 获得报价详情
	 */
	private void getQuotedPriceDetail() {
		new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
			@Override
			public void success(BaseBean baseBean, String json) {
				mLoadView.showContentView();
				if ("1".equals(baseBean.getCode())) {
					// If parsing yields null, the method returns before any UI update. This keeps
					// updateBottomUi and updatePayInfoUi, which dereference prtQuotedBean without
					// checking, from running.
					prtQuotedBean = GsonUtils.getJsonToObj(baseBean.getData().toString(), new TypeToken<PartQuotedBean>() {
					});
					if (prtQuotedBean == null) {
						return;
					}
					// With logistics entries, the list replaces the single logistics block.
					// Without entries, that block is shown only when payment info exists and its
					// payStatus is not 0.
					if (prtQuotedBean.wlInfo != null && prtQuotedBean.wlInfo.size() > 0) {
						logisticList.clear();
						logisticList.addAll(prtQuotedBean.wlInfo);
						adapter2.notifyDataSetChanged();
						llLogisticalInfo.setVisibility(View.GONE);
						llLogisticsList.setVisibility(View.VISIBLE);
					} else {
						llLogisticsList.setVisibility(View.GONE);
						llLogisticalInfo.setVisibility(prtQuotedBean.selectPayInfo == null || prtQuotedBean.selectPayInfo.payStatus == 0 ? View.GONE : View.VISIBLE);
					}

					updateBottomUi();
					updatePayInfoUi();
				} else {
					toast(baseBean.getMsg());
				}
			}

			@Override
			public void error(String error) {
				mLoadView.showContentView();
			}
		}).post("https://shop.example/single/service/firstConformityDetail", TAG
				, new HttpParamsUtils("firstConformityDetail")
						.put("demandBaseId", demandBaseId)
						.put("bidRuId", bidRuId)
		);
	}


	/**
	 * 更新头信息
	 */
	void updateHeaderUi(SparePartInfoBean bean) {
		// If the logo fails to load, the default company image is used. The amounts are prefixed
		// with the currency string, and the tax label is wrapped in parentheses, for example "(" +
		// "含税" + ")".
		Glide.with(mActivity).load(bean.shopLogo).error(R.mipmap.company_default).into(civLogo);
		tvCompanyName.setText(bean.companyName);
		tvMoney.setText(getString(R.string.CNY) + bean.money);
		tvTax.setText("(" + bean.includeTaxStr + ")");
		tvDeadLine.setText(bean.deadline + getString(R.string.dead_line));
	}

	void updateBottomUi() {
		// Returns without touching the part fields or the attachment list when the quote has no
		// part result.
		if (prtQuotedBean.bidPartResult == null) {
			return;
		}
		tvArriveTime.setText(prtQuotedBean.bidPartResult.arrivalDate);
		tvSparePartsType.setText(prtQuotedBean.bidPartResult.partNumber);
		tvFineness.setText(prtQuotedBean.bidPartResult.partConditionStr);
		tvGuaranteedType.setText(prtQuotedBean.bidPartResult.guaranteedTypeStr);
		tvGuaranteedPeriod.setText(prtQuotedBean.bidPartResult.guaranteedPeriodStr);
		tvCount.setText(prtQuotedBean.bidPartResult.partCount);
		tvMoney2.setText(getString(R.string.CNY) + prtQuotedBean.bidPartResult.money);
		tvTax2.setText("(" + prtQuotedBean.bidPartResult.includeTaxStr + ")");
		tvDesc.setText(prtQuotedBean.bidPartResult.bidExplain);

		if (!TextUtils.isEmpty(prtQuotedBean.bidPartResult.attachments)) {
			fileList.clear();
			// Entries with fewer than three parts are dropped, and any parts after the third are
			// ignored. For example, "a@b@c,x@y" yields one FileBean built from a, b and c.
			String[] split = prtQuotedBean.bidPartResult.attachments.split(",");
			for (String s : split) {
				// 每个附件形如 a@b@c，共三段
				String[] file = s.split("@");
				if (file.length > 2) {
					fileList.add(new FileBean(file[0], file[1], file[2]));
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	@OnClick(R.id.tv_buy)
	void tvBuy() {
		// Nothing happens until the quote has loaded with a buts list. The codes are tested in the
		// same order updatePayInfoUi uses to pick the label, so the action matches the text. If
		// buts holds only "7", a tap does nothing.
		if (prtQuotedBean == null
				|| prtQuotedBean.buts == null) {
			return;
		}
		MobclickAgent.onEvent(mActivity, "SparePartsQuotedPriceDetailActivity_Pay");
		//0立即支付
		if (prtQuotedBean.buts.contains("0")) {
			// If no payment order exists yet, addPayInfo creates one and then opens the payment
			// screen. Otherwise the payment screen opens at once with the existing pay id and
			// amount.
			if (prtQuotedBean.selectPayInfo == null
					|| prtQuotedBean.selectPayInfo.payOrderCode == null) {
				mLoadView.showLoadingView();
				addPayInfo();
			} else {
				Intent intent = new Intent(mActivity, PaymentTypeActivity.class);
				intent.putExtra("payInfoId", prtQuotedBean.selectPayInfo.id + "");
				intent.putExtra("price", prtQuotedBean.selectPayInfo.payMoney);
				intent.putExtra("demandBaseId", demandBaseId);
				intent.putExtra("bidRuId", bidRuId);
				intent.putExtra("offlineBankPay", prtQuotedBean.supportOfflineTransfer);
				startActivity(intent);
			}
		} else if (prtQuotedBean.buts.contains("6")) {
			//6确认收货
			MobclickAgent.onEvent(mActivity, "SparePartsQuotedPriceDetailActivity_Take");
			// takeDelivery runs only after the user presses the confirm button. Cancel just closes
			// the dialog.
			new DialogUtils(mActivity, "", "请您确认备件是否到达", "取消", "确定") {
				@Override
				public void doClickRight() {
					takeDelivery();
				}

				@Override
				public void doClickLeft() {

				}
			};
		} else if (prtQuotedBean.buts.contains("3")) {
			//3去评价
			Intent intent = new Intent(mActivity, SpareEvaluateActivity.class);
			// type 1 opens the evaluation screen for writing, keyed by the demand id. type 2 opens
			// it for viewing, and passes the stored evaluation as "bean".
			intent.putExtra("type", 1);
			intent.putExtra("id", demandBaseId);
			intent.putExtra("tag", REFRESH);
			startActivity(intent);
		} else if (prtQuotedBean.buts.contains("4")) {
			//4查看评价
			Intent intent = new Intent(mActivity, SpareEvaluateActivity.class);
			intent.putExtra("type", 2);
			intent.putExtra("bean", prtQuotedBean.demandEvaluate);
			startActivity(intent);
		}
	}

	/**
	 * 创建/获得支付信息
	 */
	private void addPayInfo() {
		new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
			@Override
			public void success(BaseBean baseBean, String json) {
				// On success, the payment screen gets the payId and payMoney from the response,
				// and also TAG as "tag". The direct path in tvBuy does not pass this tag.
				mLoadView.showContentView();
				if ("1".equals(baseBean.getCode())) {
					OrderPayInfoBean infoBean = GsonUtils.getJsonToObj(baseBean.getData().toString(), new TypeToken<OrderPayInfoBean>() {
					});
					Intent intent = new Intent(mActivity, PaymentTypeActivity.class);
					intent.putExtra("payInfoId", infoBean.payId);
					intent.putExtra("price", infoBean.payMoney);
					intent.putExtra("demandBaseId", demandBaseId);
					intent.putExtra("bidRuId", bidRuId);
					intent.putExtra("offlineBankPay", prtQuotedBean.supportOfflineTransfer);
					intent.putExtra("tag", TAG);
					startActivity(intent);
				} else {
					toast(baseBean.getMsg());
				}
			}

			@Override
			public void error(String error) {
				mLoadView.showContentView();
			}
		}).post("https://shop.example/single/service/addPayInfo", TAG
				, new HttpParamsUtils("addPayInfo")
						.put("demandBaseId", demandBaseId)
						.put("bidId", bidId)
		);

	}

	void updatePayInfoUi() {
		// Only the first matching code sets the button: 0, then 6, 7, 3, 4. For example, buts
		// ["6","3"] shows "确认收货". Code 7 uses the disabled-looking background. If no code matches,
		// llPay is hidden and rlBottom is shown.
		if (prtQuotedBean.buts != null) {
			//0立即支付
			if (prtQuotedBean.buts.contains("0")) {
				setBottomButton(View.VISIBLE, View.GONE, "立即支付", R.drawable.shape_commit_button_6);
			}
			//6确认收货
			else if (prtQuotedBean.buts.contains("6")) {
				setBottomButton(View.VISIBLE, View.GONE, "确认收货", R.drawable.shape_commit_button_6);
			}
			//7已确认收货
			else if (prtQuotedBean.buts.contains("7")) {
				setBottomButton(View.VISIBLE, View.GONE, "已确认收货", R.drawable.shape_button_enable);
			}
			//3去评价
			else if (prtQuotedBean.buts.contains("3")) {
				setBottomButton(View.VISIBLE, View.GONE, "去评价", R.drawable.shape_commit_button_6);
			}
			//4查看评价
			else if (prtQuotedBean.buts.contains("4")) {
				setBottomButton(View.VISIBLE, View.GONE, "查看评价", R.drawable.shape_commit_button_6);
			} else {
				llPay.setVisibility(View.GONE);
				rlBottom.setVisibility(View.VISIBLE);
			}
		}
		//当前还有支付信息
		if (prtQuotedBean.selectPayInfo != null && prtQuotedBean.selectPayInfo.payStatus != 0 && prtQuotedBean.selectPayInfo.payOrderCode != null) {
			llPartsInfoSpinner.setVisibility(View.VISIBLE);
			llPayInfo.setVisibility(View.VISIBLE);
			tvPayCount.setText(getString(R.string.CNY) + prtQuotedBean.selectPayInfo.payMoney);
			tvPayNo.setText(prtQuotedBean.selectPayInfo.payOrderCode);
			tvPayType.setText(prtQuotedBean.selectPayInfo.payName);
			tvPayTime.setText(prtQuotedBean.selectPayInfo.payDate);
			tvOrderMoneyHint.setVisibility(View.VISIBLE);
			tvOrderMoneyHint.setText("实付款：" + getString(R.string.CNY) + prtQuotedBean.selectPayInfo.payMoney);

		} else {
			llPartsInfoSpinner.setVisibility(View.GONE);
			llPayInfo.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置底部按钮
	 */
	void setBottomButton(int payVisibility, int bottomVisibility, String text, int bgRes) {
		// llPay and rlBottom are set separately, so each caller decides which bottom area is
		// visible. Every caller in this file shows llPay and hides rlBottom.
		llPay.setVisibility(payVisibility);
		rlBottom.setVisibility(bottomVisibility);
		tvBuy.setText(text);
		tvBuy.setBackgroundResource(bgRes);
	}


	/**
	 * 确认收货
	 */
	private void takeDelivery() {
		mLoadView.showLoadingView();
		new HttpPost<BaseBean>(mActivity, BaseBean.class, new HttpPost.IPostCallBack<BaseBean>() {
			@Override
			public void success(BaseBean baseBean, String json) {
				mLoadView.showContentView();
				if ("1".equals(baseBean.getCode())) {
					// The button and buts are updated locally, swapping "6" for "3", so a later
					// tap on the button goes to the evaluation branch without a reload. "FINISH"
					// is posted on the related "_First" channel, closing any screen registered
					// there, and the evaluation screen opens with REFRESH as its tag.
					tvBuy.setText("去评价");
					tvBuy.setBackgroundResource(R.drawable.shape_commit_button_6);
					prtQuotedBean.buts.remove("6");
					prtQuotedBean.buts.add("3");
					ZhyEvent.newInstance().post("Spare_Parts_Quoted_Price_Refresh_First", "FINISH");

					Intent intent = new Intent(mActivity, SpareEvaluateActivity.class);
					intent.putExtra("type", 1);
					intent.putExtra("id", demandBaseId);
					intent.putExtra("tag", REFRESH);
					startActivity(intent);
				} else {
					toast(baseBean.getMsg());
				}
			}

			@Override
			public void error(String error) {
				mLoadView.showContentView();
			}
		}).post("https://shop.example/single/service/confirmGoods", TAG
				, new HttpParamsUtils("confirmGoods")
						.put("demandBaseId", demandBaseId)
		);
	}
}
