/*
 * Binds the to-be-commented list item: a store title row, a goods RecyclerView inside a goods
 * container, a divider view and a to-comment label. inflate reads item_to_be_commented, then bind
 * finds eight views by ID in a fixed order and builds the instance only if all of them are
 * present. An absent view stops the lookups at that point and becomes a NullPointerException
 * naming its ID, so a partial binding is never returned. The root must be a ConstraintLayout
 * because bind casts it.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemToBeCommentedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expandBlack;

  @NonNull
  public final RecyclerView goodsRecyclerView;

  @NonNull
  public final ConstraintLayout layoutGoods;

  @NonNull
  public final View lineV;

  @NonNull
  public final RelativeLayout relStoreTitle;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreTag;

  @NonNull
  public final TextView tvToComment;

  private ItemToBeCommentedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expandBlack, @NonNull RecyclerView goodsRecyclerView,
      @NonNull ConstraintLayout layoutGoods, @NonNull View lineV,
      @NonNull RelativeLayout relStoreTitle, @NonNull TextView tvStoreName,
      @NonNull TextView tvStoreTag, @NonNull TextView tvToComment) {
    this.rootView = rootView;
    this.expandBlack = expandBlack;
    this.goodsRecyclerView = goodsRecyclerView;
    this.layoutGoods = layoutGoods;
    this.lineV = lineV;
    this.relStoreTitle = relStoreTitle;
    this.tvStoreName = tvStoreName;
    this.tvStoreTag = tvStoreTag;
    this.tvToComment = tvToComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToBeCommentedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToBeCommentedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent produce the root's layout params; the
    // addView below keeps attaching under the caller's flag.
    View root = inflater.inflate(R.layout.item_to_be_commented, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToBeCommentedBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id pointing at the
    // missing view; e.g. if tv_store_tag is absent, tv_store_name and all earlier views were found
    // and the message names tv_store_tag.
    missingId: {
      id = R.id.expand_black;
      ImageView expandBlack = ViewBindings.findChildViewById(rootView, id);
      if (expandBlack == null) {
        break missingId;
      }

      id = R.id.goodsRecyclerView;
      RecyclerView goodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_goods;
      ConstraintLayout layoutGoods = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoods == null) {
        break missingId;
      }

      id = R.id.lineV;
      // lineV is looked up as a plain View, so a view of any class with that ID is accepted; for
      // the typed lookups, a view of another class fails with ClassCastException on assignment.
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.rel_store_title;
      RelativeLayout relStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (relStoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_tag;
      TextView tvStoreTag = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTag == null) {
        break missingId;
      }

      id = R.id.tv_to_comment;
      TextView tvToComment = ViewBindings.findChildViewById(rootView, id);
      if (tvToComment == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // even after all eight lookups succeed.
      return new ItemToBeCommentedBinding((ConstraintLayout) rootView, expandBlack,
          goodsRecyclerView, layoutGoods, lineV, relStoreTitle, tvStoreName, tvStoreTag,
          tvToComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
