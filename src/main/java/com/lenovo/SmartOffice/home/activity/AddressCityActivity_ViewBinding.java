/*
 * Connects AddressCityActivity's annotated view fields and handlers to the views in its layout.
 * The constructor looks up each required view by id and casts it into the activity's field. It
 * forwards every text change in the search box to search() and sends cancel clicks to
 * onViewClicked through a debouncing listener. unbind reverses all of this: it nulls the fields,
 * detaches the text watcher and the click listener, and drops its own references. It can succeed
 * only once.
 */
package com.lenovo.SmartOffice.home.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.utils.MyLetterList1View;

import mivalio.com.zhyutil.view.loadview.LoadView;
import mivalio.com.zhyutil.view.recycleview.ZhyRecycleView;

public class AddressCityActivity_ViewBinding implements Unbinder {
  private AddressCityActivity target;

  private View mSearchView;
  private TextWatcher mSearchTextWatcher;
  private View mCancelView;

  public AddressCityActivity_ViewBinding(AddressCityActivity target) {
    // Without an explicit root view, the lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddressCityActivity_ViewBinding(final AddressCityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is missing from source. A
    // layout without these ids therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.m_search, "field 'mSearch' and method 'search'");
    target.mSearch = Utils.castView(view, R.id.m_search, "field 'mSearch'", EditText.class);
    mSearchView = view;
    // Only onTextChanged calls search(), so filtering runs on every edit, including when the text
    // is cleared.
    mSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.search();
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {

      }

      @Override
      public void afterTextChanged(Editable p1) {

      }
    };
    ((TextView) view).addTextChangedListener(mSearchTextWatcher);
    target.mSearchParent = Utils.findRequiredViewAsType(source, R.id.m_search_parent, "field 'mSearchParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.m_cancel, "field 'mCancel'", TextView.class);
    mCancelView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, so rapid
    // repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onViewClicked(p1);
      }
    });
      target.mCityList = Utils.findRequiredViewAsType(source, R.id.m_city_list, "field 'mCityList'", ListView.class);
    target.mLetterList = Utils.findRequiredViewAsType(source, R.id.m_letter_list, "field 'mLetterList'", MyLetterList1View.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.m_top_view, "field 'mTopView'", TextView.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.m_hint, "field 'mHint'", TextView.class);
    target.mHintParent = Utils.findRequiredViewAsType(source, R.id.m_hint_parent, "field 'mHintParent'", RelativeLayout.class);
    target.mParentView = Utils.findRequiredViewAsType(source, R.id.m_parent_view, "field 'mParentView'", RelativeLayout.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
      target.mListSearch = Utils.findRequiredViewAsType(source, R.id.m_list_search, "field 'mListSearch'", ZhyRecycleView.class);
  }

  @Override
  public void unbind() {
    AddressCityActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;
    target.mSearchParent = null;
    target.mCancel = null;
    target.mCityList = null;
    target.mLetterList = null;
    target.mTopView = null;
    target.mHint = null;
    target.mHintParent = null;
    target.mParentView = null;
    target.mLoadView = null;
      target.mListSearch = null;

      ((TextView)mSearchView).removeTextChangedListener(mSearchTextWatcher);
    mSearchTextWatcher = null;
    mSearchView = null;

    mCancelView.setOnClickListener(null);
    mCancelView = null;


  }
}
