/*
 * Holds the views of one inflated item_recommend_ad_group_horizontal layout: a LinearLayout root
 * plus three required children found by id. The two inflate overloads create the view tree and
 * pass it to bind, while bind alone can wrap a tree that already exists, such as a recycled item
 * view. Each path ends in bind, which fills all fields or throws.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemRecommendAdGroupHorizontalBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast to LinearLayout in bind happens only after all child lookups
   * pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the view whose id is tv_broadcast_map_title; the field name is taken from that id.
   */
  @NonNull
  public final TextView tvBroadcastMapTitle;

  @NonNull
  public final View viewBottomCircular;

  private ItemRecommendAdGroupHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBroadcastMapTitle,
      @NonNull View viewBottomCircular) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvBroadcastMapTitle = tvBroadcastMapTitle;
    this.viewBottomCircular = viewBottomCircular;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendAdGroupHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendAdGroupHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attach is false here; the manual addView below
    // does the attaching. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_recommend_ad_group_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendAdGroupHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of this block on a null result leaves id
    // naming the view that was not found. findChildViewById searches below rootView, not rootView
    // itself.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_broadcast_map_title;
      TextView tvBroadcastMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBroadcastMapTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_circular;
      View viewBottomCircular = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomCircular == null) {
        break missingId;
      }

      return new ItemRecommendAdGroupHorizontalBinding((LinearLayout) rootView, recyclerView,
          tvBroadcastMapTitle, viewBottomCircular);
    }
    // Builds the message from the resource name of the first missing id, in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
