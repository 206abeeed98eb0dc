/*
 * Wraps the three views of the item_group_product_coupon_title layout under a ConstraintLayout
 * root. Both inflate methods end in bind, which returns a full binding or throws on the first
 * missing id.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_groupon.R;

public final class ItemGroupProductCouponTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatTextView, unlike tvTitle, so bind's lookup casts to that class; a plain
   * TextView with this id would throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvMorePhoto;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view1;

  private ItemGroupProductCouponTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvMorePhoto, @NonNull TextView tvTitle, @NonNull View view1) {
    this.rootView = rootView;
    this.tvMorePhoto = tvMorePhoto;
    this.tvTitle = tvTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupProductCouponTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupProductCouponTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned root is this layout's own view; any
    // attaching is done just below.
    View root = inflater.inflate(R.layout.item_group_product_coupon_title, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupProductCouponTitleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Checks tv_more_photo, tv_title, then view_1; if tv_title is missing, view_1 is never looked
    // up, and the message names tv_title.
    missingId: {
      id = R.id.tv_more_photo;
      AppCompatTextView tvMorePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePhoto == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the layout's root itself, not one of its children.
      return new ItemGroupProductCouponTitleBinding((ConstraintLayout) rootView, tvMorePhoto,
          tvTitle, view1);
    }
    // getResourceName turns the stored id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
