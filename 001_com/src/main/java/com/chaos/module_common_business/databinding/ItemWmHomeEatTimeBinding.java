/*
 * Binds the item_wm_home_eat_time layout to four typed views: more, recyclerView, title_item and
 * tv_refresh_other. Both inflate methods pass the loaded root to bind, which fails fast on the
 * first view it cannot find and otherwise returns an immutable holder with the root.
 */
package com.chaos.module_common_business.databinding;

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

import com.chaos.module_common_business.R;
import com.noober.background.view.BLTextView;

public final class ItemWmHomeEatTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView more;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleItem;

  /**
   * Last in bind's lookup order, so it is searched only once the other three were found.
   */
  @NonNull
  public final TextView tvRefreshOther;

  private ItemWmHomeEatTimeBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView more,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleItem,
      @NonNull TextView tvRefreshOther) {
    this.rootView = rootView;
    this.more = more;
    this.recyclerView = recyclerView;
    this.titleItem = titleItem;
    this.tvRefreshOther = tvRefreshOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWmHomeEatTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWmHomeEatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When parent is given it only supplies layout params,
    // and any requested attach follows below.
    View root = inflater.inflate(R.layout.item_wm_home_eat_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWmHomeEatTimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every lookup writes id first, then breaks on null. For example, with title_item absent, the
    // block stops after more and recyclerView succeed, and the exception message names title_item.
    missingId: {
      id = R.id.more;
      BLTextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_item;
      TextView titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      id = R.id.tv_refresh_other;
      TextView tvRefreshOther = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshOther == null) {
        break missingId;
      }

      // All four views are non-null here, matching the @NonNull fields.
      return new ItemWmHomeEatTimeBinding((ConstraintLayout) rootView, more, recyclerView, titleItem,
          tvRefreshOther);
    }
    // A missing view surfaces as a NullPointerException from bind, and so from either inflate
    // method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
