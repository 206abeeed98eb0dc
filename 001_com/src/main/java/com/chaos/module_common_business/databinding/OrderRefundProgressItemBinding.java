/*
 * View binding for one refund progress row, holding the root ConstraintLayout plus two ImageViews
 * and four TextViews found by id. Callers either inflate the layout or bind an existing root, and
 * both paths end in bind. Inflation always happens detached, and the root is added to the parent
 * afterwards only when asked. bind looks up each child in a fixed order and throws on the first
 * one it cannot find, so a returned binding always has every field set.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class OrderRefundProgressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igvLine;

  @NonNull
  public final ImageView igvPoint;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private OrderRefundProgressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView igvLine, @NonNull ImageView igvPoint, @NonNull TextView tvBottom,
      @NonNull TextView tvRemark, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.igvLine = igvLine;
    this.igvPoint = igvPoint;
    this.tvBottom = tvBottom;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRefundProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRefundProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent's layout params apply while the
    // returned view stays the root that bind needs. If attachToParent is true with a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.order_refund_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRefundProgressItemBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the missing view.
    int id;
    // Any failed lookup jumps out of this labeled block to the error path below, skipping
    // construction.
    missingId: {
      id = R.id.igv_line;
      ImageView igvLine = ViewBindings.findChildViewById(rootView, id);
      if (igvLine == null) {
        break missingId;
      }

      id = R.id.igv_point;
      ImageView igvPoint = ViewBindings.findChildViewById(rootView, id);
      if (igvPoint == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new OrderRefundProgressItemBinding((ConstraintLayout) rootView, igvLine, igvPoint,
          tvBottom, tvRemark, tvStatus, tvTime);
    }
    // For example, if tv_remark is absent, the lookups for igv_line, igv_point and tv_bottom
    // succeed, id is left as R.id.tv_remark, and the message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
