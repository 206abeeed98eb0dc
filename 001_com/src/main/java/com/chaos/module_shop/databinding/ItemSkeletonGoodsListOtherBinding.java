/*
 * Binds the item_skeleton_goods_list_other layout to typed fields: the ConstraintLayout root and
 * three LightningNomalView children, with the same IDs as the item_skeleton_goods_list binding.
 * inflate builds the tree from the layout resource and hands it to bind. bind either returns a
 * fully populated instance or throws, naming the first ID it could not find.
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

public final class ItemSkeletonGoodsListOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LightningNomalView contentView;

  @NonNull
  public final LightningNomalView contentViewPrice;

  @NonNull
  public final LightningNomalView contentViewTitle;

  private ItemSkeletonGoodsListOtherBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSkeletonGoodsListOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonGoodsListOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true the inflater would return parent instead of the new
    // view. Attaching by hand below ensures bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_skeleton_goods_list_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonGoodsListOtherBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_view;
      // Each ID is resolved under rootView only, so the shared IDs content_view,
      // content_view_price and content_view_title cannot match views in other layouts that reuse
      // them.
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

      return new ItemSkeletonGoodsListOtherBinding((ConstraintLayout) rootView, contentView,
          contentViewPrice, contentViewTitle);
    }
    // getResourceName turns the int ID into a readable name, for example
    // "<package>:id/content_view_title" when only the third lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
