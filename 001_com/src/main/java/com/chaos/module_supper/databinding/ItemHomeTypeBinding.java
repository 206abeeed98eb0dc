/*
 * Wraps the item_home_type layout, whose root is a RadioButton; contentRb and getRoot both hand
 * out that same button, so a change made through either affects one view.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chaos.module_supper.R;

public final class ItemHomeTypeBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  /**
   * Alias of rootView, not a separate child.
   */
  @NonNull
  public final RadioButton contentRb;

  private ItemHomeTypeBinding(@NonNull RadioButton rootView, @NonNull RadioButton contentRb) {
    this.rootView = rootView;
    this.contentRb = contentRb;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens: contentRb is the root itself, so a root of another type throws
    // ClassCastException before the constructor runs.
    RadioButton contentRb = (RadioButton) rootView;

    return new ItemHomeTypeBinding((RadioButton) rootView, contentRb);
  }
}
