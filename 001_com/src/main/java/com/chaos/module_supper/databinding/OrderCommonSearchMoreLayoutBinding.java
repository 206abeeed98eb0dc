/*
 * Binds the order_common_search_more_layout tree, whose ConstraintLayout root is exposed twice,
 * through getRoot and as clSearchLayout, alongside a LinearLayout top bar, an image and two text
 * views. Inflate creates the tree without attaching it, optionally adds it to the parent, and
 * passes it to bind. Bind checks each required child in turn and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_supper.R;

public final class OrderCommonSearchMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchLayout;

  @NonNull
  public final LinearLayout clTop;

  @NonNull
  public final ImageView igvDiss;

  @NonNull
  public final TextView txtDone;

  @NonNull
  public final TextView txtReset;

  private OrderCommonSearchMoreLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchLayout, @NonNull LinearLayout clTop,
      @NonNull ImageView igvDiss, @NonNull TextView txtDone, @NonNull TextView txtReset) {
    this.rootView = rootView;
    this.clSearchLayout = clSearchLayout;
    this.clTop = clTop;
    this.igvDiss = igvDiss;
    this.txtDone = txtDone;
    this.txtReset = txtReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as the clSearchLayout field.
    return rootView;
  }

  @NonNull
  public static OrderCommonSearchMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCommonSearchMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to the check below.
    View root = inflater.inflate(R.layout.order_common_search_more_layout, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
   * ClassCastException before missing children are even checked.
   */
  @NonNull
  public static OrderCommonSearchMoreLayoutBinding bind(@NonNull View rootView) {
    // The root view doubles as the search layout container.
    ConstraintLayout clSearchLayout = (ConstraintLayout) rootView;

    // Set before each lookup so that after a break it names the child that failed; the first step
    // always assigns it before it is read.
    int id;
    // Children are checked in the order cl_top, igv_diss, txt_done, txt_reset; when several are
    // missing, only the first in that order is reported.
    missingId: {
      id = R.id.cl_top;
      LinearLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.igv_diss;
      ImageView igvDiss = ViewBindings.findChildViewById(rootView, id);
      if (igvDiss == null) {
        break missingId;
      }

      id = R.id.txt_done;
      TextView txtDone = ViewBindings.findChildViewById(rootView, id);
      if (txtDone == null) {
        break missingId;
      }

      id = R.id.txt_reset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      // The root appears twice in the arguments: once as the value getRoot returns and once as
      // clSearchLayout.
      return new OrderCommonSearchMoreLayoutBinding((ConstraintLayout) rootView, clSearchLayout,
          clTop, igvDiss, txtDone, txtReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
