/*
 * Holds typed references to the more-option item layout. inflate loads
 * R.layout.item_order_detail_more_option and hands its root to bind, which collects two plain
 * Views and a RecyclerView under a ConstraintLayout root. bind is the only path to an instance,
 * and it fails on the first missing id rather than leaving a field null.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;

public final class ItemOrderDetailMoreOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View arrowDown;

  @NonNull
  public final View arrowUp;

  /**
   * Only the RecyclerView instance is found here; this class sets no layout manager or adapter on
   * it.
   */
  @NonNull
  public final RecyclerView llOption;

  private ItemOrderDetailMoreOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View arrowDown, @NonNull View arrowUp, @NonNull RecyclerView llOption) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.arrowUp = arrowUp;
    this.llOption = llOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailMoreOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching happens below, and it needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_detail_more_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailMoreOptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported in the exception.
    int id;
    missingId: {
      // The order is arrow_down, arrow_up, llOption. If arrow_up and llOption were both gone, the
      // message would name arrow_up.
      id = R.id.arrow_down;
      View arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.arrow_up;
      View arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.llOption;
      RecyclerView llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. Any other root class throws ClassCastException
      // even after all three lookups have passed.
      return new ItemOrderDetailMoreOptionBinding((ConstraintLayout) rootView, arrowDown, arrowUp,
          llOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
