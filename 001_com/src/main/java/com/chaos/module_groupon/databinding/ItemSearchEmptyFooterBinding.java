/*
 * Holds direct references to the views of the item_search_empty_footer layout, so callers can
 * reach the recommendation title, divider, refresh container and list without repeated lookups.
 * The inflate overloads expand the layout and pass its root to bind. bind resolves each child id
 * in turn and builds the holder only if every lookup succeeds.
 */
package com.chaos.module_groupon.databinding;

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

import com.chaos.module_groupon.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ItemSearchEmptyFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root view. bind casts the root itself instead of searching for
   * a child, so itemLayout and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerViewRecommend;

  @NonNull
  public final SmartRefreshLayout refreshLayoutRecommend;

  @NonNull
  public final TextView titleRecommend;

  private ItemSearchEmptyFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull View line,
      @NonNull RecyclerView recyclerViewRecommend,
      @NonNull SmartRefreshLayout refreshLayoutRecommend, @NonNull TextView titleRecommend) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.line = line;
    this.recyclerViewRecommend = recyclerViewRecommend;
    this.refreshLayoutRecommend = refreshLayoutRecommend;
    this.titleRecommend = titleRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchEmptyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchEmptyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. This keeps the returned view the layout's own root, which bind casts, and
    // attachment is done explicitly below.
    View root = inflater.inflate(R.layout.item_search_empty_footer, parent, false);
    if (attachToParent) {
      // The one-argument overload passes null and false, so this branch runs only when a caller
      // asks to attach. Passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchEmptyFooterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Assumes the layout's top element is a ConstraintLayout. Any other root type fails with
      // ClassCastException before any child lookup.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      // Lookups run in a fixed order and stop at the first miss, so the exception names only the
      // first absent id even if several are missing.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerView_recommend;
      RecyclerView recyclerViewRecommend = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecommend == null) {
        break missingId;
      }

      id = R.id.refreshLayout_recommend;
      SmartRefreshLayout refreshLayoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutRecommend == null) {
        break missingId;
      }

      id = R.id.title_recommend;
      TextView titleRecommend = ViewBindings.findChildViewById(rootView, id);
      if (titleRecommend == null) {
        break missingId;
      }

      return new ItemSearchEmptyFooterBinding((ConstraintLayout) rootView, itemLayout, line,
          recyclerViewRecommend, refreshLayoutRecommend, titleRecommend);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null. For
    // example, if line is found but recyclerView_recommend is not, the message names
    // recyclerView_recommend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
