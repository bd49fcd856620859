/*
 * Activity that shows one incoming application and lets the user accept or refuse it. The boolean
 * "type" extra decides whether it is a friend request or a join request. Every applicant field
 * comes from startup extras with fallback defaults. initSubViews fills the title and name and then
 * hands over to NewApplyDetailPresenter, whose view callbacks set the icon, the request details
 * and the final outcome. Button taps go to the presenter. Once setHasAgreed reports an outcome,
 * the buttons are locked and the screen closes itself after a short delay.
 */
package com.lenovo.thinkplus.activity.address;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.presenter.NewApplyDetailPresenter;
import com.lenovo.thinkplus.tool.LoadImage;
import com.lenovo.thinkplus.utils.DeviceUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.view.INewApplyDetailView;
import com.lenovo.thinkplus.widget.TopBarView;

public class NewApplyDetailActivity extends BaseActivity<INewApplyDetailView,NewApplyDetailPresenter> implements INewApplyDetailView, View.OnClickListener{
    private RecyclerView rv_inner;
    private ImageView iv_head;
    private TextView tv_name;
    private TextView tv_two;
    private TextView tv_two_value;
    private TextView tv_one;
    private TextView tv_one_value;
    private TextView tv_phone_value;
    private LinearLayout ll_one;
    private LinearLayout ll_two;
    private LinearLayout ll_has_agree;
    private LinearLayout ll_bottom_btn;
    private LinearLayout ll_phone;
    private Button btn_one;
    private Button btn_two;
    private RelativeLayout rl_person;
    private View view_1;
    private View view_btn_line;
    private View iv_arrow;
    private View view_phone;

    //区分公司和自己
    private boolean companyNameShow=false;

