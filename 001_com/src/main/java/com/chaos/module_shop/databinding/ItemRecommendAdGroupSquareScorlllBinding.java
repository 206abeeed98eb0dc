/*
 * Binds one inflated item_recommend_ad_group_square_scorlll layout, giving typed access to a
 * RecyclerView, a TextView and a plain View under a LinearLayout root. inflate creates the views,
 * optionally attaches them to a parent, and then calls bind. bind finds each child by id in turn,
 * and either builds the binding or throws NullPointerException naming the first id it could not
 * find.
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

public final class ItemRecommendAdGroupSquareScorlllBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout only once every child has been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the view with id tv_square_scorll_title.
   */
  @NonNull
  public final TextView tvSquareScorllTitle;

  @NonNull
  public final View viewBottomCircular;

  private ItemRecommendAdGroupSquareScorlllBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSquareScorllTitle,
      @NonNull View viewBottomCircular) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvSquareScorllTitle = tvSquareScorllTitle;
    this.viewBottomCircular = viewBottomCircular;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendAdGroupSquareScorlllBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false; the
    // returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendAdGroupSquareScorlllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the inflater returns the layout's own root
    // rather than the parent. That keeps the value passed to bind the same whether or not the view
    // is attached below.
    View root = inflater.inflate(R.layout.item_recommend_ad_group_square_scorlll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendAdGroupSquareScorlllBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below with id still
    // holding the failed id. Example: if recyclerView is found but tv_square_scorll_title is not,
    // id equals R.id.tv_square_scorll_title at the break.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_square_scorll_title;
      TextView tvSquareScorllTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSquareScorllTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_circular;
      View viewBottomCircular = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomCircular == null) {
        break missingId;
      }

      return new ItemRecommendAdGroupSquareScorlllBinding((LinearLayout) rootView, recyclerView,
          tvSquareScorllTitle, viewBottomCircular);
    }
    // The exception text is the fixed prefix joined to the resource name, for example
    // package:id/view_bottom_circular.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
