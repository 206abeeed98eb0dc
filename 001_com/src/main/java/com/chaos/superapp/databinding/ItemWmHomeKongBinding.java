/*
 * Exposes two children of the tree from R.layout.item_wm_home_kong: the ll_dot_kong
 * LinearLayoutCompat and the recycler_kong RecyclerView. Each inflate overload creates the tree
 * and passes its root to bind. bind looks both up by id in that order and builds the instance only
 * when both exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class ItemWmHomeKongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llDotKong;

  @NonNull
  public final RecyclerView recyclerKong;

  private ItemWmHomeKongBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llDotKong, @NonNull RecyclerView recyclerKong) {
    this.rootView = rootView;
    this.llDotKong = llDotKong;
    this.recyclerKong = recyclerKong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWmHomeKongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWmHomeKongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent, while still giving
    // it layout params for parent. Attaching is done by addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_wm_home_kong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWmHomeKongBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // ll_dot_kong is checked first. A tree missing both children reports ll_dot_kong, and a tree
      // missing only recycler_kong reports recycler_kong.
      id = R.id.ll_dot_kong;
      LinearLayoutCompat llDotKong = ViewBindings.findChildViewById(rootView, id);
      if (llDotKong == null) {
        break missingId;
      }

      id = R.id.recycler_kong;
      // The generic lookup is cast to RecyclerView on assignment. A non-RecyclerView with this id
      // throws ClassCastException instead of being reported missing.
      RecyclerView recyclerKong = ViewBindings.findChildViewById(rootView, id);
      if (recyclerKong == null) {
        break missingId;
      }

      // The cast of the root runs only after both lookups succeed.
      return new ItemWmHomeKongBinding((ConstraintLayout) rootView, llDotKong, recyclerKong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
