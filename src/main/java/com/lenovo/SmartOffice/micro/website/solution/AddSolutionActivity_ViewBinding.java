/*
 * Binds the add-solution screen's views to fields of the activity and routes focus and click
 * events on certain views to the activity's handler methods. The constructor looks up each view
 * under a root view. It stores the view in an activity field, in a private field of this binder,
 * or both, and attaches any listener. Views that only need a listener are kept in this binder so
 * unbind can detach their listeners later. The binder must be built after the activity's layout is
 * in place, and unbind may be called once.
 */
package com.lenovo.SmartOffice.micro.website.solution;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.MyListView;
import mivalio.com.zhyutil.view.RoundImageView;
import mivalio.com.zhyutil.view.loadview.LoadView;

public class AddSolutionActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private AddSolutionActivity target;

    /**
     * Views that carry a listener, held only so unbind can remove that listener and drop the
     * reference.
     */
    private View etTitleView;
    private View etDescView;
    private View ivPicDeleteView;
    private View ivLeftView;
    private View llAddTitlePicView;
    private View ivVoiceTitleView;
    private View ivVoiceDescView;
    private View llAddContentView;
    private View llAddTitleView;
    private View llAddPicView;
    private View tvCommitView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookups throw.
     */
    public AddSolutionActivity_ViewBinding(AddSolutionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id throws IllegalStateException whose message includes
     * the quoted description, and a view of the wrong class fails the cast.
     */
    public AddSolutionActivity_ViewBinding(final AddSolutionActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
        View view;
        // etTitle is both a field and a focus handler, so the view is found once, cast for the
        // field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.et_title, "field 'etTitle' and method 'etTitle'");
        target.etTitle = Utils.castView(view, R.id.et_title, "field 'etTitle'", EditText.class);
        etTitleView = view;
        // Only the new focus state is passed on (true when the field gains focus, false when it
        // loses it); the view argument is ignored.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.etTitle(p1);
            }
        });

        // The description field repeats the title's pattern, with its focus changes going to
        // etDesc.
        target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.et_desc, "field 'etDesc' and method 'etDesc'");
        target.etDesc = Utils.castView(view, R.id.et_desc, "field 'etDesc'", EditText.class);
        etDescView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.etDesc(p1);
            }
        });

        target.ll_pic_title = Utils.findRequiredViewAsType(source, R.id.ll_pic_title, "field 'll_pic_title'", LinearLayout.class);
        target.rl_pic_title = Utils.findRequiredViewAsType(source, R.id.rl_pic_title, "field 'rl_pic_title'", RelativeLayout.class);
        target.iv_pic_title = Utils.findRequiredViewAsType(source, R.id.iv_pic_title, "field 'iv_pic_title'", RoundImageView.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
        target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", MyListView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);

        // From here on the views are click targets only, so the activity gets no field for them.
        view = Utils.findRequiredView(source, R.id.iv_pic_delete, "method 'ivPicDelete'");
        ivPicDeleteView = view;
        // DebouncingOnClickListener forwards to doClick but ignores clicks that arrive before the
        // previous debounced click is released, so a quick double tap calls ivPicDelete once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivPicDelete();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'ivLeft'");
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivLeft();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_title_pic, "method 'llAddTitlePic'");
        llAddTitlePicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llAddTitlePic();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_voice_title, "method 'ivVoiceTitle'");
        ivVoiceTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivVoiceTitle();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_voice_desc, "method 'ivVoiceDesc'");
        ivVoiceDescView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivVoiceDesc();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_content, "method 'llAddContent'");
        llAddContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llAddContent();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_title, "method 'llAddTitle'");
        llAddTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llAddTitle();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_pic, "method 'llAddPic'");
        llAddPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llAddPic();
            }
        });
        // The commit view also goes through the debouncing listener, so a fast second tap does not
        // call tvCommit a second time.
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'tvCommit'");
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvCommit();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field nulled first, so a repeated call finds
        // null and throws instead of clearing twice.
        AddSolutionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its bound views.
        target.tvTitle = null;
        target.ll_title = null;
        target.etTitle = null;
        target.ll_desc = null;
        target.etDesc = null;
        target.ll_pic_title = null;
        target.rl_pic_title = null;
        target.iv_pic_title = null;
        target.mLoadView = null;
        target.myListView = null;
        target.nestedScrollView = null;

        // Each view gets back a null of the same listener type it was given: focus listeners for
        // the two text inputs, click listeners for the rest. The constructor set all these fields,
        // so none is null here on the first call.
        etTitleView.setOnFocusChangeListener(null);
        etTitleView = null;
        etDescView.setOnFocusChangeListener(null);
        etDescView = null;
        ivPicDeleteView.setOnClickListener(null);
        ivPicDeleteView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        llAddTitlePicView.setOnClickListener(null);
        llAddTitlePicView = null;
        ivVoiceTitleView.setOnClickListener(null);
        ivVoiceTitleView = null;
        ivVoiceDescView.setOnClickListener(null);
        ivVoiceDescView = null;
        llAddContentView.setOnClickListener(null);
        llAddContentView = null;
        llAddTitleView.setOnClickListener(null);
        llAddTitleView = null;
        llAddPicView.setOnClickListener(null);
        llAddPicView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
