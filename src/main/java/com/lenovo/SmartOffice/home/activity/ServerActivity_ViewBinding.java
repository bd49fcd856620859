/*
 * Connects ServerActivity to its layout: each annotated field is looked up by id and cast to its
 * declared type. Five of the views (mTitleReturn, mRight and the mNameClick, mPhoneClick and
 * mQqClick rows) send their clicks to the single target.onViewClicked handler, which must tell
 * them apart by the view it receives. The clickable views are also kept in private fields so that
 * unbind can detach their listeners. Binding must happen after the activity's content view is set,
 * and unbind may run only once.
 */
package com.lenovo.SmartOffice.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;

public class ServerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as cleared.
   */
  private ServerActivity target;

  /**
   * Each view field of this kind keeps one clickable view only so unbind can remove its listener;
   * none of them is read anywhere else in this class.
   */
  private View view7f090525;

  private View view7f0904d5;

  private View view7f090489;

  private View view7f0904b3;

  private View view7f0904c8;

  public ServerActivity_ViewBinding(ServerActivity target) {
    // Uses the window's decor view as the search root, so every id is searched for in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public ServerActivity_ViewBinding(final ServerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that names the field and method if the id
    // is absent. A layout that drops this view therefore fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    // castView throws if the view found under this id is not an ImageView.
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    view7f090525 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener, so they need no extra field for unbinding.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onViewClicked'");
    target.mRight = Utils.castView(view, R.id.m_right, "field 'mRight'", TextView.class);
    view7f0904d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_name_click, "field 'mNameClick' and method 'onViewClicked'");
    target.mNameClick = Utils.castView(view, R.id.m_name_click, "field 'mNameClick'", LinearLayout.class);
    view7f090489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.m_phone, "field 'mPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_phone_click, "field 'mPhoneClick' and method 'onViewClicked'");
    target.mPhoneClick = Utils.castView(view, R.id.m_phone_click, "field 'mPhoneClick'", LinearLayout.class);
    view7f0904b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mQq = Utils.findRequiredViewAsType(source, R.id.m_qq, "field 'mQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_qq_click, "field 'mQqClick' and method 'onViewClicked'");
    target.mQqClick = Utils.castView(view, R.id.m_qq_click, "field 'mQqClick'", LinearLayout.class);
    view7f0904c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
  }

  @Override
  public void unbind() {
    ServerActivity target = this.target;
    // A second unbind fails at once. Because target is nulled before anything else, this same
    // check guards every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTitleReturn = null;
    target.mTitle = null;
    target.mRight = null;
    target.mName = null;
    target.mNameClick = null;
    target.mPhone = null;
    target.mPhoneClick = null;
    target.mQq = null;
    target.mQqClick = null;
    target.mLoadView = null;

    // Listeners must be removed because each anonymous listener captures target; left attached,
    // they would keep the activity reachable from its views.
    view7f090525.setOnClickListener(null);
    view7f090525 = null;
    view7f0904d5.setOnClickListener(null);
    view7f0904d5 = null;
    view7f090489.setOnClickListener(null);
    view7f090489 = null;
    view7f0904b3.setOnClickListener(null);
    view7f0904b3 = null;
    view7f0904c8.setOnClickListener(null);
    view7f0904c8 = null;
  }
}
