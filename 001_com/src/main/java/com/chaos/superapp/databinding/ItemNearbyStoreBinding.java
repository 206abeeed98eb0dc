/*
 * Binds the item_nearby_store layout: five TextViews and one RecyclerView under a ConstraintLayout
 * root. The inflate overloads create the tree and pass it to bind. bind resolves the six children
 * in a fixed order and builds the binding only when every one was found. This class sets no
 * adapter or layout manager on the RecyclerView, so anyone using promRecycle must configure it.
 */
package com.chaos.superapp.databinding;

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

import com.chaos.superapp.R;

public final class ItemNearbyStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView all;

  /**
   * Typed as RecyclerView, so the view with the prom_recycle id must be one.
   */
  @NonNull
  public final RecyclerView promRecycle;

  @NonNull
  public final TextView select;

  @NonNull
  public final TextView selectNum;

  @NonNull
  public final TextView sort;

  @NonNull
  public final TextView tv;

  private ItemNearbyStoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView all,
      @NonNull RecyclerView promRecycle, @NonNull TextView select, @NonNull TextView selectNum,
      @NonNull TextView sort, @NonNull TextView tv) {
    this.rootView = rootView;
    this.all = all;
    this.promRecycle = promRecycle;
    this.select = select;
    this.selectNum = selectNum;
    this.sort = sort;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearbyStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearbyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is left to addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_nearby_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearbyStoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order all, prom_recycle, select, select_num, sort, tv; id is updated
    // before each search, so a break reports the first one missing, for example select_num when
    // select was found but select_num was not.
    missingId: {
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.prom_recycle;
      // The result is assigned to RecyclerView, so a view with this id of another type fails with
      // ClassCastException here rather than with the missing-view error.
      RecyclerView promRecycle = ViewBindings.findChildViewById(rootView, id);
      if (promRecycle == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.select_num;
      TextView selectNum = ViewBindings.findChildViewById(rootView, id);
      if (selectNum == null) {
        break missingId;
      }

      id = R.id.sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Arguments are positional and five of them are TextViews, so reordering them would still
      // compile but wire fields to the wrong views.
      return new ItemNearbyStoreBinding((ConstraintLayout) rootView, all, promRecycle, select,
          selectNum, sort, tv);
    }
    // Reached only after a break; converts the stored numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
