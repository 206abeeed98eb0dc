/*
 * Binds an empty-state layout made of a ConstraintLayout root and one ImageView. inflate creates
 * the tree and delegates to bind. bind resolves the image by id and returns the binding, or throws
 * with its resource name.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class LayoutMicorEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  private LayoutMicorEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMicorEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMicorEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so that a false attachToParent returns an unattached view
    // that still has the parent's layout params.
    View root = inflater.inflate(R.layout.layout_micor_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMicorEmptyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the missing one.
    int id;
    // One lookup means one possible break. Code after the block runs only when iv_empty is absent.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check.
      return new LayoutMicorEmptyBinding((ConstraintLayout) rootView, ivEmpty);
    }
    // The id variable is read here so the message names the view that failed, iv_empty in this
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
