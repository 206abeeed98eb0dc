/*
 * Binds the views of the item_order layout to typed fields. inflate builds the tree and hands its
 * root to bind, which resolves each required child by ID in turn and either returns a binding or
 * throws an exception naming the first one missing. The public clAll field is not looked up: bind
 * sets it to the root view, so clAll and getRoot give the same ConstraintLayout.
 */
package com.chaos.lib_common.databinding;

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

import com.chaos.lib_common.R;

/**
 * Orders
 */
public final class ItemOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as clAll.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView abaDesTv;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ConstraintLayout clDesc;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final ImageView creditIv;

  @NonNull
  public final ImageView expandIv;

  @NonNull
  public final TextView valueTv;

  private ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView abaDesTv,
      @NonNull ConstraintLayout clAll, @NonNull ConstraintLayout clDesc,
      @NonNull ImageView coverIv, @NonNull ImageView creditIv, @NonNull ImageView expandIv,
      @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.abaDesTv = abaDesTv;
    this.clAll = clAll;
    this.clDesc = clDesc;
    this.coverIv = coverIv;
    this.creditIv = creditIv;
    this.expandIv = expandIv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A call with attachToParent set to true requires a non-null parent, because adding the root
    // to it is done by hand after inflation.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the message after the block can name the view that
    // caused the break. For example, a layout lacking credit_iv leaves id at R.id.credit_iv, and
    // the expand_iv and value_tv lookups are skipped.
    int id;
    missingId: {
      id = R.id.aba_des_tv;
      TextView abaDesTv = ViewBindings.findChildViewById(rootView, id);
      if (abaDesTv == null) {
        break missingId;
      }

      // The cast comes before any check, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than reaching the missing-ID message.
      ConstraintLayout clAll = (ConstraintLayout) rootView;

      id = R.id.cl_desc;
      ConstraintLayout clDesc = ViewBindings.findChildViewById(rootView, id);
      if (clDesc == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.credit_iv;
      ImageView creditIv = ViewBindings.findChildViewById(rootView, id);
      if (creditIv == null) {
        break missingId;
      }

      id = R.id.expand_iv;
      ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      return new ItemOrderBinding((ConstraintLayout) rootView, abaDesTv, clAll, clDesc, coverIv,
          creditIv, expandIv, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
