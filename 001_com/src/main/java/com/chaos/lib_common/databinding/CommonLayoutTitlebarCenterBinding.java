/*
 * Binds the two child views of the common_layout_titlebar_center layout, a FrameLayout and a
 * TextView under a LinearLayout root. inflate builds the tree and passes its root to bind, which
 * looks up fl_custome and then tv_title and builds the binding only if both exist.
 */
package com.chaos.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.R;

/**
 * 包括标题、自定义
 */
public final class CommonLayoutTitlebarCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 自定义布局
   */
  @NonNull
  public final FrameLayout flCustome;

  /**
   * 标题
   */
  @NonNull
  public final TextView tvTitle;

  private CommonLayoutTitlebarCenterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCustome, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flCustome = flCustome;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutTitlebarCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutTitlebarCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params but never lets the inflater attach the view;
    // addView does that when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.common_layout_titlebar_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutTitlebarCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // fl_custome is checked first, so a layout missing both views reports fl_custome.
    missingId: {
      id = R.id.fl_custome;
      FrameLayout flCustome = ViewBindings.findChildViewById(rootView, id);
      if (flCustome == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast after both lookups
      // succeed.
      return new CommonLayoutTitlebarCenterBinding((LinearLayout) rootView, flCustome, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
