/*
 * Assigns BlankFragment's image and text fields from views found by id under the source view.
 * unbind nulls both fields so the fragment holds no view references after it.
 */
package com.lenovo.SmartOffice.spare.parts.procurement.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

public class BlankFragment_ViewBinding implements Unbinder {
  private BlankFragment target;

  public BlankFragment_ViewBinding(BlankFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    BlankFragment target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
