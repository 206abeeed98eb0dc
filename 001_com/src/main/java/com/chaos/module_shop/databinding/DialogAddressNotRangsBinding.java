/*
 * Holds the views of the dialog_address_not_rangs layout. inflate builds the tree from the layout
 * resource, and bind finds the five required children beneath its root. The private constructor
 * keeps those children in final public fields beside the private root. If any of the five ids is
 * absent, bind throws a NullPointerException naming it.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;
import com.lxj.xpopup.widget.VerticalRecyclerView;

public final class DialogAddressNotRangsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerticalRecyclerView specialRecycle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCreateNewAddress;

  @NonNull
  public final TextView tvDistributionScope;

  @NonNull
  public final TextView tvTips;

  private DialogAddressNotRangsBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalRecyclerView specialRecycle, @NonNull TextView tvBack,
      @NonNull TextView tvCreateNewAddress, @NonNull TextView tvDistributionScope,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.specialRecycle = specialRecycle;
    this.tvBack = tvBack;
    this.tvCreateNewAddress = tvCreateNewAddress;
    this.tvDistributionScope = tvDistributionScope;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressNotRangsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressNotRangsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout root, not the parent.
    // Attaching, when asked, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_address_not_rangs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressNotRangsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out skips the constructor and lands on the throw, with id left at the failed
    // lookup. For example, a missing tv_create_new_address stops the third lookup, so
    // tv_distribution_scope and tv_tips are never searched.
    missingId: {
      id = R.id.special_recycle;
      // The generic result is cast to VerticalRecyclerView at this assignment, so a view of
      // another class under special_recycle throws ClassCastException instead of the missing-view
      // error.
      VerticalRecyclerView specialRecycle = ViewBindings.findChildViewById(rootView, id);
      if (specialRecycle == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_create_new_address;
      TextView tvCreateNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateNewAddress == null) {
        break missingId;
      }

      id = R.id.tv_distribution_scope;
      TextView tvDistributionScope = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionScope == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new DialogAddressNotRangsBinding((ConstraintLayout) rootView, specialRecycle, tvBack,
          tvCreateNewAddress, tvDistributionScope, tvTips);
    }
    // getResourceName yields the package-qualified name, for example one ending in id/tv_tips when
    // that was the id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
