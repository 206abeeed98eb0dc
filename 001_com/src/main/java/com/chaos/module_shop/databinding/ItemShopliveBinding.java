/*
 * Gives typed access to the views of the item_shoplive layout: its root LinearLayout, an
 * ExpandLayout and an inner LinearLayout. Both inflate overloads build the tree and pass it to
 * bind. bind resolves each child by ID and calls the private constructor only after every lookup
 * succeeds, so an instance never holds a null view.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;
import com.chaos.module_shop.common.view.expandabletextview.ExpandLayout;

public final class ItemShopliveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandLayout expandLayout;

  @NonNull
  public final LinearLayout layAddimg;

  private ItemShopliveBinding(@NonNull LinearLayout rootView, @NonNull ExpandLayout expandLayout,
      @NonNull LinearLayout layAddimg) {
    this.rootView = rootView;
    this.expandLayout = expandLayout;
    this.layAddimg = layAddimg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies layout params. The addView call below needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_shoplive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopliveBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the first required view that is missing.
    int id;
    missingId: {
      id = R.id.expand_layout;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when rootView is not a ViewGroup.
      ExpandLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.lay_addimg;
      LinearLayout layAddimg = ViewBindings.findChildViewById(rootView, id);
      if (layAddimg == null) {
        break missingId;
      }

      return new ItemShopliveBinding((LinearLayout) rootView, expandLayout, layAddimg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
