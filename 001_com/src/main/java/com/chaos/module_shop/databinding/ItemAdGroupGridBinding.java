/*
 * Binds the item_ad_group_grid layout to typed view references. inflate builds the view tree from
 * the layout resource, optionally adds it to a parent, and hands the root to bind. bind looks up
 * seven required children by ID and builds the binding only when every one is found. The result
 * holds a LinearLayout root plus the title image and text, the top FrameLayout, the RecyclerView
 * and three plain decoration views, all fixed at construction.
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

public final class ItemAdGroupGridBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it already typed as LinearLayout, so callers need
   * no cast.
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
  public final TextView tvTitle;

  @NonNull
  public final View viewBottomCircular;

  @NonNull
  public final View viewTopCircular;

  @NonNull
  public final View viewTopRectangle;

  /**
   * Private, so instances come only from bind, which passes views found in the same tree under
   * rootView.
   */
  private ItemAdGroupGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitle,
      @NonNull FrameLayout layoutTop, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle, @NonNull View viewBottomCircular, @NonNull View viewTopCircular,
      @NonNull View viewTopRectangle) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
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
  public static ItemAdGroupGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; inside a
    // RecyclerView or other parent the three-argument form is needed for correct sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdGroupGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater builds layout params matching the
    // parent's type without adding the view yet; when attachToParent is true, parent must be
    // non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.item_ad_group_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdGroupGridBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the first view not found; lookups run in the order below and stop at the
    // first miss.
    missingId: {
      id = R.id.iv_title;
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

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException rather than the missing-view error.
      return new ItemAdGroupGridBinding((LinearLayout) rootView, ivTitle, layoutTop, recyclerView,
          tvTitle, viewBottomCircular, viewTopCircular, viewTopRectangle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing title
    // text is reported as <package>:id/tv_title rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
