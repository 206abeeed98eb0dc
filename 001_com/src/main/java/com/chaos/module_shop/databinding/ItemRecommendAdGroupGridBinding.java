/*
 * Wraps one inflated item_recommend_ad_group_grid layout and exposes its three required child
 * views as typed final fields. Callers either let inflate build the view tree, which then hands it
 * to bind, or pass an already inflated view straight to bind. bind returns a binding with every
 * field filled or throws, so a returned instance never holds a missing view.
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

public final class ItemRecommendAdGroupGridBinding implements ViewBinding {
  /**
   * Root of the item; bind casts the given view to LinearLayout only after all three child lookups
   * succeed, so a wrong root type throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottomCircular;

  private ItemRecommendAdGroupGridBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle,
      @NonNull View viewBottomCircular) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.viewBottomCircular = viewBottomCircular;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendAdGroupGridBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container, and false leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendAdGroupGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done by hand
    // below. If attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.item_recommend_ad_group_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendAdGroupGridBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result that breaks out leaves id naming that view.
    // Lookups run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_circular;
      View viewBottomCircular = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomCircular == null) {
        break missingId;
      }

      return new ItemRecommendAdGroupGridBinding((LinearLayout) rootView, recyclerView, tvTitle,
          viewBottomCircular);
    }
    // getResourceName turns the int id into text such as package:id/tv_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
