/*
 * View binding for a promotion list item whose whole layout is a single TextView, so rootView and
 * txtPromotionTitle are the same object. inflate always inflates detached, optionally adds the
 * root to the parent, and then calls bind, which only checks for null and casts.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chaos.module_common_business.R;

public final class OrderSubmitPromotionListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtPromotionTitle;

  private OrderSubmitPromotionListItemBinding(@NonNull TextView rootView,
      @NonNull TextView txtPromotionTitle) {
    this.rootView = rootView;
    this.txtPromotionTitle = txtPromotionTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSubmitPromotionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSubmitPromotionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the TextView root instead of the
    // parent, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.order_submit_promotion_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSubmitPromotionListItemBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child to look up, since the title is the root; a root that is not a TextView
    // throws ClassCastException.
    TextView txtPromotionTitle = (TextView) rootView;

    return new OrderSubmitPromotionListItemBinding((TextView) rootView, txtPromotionTitle);
  }
}
