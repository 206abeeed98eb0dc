/*
 * Holds the root ConstraintLayout of item_category_data together with its recyclerView, skip and
 * titleTv children. The inflate overloads inflate the layout, optionally add it to parent, then
 * call bind. bind looks up each child by id and throws NullPointerException naming the first id it
 * cannot find.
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

public final class ItemCategoryDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout layout_4;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView titleTv;

  private ItemCategoryDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout_4, @NonNull RecyclerView recyclerView,
      @NonNull TextView skip, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.layout_4 = layout_4;
    this.recyclerView = recyclerView;
    this.skip = skip;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so inflate returns the new root rather than
   * parent, which bind needs; parent still supplies layout params. When attachToParent is true,
   * parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ItemCategoryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryDataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves this labeled block and skips the return, with id still holding the id whose
    // lookup failed.
    missingId: {
      // The root itself serves as layout_4, so this step has no lookup that can fail.
      ConstraintLayout layout4 = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemCategoryDataBinding((ConstraintLayout) rootView, layout4, recyclerView, skip,
          titleTv);
    }
    // Example: if skip is absent, id is R.id.skip when the block breaks, so the exception message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
