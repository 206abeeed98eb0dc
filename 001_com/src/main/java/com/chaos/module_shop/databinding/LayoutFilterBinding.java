/*
 * Collects the views of layout_filter into one object with fixed fields. Its ConstraintLayout root
 * holds a divider View, five TextViews, two ImageViews, a RecyclerView and a nested
 * ConstraintLayout. inflate builds the view tree and passes its root to bind. Callers may also
 * call bind on a root they inflated themselves. bind finds each of the ten children by id in a set
 * order, and it returns a binding only when all of them exist.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class LayoutFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView filters;

  @NonNull
  public final ImageView ivChangeStyle;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final TextView newProducts;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView rvRecommendTag;

  @NonNull
  public final TextView salesVolume;

  /**
   * This is a separate ConstraintLayout nested under the root, found by the show_more_tag id, and
   * is not the root itself.
   */
  @NonNull
  public final ConstraintLayout showMoreTag;

  @NonNull
  public final TextView synthesisVolume;

  private LayoutFilterBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView filters, @NonNull ImageView ivChangeStyle, @NonNull ImageView ivShadow,
      @NonNull TextView newProducts, @NonNull TextView price, @NonNull RecyclerView rvRecommendTag,
      @NonNull TextView salesVolume, @NonNull ConstraintLayout showMoreTag,
      @NonNull TextView synthesisVolume) {
    this.rootView = rootView;
    this.divider = divider;
    this.filters = filters;
    this.ivChangeStyle = ivChangeStyle;
    this.ivShadow = ivShadow;
    this.newProducts = newProducts;
    this.price = price;
    this.rvRecommendTag = rvRecommendTag;
    this.salesVolume = salesVolume;
    this.showMoreTag = showMoreTag;
    this.synthesisVolume = synthesisVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root's layout_ attributes get no container to be
    // resolved against, and the caller must add the returned root to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params; attaching is
    // left to the check below so a false flag never attaches. A true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups run in a fixed order, and the first null ends the block, so only one missing
    // id is ever reported. If both price and sales_volume are absent, id is still R.id.price at
    // the break, and the message names id/price.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filters;
      TextView filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.iv_change_style;
      ImageView ivChangeStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeStyle == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.new_products;
      TextView newProducts = ViewBindings.findChildViewById(rootView, id);
      if (newProducts == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rv_recommend_tag;
      RecyclerView rvRecommendTag = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendTag == null) {
        break missingId;
      }

      id = R.id.sales_volume;
      TextView salesVolume = ViewBindings.findChildViewById(rootView, id);
      if (salesVolume == null) {
        break missingId;
      }

      id = R.id.show_more_tag;
      ConstraintLayout showMoreTag = ViewBindings.findChildViewById(rootView, id);
      if (showMoreTag == null) {
        break missingId;
      }

      id = R.id.synthesis_volume;
      TextView synthesisVolume = ViewBindings.findChildViewById(rootView, id);
      if (synthesisVolume == null) {
        break missingId;
      }

      // The cast runs only after all ten children were found; a root that is not a
      // ConstraintLayout then throws ClassCastException rather than the missing-view error.
      return new LayoutFilterBinding((ConstraintLayout) rootView, divider, filters, ivChangeStyle,
          ivShadow, newProducts, price, rvRecommendTag, salesVolume, showMoreTag, synthesisVolume);
    }
    // getResourceName turns the numeric id back into its package:id/name form, so the message is
    // readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
