/*
 * Binds the brand item layout. Inflate loads it, and bind finds the more BLTextView, the
 * RecyclerView and the title_item TextView beneath the root, giving callers typed references in
 * place of repeated lookups.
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

public final class ItemWmHomeBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView more;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleItem;

  private ItemWmHomeBrandBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView more,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleItem) {
    this.rootView = rootView;
    this.more = more;
    this.recyclerView = recyclerView;
    this.titleItem = titleItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWmHomeBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which yields a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWmHomeBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wm_home_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWmHomeBrandBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the order more, recyclerView, title_item. The first null breaks out with id
    // still set to that view's id, so the later views are not searched.
    missingId: {
      id = R.id.more;
      // The generic result is cast to BLTextView here, so a view of another class under R.id.more
      // throws ClassCastException instead of reaching the missing-view path.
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

      return new ItemWmHomeBrandBinding((ConstraintLayout) rootView, more, recyclerView, titleItem);
    }
    // The name lookup runs only on failure, so a successful bind does no resource-name work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
