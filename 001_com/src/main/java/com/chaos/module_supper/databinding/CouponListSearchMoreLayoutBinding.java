/*
 * Wraps the inflated coupon_list_search_more_layout so callers reach its views through typed final
 * fields instead of repeated lookups: the root ConstraintLayout, one LinearLayout, one ImageView
 * and two TextViews. Both inflate overloads end in bind. bind finds each child by id and hands
 * them all to the private constructor, so an instance always holds a complete set of non-null
 * views. A layout lacking one of the ids makes bind throw rather than return a partial binding.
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

public final class CouponListSearchMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clSearchLayout is the same object as rootView, since bind fills it by casting the root itself;
   * changing the layout's root type affects both.
   */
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

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CouponListSearchMoreLayoutBinding(@NonNull ConstraintLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static CouponListSearchMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated view gets no layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListSearchMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; the explicit
    // addView below attaches it when asked. With attachToParent true the parent must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.coupon_list_search_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListSearchMoreLayoutBinding bind(@NonNull View rootView) {
    // id holds the most recent id looked up, so after a break out of the labelled block it names
    // the view that was not found.
    int id;
    missingId: {
      // Casting the root throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      ConstraintLayout clSearchLayout = (ConstraintLayout) rootView;

      // Lookups run in this fixed order and stop at the first absent view; with both igv_diss and
      // txt_done absent, the exception names only igv_diss.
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

      return new CouponListSearchMoreLayoutBinding((ConstraintLayout) rootView, clSearchLayout,
          clTop, igvDiss, txtDone, txtReset);
    }
    // Reached only through a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
