/*
 * Wires InformationListActivity to its layout. The constructor finds each required view under the
 * given root, stores it in the activity's fields, and attaches debounced click listeners to the
 * right title text and the left icon, which call tvRight() and ivLeft(). unbind() undoes this by
 * nulling the fields and detaching both listeners, and it may be called only once.
 */
package com.lenovo.SmartOffice.micro.website.information;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InformationListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() is detected.
   */
  private InformationListActivity target;

  /**
   * Kept so unbind() can still remove the click listener after the activity's own field is
   * cleared.
   */
  private View tvRightView;

  private View ivLeftView;

  public InformationListActivity_ViewBinding(InformationListActivity target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public InformationListActivity_ViewBinding(final InformationListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_viewpage, "field 'mViewPager'", ViewPager.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.m_no_data, "field 'mNoData'", LinearLayout.class);
    View view;
    // Looked up untyped first because the same view both fills the field and gets the click
    // listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'tvRight'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

	  @Override
      public void doClick(View view) {
        target.tvRight();
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'ivLeft'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View view) {
        target.ivLeft();
      }
    });
  }

  @Override
  public void unbind() {
    InformationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mViewPager = null;
    target.mLoadView = null;
    target.mNoData = null;
    target.tvRight = null;
    target.magicIndicator = null;

    // The listeners capture the activity, so detaching them drops the views' references to it.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
