/*
 * Gives typed, non-null access to the nine child views of the item_group_discount layout: two
 * ImageViews, an inner ConstraintLayout and six TextViews. Instances come only from bind, reached
 * directly or through the two inflate overloads. bind returns a binding only when every lookup
 * succeeds and throws otherwise.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_groupon.R;

public final class ItemGroupDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igvStoreLogo;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvOrignPrice;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvSold;

  /**
   * Private, so every field is non-null by construction: bind calls this only after all nine
   * lookups return a view.
   */
  private ItemGroupDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView igvStoreLogo, @NonNull ConstraintLayout infoLayout,
      @NonNull ImageView menuIcon, @NonNull TextView productName, @NonNull TextView tvDistance,
      @NonNull TextView tvMerchantName, @NonNull TextView tvOrignPrice,
      @NonNull TextView tvSalePrice, @NonNull TextView tvSold) {
    this.rootView = rootView;
    this.igvStoreLogo = igvStoreLogo;
    this.infoLayout = infoLayout;
    this.menuIcon = menuIcon;
    this.productName = productName;
    this.tvDistance = tvDistance;
    this.tvMerchantName = tvMerchantName;
    this.tvOrignPrice = tvOrignPrice;
    this.tvSalePrice = tvSalePrice;
    this.tvSold = tvSold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflating with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the returned View is the layout
    // root rather than the parent. The view is added separately below, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_group_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDiscountBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order; when several ids are absent, only the first one reached
      // is reported.
      id = R.id.igv_store_logo;
      ImageView igvStoreLogo = ViewBindings.findChildViewById(rootView, id);
      if (igvStoreLogo == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_orign_price;
      TextView tvOrignPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrignPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_sold;
      TextView tvSold = ViewBindings.findChildViewById(rootView, id);
      if (tvSold == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a ConstraintLayout; otherwise
      // ClassCastException is thrown instead of the missing-view error.
      return new ItemGroupDiscountBinding((ConstraintLayout) rootView, igvStoreLogo, infoLayout,
          menuIcon, productName, tvDistance, tvMerchantName, tvOrignPrice, tvSalePrice, tvSold);
    }
    // Example: if igv_store_logo is present but info_layout is absent, the block exits at the
    // second check, id equals R.id.info_layout, and getResourceName turns it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
