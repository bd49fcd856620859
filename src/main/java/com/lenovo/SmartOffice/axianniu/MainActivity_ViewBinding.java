/*
 * Binds MainActivity's layout views to its fields and sends taps on six bar entries to its single
 * onViewClicked handler; unbind undoes all of it. The constructor looks each view up by ID under a
 * root view, casts it to the field's type and stores it on the activity. For each of the six
 * clickable entries it also keeps the view in a field, so unbind can later remove the listener.
 * unbind clears the target first, so a second call fails rather than running twice. The activity's
 * layout must already be in place before construction, because every lookup requires its view to
 * exist.
 */
package com.lenovo.SmartOffice.axianniu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.loadview.LoadView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind checks and clears it to detect a repeated call.
   */
  private MainActivity target;

  /**
   * Kept only so unbind can remove the listeners; the activity's own fields are cleared
   * separately.
   */
  private View clickView1;
  private View clickView2;
  private View clickView3;
  private View clickView4;
  private View clickView5;
  private View clickViewIM;


  /**
   * Searches the whole window, from the decor view down, so the content view must be set before
   * this runs.
   */
  public MainActivity_ViewBinding(MainActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mFragment = Utils.findRequiredViewAsType(source, R.id.m_fragment, "field 'mFragment'", FrameLayout.class);
    target.mHomeHome = Utils.findRequiredViewAsType(source, R.id.m_home_home, "field 'mHomeHome'", ImageView.class);
    target.mMainImage1 = Utils.findRequiredViewAsType(source, R.id.m_main_image1, "field 'mMainImage1'", ImageView.class);
    target.mMainText1 = Utils.findRequiredViewAsType(source, R.id.m_main_text1, "field 'mMainText1'", TextView.class);

    // The clickable entries are looked up untyped first, so the same view can be both cast into
    // the field and given the listener.
    View view1 = Utils.findRequiredView(source, R.id.m_main_click1,
       "field 'mMainClick1' and method 'onViewClicked'");
    target.mMainClick1 = Utils.castView(view1, R.id.m_main_click1,
       "field 'mMainClick1'", LinearLayout.class);


    clickView1 =  view1 ;
    // DebouncingOnClickListener drops further taps that arrive before the current one has been
    // handled, so a quick double tap calls onViewClicked once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so the same handler serves all six entries.
        target.onViewClicked(v);
      }
    });

    target.mMainImage2 = Utils.findRequiredViewAsType(source, R.id.m_main_image2, "field 'mMainImage2'", ImageView.class);
    target.mMainText2 = Utils.findRequiredViewAsType(source, R.id.m_main_text2, "field 'mMainText2'", TextView.class);
    View view2 = Utils.findRequiredView(source, R.id.m_main_click2,
       "field 'mMainClick2' and method 'onViewClicked'");
    // Entries 2 and 4 are RelativeLayouts and the others are LinearLayouts; the cast must match
    // the layout, or binding throws.
    target.mMainClick2 = Utils.castView(view2, R.id.m_main_click2,
       "field 'mMainClick2'", RelativeLayout.class);
    clickView2 =  view2 ;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.mMainImage3 = Utils.findRequiredViewAsType(source, R.id.m_main_image3, "field 'mMainImage3'", ImageView.class);
    target.mMainText3 = Utils.findRequiredViewAsType(source, R.id.m_main_text3, "field 'mMainText3'", TextView.class);
    View view3 = Utils.findRequiredView(source, R.id.m_main_click3,
       "field 'mMainClick3' and method 'onViewClicked'");
    target.mMainClick3 = Utils.castView(view3, R.id.m_main_click3,
       "field 'mMainClick3'", LinearLayout.class);
    clickView3 =  view3 ;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMainImage4 = Utils.findRequiredViewAsType(source, R.id.m_main_image4, "field 'mMainImage4'", ImageView.class);
    target.mMainText4 = Utils.findRequiredViewAsType(source, R.id.m_main_text4, "field 'mMainText4'", TextView.class);
    View view4 = Utils.findRequiredView(source, R.id.m_main_click4, "field 'mMainClick4' and method 'onViewClicked'");
    target.mMainClick4 = Utils.castView(view4, R.id.m_main_click4, "field 'mMainClick4'", RelativeLayout.class);
    clickView4 =  view4 ;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mLoadView is bound for display only and gets no listener.
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    target.mMainImage5 = Utils.findRequiredViewAsType(source, R.id.m_main_image5, "field 'mMainImage5'", ImageView.class);
    target.mMainText5 = Utils.findRequiredViewAsType(source, R.id.m_main_text5, "field 'mMainText5'", TextView.class);
    View view5 = Utils.findRequiredView(source, R.id.m_main_click5, "field 'mMainClick5' and method 'onViewClicked'");
    target.mMainClick5 = Utils.castView(view5, R.id.m_main_click5, "field 'mMainClick5'", LinearLayout.class);
    clickView5 =  view5 ;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for display only; no click handling is attached.
    target.mClientDoc = Utils.findRequiredViewAsType(source, R.id.m_client_doc, "field 'mClientDoc'", SuperTextView.class);

    target.mMainImageIM = Utils.findRequiredViewAsType(source, R.id.m_main_image_im, "field 'mMainImageIM'", ImageView.class);
    target.mMainTextIM = Utils.findRequiredViewAsType(source, R.id.m_main_text_im, "field 'mMainTextIM'", TextView.class);
    View viewIM = Utils.findRequiredView(source, R.id.m_main_click_im,
       "field 'mMainClickIM' and method 'onViewClicked'");
    target.mMainClickIM = Utils.castView(viewIM, R.id.m_main_click_im,
       "field 'mMainClickIM'", LinearLayout.class);
    clickViewIM =  viewIM ;
    // The IM entry is wired the same way as the five numbered ones.
    viewIM.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up last, but it has no dependency on the order of the other lookups.
    target.mClientDotWork = Utils.findRequiredViewAsType(source, R.id.m_client_dot_work, "field 'mClientDotWork'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind a second time is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field reset, so even if a later step throws, the bindings
    // still count as cleared.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mFragment = null;
    target.mHomeHome = null;
    target.mMainImage1 = null;
    target.mMainText1 = null;
    target.mMainClick1 = null;
    target.mMainImage2 = null;
    target.mMainText2 = null;
    target.mMainClick2 = null;
    target.mMainImage3 = null;
    target.mMainText3 = null;
    target.mMainClick3 = null;
    target.mMainImage4 = null;
    target.mMainText4 = null;
    target.mMainClick4 = null;
    target.mLoadView = null;
    target.mMainImage5 = null;
    target.mMainText5 = null;
    target.mMainClick5 = null;
    target.mClientDoc = null;

    target.mMainImageIM = null;
    target.mMainTextIM = null;
    target.mMainClickIM =null;
    target.mClientDotWork = null;

    // Removing each listener drops the anonymous listener, which holds the activity, from views
    // that may outlive this binding.
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
    clickView4.setOnClickListener(null);
    clickView4 = null;
    clickView5.setOnClickListener(null);
    clickView5 = null;

    clickViewIM.setOnClickListener(null);
    clickViewIM = null;
  }
}
