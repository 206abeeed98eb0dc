/*
 * Binds the item_ad_group_square_scorlll layout to typed view references, following the same
 * pattern as the other ad-group item bindings. Its title text is found under
 * tv_square_scorll_title. inflate turns the layout resource into views and optionally adds the
 * root to a parent before calling bind. bind resolves seven required children in a fixed order,
 * and any one missing stops it with a NullPointerException naming that ID. A successful bind
 * yields an immutable holder whose getRoot is the LinearLayout at the top of the layout.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemAdGroupSquareScorlllBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot for adding the item to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final FrameLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSquareScorllTitle;

  @NonNull
  public final View viewBottomCircular;

  @NonNull
  public final View viewTopCircular;

  @NonNull
  public final View viewTopRectangle;

  /**
   * Private constructor; bind is the only caller, after it has checked every view for null.
   */
  private ItemAdGroupSquareScorlllBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTitle, @NonNull FrameLayout layoutTop,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSquareScorllTitle,
      @NonNull View viewBottomCircular, @NonNull View viewTopCircular,
      @NonNull View viewTopRectangle) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.tvSquareScorllTitle = tvSquareScorllTitle;
    this.viewBottomCircular = viewBottomCircular;
    this.viewTopCircular = viewTopCircular;
    this.viewTopRectangle = viewTopRectangle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdGroupSquareScorlllBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload equivalent to inflate(inflater, null, false), so the result is detached
    // and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdGroupSquareScorlllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater create layout params of the
    // parent's type; the root is added afterwards only when attachToParent is true, and that case
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ad_group_square_scorlll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdGroupSquareScorlllBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id first and breaks out on null, so after the block id identifies the
    // first unresolved view; for example, a layout lacking layout_top stops at the second lookup
    // and reports that ID.
    missingId: {
      id = R.id.iv_title;
      // Lookup searches below rootView; a rootView that is not a ViewGroup yields null here and
      // ends bind with the iv_title error.
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.layout_top;
      FrameLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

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

      id = R.id.view_top_circular;
      View viewTopCircular = ViewBindings.findChildViewById(rootView, id);
      if (viewTopCircular == null) {
        break missingId;
      }

      id = R.id.view_top_rectangle;
      View viewTopRectangle = ViewBindings.findChildViewById(rootView, id);
      if (viewTopRectangle == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ItemAdGroupSquareScorlllBinding((LinearLayout) rootView, ivTitle, layoutTop,
          recyclerView, tvSquareScorllTitle, viewBottomCircular, viewTopCircular, viewTopRectangle);
    }
    // Builds a readable package:id/name string from the failing ID so the exception shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
