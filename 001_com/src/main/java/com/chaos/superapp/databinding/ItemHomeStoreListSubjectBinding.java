/*
 * Inflates the item_home_store_list_subject layout and holds its ConstraintLayout root plus six
 * child views as final fields. Both inflate overloads pass the inflated root to bind, which looks
 * up each child by id in a fixed order. bind either builds the holder or throws, naming the first
 * child it could not find. The constructor is private, so bind is the only way to get an instance.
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
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public final class ItemHomeStoreListSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLView bottomBg;

  @NonNull
  public final BLTextView more;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final BLView topBg;

  @NonNull
  public final TextView tvRefreshOther;

  /**
   * Only receives views that bind has already resolved, so a holder never exists with one of its
   * children absent.
   */
  private ItemHomeStoreListSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLView bottomBg, @NonNull BLTextView more, @NonNull RecyclerView recyclerView,
      @NonNull TextView title, @NonNull BLView topBg, @NonNull TextView tvRefreshOther) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.more = more;
    this.recyclerView = recyclerView;
    this.title = title;
    this.topBg = topBg;
    this.tvRefreshOther = tvRefreshOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStoreListSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent's layout params and returned detached,
    // for the caller to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStoreListSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater: parent only supplies layout params, and the
    // view is added by hand below. So parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_store_list_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStoreListSubjectBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and the first null stops the rest. For example, if bottom_bg and
    // more resolve but recyclerView does not, id still holds R.id.recyclerView when control leaves
    // the block.
    missingId: {
      id = R.id.bottom_bg;
      BLView bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bg;
      BLView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_refresh_other;
      TextView tvRefreshOther = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshOther == null) {
        break missingId;
      }

      // Runs only after all six children were found. The cast then requires the layout's root
      // element to be a ConstraintLayout, or a ClassCastException follows.
      return new ItemHomeStoreListSubjectBinding((ConstraintLayout) rootView, bottomBg, more,
          recyclerView, title, topBg, tvRefreshOther);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:type/entry name, so the exception names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
