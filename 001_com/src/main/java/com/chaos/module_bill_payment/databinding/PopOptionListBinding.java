/*
 * Binds the pop_option_list layout: a LinearLayout root holding a cancel text view and a
 * VerticalRecyclerView from the XPopup library. Callers either inflate through one of the
 * overloads or wrap an existing view with bind. Either way, both children must exist or
 * construction fails.
 */
package com.chaos.module_bill_payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_bill_payment.R;
import com.lxj.xpopup.widget.VerticalRecyclerView;

public final class PopOptionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final VerticalRecyclerView rvOption;

  private PopOptionListBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull VerticalRecyclerView rvOption) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.rvOption = rvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopOptionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add getRoot() to a container or window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_option_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopOptionListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      // cancel_tv is looked up before rv_option, so when both are missing the exception names
      // cancel_tv.
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.rv_option;
      // findChildViewById is generic, so no cast is written, but a view of another class under
      // rv_option fails with ClassCastException at this assignment.
      VerticalRecyclerView rvOption = ViewBindings.findChildViewById(rootView, id);
      if (rvOption == null) {
        break missingId;
      }

      // Both children were found; the root itself must still be a LinearLayout or this cast
      // throws.
      return new PopOptionListBinding((LinearLayout) rootView, cancelTv, rvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
