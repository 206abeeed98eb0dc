/*
 * Binds the item_merchant_list layout, whose six required children are five TextViews and one
 * ImageView under a ConstraintLayout root. Both inflate overloads inflate the layout and call
 * bind, which checks every child before constructing, so each field is non-null on any instance.
 */
package com.chaos.superapp.databinding;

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

import com.chaos.superapp.R;

public final class ItemMerchantListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView counts;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView types;

  @NonNull
  public final TextView workHour;

  /**
   * Private, so bind is the only place an instance is created and the all-present check cannot be
   * skipped.
   */
  private ItemMerchantListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView counts,
      @NonNull ImageView logo, @NonNull TextView name, @NonNull TextView rate,
      @NonNull TextView types, @NonNull TextView workHour) {
    this.rootView = rootView;
    this.counts = counts;
    this.logo = logo;
    this.name = name;
    this.rate = rate;
    this.types = types;
    this.workHour = workHour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_merchant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No field besides rootView is taken from the root itself. The root serves as the search origin
   * for all six lookups.
   */
  @NonNull
  public static ItemMerchantListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.counts;
      TextView counts = ViewBindings.findChildViewById(rootView, id);
      if (counts == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.types;
      TextView types = ViewBindings.findChildViewById(rootView, id);
      if (types == null) {
        break missingId;
      }

      id = R.id.work_hour;
      TextView workHour = ViewBindings.findChildViewById(rootView, id);
      if (workHour == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after all six lookups succeed. A root of another type
      // with all children present throws ClassCastException here, while a root missing a child
      // reports the missing id instead.
      return new ItemMerchantListBinding((ConstraintLayout) rootView, counts, logo, name, rate,
          types, workHour);
    }
    // If both rate and work_hour are absent, id stops at rate, the earlier of the two, and only
    // rate is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
