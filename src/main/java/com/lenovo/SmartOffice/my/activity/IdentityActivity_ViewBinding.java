/*
 * Binds IdentityActivity's views. The constructor looks up each id under the source view, assigns
 * it to the activity's field, and gives four of the views a debouncing listener that calls
 * target.onClick. unbind undoes this by nulling the fields and detaching the listeners. Binding
 * happens once; a second unbind throws IllegalStateException.
 */
package com.lenovo.SmartOffice.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.RoundImageView;

public class IdentityActivity_ViewBinding implements Unbinder{
    /**
     * Doubles as the bound flag: unbind sets it to null, and a later unbind sees null and throws.
     */
    private IdentityActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    private android.view.View rlIdentityFrontView;
    private android.view.View rlIdentityBackView;
    private android.view.View btnNextView;
    private android.view.View ivLeftView;

    public IdentityActivity_ViewBinding(IdentityActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public IdentityActivity_ViewBinding(final IdentityActivity target, android.view.View source) {
        this.target = target;

        // A required lookup fails with an error naming the quoted field when the id is missing
        // from the layout.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        android.view.View ivLeftView = Utils.findRequiredView(source, R.id.iv_left, "field 'imgLeft' and method 'onClick'");
        // castView checks the found view against the field's type and reports the quoted field if
        // the type does not match.
        target.imgLeft = Utils.castView(ivLeftView, R.id.iv_left, "field 'imgLeft'", ImageView.class);
        this.ivLeftView = ivLeftView;
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being handled, so a double tap on back or next runs only once.
        ivLeftView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View v) {
                            target.onClick(v);
                        }
                });
        android.view.View rlIdentityFrontView = Utils.findRequiredView(source, R.id.rl_identity_front, "field 'rlIdentityFront' and method 'onClick'");
        target.rlIdentityFront = Utils.castView(rlIdentityFrontView, R.id.rl_identity_front, "field 'rlIdentityFront'", RelativeLayout.class);
        this.rlIdentityFrontView = rlIdentityFrontView;
        rlIdentityFrontView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View v) {
                            target.onClick(v);
                        }
                });
        android.view.View rlIdentityBackView = Utils.findRequiredView(source, R.id.rl_identity_back, "field 'rlIdentityBack' and method 'onClick'");
        target.rlIdentityBack = Utils.castView(rlIdentityBackView, R.id.rl_identity_back, "field 'rlIdentityBack'", RelativeLayout.class);
        this.rlIdentityBackView = rlIdentityBackView;
        rlIdentityBackView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View v) {
                            target.onClick(v);
                        }
                });
        android.view.View btnNextView = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(btnNextView, R.id.btn_next, "field 'btnNext'", com.coorchice.library.SuperTextView.class);
        this.btnNextView = btnNextView;
        btnNextView.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View v) {
                            target.onClick(v);
                        }
                });
        // The two preview images get fields but no listener; their taps are handled by the
        // surrounding rows.
        target.imgFront = Utils.findRequiredViewAsType(source, R.id.img_front, "field 'imgFront'", RoundImageView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", RoundImageView.class);

    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the clearing below still
        // reaches the activity.
        IdentityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imgLeft = null;
        target.rlIdentityFront = null;
        target.rlIdentityBack = null;
        target.btnNext = null;
        target.imgFront = null;
        target.imgBack = null;

        // Removing each listener drops the reference the anonymous listener holds to the activity.
        this.ivLeftView.setOnClickListener(null);
        this.ivLeftView = null;
        this.rlIdentityFrontView.setOnClickListener(null);
        this.rlIdentityFrontView = null;
        this.rlIdentityBackView.setOnClickListener(null);
        this.rlIdentityBackView = null;
        this.btnNextView.setOnClickListener(null);
        this.btnNextView = null;

    }
}
