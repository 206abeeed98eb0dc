/*
 * Binds the item_ad_group_horizontal layout to typed view references. It has the same structure as
 * the grid item binding, but the title text is looked up as tv_broadcast_map_title. Either inflate
 * overload inflates the layout resource and then delegates to bind, which checks seven child IDs
 * in a fixed order. bind returns a binding holding all seven plus the LinearLayout root, or throws
 * on the first missing one. Fields are final, so a binding always refers to the one view tree it
 * was built from.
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

public final class ItemAdGroupHorizontalBinding implements ViewBinding {
  /**
   * Private root; exposed by getRoot as a LinearLayout, the type bind casts it to.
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
  public final TextView tvBroadcastMapTitle;

  @NonNull
  public final View viewBottomCircular;

  @NonNull
  public final View viewTopCircular;

  @NonNull
  public final View viewTopRectangle;

  /**
   * Reachable only through bind, so every field is guaranteed to hold a view found under the same
   * root.
   */
  private ItemAdGroupHorizontalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitle,
      @NonNull FrameLayout layoutTop, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBroadcastMapTitle, @NonNull View viewBottomCircular,
      @NonNull View viewTopCircular, @NonNull View viewTopRectangle) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.tvBroadcastMapTitle = tvBroadcastMapTitle;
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
  public static ItemAdGroupHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent is involved, so the inflated root has no parent-specific layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdGroupHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done separately with addView so that bind
    // runs on the inflated root itself rather than on the parent the inflater would otherwise
    // return. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_ad_group_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdGroupHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the ID that failed.
    missingId: {
      id = R.id.iv_title;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing matches.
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

      // Reached only after all seven lookups succeed; the cast fails with ClassCastException if
      // the layout root is not a LinearLayout.
      return new ItemAdGroupHorizontalBinding((LinearLayout) rootView, ivTitle, layoutTop,
          recyclerView, tvBroadcastMapTitle, viewBottomCircular, viewTopCircular, viewTopRectangle);
    }
    // Converts the failing ID to its resource name for the message, e.g.
    // <package>:id/view_top_rectangle when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
