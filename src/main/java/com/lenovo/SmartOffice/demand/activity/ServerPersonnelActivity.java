/*
 * Edits a list of service-personnel entries, each with a skill and a capability level and,
 * depending on the intent's type and second extras, a headcount and a price, then hands the list
 * back. The list arrives as the serializable "list" extra and starts with at least one entry. Add
 * stops at twenty entries and delete refuses to remove the last one. Row listeners built in
 * showData edit the beans in place and set mIsChange, which makes the return button and the back
 * key ask before leaving. Save validates every entry, then posts mDataList through ZhyEvent to the
 * key in the "tag" extra and finishes.
 */
package com.lenovo.SmartOffice.demand.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.SkillSelectBean;
import com.lenovo.SmartOffice.utils.CashierInputFilter;
import com.lenovo.SmartOffice.utils.Constant;
import com.lenovo.SmartOffice.utils.NumberConverUtils;
import com.lenovo.SmartOffice.utils.SingleSelectUtils;
import com.lenovo.SmartOffice.utils.SkillUtils;

import mivalio.com.zhyutil.dialog.ZhyDialogUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.tools.adapter.CommonAdapter;
import mivalio.com.zhyutil.tools.adapter.ZhyViewHolder;
import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.ArrayList;
import java.util.List;

@ZhyView(R.layout.activity_server_personnel1)
public class ServerPersonnelActivity extends BaseActivity {

    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;
    @BindView(R.id.m_add)
    LinearLayout mAdd;
    @BindView(R.id.m_list)
    ListView mList;
    @BindView(R.id.m_load_view)
    LoadView mLoadView;

    /**
     * "2" turns on the headcount field and its check; any other value, including null from a
     * missing extra, hides it and blanks num and price on save.
     */
    String mType = "1";
    private CommonAdapter<SkillSelectBean> mAdapter;
    SkillUtils mSkillUtils;
    List<SkillSelectBean> mDataList = new ArrayList<>();

    /**
     * Shows and requires the price field only together with type "2".
     */
    boolean mIsSecond = false;


    @Override
    public void initView(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mTitle.setText("服务人员");
        mSkillUtils = new SkillUtils(mActivity);
        mIsSecond = getIntent().getBooleanExtra("second", false);
        mType = getIntent().getStringExtra("type");
        // The extra's entries are added to mDataList; an empty or absent list becomes one blank
        // entry, so there is always a row to fill.
        if (getIntent().getSerializableExtra("list") != null) {
            mDataList.addAll((List<SkillSelectBean>) getIntent().getSerializableExtra("list"));
        }
        if (mDataList.size() == 0) {
            mDataList.add(new SkillSelectBean());
        }
        showData();
    }

    /**
     * Dirty flag, set by adding a row, picking a skill or level, or typing in the number fields.
     */
    boolean mIsChange = false;

    @OnClick({R.id.m_title_return, R.id.m_add, R.id.m_save,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_return:
                if (mIsChange) {
                    dialogNoTitle("当前服务人员未保存，确认取消吗？", new ZhyDialogUtils.OnDialogClick() {
                        @Override
                        public void doClickLeft() {

                        }

                        @Override
                        public void doClickRight() {
                            finish();
                        }
                    });
                } else {
                    finish();
                }
                break;
            case R.id.m_add:
                // The limit is checked before adding, so the list stops at 20 entries.
                if (mDataList.size() == 20) {
                    toast("最多添加20条");
                    return;
                }
                mIsChange = true;
                mDataList.add(new SkillSelectBean());
                showData();
                break;
            case R.id.m_save:
                // Every entry is checked instead of stopping at the first gap. With a type other
                // than "2", num and price are blanked on each entry as it is visited, even if the
                // save is then refused.
                boolean isCreate = true;
                for (int i = 0; i < mDataList.size(); i++) {
                    if (TextUtils.isEmpty(mDataList.get(i).getLevel())) {
                        isCreate = false;
                    }
                    if (TextUtils.isEmpty(mDataList.get(i).getSkill())) {
                        isCreate = false;
                    }
                    if ("2".equals(mType)) {
                        if (TextUtils.isEmpty(mDataList.get(i).getNum())) {
                            isCreate = false;
                        }

                        if (mIsSecond && TextUtils.isEmpty(mDataList.get(i).getPrice())) {
                            isCreate = false;
                        }
                    } else {
                        mDataList.get(i).setNum("");
                        mDataList.get(i).setPrice("");
                    }
                }
                if (!isCreate) {
                    toast("请先完善信息");
                    return;
                }
                // The list object itself is posted to the caller's tag; nothing is sent when any
                // entry is incomplete.
                ZhyEvent.newInstance().post(getIntent().getStringExtra("tag"), mDataList);
                finish();
                break;
        }
    }