    @Override
    protected NewApplyDetailPresenter initPresenter() {
        return new NewApplyDetailPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activiity_newapply_detail;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initSubViews() {
        iv_head=findViewById(R.id.iv_head);
        tv_name=findViewById(R.id.tv_name);
        tv_one=findViewById(R.id.tv_one);
        tv_one_value=findViewById(R.id.tv_one_value);
        tv_phone_value=findViewById(R.id.tv_phone_value);
        ll_phone=findViewById(R.id.ll_phone);
        view_phone=findViewById(R.id.view_phone);
        iv_arrow=findViewById(R.id.iv_arrow);
        tv_two=findViewById(R.id.tv_two);
        tv_two_value=findViewById(R.id.tv_two_value);
        ll_one=findViewById(R.id.ll_one);
        ll_two=findViewById(R.id.ll_two);
        rv_inner=findViewById(R.id.rv_inner);
        ll_has_agree=findViewById(R.id.ll_has_agree);
        ll_bottom_btn=findViewById(R.id.ll_bottom_btn);
        view_1=findViewById(R.id.view_1);
        view_btn_line=findViewById(R.id.view_btn_line);
        btn_one=findViewById(R.id.btn_one);
        btn_two=findViewById(R.id.btn_two);
        rl_person=findViewById(R.id.rl_person);

        TopBarView topbar=findViewById(R.id.topbar);
        // true, which is also the default when the extra is missing, means a friend request; false
        // means a join request.
        if(getApplyType()){
            topbar.setTitle(getResources().getString(R.string.txt_adress_friends_apply));
        }else{
            topbar.setTitle(getResources().getString(R.string.txt_adress_join_apply));
        }

        tv_name.setText(getApplyUserName());

        mPresenter.init();
    }

    @Override
    public void initListeners() {
        btn_one.setOnClickListener(this);
        btn_two.setOnClickListener(this);

        rl_person.setOnClickListener(this);
    }

    @Override
    public void finishActivity() {

    }

    @Override
    public boolean getApplyType() {
        return getBundle().getBoolean("type",true);
    }

    @Override
    public String getApplyUserName() {
        return getBundle().getString("name","");
    }

    @Override
    public String getApplyStatus() {
        return getBundle().getString("status","");
    }

    @Override
    public String getApplyid() {
        return getBundle().getString("id","");
    }

    @Override
    public String getApplyUserId() {
        return getBundle().getString("userid","");
    }

    @Override
    public String getApplyMsg() {
        return getBundle().getString("msg","");
    }

    @Override
    public String getApplyPhone() {
        // The fallback text is used only when the "phone" key is absent or maps to null; an empty
        // string stored under the key is shown as it is.
        return getBundle().getString("phone",getString(R.string.txt_no_message));
    }

    @Override
    public void setIcon(String url) {
        LoadImage.displyCircle(mContext,url,R.mipmap.icon_user_cricle,iv_head);
    }

    @Override
    public void setHasAgreed(int type) {
        //type 1 接受 0 拒绝 2处理
        if(type==1){
            // Accepted: friend requests read as added and join requests as agreed. A type other
            // than 0, 1 or 2 keeps the current label but still goes through the lock-and-close
            // steps below.
            if(getApplyType())
                btn_one.setText(getResources().getString(R.string.txt_has_add));
            else
                btn_one.setText(getResources().getString(R.string.txt_has_agreed));
        }else if(type==0){
            btn_one.setText(getResources().getString(R.string.txt_has_refused));
            DeviceUtils.hideKeyboard(this);
        }else if(type==2){
            btn_one.setText(getResources().getString(R.string.txt_has_processed));
        }
        // Every outcome greys and disables btn_one and hides btn_two, so the same application
        // cannot be answered twice.
        btn_one.setTextColor(getResources().getColor(R.color.c_A29FB3));
        btn_one.setEnabled(false);
        btn_two.setVisibility(View.GONE);

        // Handler() binds to the calling thread's Looper, so this needs a thread with a Looper
        // such as the UI thread. The 800 ms delay keeps the final label on screen before finish().
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                NewApplyDetailActivity.this.finish();
            }
        },800);
    }

    @Override
    public String getInvitaName() {
        return getBundle().getString("iName","");
    }

    @Override
    public void setFriendData() {
        // The accept label and colour are set first as the default, so an empty status leaves
        // btn_one enabled as an accept button.
        tv_one.setText(getResources().getString(R.string.txt_adress_apply_yanzheng_message));
        tv_one_value.setText(getApplyMsg());
        btn_one.setText(getResources().getString(R.string.txt_to_agreed_sign));
        btn_one.setTextColor(getResources().getColor(R.color.c_4d7cfe));

        ll_has_agree.setVisibility(View.GONE);

        tv_phone_value.setText(getApplyPhone());

        // Mapping example: "REJECTED" disables the button and shows the refused label in grey. A
        // non-empty status outside the four listed keeps the accept label and colour, but the
        // button is still disabled.
        if(!TextUtils.isEmpty(getApplyStatus())){
            if("PENDING".equals(getApplyStatus())){
                btn_one.setText(getResources().getString(R.string.txt_to_agreed_sign));
                btn_one.setTextColor(getResources().getColor(R.color.c_4d7cfe));
            }else{
                btn_one.setEnabled(false);
                if("AGGRED".equals(getApplyStatus())){
                    btn_one.setText(getResources().getString(R.string.txt_has_add));
                    btn_one.setTextColor(getResources().getColor(R.color.c_A29FB3));
                }else if("REJECTED".equals(getApplyStatus())){
                    btn_one.setText(getResources().getString(R.string.txt_has_refused));
                    btn_one.setTextColor(getResources().getColor(R.color.c_A29FB3));
                }else if("EXPIRED".equals(getApplyStatus())){
                    btn_one.setText(getResources().getString(R.string.txt_has_processed));
                    btn_one.setTextColor(getResources().getColor(R.color.c_A29FB3));
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_person) {
            // While companyNameShow is false, the tap opens the person detail page with the
            // applicant's id and name.
            if(!companyNameShow)
                JumpActivityUtils.getInstance(this).jumpNewPersonDetailActivity(getApplyUserId(), getApplyUserName());
        } else if (id == R.id.btn_one) {
            // The same button accepts through a different presenter call depending on the request
            // type, matching the title chosen in initSubViews.
            if(getApplyType())
                mPresenter.agreeFriens();
            else
                mPresenter.agreeEnterprise();
        } else if (id == R.id.btn_two) {
            // Refusal goes through a presenter dialog rather than a direct call.
            mPresenter.showRefuseDialog();
        }
    }
}
