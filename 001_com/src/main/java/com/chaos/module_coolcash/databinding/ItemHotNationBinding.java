/*
 * Wraps the item_hot_nation layout, whose root is itself a TextView, so the binding holds one view
 * in two roles: as the root and as contentRb. No child lookup is done, and getRoot and contentRb
 * return the same object.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chaos.module_coolcash.R;

public final class ItemHotNationBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView contentRb;

  private ItemHotNationBinding(@NonNull TextView rootView, @NonNull TextView contentRb) {
    this.rootView = rootView;
    this.contentRb = contentRb;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotNationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotNationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_nation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotNationBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the content view; a root of any other type throws ClassCastException.
    TextView contentRb = (TextView) rootView;

    return new ItemHotNationBinding((TextView) rootView, contentRb);
  }
}
