/*
 * Lets the user set an alias for the contact whose lenovoId is in the bundle. There is no
 * presenter: the top bar's "complete" text calls AddressNewapplyImpl.setAlias directly. Blank or
 * whitespace-only input is ignored. The screen finishes with RESULT_OK only when the success
 * callback's data is empty; a failure leaves it open. The "complete" text turns white while the
 * field has text and grey when it is empty.
 */
package com.lenovo.thinkplus.activity.address;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.AddressNewapplyImpl;
import com.lenovo.thinkplus.presenter.BasePresenterImpl;
import com.lenovo.thinkplus.widget.TopBarView;

public class SetAliasActivity extends BaseActivity {
    private TopBarView topbar;
    private EditText et_alias;
    private AddressNewapplyImpl addressNewapply;

    @Override
    protected BasePresenterImpl initPresenter() {
        // Returns no presenter; this screen talks to AddressNewapplyImpl directly.
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_alias;
    }

    @Override
    public void initData() {
        addressNewapply = new AddressNewapplyImpl(mContext);
    }

    @Override
    public void initSubViews() {
        topbar = findViewById(R.id.topbar);
        et_alias = findViewById(R.id.et_alias);
        topbar.setOnClickRightTxtListener(R.string.complete, R.color.c_8f8089, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The blank check trims the text, but the text sent below is untrimmed, so "  Bob
                // " is sent with its spaces.
                if (TextUtils.isEmpty(et_alias.getText().toString().trim()))
                    return;
                addressNewapply.setAlias(et_alias.getText().toString(), getLenovoId(), new OnResponseListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Only an empty response counts as done. Any non-empty data keeps the
                        // screen open without setting a result.
                        if(TextUtils.isEmpty(data)) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onFailed(String url, String errorMsg) {

                    }
                });

            }
        });
        et_alias.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s))
                    topbar.setRightTextColor(R.color.white);
                else topbar.setRightTextColor(R.color.c_8f8089);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Returns the contact's id from the bundle, or "" when the key is absent. It is sent with the
     * alias to pick which contact to rename.
     */
    public String getLenovoId() {
        return getBundle().getString("lenovoId", "");
    }


}
