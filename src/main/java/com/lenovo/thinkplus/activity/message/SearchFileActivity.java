/*
 * Searches for files within one conversation and shows the matches in a list whose adapter comes
 * through setAdapter. The room id, room name, conversation type and a message come from the
 * launching bundle and are exposed through ISearchFileView. That interface also has setters that
 * switch between the result list and a no-results notice. Each edit, editor action or clear tap
 * leads to a new search, and scrolling the list hides the keyboard. A successful result carrying
 * request code 1000 makes the presenter refresh.
 */
package com.lenovo.thinkplus.activity.message;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.presenter.SearchFilePresenter;
import com.lenovo.thinkplus.utils.DeviceUtils;
import com.lenovo.thinkplus.utils.StringUtils;
import com.lenovo.thinkplus.utils.ViewUtils;
import com.lenovo.thinkplus.view.ISearchFileView;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class SearchFileActivity extends BaseActivity<ISearchFileView, SearchFilePresenter> implements ISearchFileView, View.OnClickListener {

    private EditText et_content;
    private RecyclerView lv;
    private TextView tv_no_service;
    private RelativeLayout rl_no_service;
    private RelativeLayout rl_search_delete;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_file;
    }


    @Override
    protected SearchFilePresenter initPresenter() {
        return new SearchFilePresenter(mContext);
    }

    @Override
    public void initSubViews() {
        et_content = (EditText) findViewById(R.id.et_content);
        rl_search_delete = (RelativeLayout) findViewById(R.id.rl_search_delete);
        lv = (RecyclerView) findViewById(R.id.lv);
        rl_no_service = (RelativeLayout) findViewById(R.id.rl_no_service);
        tv_no_service = (TextView) findViewById(R.id.tv_no_service);
        // mPresenter.init() runs only after every view lookup above, so any view method it reaches
        // sees bound fields.
        mPresenter.init();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        rl_search_delete.setOnClickListener(this);
        et_content.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action closes the keyboard and searches; returning false keeps the
                // default handling of the action.
                DeviceUtils.closeKeybord(et_content,SearchFileActivity.this);
                mPresenter.searchMessage();
                return false;
            }
        });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the field is non-empty, and each change,
                // including clearing to empty, triggers a search.
                rl_search_delete.setVisibility(ViewUtils.getVisible(!TextUtils.isEmpty(s.toString())));
                mPresenter.searchMessage();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        lv.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Scrolling up or down hides the keyboard; a dy of 0 leaves it open.
                if(dy>0 || dy<0)
                    DeviceUtils.closeKeybord(et_content , SearchFileActivity.this);
            }
        });
    }

    @Override
    public void setNOAboutText(String about, String content) {
        if (tv_no_service != null) {
            // The whole notice is shown with the content part highlighted in #4D7CFE; the null
            // check skips the call if the view was not found.
            tv_no_service.setText(StringUtils.highlight(about, content, "#4D7CFE", 0, 0));
        }
    }
    @Override
    public void setNOAboutText(String about) {
        if (tv_no_service != null) {
            tv_no_service.setText(about);
        }
    }

    @Override
    public void setNoAboutPShow(boolean isShow) {
        rl_no_service.setVisibility(ViewUtils.getVisible(isShow));
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        lv.setLayoutManager(layoutManager);
        lv.setAdapter(adapter);
    }

    @Override
    public String getRoomId() {
        // An absent room id or room name comes back as an empty string.
        return getBundle().getString("roomId","");
    }

    @Override
    public Message getMessage() {
        return (Message)getBundle().getParcelable("message");
    }

    @Override
    public String getRoomName() {
        return getBundle().getString("roomName","");
    }

    @Override
    public Conversation.ConversationType getConversationType() {
        // Anything other than the PRIVATE type's name is treated as GROUP; the "type" extra must
        // be set, since equals is called on it.
        return getBundle().getString("type").equals(Conversation.ConversationType.PRIVATE.getName())?Conversation.ConversationType.PRIVATE:Conversation.ConversationType.GROUP;
    }

    @Override
    public String getEtContent() {
        // The text is trimmed, so a query made only of spaces is passed on as an empty string.
        return et_content.getText().toString().trim();
    }

    @Override
    public View getEtContentView() {
        return et_content;
    }

    @Override
    public void setLvVisible(boolean isShow) {
        lv.setVisibility(ViewUtils.getVisible(isShow));
    }



    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_search_delete) {
            // Clearing the text fires the watcher, which hides this button and searches with the
            // empty query; the keyboard is then reopened.
            et_content.setText("");
            DeviceUtils.openKeybord(v,this);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both RESULT_OK and request code 1000 are needed; any other result does nothing here.
        if (resultCode==RESULT_OK && requestCode==1000){
            mPresenter.getUpSearchModel();
        }
    }
}
