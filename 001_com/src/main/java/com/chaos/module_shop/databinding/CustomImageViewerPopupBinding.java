/*
 * Wraps the custom_image_viewer_popup layout, whose root is a FrameLayout that is exposed both as
 * getRoot() and as the fragment field, with no lookup by id. Inflation always inflates detached
 * first and attaches afterwards only on request. bind checks the view for null and casts it.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chaos.module_shop.R;

public final class CustomImageViewerPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  private CustomImageViewerPopupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragment) {
    this.rootView = rootView;
    this.fragment = fragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageViewerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImageViewerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the root's layout parameters from parent. If
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_image_viewer_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImageViewerPopupBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so this check fails early and names the
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the fragment container, and the cast throws ClassCastException if the
    // view is not a FrameLayout.
    FrameLayout fragment = (FrameLayout) rootView;

    return new CustomImageViewerPopupBinding((FrameLayout) rootView, fragment);
  }
}
