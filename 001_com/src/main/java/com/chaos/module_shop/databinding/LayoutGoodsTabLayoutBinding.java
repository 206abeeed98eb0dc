/*
 * Wraps the layout_goods_tab_layout layout, whose root is a single TextView: inflate creates it
 * and bind wraps it, with no child lookups. Both getRoot() and tvTab give that same TextView.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chaos.module_shop.R;

public final class LayoutGoodsTabLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTab;

  private LayoutGoodsTabLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_goods_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsTabLayoutBinding bind(@NonNull View rootView) {
    // A cast of null would succeed and the binding would store null, so a null root is rejected
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the tab text itself; a root of any other class fails this cast with
    // ClassCastException.
    TextView tvTab = (TextView) rootView;

    return new LayoutGoodsTabLayoutBinding((TextView) rootView, tvTab);
  }
}
