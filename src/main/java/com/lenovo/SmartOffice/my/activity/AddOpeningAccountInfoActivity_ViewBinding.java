/*
 * Connects AddOpeningAccountInfoActivity's view fields to their layout ids and routes clicks on
 * the back icon and the next button to the activity's onClick; unbind reverses this. The two
 * clickable views are also kept in this class so their listeners can be removed after the
 * activity's fields are nulled. The input fields are only looked up and assigned. unbind works
 * once, and a second call throws.
 */
package com.lenovo.SmartOffice.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

public class AddOpeningAccountInfoActivity_ViewBinding implements Unbinder {
  private AddOpeningAccountInfoActivity target;

  private View imgLeftView;
  private View btnNextView;

  /**
   * Searches the activity's decor view, which contains the whole content layout.
   */
  public AddOpeningAccountInfoActivity_ViewBinding(AddOpeningAccountInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddOpeningAccountInfoActivity_ViewBinding(final AddOpeningAccountInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is missing or the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = Utils.castView(view, R.id.iv_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // The debouncing listener ignores further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_identity_no = Utils.findRequiredViewAsType(source, R.id.et_identity_no, "field 'et_identity_no'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", SuperTextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddOpeningAccountInfoActivity target = this.target;
    // Nulling target first marks the binding as cleared, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgLeft = null;
    target.et_name = null;
    target.et_identity_no = null;
    target.et_phone = null;
    target.et_address = null;
    target.et_email = null;
    target.btn_next = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // listeners.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
