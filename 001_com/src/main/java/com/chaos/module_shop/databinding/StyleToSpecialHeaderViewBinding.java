/*
 * Wraps the style_to_special_header_view layout in a holder of typed child views. The inflate
 * overloads build the view tree from the layout and may add it to a parent, then hand the root to
 * bind. bind looks up eight required children by id, in the order the fields are declared. If all
 * are present it builds an immutable holder around them and the LinearLayout root; if not, it
 * throws on the first id that is missing.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class StyleToSpecialHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final LinearLayout filterHotLayout;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final RecyclerView hotsaleRecyclerview;

  @NonNull
  public final ConstraintLayout layoutRecommendTitle;

  @NonNull
  public final RecyclerView recyclerViewAdGroup;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvTitle;

  private StyleToSpecialHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull LinearLayout filterHotLayout,
      @NonNull LinearLayout filterLayout, @NonNull RecyclerView hotsaleRecyclerview,
      @NonNull ConstraintLayout layoutRecommendTitle, @NonNull RecyclerView recyclerViewAdGroup,
      @NonNull TextView tvProductTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.filterHotLayout = filterHotLayout;
    this.filterLayout = filterLayout;
    this.hotsaleRecyclerview = hotsaleRecyclerview;
    this.layoutRecommendTitle = layoutRecommendTitle;
    this.recyclerViewAdGroup = recyclerViewAdGroup;
    this.tvProductTitle = tvProductTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleToSpecialHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the layout's root layout params are not worked out
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyleToSpecialHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the layout's own root rather
    // than the parent. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.style_to_special_header_view, parent, false);
    // Attaching is done by hand here; calling with attachToParent true and a null parent fails
    // with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyleToSpecialHeaderViewBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so that after a break the error names the view
    // that was missing rather than the last one in the list.
    int id;
    // Any break leaves this labeled block early, skips construction and falls through to the
    // exception below.
    missingId: {
      id = R.id.ad_layout;
      // findChildViewById returns null when no view under rootView carries this id; that null
      // drives the break.
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.filter_hot_layout;
      LinearLayout filterHotLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterHotLayout == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.hotsale_recyclerview;
      RecyclerView hotsaleRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (hotsaleRecyclerview == null) {
        break missingId;
      }

      id = R.id.layout_recommend_title;
      ConstraintLayout layoutRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view_ad_group;
      RecyclerView recyclerViewAdGroup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAdGroup == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new StyleToSpecialHeaderViewBinding((LinearLayout) rootView, adLayout,
          filterHotLayout, filterLayout, hotsaleRecyclerview, layoutRecommendTitle,
          recyclerViewAdGroup, tvProductTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if ad_layout
    // and filter_hot_layout are found but filter_layout is not, id still holds R.id.filter_layout
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
