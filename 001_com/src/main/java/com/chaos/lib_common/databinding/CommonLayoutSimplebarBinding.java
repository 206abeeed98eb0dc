/*
 * Binds the common_layout_simplebar layout, whose FrameLayout root holds one required
 * CommonTitleBar. inflate builds the tree and passes the root to bind, which finds the title bar
 * by ID and wraps both views in an immutable holder.
 */
package com.chaos.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public final class CommonLayoutSimplebarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonTitleBar ctbSimple;

  private CommonLayoutSimplebarBinding(@NonNull FrameLayout rootView,
      @NonNull CommonTitleBar ctbSimple) {
    this.rootView = rootView;
    this.ctbSimple = ctbSimple;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutSimplebarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the root has no layout params until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutSimplebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so layout params come from it, while attaching is left to addView below. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.common_layout_simplebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutSimplebarBinding bind(@NonNull View rootView) {
    int id = R.id.ctb_simple;
    CommonTitleBar ctbSimple = ViewBindings.findChildViewById(rootView, id);
    // With a single required view, the missing case throws inline instead of breaking out of a
    // labeled block.
    if (ctbSimple == null) {
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if rootView is not a FrameLayout, for example a root from another
    // layout.
    return new CommonLayoutSimplebarBinding((FrameLayout) rootView, ctbSimple);
  }
}
