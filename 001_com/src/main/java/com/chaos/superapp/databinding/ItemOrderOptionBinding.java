/*
 * Binds the item_order_option layout, whose root is itself a TextView. bind does no ID lookup and
 * stores the given view both as the root and as optionTv.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chaos.superapp.R;

public final class ItemOrderOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView optionTv;

  /**
   * rootView and optionTv refer to the same TextView, so a change made through either one is
   * visible through both.
   */
  private ItemOrderOptionBinding(@NonNull TextView rootView, @NonNull TextView optionTv) {
    this.rootView = rootView;
    this.optionTv = optionTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderOptionBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, so this check fails with a named
    // NullPointerException before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root view is not a TextView.
    TextView optionTv = (TextView) rootView;

    return new ItemOrderOptionBinding((TextView) rootView, optionTv);
  }
}
