/*
 * Gives typed access to the item_make_up_price layout. It holds an EditText for a fixed price,
 * TextViews for the selling price, trade price, their titles and two SKU labels, a View named
 * view1, and layoutInProportion, which is the ConstraintLayout root itself. inflate creates the
 * tree and always hands it to bind. bind resolves nine children by id in a fixed order. It returns
 * a binding only if every one is found, and otherwise throws NullPointerException naming the first
 * id it could not find. Callers read and write the views through the public final fields, and each
 * field is assigned once in the private constructor.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemMakeUpPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An EditText, unlike the other text fields, so the fixed price is the one value here the user
   * can type into.
   */
  @NonNull
  public final EditText etFixedPrice;

  @NonNull
  public final TextView fixedPriceTitle;

  /**
   * This field and getRoot return the same object, since bind assigns the root to it rather than
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout layoutInProportion;

  @NonNull
  public final TextView sellingPrice;

  @NonNull
  public final TextView sellingPriceTitle;

  @NonNull
  public final TextView tradePrice;

  @NonNull
  public final TextView tradePriceTitle;

  @NonNull
  public final TextView tvGoodsSku;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final View view1;

  private ItemMakeUpPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etFixedPrice, @NonNull TextView fixedPriceTitle,
      @NonNull ConstraintLayout layoutInProportion, @NonNull TextView sellingPrice,
      @NonNull TextView sellingPriceTitle, @NonNull TextView tradePrice,
      @NonNull TextView tradePriceTitle, @NonNull TextView tvGoodsSku, @NonNull TextView tvSku,
      @NonNull View view1) {
    this.rootView = rootView;
    this.etFixedPrice = etFixedPrice;
    this.fixedPriceTitle = fixedPriceTitle;
    this.layoutInProportion = layoutInProportion;
    this.sellingPrice = sellingPrice;
    this.sellingPriceTitle = sellingPriceTitle;
    this.tradePrice = tradePrice;
    this.tradePriceTitle = tradePriceTitle;
    this.tvGoodsSku = tvGoodsSku;
    this.tvSku = tvSku;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakeUpPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakeUpPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attach is false; the view is added by
    // addView when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_make_up_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakeUpPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing each id before its lookup lets the code after the labeled block report exactly
      // which view failed; if et_fixed_price is found but fixed_price_title is not, the error
      // names fixed_price_title.
      id = R.id.et_fixed_price;
      EditText etFixedPrice = ViewBindings.findChildViewById(rootView, id);
      if (etFixedPrice == null) {
        break missingId;
      }

      id = R.id.fixed_price_title;
      TextView fixedPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (fixedPriceTitle == null) {
        break missingId;
      }

      // layoutInProportion is taken from the cast root and not searched for, because
      // findChildViewById inspects only descendants of rootView; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutInProportion = (ConstraintLayout) rootView;

      // The remaining lookups run in this order, so when several ids are missing only the
      // earliest, starting with selling_price, is reported on a given call.
      id = R.id.selling_price;
      TextView sellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (sellingPrice == null) {
        break missingId;
      }

      id = R.id.selling_price_title;
      TextView sellingPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (sellingPriceTitle == null) {
        break missingId;
      }

      id = R.id.trade_price;
      TextView tradePrice = ViewBindings.findChildViewById(rootView, id);
      if (tradePrice == null) {
        break missingId;
      }

      id = R.id.trade_price_title;
      TextView tradePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tradePriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_goods_sku;
      TextView tvGoodsSku = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSku == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      // view1 is typed as plain View, so any view class carrying this id passes the check.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Only reached after all nine lookups succeed, so every constructor argument is non-null.
      return new ItemMakeUpPriceBinding((ConstraintLayout) rootView, etFixedPrice, fixedPriceTitle,
          layoutInProportion, sellingPrice, sellingPriceTitle, tradePrice, tradePriceTitle,
          tvGoodsSku, tvSku, view1);
    }
    // getResourceName turns the int id left by the failed lookup into its package:type/entry name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
