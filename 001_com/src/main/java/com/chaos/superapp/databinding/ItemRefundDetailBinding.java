/*
 * Binds a refund-detail section from item_refund_detail: a tag label, a divider View and a nested
 * RecyclerView, exposed as final fields with the root ConstraintLayout. Each inflate overload
 * builds the layout and passes its root to bind. bind finds the three children in field order and
 * throws on the first miss.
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

public final class ItemRefundDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View is enough here because the binding only needs a reference whose visibility or
   * layout the caller can change.
   */
  @NonNull
  public final View gapLine;

  /**
   * The binding sets no adapter or layout manager on this list; the caller must supply both before
   * it shows rows.
   */
  @NonNull
  public final RecyclerView subRecyclerView;

  @NonNull
  public final TextView tagNameTv;

  private ItemRefundDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View gapLine,
      @NonNull RecyclerView subRecyclerView, @NonNull TextView tagNameTv) {
    this.rootView = rootView;
    this.gapLine = gapLine;
    this.subRecyclerView = subRecyclerView;
    this.tagNameTv = tagNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens separately below, so bind always receives the row root; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_refund_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    // Order is gap_line, sub_recyclerView, tag_name_tv; id names the view being sought when a
    // break leaves the block.
    missingId: {
      id = R.id.gap_line;
      View gapLine = ViewBindings.findChildViewById(rootView, id);
      if (gapLine == null) {
        break missingId;
      }

      id = R.id.sub_recyclerView;
      RecyclerView subRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subRecyclerView == null) {
        break missingId;
      }

      id = R.id.tag_name_tv;
      TextView tagNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tagNameTv == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another type throws ClassCastException.
      return new ItemRefundDetailBinding((ConstraintLayout) rootView, gapLine, subRecyclerView,
          tagNameTv);
    }
    // For example, a layout without the nested list produces "Missing required view with ID:
    // com.chaos.superapp:id/sub_recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
