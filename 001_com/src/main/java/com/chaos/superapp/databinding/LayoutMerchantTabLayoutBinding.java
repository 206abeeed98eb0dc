/*
 * Binds layout_merchant_tab_layout, whose root is itself a TextView; bind does no id lookup, so
 * rootView and tvTab refer to the same view object.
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

public final class LayoutMerchantTabLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTab;

  private LayoutMerchantTabLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMerchantTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMerchantTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true, the root is added to
    // it, and parent must then not be null.
    View root = inflater.inflate(R.layout.layout_merchant_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMerchantTabLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected up front with a NullPointerException whose message is the parameter
    // name, because no id lookup would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the tab view, so a root that is not a TextView throws ClassCastException here.
    TextView tvTab = (TextView) rootView;

    return new LayoutMerchantTabLayoutBinding((TextView) rootView, tvTab);
  }
}
