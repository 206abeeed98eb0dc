/*
 * Binds the widget_map_point layout to three image views and a BLTextView, all under a
 * BLConstraintLayout root. The inflate overloads build the tree and pass it to bind. bind looks up
 * base, des_angle_iv, des_tv and marker_iv in that order and throws naming the first absent id. It
 * returns a binding only when all four are present.
 */
package com.chaos.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class WidgetMapPointBinding implements ViewBinding {
  /**
   * Typed as BLConstraintLayout so getRoot returns that class directly; bind casts the root to it.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final ImageView desAngleIv;

  @NonNull
  public final BLTextView desTv;

  @NonNull
  public final ImageView markerIv;

  private WidgetMapPointBinding(@NonNull BLConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ImageView desAngleIv, @NonNull BLTextView desTv, @NonNull ImageView markerIv) {
    this.rootView = rootView;
    this.base = base;
    this.desAngleIv = desAngleIv;
    this.desTv = desTv;
    this.markerIv = markerIv;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with a null parent and no attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static WidgetMapPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for layout params and attaches through addView only when asked; parent
   * must then be non-null.
   */
  @NonNull
  public static WidgetMapPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_map_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The result of each lookup is assigned to a typed local, so a view found under the right id but
   * of another class fails with a ClassCastException at that assignment rather than the
   * missing-view error.
   */
  @NonNull
  public static WidgetMapPointBinding bind(@NonNull View rootView) {
    // Each step keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // base is looked up first, so a layout missing several views reports base when it is among
      // them.
      id = R.id.base;
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.des_angle_iv;
      ImageView desAngleIv = ViewBindings.findChildViewById(rootView, id);
      if (desAngleIv == null) {
        break missingId;
      }

      id = R.id.des_tv;
      BLTextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.marker_iv;
      ImageView markerIv = ViewBindings.findChildViewById(rootView, id);
      if (markerIv == null) {
        break missingId;
      }

      // The cast to BLConstraintLayout happens only after all four lookups succeed.
      return new WidgetMapPointBinding((BLConstraintLayout) rootView, base, desAngleIv, desTv,
          markerIv);
    }
    // The message carries the failed id's package:id/entry name, such as one ending in id/des_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
