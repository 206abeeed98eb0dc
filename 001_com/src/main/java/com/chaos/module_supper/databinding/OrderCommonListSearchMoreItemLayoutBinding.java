/*
 * Wraps the inflated order_common_list_search_more_item_layout view tree and exposes its title
 * text, divider image and three chip groups as typed fields. Callers use inflate, which builds the
 * tree without attaching it, optionally adds it to a parent, and then hands it to bind. Bind looks
 * up every child by id and builds the instance only if all five are found. A missing child stops
 * construction with a NullPointerException naming that resource, so a layout edit that drops or
 * renames an id fails at bind time rather than on a later field access.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_supper.R;
import com.google.android.material.chip.ChipGroup;

public final class OrderCommonListSearchMoreItemLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the passed view to LinearLayout, so
   * the layout root must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup cgList;

  @NonNull
  public final ChipGroup cgListLeft;

  @NonNull
  public final ChipGroup cgListRight;

  @NonNull
  public final ImageView igvLine;

  @NonNull
  public final TextView txtTitle;

  private OrderCommonListSearchMoreItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup cgList, @NonNull ChipGroup cgListLeft, @NonNull ChipGroup cgListRight,
      @NonNull ImageView igvLine, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cgList = cgList;
    this.cgListLeft = cgListLeft;
    this.cgListRight = cgListRight;
    this.igvLine = igvLine;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCommonListSearchMoreItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCommonListSearchMoreItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root itself;
    // parent is still passed so the root's layout parameters are built for that container.
    View root = inflater.inflate(R.layout.order_common_list_search_more_item_layout, parent, false);
    // Attaching is done by hand after inflation, so a true flag needs a non-null parent or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCommonListSearchMoreItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the child that was not found; the return inside is reached only when every lookup
    // succeeds.
    missingId: {
      id = R.id.cg_list;
      ChipGroup cgList = ViewBindings.findChildViewById(rootView, id);
      if (cgList == null) {
        break missingId;
      }

      id = R.id.cg_list_left;
      ChipGroup cgListLeft = ViewBindings.findChildViewById(rootView, id);
      if (cgListLeft == null) {
        break missingId;
      }

      id = R.id.cg_list_right;
      ChipGroup cgListRight = ViewBindings.findChildViewById(rootView, id);
      if (cgListRight == null) {
        break missingId;
      }

      id = R.id.igv_line;
      ImageView igvLine = ViewBindings.findChildViewById(rootView, id);
      if (igvLine == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // when all five children are present.
      return new OrderCommonListSearchMoreItemLayoutBinding((LinearLayout) rootView, cgList,
          cgListLeft, cgListRight, igvLine, txtTitle);
    }
    // Example: if cg_list_left is absent, the break leaves id at R.id.cg_list_left, so
    // getResourceName yields its full package:id/name for the message and the later lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
