/*
 * Binds the store notice layout, a vertical root with a title, content, contact rows named phone,
 * sms and cs, a contact heading, and close and acknowledge controls. inflate always passes its
 * view to bind, and bind resolves twelve children under the root in a fixed order. bind stops at
 * the first child it cannot find and throws, naming that id. Success needs every child present and
 * the root to be a LinearLayout; otherwise the final cast fails.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class LayoutStoreNoticeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCs;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivSms;

  @NonNull
  public final TextView titleContact;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCs;

  @NonNull
  public final TextView tvISee;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances are created only by bind, after every lookup has succeeded.
   */
  private LayoutStoreNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView ivClose, @NonNull ImageView ivCs,
      @NonNull ImageView ivPhone, @NonNull ImageView ivSms, @NonNull TextView titleContact,
      @NonNull TextView tvContent, @NonNull TextView tvCs, @NonNull TextView tvISee,
      @NonNull TextView tvPhone, @NonNull TextView tvSms, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivClose = ivClose;
    this.ivCs = ivCs;
    this.ivPhone = ivPhone;
    this.ivSms = ivSms;
    this.titleContact = titleContact;
    this.tvContent = tvContent;
    this.tvCs = tvCs;
    this.tvISee = tvISee;
    this.tvPhone = tvPhone;
    this.tvSms = tvSms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view manually when asked, so parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_store_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup so the failure path knows which view was missing.
      id = R.id.content_layout;
      // findChildViewById searches the root's descendants rather than the root itself. The
      // assignment casts to the declared type, so a different view type under this id throws.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cs;
      ImageView ivCs = ViewBindings.findChildViewById(rootView, id);
      if (ivCs == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_sms;
      ImageView ivSms = ViewBindings.findChildViewById(rootView, id);
      if (ivSms == null) {
        break missingId;
      }

      id = R.id.title_contact;
      TextView titleContact = ViewBindings.findChildViewById(rootView, id);
      if (titleContact == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_cs;
      TextView tvCs = ViewBindings.findChildViewById(rootView, id);
      if (tvCs == null) {
        break missingId;
      }

      id = R.id.tv_i_see;
      TextView tvISee = ViewBindings.findChildViewById(rootView, id);
      if (tvISee == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new LayoutStoreNoticeBinding((LinearLayout) rootView, contentLayout, ivClose, ivCs,
          ivPhone, ivSms, titleContact, tvContent, tvCs, tvISee, tvPhone, tvSms, tvTitle);
    }
    // For example, if iv_sms is absent, the lookups for content_layout through iv_phone succeed,
    // the break leaves id equal to R.id.iv_sms, and the message names that resource. Later views
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
