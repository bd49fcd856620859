/*
 * Connects MicroWebsiteQrCodeActivity to its layout: each annotated field is looked up by id and
 * assigned, and each click handler is attached to its view. The views that carry listeners are
 * also kept here so unbind can detach them. After unbind the binding is cleared and cannot be used
 * again.
 */
package com.lenovo.SmartOffice.micro.website.qrcode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.view.RoundImageView;
import mivalio.com.zhyutil.view.loadview.LoadView;

public class MicroWebsiteQrCodeActivity_ViewBinding implements Unbinder {
  private MicroWebsiteQrCodeActivity target;

  /**
   * Kept only so unbind can remove the listener; the four View fields below serve the same
   * purpose.
   */
  private View tvQrCode1View;

  private View tvQrCode2View;

  private View llShareWechatView;

  private View llSavePhotoView;

  private View ivLeftView;

  public MicroWebsiteQrCodeActivity_ViewBinding(MicroWebsiteQrCodeActivity target) {
    // Uses the window's decor view as the root, so every id must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public MicroWebsiteQrCodeActivity_ViewBinding(final MicroWebsiteQrCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qr_code_1, "field 'tvQrCode1' and method 'tvQrCode1'");
    target.tvQrCode1 = Utils.castView(view, R.id.tv_qr_code_1, "field 'tvQrCode1'", TextView.class);
    tvQrCode1View = view;
    // Debounced listener, so a fast second tap right after the first does not run the handler
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvQrCode1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qr_code_2, "field 'tvQrCode2' and method 'tv_qr_code_2'");
    target.tvQrCode2 = Utils.castView(view, R.id.tv_qr_code_2, "field 'tvQrCode2'", TextView.class);
    tvQrCode2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_qr_code_2();
      }
    });
    // The two image views and the load view get no listener, so no View reference is kept for
    // them.
    target.ivQrCodeDoor = Utils.findRequiredViewAsType(source, R.id.qr_code_door, "field 'ivQrCodeDoor'", RoundImageView.class);
    target.ivQrCodeDesk = Utils.findRequiredViewAsType(source, R.id.qr_code_desk, "field 'ivQrCodeDesk'", RoundImageView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.m_load_view, "field 'mLoadView'", LoadView.class);
    view = Utils.findRequiredView(source, R.id.ll_share_wechat, "method 'llShareWeChat'");
    llShareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llShareWeChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_photo, "method 'llSavePhoto'");
    llSavePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llSavePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'ivLeft'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivLeft();
      }
    });
  }

  @Override
  public void unbind() {
    MicroWebsiteQrCodeActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to views after unbinding.
    target.tvTitle = null;
    target.tvQrCode1 = null;
    target.tvQrCode2 = null;
    target.ivQrCodeDoor = null;
    target.ivQrCodeDesk = null;
    target.mLoadView = null;

    // Removing each listener stops these views from calling back into the activity.
    tvQrCode1View.setOnClickListener(null);
    tvQrCode1View = null;
    tvQrCode2View.setOnClickListener(null);
    tvQrCode2View = null;
    llShareWechatView.setOnClickListener(null);
    llShareWechatView = null;
    llSavePhotoView.setOnClickListener(null);
    llSavePhotoView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
