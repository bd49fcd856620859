/*
 * Wires the fragment's list and hint views from a root view and forwards list item clicks to the
 * fragment's onItemClick. The constructor looks up each view by id, casts it and stores it in the
 * fragment's fields; unbind reverses this once and removes the click listener.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.MyListView;

public class SparePartsQuotedPriceListFragment_ViewBinding implements Unbinder {
  private SparePartsQuotedPriceListFragment target;

  private View listViewView;

  public SparePartsQuotedPriceListFragment_ViewBinding(
      final SparePartsQuotedPriceListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the source
    // layout.
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", MyListView.class);
    // Kept so unbind can remove the click listener after the fragment's field has been cleared.
    listViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position p2 is passed on; the parent, the row view and the row id are ignored.
        target.onItemClick(p2);
      }
    });
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    SparePartsQuotedPriceListFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.llHint = null;
    target.imageView = null;
    target.textView = null;

    ((AdapterView<?>) listViewView).setOnItemClickListener(null);
    listViewView = null;
  }
}
