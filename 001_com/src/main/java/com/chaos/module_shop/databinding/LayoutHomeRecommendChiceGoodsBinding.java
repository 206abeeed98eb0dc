/*
 * Holds references to the RecyclerView and tag TextView of the recommended-goods block, with the
 * layout's ConstraintLayout as root. Callers either inflate the layout through one of the inflate
 * overloads, which then call bind, or call bind on an existing view. bind resolves both children
 * by id in a fixed order and throws as soon as one is missing. The binding keeps no other state
 * beyond these final view references.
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

public final class LayoutHomeRecommendChiceGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView shopListRecycle;

  @NonNull
  public final TextView tagTv;

  private LayoutHomeRecommendChiceGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView shopListRecycle, @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.shopListRecycle = shopListRecycle;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeRecommendChiceGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeRecommendChiceGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own: passing false keeps the returned view as the layout
    // root rather than the parent, and addView below performs the optional attach.
    View root = inflater.inflate(R.layout.layout_home_recommend_chice_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeRecommendChiceGoodsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the missing one.
    int id;
    // The label acts as a shared exit. Each null lookup jumps past the return to the single throw,
    // carrying the id that failed.
    missingId: {
      id = R.id.shop_list_recycle;
      RecyclerView shopListRecycle = ViewBindings.findChildViewById(rootView, id);
      if (shopListRecycle == null) {
        break missingId;
      }

      id = R.id.tag_tv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      // rootView is cast without a check. A root of any other type raises ClassCastException
      // instead of the missing-view error.
      return new LayoutHomeRecommendChiceGoodsBinding((ConstraintLayout) rootView, shopListRecycle,
          tagTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, for
    // example a missing tag_tv reports the tag_tv entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
