/*
 * Binds a layout whose root is a single image view and exposes it both as the root and as ivToTop.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chaos.module_shop.R;

public final class LayoutTopBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivToTop;

  /**
   * Both parameters receive the same object, so any change made through either one affects a
   * single view.
   */
  private LayoutTopBinding(@NonNull ImageView rootView, @NonNull ImageView ivToTop) {
    this.rootView = rootView;
    this.ivToTop = ivToTop;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopBinding bind(@NonNull View rootView) {
    // Checked by hand because no child lookup runs here that would otherwise fail on a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView, since the whole layout is this
    // one view.
    ImageView ivToTop = (ImageView) rootView;

    return new LayoutTopBinding((ImageView) rootView, ivToTop);
  }
}
