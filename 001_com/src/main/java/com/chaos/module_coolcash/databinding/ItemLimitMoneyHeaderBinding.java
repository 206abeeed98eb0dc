/*
 * Connects the item_limit_money_header layout to four header texts, for type, normal, high and
 * exclusive, under a ConstraintLayout root. Both inflate overloads build the view tree and end in
 * bind. bind finds the four children by id in a fixed order and returns a binding only when all of
 * them exist, so each public field is non-null.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_coolcash.R;

public final class ItemLimitMoneyHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExclusive;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvType;

  private ItemLimitMoneyHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvExclusive, @NonNull TextView tvHigh, @NonNull TextView tvNormal,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvExclusive = tvExclusive;
    this.tvHigh = tvHigh;
    this.tvNormal = tvNormal;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitMoneyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitMoneyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent is used only for layout params; attaching is done below
    // and fails at addView if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_limit_money_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimitMoneyHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Search order is tv_exclusive, tv_high, tv_normal, tv_type. A null result breaks out with id
    // still on that view, so if tv_high and tv_type are both absent, only tv_high is reported.
    missingId: {
      id = R.id.tv_exclusive;
      TextView tvExclusive = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusive == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, after
      // all four lookups.
      return new ItemLimitMoneyHeaderBinding((ConstraintLayout) rootView, tvExclusive, tvHigh,
          tvNormal, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
