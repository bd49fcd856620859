/*
 * Lets the user search the messages of one conversation, with shortcuts to browse its files or
 * images. The room id, room name, conversation type and a message arrive in the launching bundle
 * and are exposed through the view interface. That interface also installs the result list's
 * adapter and switches between the results, a no-results notice and the shortcut panel. Each
 * keystroke, the editor action and the clear button lead to a fresh search, and any vertical
 * scroll of the results dismisses the keyboard.
 */
package com.lenovo.thinkplus.activity.message;

import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.base.BaseActivity;
import com.lenovo.thinkplus.presenter.SearchChatPresenter;
import com.lenovo.thinkplus.utils.DeviceUtils;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.ViewUtils;
import com.lenovo.thinkplus.view.ISearchChatView;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class SearchChatActivity extends BaseActivity<ISearchChatView, SearchChatPresenter> implements ISearchChatView, View.OnClickListener {

    private EditText et_content;

    private RecyclerView lv;

    private ImageView iv_delete;

    private TextView tv_no_service;

    private RelativeLayout rl_no_service;

    private LinearLayout ll_search_chat_select;

    private RelativeLayout rl_search_chat_file, rl_search_chat_photo;
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_delete) {
            et_content.setText("");
            // Clearing the field fires the text watcher, which hides this icon and runs a search
            // on the empty text; the keyboard is then reopened for new input.
            DeviceUtils.openKeybord(v, this);
        } else if (id == R.id.rl_search_chat_file) {
            // The file search gets this screen's room id, raw type string, room name and message
            // unchanged.
            JumpActivityUtils.getInstance(mContext).jumpSearchFileActivity(getRoomId(), getBundle().getString("type"), getRoomName(), getMessage());
        } else if (id == R.id.rl_search_chat_photo) {
            mPresenter.JumpBatchPictureActivity();
        }
    }
    @Override
    protected SearchChatPresenter initPresenter() {
        // The presenter is built from the context alone, not from this view.
        return new SearchChatPresenter(mContext);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_chat;
    }

    @Override
    public void initListeners() {
        iv_delete.setOnClickListener(this);
        et_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, not only search, closes the keyboard and searches; returning
                // false leaves the default action handling in place.
                DeviceUtils.closeKeybord(et_content, SearchChatActivity.this);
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
                // The clear icon is visible only while the field has text, and a search runs on
                // every change, including a change to empty text.
                iv_delete.setVisibility(ViewUtils.getVisible(!TextUtils.isEmpty(s.toString())));
                mPresenter.searchMessage();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Any vertical movement closes the keyboard; a horizontal-only scroll (dy of 0)
                // leaves it open.
                if (dy > 0 || dy < 0) {
                    DeviceUtils.closeKeybord(et_content, SearchChatActivity.this);
                }
            }
        });
        rl_search_chat_file.setOnClickListener(this);
        rl_search_chat_photo.setOnClickListener(this);
    }


    @Override
    public void initData() {

    }

    @Override
    public void initSubViews() {
        et_content = (EditText) findViewById(R.id.et_content);
        lv = (RecyclerView) findViewById(R.id.lv);
        iv_delete = (ImageView) findViewById(R.id.iv_delete);
        tv_no_service = (TextView) findViewById(R.id.tv_no_service);
        rl_no_service = (RelativeLayout) findViewById(R.id.rl_no_service);
        ll_search_chat_select = (LinearLayout) findViewById(R.id.ll_search_chat_select);
        rl_search_chat_file = (RelativeLayout) findViewById(R.id.rl_search_chat_file);
        rl_search_chat_photo = (RelativeLayout) findViewById(R.id.rl_search_chat_photo);
        // mPresenter.init() comes after every view lookup, so any view method it reaches finds its
        // field set.
        mPresenter.init();
    }


    @Override
    public void setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager) {

        lv.setLayoutManager(layoutManager);
        lv.setAdapter(adapter);
    }

    @Override
    public String getRoomId() {
        // A missing room id or room name defaults to an empty string rather than null.
        return getBundle().getString("roomId", "");
    }

    @Override
    public Message getMessage() {
        return (Message)getBundle().getParcelable("message");
    }

    @Override
    public String getRoomName() {
        return getBundle().getString("roomName", "");
    }

    @Override
    public Conversation.ConversationType getConversationType() {
        // Only the exact name of the PRIVATE type maps to PRIVATE, and every other value becomes
        // GROUP. The "type" extra must be present, since equals is called on it.
        return getBundle().getString("type").equals(Conversation.ConversationType.PRIVATE.getName()) ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.GROUP;
    }

    @Override
    public String getEtContent() {
        // The text is returned untrimmed, so leading and trailing spaces are part of the search
        // input.
        return et_content.getText().toString();
    }

    @Override
    public View getEtContentView() {
        return et_content;
    }

    @Override
    public void setSearchChatSelectVisble(boolean b) {
        ll_search_chat_select.setVisibility(ViewUtils.getVisible(b));
    }

    @Override
    public void setNoAboutPShow(boolean b) {
        rl_no_service.setVisibility(ViewUtils.getVisible(b));
    }

    @Override
    public void setLvVisible(boolean b) {
        lv.setVisibility(ViewUtils.getVisible(b));
    }

    /**
     * The first argument is the full notice, and the second is the part inside it to color in
     * #4D7CFE.
     */
    @Override
    public void setNOAboutText(String temp, String s) {
        if (tv_no_service != null) {
            tv_no_service.setText(highlight(temp, s, "#4D7CFE", 0, 0));
        }
    }

    @Override
    public void setNOAboutText(String temp) {
        tv_no_service.setText(temp);
    }

    // Colors the found target, leaving out its first and last character
    private SpannableString highlight(String text, String target, String color, int startIndex, int endIndex) {
        SpannableString spannableString = new SpannableString(text);
        CharacterStyle span = new ForegroundColorSpan(Color.parseColor(color));
        if (target != null && !TextUtils.isEmpty(target) && text.indexOf(target) != -1) {
            int i = text.indexOf(target);
            spannableString.setSpan(span, i + 1, i + target.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }



}
