/*
 * Wraps the coupon_list_search_more_item_layout layout, a LinearLayout root holding a ChipGroup
 * and a title TextView, in a ViewBinding. Inflation goes through LayoutInflater without attaching,
 * optionally adds the root to the parent, then calls bind. bind looks up the chip group and then
 * the title, and throws NullPointerException naming the first id it cannot find.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_supper.R;
import com.google.android.material.chip.ChipGroup;

public final class CouponListSearchMoreItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup cgList;

  @NonNull
  public final TextView txtTitle;

  private CouponListSearchMoreItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup cgList, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cgList = cgList;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListSearchMoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListSearchMoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and the root is added only if attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.coupon_list_search_more_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListSearchMoreItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.cg_list;
      // The chip group is checked before the title, so when both are missing the message names
      // cg_list.
      ChipGroup cgList = ViewBindings.findChildViewById(rootView, id);
      if (cgList == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Built only after both lookups succeed. The cast requires the layout root to be a
      // LinearLayout, and any other type throws ClassCastException.
      return new CouponListSearchMoreItemLayoutBinding((LinearLayout) rootView, cgList, txtTitle);
    }
    // id still holds whichever lookup failed, so the resource name in the message identifies that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
