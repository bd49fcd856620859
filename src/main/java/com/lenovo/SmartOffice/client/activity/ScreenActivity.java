/*
 * Filter screen that receives a ScreenBean and a tag string through its intent and shows any
 * existing filter values in a date range and two numeric ranges. Each date view keeps its chosen
 * Date in the view tag and shows it formatted as text. The first button clears every field. The
 * second button checks that each range is ordered and builds a new ScreenBean from the fields. It
 * then posts that bean through ZhyEvent under the received tag and closes the screen.
 */
package com.lenovo.SmartOffice.client.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.axianniu.activity.BaseActivity;
import com.lenovo.SmartOffice.bean.ScreenBean;
import com.lenovo.SmartOffice.utils.PickerViewUtils;

import mivalio.com.zhyutil.tools.DateUtils;
import mivalio.com.zhyutil.tools.MathUtils;
import mivalio.com.zhyutil.tools.ZhyEvent;
import mivalio.com.zhyutil.view.zhview.ZhyView;

import java.util.Date;

/**
 * 筛选界面
 */

@ZhyView(R.layout.activity_screen)
public class ScreenActivity extends BaseActivity {

    @BindView(R.id.m_time1)
    TextView mTime1;
    @BindView(R.id.m_time2)
    TextView mTime2;
    @BindView(R.id.m_fangwen1)
    EditText mFangwen1;
    @BindView(R.id.m_fangwen2)
    EditText mFangwen2;
    @BindView(R.id.m_huifang1)
    EditText mHuifang1;
    @BindView(R.id.m_huifang2)
    EditText mHuifang2;
    @BindView(R.id.m_btn1)
    SuperTextView mBtn1;
    @BindView(R.id.m_btn2)
    SuperTextView mBtn2;
    @BindView(R.id.m_title_return)
    ImageView mTitleReturn;
    @BindView(R.id.m_title)
    TextView mTitle;

    /**
     * Filter state passed in by the caller; on completion it is rebuilt from the fields rather
     * than edited.
     */
    private ScreenBean mBean;
    /**
     * Event key under which the finished filter is posted.
     */
    private String mTag;

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle.setText("筛选");
        mBean=(ScreenBean) getIntent().getSerializableExtra("bean");
        mTag=getIntent().getStringExtra("tag");
        // 显示筛选内容
        if(mBean!=null){
            mTime1.setText(DateUtils.getDateToString(mBean.getTime1()));
            // The tag holds the real Date and the text is only its display form; the picker and
            // the validation read the tag.
            mTime1.setTag(mBean.getTime1());
            mTime2.setText(DateUtils.getDateToString(mBean.getTime2()));
            mTime2.setTag(mBean.getTime2());
            mFangwen1.setText(mBean.getFangwen1());
            mFangwen2.setText(mBean.getFangwen2());
            mHuifang1.setText(mBean.getHuifang1());
            mHuifang2.setText(mBean.getHuifang2());
        }
    }

    @OnClick({R.id.m_time1, R.id.m_time2, R.id.m_title_return, R.id.m_btn1, R.id.m_btn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_time1:
                // Opens the picker at the date currently stored in the tag and writes the chosen
                // date back as both text and tag.
                PickerViewUtils.showTimePickerView(mActivity, ((Date) mTime1.getTag()), new PickerViewUtils.OnSelectTimeCallBack() {
                    @Override
                    public void OnSelectTime(Date date) {
                        mTime1.setText(DateUtils.getDateToString(date));
                        mTime1.setTag(date);
                    }
                });
                break;
            case R.id.m_time2:
                PickerViewUtils.showTimePickerView(mActivity, ((Date) mTime2.getTag()), new PickerViewUtils.OnSelectTimeCallBack() {
                    @Override
                    public void OnSelectTime(Date date) {
                        mTime2.setText(DateUtils.getDateToString(date));
                        mTime2.setTag(date);
                    }
                });
                break;
            case R.id.m_title_return:
                finish();
                break;
            case R.id.m_btn1:
                // 清空筛选内容
                mBean=new ScreenBean();
                // Nulling the tags makes the date check below skip and gives the next ScreenBean
                // null dates.
                mTime1.setText("");
                mTime1.setTag(null);
                mTime2.setText("");
                mTime2.setTag(null);
                mFangwen1.setText("");
                mFangwen2.setText("");
                mHuifang1.setText("");
                mHuifang2.setText("");
                break;
            case R.id.m_btn2:
                // 完成筛选
                if(mTime1.getTag()!=null&&mTime2.getTag()!=null){
                    // Runs only when both dates are set; equal dates pass because after is strict.
                    if(((Date) mTime1.getTag()).after((Date) mTime2.getTag())){
                        toast("开始访问时间不能在结算访问时间之后");
                        return;
                    }
                }
                if(!TextUtils.isEmpty(mFangwen1.getText().toString())&&!TextUtils.isEmpty(mFangwen2.getText().toString())){
                    // Checked only when both ends are filled; for example 5 and 3 gives 5.0 > 3.0,
                    // so a toast shows and the screen stays open, while 3 and 3 passes.
                    if(MathUtils.getDouble(mFangwen1.getText().toString())>MathUtils.getDouble(mFangwen2.getText().toString())){
                        toast("最小访问次数不得大于最大访问次数");
                        return;
                    }
                }
                if(!TextUtils.isEmpty(mHuifang1.getText().toString())&&!TextUtils.isEmpty(mHuifang2.getText().toString())){
                    // Same ordering rule for the second pair of fields.
                    if(MathUtils.getDouble(mHuifang1.getText().toString())>MathUtils.getDouble(mHuifang2.getText().toString())){
                        toast("最小访问次数不得大于最大访问次数");
                        return;
                    }
                }

                // An unset date goes in as null and an empty field goes in as an empty string.
                mBean=new ScreenBean(((Date) mTime1.getTag()), ((Date) mTime2.getTag()), mFangwen1.getText().toString(), mFangwen2.getText().toString(), mHuifang1.getText().toString(), mHuifang2.getText().toString());
                // Delivers the result to listeners on the caller's tag, and only after all three
                // checks have passed.
                ZhyEvent.newInstance().post(mTag,mBean);
                finish();
                break;
        }
    }
}
