/*
 * Binds an inflated layout with a LinearLayout root and a single VerticalRecyclerView child, found
 * by the ID rv_account. A binding is returned only if that child exists.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_coolcash.R;
import com.lxj.xpopup.widget.VerticalRecyclerView;

public final class PopAccountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerticalRecyclerView rvAccount;

  private PopAccountListBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalRecyclerView rvAccount) {
    this.rootView = rootView;
    this.rvAccount = rvAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning this root, not the parent, which bind needs.
    View root = inflater.inflate(R.layout.pop_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAccountListBinding bind(@NonNull View rootView) {
    int id;
    // If rv_account is absent, the break skips the constructor and id still names it for the error
    // below.
    missingId: {
      id = R.id.rv_account;
      VerticalRecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvAccount == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new PopAccountListBinding((LinearLayout) rootView, rvAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
