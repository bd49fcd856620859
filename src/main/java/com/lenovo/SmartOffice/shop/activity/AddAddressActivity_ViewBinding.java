/*
 * Connects AddAddressActivity to its layout. Each bound view is looked up from the given source
 * view and cast into the activity's field. The four clickable views get a listener that forwards
 * to onViewClicked. unbind() undoes this once, clearing both the fields and the listeners.
 */
package com.lenovo.SmartOffice.shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind(), which is how a second unbind() is
   * detected.
   */
  private AddAddressActivity target;

  /**
   * The four clickable views are kept so unbind() can remove their listeners after the activity's
   * fields have been cleared.
   */
  private View view7f090525;

  private View view7f0903c7;

  private View view7f0903c8;

  private View view7f0903ad;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws instead of returning null when the id is absent. The string names
    // the field and method for that failure message.
    view = Utils.findRequiredView(source, R.id.m_title_return, "field 'mTitleReturn' and method 'onViewClicked'");
    target.mTitleReturn = Utils.castView(view, R.id.m_title_return, "field 'mTitleReturn'", ImageView.class);
    view7f090525 = view;
    // A debouncing listener, so a quick burst of clicks is not all forwarded to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title, "field 'mTitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.m_name, "field 'mName'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.m_phone, "field 'mPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_city, "field 'mCity' and method 'onViewClicked'");
    target.mCity = Utils.castView(view, R.id.m_city, "field 'mCity'", TextView.class);
    view7f0903c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_city_click, "field 'mCityClick' and method 'onViewClicked'");
    target.mCityClick = Utils.castView(view, R.id.m_city_click, "field 'mCityClick'", LinearLayout.class);
    view7f0903c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.m_address, "field 'mAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_btn, "field 'mBtn' and method 'onViewClicked'");
    target.mBtn = Utils.castView(view, R.id.m_btn, "field 'mBtn'", SuperTextView.class);
    view7f0903ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLoadView and the text fields are bound without listeners, since only the four ids listed in
    // @OnClick take clicks.
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleReturn = null;
    target.mTitle = null;
    target.mName = null;
    target.mPhone = null;
    target.mCity = null;
    target.mCityClick = null;
    target.mAddress = null;
    target.mBtn = null;
    target.mLoadView = null;

    // Removing the listeners means the views no longer hold callbacks that refer to the activity.
    view7f090525.setOnClickListener(null);
    view7f090525 = null;
    view7f0903c7.setOnClickListener(null);
    view7f0903c7 = null;
    view7f0903c8.setOnClickListener(null);
    view7f0903c8 = null;
    view7f0903ad.setOnClickListener(null);
    view7f0903ad = null;
  }
}
