/*
 * Binds the item_logistics_info layout, a ConstraintLayout root holding a circular ImageView, top
 * and bottom line Views, and status, description and event time TextViews. Both inflate overloads
 * end in bind, which can also wrap a tree inflated elsewhere. bind fetches the six children in a
 * fixed order. The first null result ends the labeled block and becomes a NullPointerException
 * naming that id. A returned binding therefore has every field non-null, and each field is
 * assigned once in the private constructor.
 */
package com.chaos.module_shop.databinding;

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

import com.chaos.module_shop.R;

public final class ItemLogisticsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgShapeCircular;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvStatus;

  private ItemLogisticsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgShapeCircular, @NonNull View lineBottom, @NonNull View lineTop,
      @NonNull TextView tvDescription, @NonNull TextView tvEventTime, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imgShapeCircular = imgShapeCircular;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.tvDescription = tvDescription;
    this.tvEventTime = tvEventTime;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are resolved; attach is false, and the view is
    // added by addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_logistics_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in this order and stop at the first miss, so only one missing id is reported
      // per call; with line_top and tv_status both absent, the error names line_top.
      id = R.id.img_shape_circular;
      ImageView imgShapeCircular = ViewBindings.findChildViewById(rootView, id);
      if (imgShapeCircular == null) {
        break missingId;
      }

      // lineBottom and lineTop are typed as plain View, so any view class with these ids satisfies
      // the lookup.
      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_event_time;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Only reached when all six lookups returned non-null; the root cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new ItemLogisticsInfoBinding((ConstraintLayout) rootView, imgShapeCircular, lineBottom,
          lineTop, tvDescription, tvEventTime, tvStatus);
    }
    // id still holds the value stored just before the failed lookup, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
