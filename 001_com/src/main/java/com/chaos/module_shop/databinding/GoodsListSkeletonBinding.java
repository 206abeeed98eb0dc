/*
 * Gives typed access to the one required child of the goods_list_skeleton layout, a RecyclerView
 * with id goods_list. Both inflate overloads hand the new root to bind, which looks that child up
 * and either builds the binding or throws with the missing id's resource name.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class GoodsListSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView goodsList;

  private GoodsListSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView goodsList) {
    this.rootView = rootView;
    this.goodsList = goodsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsListSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsListSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, so it returns this layout's top view; parent only
    // supplies layout params, and the attach happens below.
    View root = inflater.inflate(R.layout.goods_list_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsListSkeletonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.goods_list;
      // If the view found under goods_list is not a RecyclerView, the typed assignment throws
      // ClassCastException rather than breaking out.
      RecyclerView goodsList = ViewBindings.findChildViewById(rootView, id);
      if (goodsList == null) {
        break missingId;
      }

      // Casts the root, so the layout must have a ConstraintLayout at its top.
      return new GoodsListSkeletonBinding((ConstraintLayout) rootView, goodsList);
    }
    // Reached only when goods_list is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
