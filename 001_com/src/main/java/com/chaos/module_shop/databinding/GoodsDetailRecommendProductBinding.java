/*
 * Binds the goods_detail_recommend_product layout to typed references for a title text and a
 * recommendation list; the root ConstraintLayout doubles as the itemLayout field. inflate ends in
 * bind, and bind throws with the resource name of whichever of the two child ids it cannot find
 * first.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class GoodsDetailRecommendProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns it from the root cast rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final RecyclerView newRecommendRecycler;

  @NonNull
  public final TextView tvTitle;

  private GoodsDetailRecommendProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull RecyclerView newRecommendRecycler,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.newRecommendRecycler = newRecommendRecycler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailRecommendProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailRecommendProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_detail_recommend_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailRecommendProductBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a non-ConstraintLayout root fails with
      // ClassCastException even when both children exist. No id lookup is made for the root,
      // because findChildViewById searches only beneath it.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.new_recommend_recycler;
      RecyclerView newRecommendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newRecommendRecycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as itemLayout.
      return new GoodsDetailRecommendProductBinding((ConstraintLayout) rootView, itemLayout,
          newRecommendRecycler, tvTitle);
    }
    // If new_recommend_recycler is absent, id still holds its value here and tv_title is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
