/*
 * View binding for the pay-result points block: a ConstraintLayout root that contains a nested
 * ConstraintLayout, one ImageView and three TextViews, all found by id. inflate always inflates
 * detached, optionally adds the root to the parent, and passes it to bind. bind resolves the
 * children in a fixed order and throws with the name of the first missing id.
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

public final class PayResultPointCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ImageView igvBg;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtToUse;

  private PayResultPointCommonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull ImageView igvBg, @NonNull TextView txtPoint,
      @NonNull TextView txtSubtitle, @NonNull TextView txtToUse) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.igvBg = igvBg;
    this.txtPoint = txtPoint;
    this.txtSubtitle = txtSubtitle;
    this.txtToUse = txtToUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayResultPointCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayResultPointCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root; the later addView does
    // the attaching when requested.
    View root = inflater.inflate(R.layout.pay_result_point_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayResultPointCommonLayoutBinding bind(@NonNull View rootView) {
    // Records the id of each lookup before it runs, so the error path reports the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.cl_bg;
      // The generic return type is inferred from the variable, so a child with this id that is not
      // a ConstraintLayout throws ClassCastException here instead of returning null.
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.igv_bg;
      ImageView igvBg = ViewBindings.findChildViewById(rootView, id);
      if (igvBg == null) {
        break missingId;
      }

      id = R.id.txt_point;
      TextView txtPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      // txt_to_use is the last lookup, so its id is reported only when all the earlier views were
      // found.
      id = R.id.txt_to_use;
      TextView txtToUse = ViewBindings.findChildViewById(rootView, id);
      if (txtToUse == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; clBg is a separate child found by id.
      return new PayResultPointCommonLayoutBinding((ConstraintLayout) rootView, clBg, igvBg,
          txtPoint, txtSubtitle, txtToUse);
    }
    // The message carries the full resource name, for example the igv_bg entry if that image is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
