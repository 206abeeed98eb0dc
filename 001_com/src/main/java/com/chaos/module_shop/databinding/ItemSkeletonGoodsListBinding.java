/*
 * Gives typed access to the item_skeleton_goods_list layout: a ConstraintLayout root holding three
 * LightningNomalView children. Callers either inflate, which builds the tree and delegates to
 * bind, or call bind on a view that is already inflated. bind resolves the three children in order
 * and throws if any is absent, so a returned binding always holds non-null views.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.lib_common.widget.LightningNomalView;
import com.chaos.module_shop.R;

public final class ItemSkeletonGoodsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LightningNomalView contentView;

  @NonNull
  public final LightningNomalView contentViewPrice;

  @NonNull
  public final LightningNomalView contentViewTitle;

  private ItemSkeletonGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LightningNomalView contentView, @NonNull LightningNomalView contentViewPrice,
      @NonNull LightningNomalView contentViewTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.contentViewPrice = contentViewPrice;
    this.contentViewTitle = contentViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params cannot be generated from a container, and the view
    // is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_skeleton_goods_list, parent, false);
    // Passing true for attachToParent with a null parent fails at addView with a
    // NullPointerException, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonGoodsListBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_view;
      // Lookups run in field order. If both content_view_price and content_view_title are absent,
      // the exception names content_view_price, because it is checked first.
      LightningNomalView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.content_view_price;
      LightningNomalView contentViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPrice == null) {
        break missingId;
      }

      id = R.id.content_view_title;
      LightningNomalView contentViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentViewTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup passes. A root of the wrong type therefore
      // surfaces as a ClassCastException rather than as the missing-view error.
      return new ItemSkeletonGoodsListBinding((ConstraintLayout) rootView, contentView,
          contentViewPrice, contentViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
