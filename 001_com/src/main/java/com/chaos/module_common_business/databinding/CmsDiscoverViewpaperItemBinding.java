/*
 * Binds R.layout.cms_discover_viewpaper_item, a ConstraintLayout root holding a RecyclerView and
 * an included error layout, into typed fields. inflate builds the view tree and hands its root to
 * bind. bind finds both children, wraps the error view in its own LayoutShopHomeErrorBinding, and
 * throws NullPointerException naming the first id it could not find.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class CmsDiscoverViewpaperItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; the included layout's views are reached through this
   * object.
   */
  @NonNull
  public final LayoutShopHomeErrorBinding errorView;

  @NonNull
  public final RecyclerView recyclerView;

  private CmsDiscoverViewpaperItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutShopHomeErrorBinding errorView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsDiscoverViewpaperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsDiscoverViewpaperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; with attachToParent true the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.cms_discover_viewpaper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsDiscoverViewpaperItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The error view is wrapped as soon as it is found, before recyclerView is checked, so any
      // exception from that bind comes ahead of a missing recyclerView report and is not caught
      // here.
      LayoutShopHomeErrorBinding binding_errorView = LayoutShopHomeErrorBinding.bind(errorView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CmsDiscoverViewpaperItemBinding((ConstraintLayout) rootView, binding_errorView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
