/*
 * Binds layout_goods_detail. Its LinearLayout root holds a close ImageView, a ConstraintLayout
 * title bar with a TextView, and a LinearLayoutCompat that contains a WebView. inflate creates the
 * tree and calls bind. bind looks up five children by id and also exposes the root under a second
 * field, returning a binding only when every lookup succeeds.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class LayoutGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * This field refers to the root itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutDialog;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final LinearLayoutCompat layoutWeb;

  @NonNull
  public final TextView titleTag;

  @NonNull
  public final WebView webView;

  private LayoutGoodsDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutDialog, @NonNull ConstraintLayout layoutTitle,
      @NonNull LinearLayoutCompat layoutWeb, @NonNull TextView titleTag,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutDialog = layoutDialog;
    this.layoutTitle = layoutTitle;
    this.layoutWeb = layoutWeb;
    this.titleTag = titleTag;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the root is left unattached and its layout_ attributes are
    // not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.layout_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always names the current lookup. For example, if layout_web is found but title_tag is
    // absent, id is R.id.title_tag at the break, and the message ends in id/title_tag.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This step does not touch id, so a later failure still reports the id that was actually
      // missing; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layoutDialog = (LinearLayout) rootView;

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_web;
      LinearLayoutCompat layoutWeb = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeb == null) {
        break missingId;
      }

      id = R.id.title_tag;
      TextView titleTag = ViewBindings.findChildViewById(rootView, id);
      if (titleTag == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The WebView is searched for from the root, not from layoutWeb, so it may sit anywhere
      // under the root.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new LayoutGoodsDetailBinding((LinearLayout) rootView, ivClose, layoutDialog,
          layoutTitle, layoutWeb, titleTag, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
