/*
 * Binds layout_goods_delivery_view, a LinearLayout root with three TextViews. inflate creates the
 * tree and passes it to bind. Callers holding an existing root can call bind directly. bind either
 * returns a binding with all three text views or throws, naming the first one it could not find.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class LayoutGoodsDeliveryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView titleService;

  @NonNull
  public final TextView tvDeliveryTips;

  private LayoutGoodsDeliveryViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView titleService,
      @NonNull TextView tvDeliveryTips) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.titleService = titleService;
    this.tvDeliveryTips = tvDeliveryTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsDeliveryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsDeliveryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The separate addView below
    // attaches the root and requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_goods_delivery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsDeliveryViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from cancel_tv to tv_delivery_tips, and the first null stops the block. If
    // cancel_tv and title_service are both missing, only id/cancel_tv is named.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.title_service;
      TextView titleService = ViewBindings.findChildViewById(rootView, id);
      if (titleService == null) {
        break missingId;
      }

      id = R.id.tv_delivery_tips;
      TextView tvDeliveryTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTips == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three children
      // were found.
      return new LayoutGoodsDeliveryViewBinding((LinearLayout) rootView, cancelTv, titleService,
          tvDeliveryTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
