/*
 * Holds typed references to one option row layout, item_order_detail_more_option_item. bind finds
 * an AppCompatTextView and a plain View under a ConstraintLayout root and keeps them with that
 * root. inflate only creates the view tree and delegates to bind, so both entry points share one
 * lookup and one failure path.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class ItemOrderDetailMoreOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvOption;

  /**
   * Typed only as View and never cast further, so any view class at the id view passes the lookup
   * as long as the id exists.
   */
  @NonNull
  public final View view;

  private ItemOrderDetailMoreOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvOption, @NonNull View view) {
    this.rootView = rootView;
    this.tvOption = tvOption;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailMoreOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach off, so the row is created unattached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailMoreOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_detail_more_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailMoreOptionItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported in the exception.
    int id;
    missingId: {
      // tv_option is checked before view, so a layout lacking both reports tv_option.
      id = R.id.tv_option;
      AppCompatTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when both lookups have succeeded. The cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemOrderDetailMoreOptionItemBinding((ConstraintLayout) rootView, tvOption, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
