/*
 * Holds typed references to the views of the delivery_zoom_select layout: a ConstraintLayout root,
 * two CheckBoxes and four TextViews. Both inflate overloads end in bind. bind looks up every
 * required child by id, and if one is absent it throws an exception naming the first missing id,
 * so an instance only exists once all six children are found. The constructor is private, so
 * callers must go through the static factories.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class DeliveryZoomSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final CheckBox khCb;

  @NonNull
  public final TextView tagKhTv;

  @NonNull
  public final TextView tagSelectTv;

  @NonNull
  public final TextView tagZhTv;

  @NonNull
  public final CheckBox zhCb;

  private DeliveryZoomSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelTv,
      @NonNull CheckBox khCb, @NonNull TextView tagKhTv, @NonNull TextView tagSelectTv,
      @NonNull TextView tagZhTv, @NonNull CheckBox zhCb) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.khCb = khCb;
    this.tagKhTv = tagKhTv;
    this.tagSelectTv = tagSelectTv;
    this.tagZhTv = tagZhTv;
    this.zhCb = zhCb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryZoomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryZoomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater returns the parent rather than the
    // inflated view when asked to attach, and bind needs the layout root itself. The parent still
    // supplies layout params. When attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.delivery_zoom_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryZoomSelectBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.kh_cb;
      CheckBox khCb = ViewBindings.findChildViewById(rootView, id);
      if (khCb == null) {
        break missingId;
      }

      id = R.id.tag_kh_tv;
      TextView tagKhTv = ViewBindings.findChildViewById(rootView, id);
      if (tagKhTv == null) {
        break missingId;
      }

      id = R.id.tag_select_tv;
      TextView tagSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (tagSelectTv == null) {
        break missingId;
      }

      id = R.id.tag_zh_tv;
      TextView tagZhTv = ViewBindings.findChildViewById(rootView, id);
      if (tagZhTv == null) {
        break missingId;
      }

      id = R.id.zh_cb;
      CheckBox zhCb = ViewBindings.findChildViewById(rootView, id);
      if (zhCb == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Children are passed in the
      // order the constructor declares them.
      return new DeliveryZoomSelectBinding((ConstraintLayout) rootView, cancelTv, khCb, tagKhTv,
          tagSelectTv, tagZhTv, zhCb);
    }
    // Reached only through a break. For example, if cancel_tv is found but kh_cb is not, id still
    // holds R.id.kh_cb, and the message names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