    /**
     * Builds the adapter once over mDataList; add and delete change that list and only notify.
     */
    private void showData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter = new CommonAdapter<SkillSelectBean>(mActivity, mDataList, R.layout.item_personnel_add_list) {
                @Override
                public void convert(final ZhyViewHolder holder, final SkillSelectBean skillSelectBean, final int position) {
                    final EditText mNum = (EditText) holder.getView(R.id.m_num);
                    EditText mPrice = (EditText) holder.getView(R.id.m_price);
                    // Visibility is reapplied on every bind because ListView reuses row views.
                    holder.getView(R.id.m_price_parent).setVisibility(mIsSecond && "2".equals(mType) ? View.VISIBLE : View.GONE);
                    holder.getView(R.id.m_num_parent).setVisibility("2".equals(mType) ? View.VISIBLE : View.GONE);
                    // Rows are titled by their 1-based position converted by NumberConverUtils, so
                    // numbering follows the current order after a delete.
                    holder.setText(R.id.m_title, "服务人员" + NumberConverUtils.convertChinese(position + 1));
                    holder.setText(R.id.m_skill, skillSelectBean.getSkill());
                    holder.setText(R.id.m_level, skillSelectBean.getLevel());
                    // A reused row still carries the watchers of the entry it showed before,
                    // stored as view tags under the field ids. They are removed before setText,
                    // which would otherwise fire them, write this entry's values into the old
                    // entry and set mIsChange.
                    if (mNum.getTag(R.id.m_num) instanceof TextWatcher) {
                        mNum.removeTextChangedListener((TextWatcher) mNum.getTag(R.id.m_num));
                    }
                    if (mPrice.getTag(R.id.m_price) instanceof TextWatcher) {
                        mPrice.removeTextChangedListener((TextWatcher) mPrice.getTag(R.id.m_price));
                    }
                    mNum.setText(skillSelectBean.getNum());
                    mPrice.setText(skillSelectBean.getPrice());

                    // 设置输入框
                    InputFilter[] filters = {new CashierInputFilter()};
                    mNum.setFilters(filters);
                    mPrice.setFilters(filters);

                    // Refuses to remove the only entry; position is the one captured when this row
                    // was bound.
                    holder.getView(R.id.m_del).setOnClickListener(view -> {
                        if (mDataList.size() == 1) {
                            toast("最少一个服务人员");
                            return;
                        }
                        dialogNoTitle("确认删除此服务人员吗？", new ZhyDialogUtils.OnDialogClick() {
                            @Override
                            public void doClickLeft() {

                            }

                            @Override
                            public void doClickRight() {
                                mDataList.remove(position);
                                mAdapter.notifyDataSetChanged();

                            }
                        });
                    });
                    holder.getView(R.id.m_skill_click).setOnClickListener(view -> {
                        // The selection's getCity() is stored as the skill name and getCode() as
                        // its code, and the row text is updated directly without a full refresh.
                        mSkillUtils.getSkill(mLoadView, selectList -> {
                            mIsChange = true;
                            skillSelectBean.setSkill(selectList.getCity());
                            skillSelectBean.setSkill_code(selectList.getCode());
                            holder.setText(R.id.m_skill, skillSelectBean.getSkill());
                        });
                    });
                    holder.getView(R.id.m_level).setOnClickListener(view -> {
                        // Stores the chosen level's name for display and its id, as a string, as
                        // the level code.
                        SingleSelectUtils.show(mActivity, "能力等级", Constant.getCapabilityLevelList(), select -> {
                            mIsChange = true;

                            holder.setText(R.id.m_level, select.getName());
                            skillSelectBean.setLevel(select.getName());
                            skillSelectBean.setLevel_code(select.getId() + "");
                        });
                    });
                    // Watchers are added only after the fields hold the entry's values, so binding
                    // alone does not mark the screen changed; each watcher writes the text back to
                    // this row's bean.
                    TextWatcher numWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            mIsChange = true;
                            skillSelectBean.setNum(editable.toString());

                        }
                    };
                    mNum.addTextChangedListener(numWatcher);
                    // Tagged so the next bind of this reused view can find and remove it.
                    mNum.setTag(R.id.m_num, numWatcher);
                    TextWatcher priceWatcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            mIsChange = true;
                            skillSelectBean.setPrice(editable.toString());
                        }
                    };
                    mPrice.addTextChangedListener(priceWatcher);
                    mPrice.setTag(R.id.m_price, priceWatcher);
                }
            };
            mList.setAdapter(mAdapter);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the return button: unsaved changes ask for confirmation, otherwise the screen
        // finishes; the back key is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mIsChange) {
                dialogNoTitle("当前服务人员未保存，确认取消吗？", new ZhyDialogUtils.OnDialogClick() {
                    @Override
                    public void doClickLeft() {

                    }

                    @Override
                    public void doClickRight() {
                        finish();
                    }
                });
            } else {
                this.finish();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean hideSoftInput() {
        return true;
    }
}
