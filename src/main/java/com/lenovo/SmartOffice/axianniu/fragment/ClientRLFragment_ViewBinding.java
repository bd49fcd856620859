/*
 * Connects ClientRLFragment's bound fields and click handler to views in its inflated layout. The
 * constructor looks up each required view under source and casts it to the field's type. For the
 * search and screen views it also installs a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind may run once: it nulls the fields and detaches both listeners, and a
 * second call throws IllegalStateException.
 */
package com.lenovo.SmartOffice.axianniu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.ZhyTabView;

public class ClientRLFragment_ViewBinding implements Unbinder {
  private ClientRLFragment target;

  /**
   * Kept so unbind can remove the click listener from the search view.
   */
  private View view7f0904de;

  /**
   * Kept so unbind can remove the click listener from the screen view.
   */
  private View view7f0904dc;

  public ClientRLFragment_ViewBinding(final ClientRLFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source; the text names the field and method
    // for that failure message.
    view = Utils.findRequiredView(source, R.id.m_search, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = Utils.castView(view, R.id.m_search, "field 'mSearch'", RelativeLayout.class);
    view7f0904de = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_screen, "field 'mScreen' and method 'onViewClicked'");
    target.mScreen = Utils.castView(view, R.id.m_screen, "field 'mScreen'", ImageView.class);
    view7f0904dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTab = Utils.findRequiredViewAsType(source, R.id.m_tab, "field 'mTab'", ZhyTabView.class);
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.m_viewpage, "field 'mViewpage'", ViewPager.class);
    target.mStatusBar = Utils.findRequiredViewAsType(source, R.id.m_status_bar, "field 'mStatusBar'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    ClientRLFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.mSearch = null;
    target.mScreen = null;
    target.mTab = null;
    target.mViewpage = null;
    target.mStatusBar = null;

    // Detaching the listeners stops the views from keeping the fragment reachable through the
    // anonymous listener classes.
    view7f0904de.setOnClickListener(null);
    view7f0904de = null;
    view7f0904dc.setOnClickListener(null);
    view7f0904dc = null;
  }
}
