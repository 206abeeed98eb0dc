/*
 * Holds the views of the message_viewpaper_item layout for code that looks them up once instead of
 * searching the tree each time. Both inflate overloads end in bind, which finds the error layout,
 * the SwipeRecyclerView and the SmartRefreshLayout by id under the given root. When bind finds all
 * three, it returns a binding that keeps them together with the root. If any of them is missing,
 * bind throws a NullPointerException that names the first missing id. Unlike the other bindings
 * nearby, this class keeps no dirty state and schedules no rebinds.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class MessageViewpaperItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutShopHomeErrorBinding errorView;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private MessageViewpaperItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutShopHomeErrorBinding errorView, @NonNull SwipeRecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageViewpaperItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageViewpaperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so that parent only supplies layout parameters.
    // Attaching happens separately below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.message_viewpaper_item, parent, false);
    if (attachToParent) {
      // Adding the view here, rather than letting inflate attach it, means inflate always returns
      // the layout's own root and never the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageViewpaperItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A break out of this block therefore leaves
    // id naming the view that was not found.
    missingId: {
      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The included error layout gets its own binding, built before the remaining views are
      // checked.
      LayoutShopHomeErrorBinding binding_errorView = LayoutShopHomeErrorBinding.bind(errorView);

      id = R.id.recyclerView;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Otherwise it throws a
      // ClassCastException.
      return new MessageViewpaperItemBinding((ConstraintLayout) rootView, binding_errorView,
          recyclerView, smartRefresh);
    }
    // Turns the id into its resource name for the message. For example, a missing list view yields
    // a message ending with the resource name of R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
