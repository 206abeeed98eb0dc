/*
 * Gives typed access to the views of the choose_out_of_stock_service layout: two check boxes,
 * their container rows and a confirm view. inflate builds the tree and hands its root to bind,
 * which looks up four children by ID, reuses the root itself as clRoot, and passes them all to the
 * private constructor. A failed lookup makes bind throw a NullPointerException naming that child.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;
import com.noober.background.view.BLTextView;

public final class ChooseOutOfStockServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbEntireAll;

  @NonNull
  public final CheckBox cbOtherDelivery;

  /**
   * Same object as the private rootView, not a separately found child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout llEntireAll;

  @NonNull
  public final ConstraintLayout llOtherDelivery;

  @NonNull
  public final BLTextView tvConfirm;

  private ChooseOutOfStockServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbEntireAll, @NonNull CheckBox cbOtherDelivery,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout llEntireAll,
      @NonNull ConstraintLayout llOtherDelivery, @NonNull BLTextView tvConfirm) {
    this.rootView = rootView;
    this.cbEntireAll = cbEntireAll;
    this.cbOtherDelivery = cbOtherDelivery;
    this.clRoot = clRoot;
    this.llEntireAll = llEntireAll;
    this.llOtherDelivery = llOtherDelivery;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseOutOfStockServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseOutOfStockServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is refused here and done by hand below, so attachToParent true needs a non-null
    // parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.choose_out_of_stock_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseOutOfStockServiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cb_entire_all;
      CheckBox cbEntireAll = ViewBindings.findChildViewById(rootView, id);
      if (cbEntireAll == null) {
        break missingId;
      }

      id = R.id.cb_other_delivery;
      CheckBox cbOtherDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cbOtherDelivery == null) {
        break missingId;
      }

      // Cast instead of looked up, so it never breaks to the throw; a root of another class throws
      // ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ll_entire_all;
      ConstraintLayout llEntireAll = ViewBindings.findChildViewById(rootView, id);
      if (llEntireAll == null) {
        break missingId;
      }

      id = R.id.ll_other_delivery;
      ConstraintLayout llOtherDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llOtherDelivery == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root goes in twice, as rootView and as
      // clRoot.
      return new ChooseOutOfStockServiceBinding((ConstraintLayout) rootView, cbEntireAll,
          cbOtherDelivery, clRoot, llEntireAll, llOtherDelivery, tvConfirm);
    }
    // id still holds the failed lookup's ID; getResourceName turns it into a name of the form
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
