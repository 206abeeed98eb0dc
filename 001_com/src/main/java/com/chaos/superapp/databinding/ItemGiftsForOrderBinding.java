/*
 * Binds the item_gifts_for_order layout with the same three fields, IDs and lookup order as
 * ItemGiftsBinding, differing only in the layout inflated. Since bind checks IDs and the root
 * class, not which layout produced the tree, it accepts any ConstraintLayout whose descendants
 * carry gift_count, gift_name and img. A missing ID throws NullPointerException naming the first
 * one absent.
 */
package com.chaos.superapp.databinding;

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

import com.chaos.superapp.R;

public final class ItemGiftsForOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final ImageView img;

  private ItemGiftsForOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView giftCount,
      @NonNull TextView giftName, @NonNull ImageView img) {
    this.rootView = rootView;
    this.giftCount = giftCount;
    this.giftName = giftName;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftsForOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftsForOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind gets the item root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gifts_for_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftsForOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gift_count;
      TextView giftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemGiftsForOrderBinding((ConstraintLayout) rootView, giftCount, giftName, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
