/*
 * Connects the item_limit_money layout, a ConstraintLayout row, to a top divider view and four
 * texts: limit type, classic user, advanced user and exclusive. inflate builds the tree and passes
 * it to bind, which resolves the five children in a fixed order. A binding is returned only when
 * each child is found; the first one missing stops the search and is named in the thrown
 * exception.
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

public final class ItemLimitMoneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView tvAdvancedUser;

  @NonNull
  public final TextView tvClassicUser;

  @NonNull
  public final TextView tvExclusive;

  @NonNull
  public final TextView tvLimitType;

  private ItemLimitMoneyBinding(@NonNull ConstraintLayout rootView, @NonNull View lineTop,
      @NonNull TextView tvAdvancedUser, @NonNull TextView tvClassicUser,
      @NonNull TextView tvExclusive, @NonNull TextView tvLimitType) {
    this.rootView = rootView;
    this.lineTop = lineTop;
    this.tvAdvancedUser = tvAdvancedUser;
    this.tvClassicUser = tvClassicUser;
    this.tvExclusive = tvExclusive;
    this.tvLimitType = tvLimitType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params; attachToParent true adds the
    // root separately and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_limit_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimitMoneyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // line_top is typed as a plain View, so any view type with this id satisfies the lookup; the
      // other four must be TextViews.
      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      // Each assignment to id comes before its lookup, so a break reports that view; with line_top
      // present and tv_advanced_user missing, the message names tv_advanced_user and the remaining
      // three are not searched.
      id = R.id.tv_advanced_user;
      TextView tvAdvancedUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancedUser == null) {
        break missingId;
      }

      id = R.id.tv_classic_user;
      TextView tvClassicUser = ViewBindings.findChildViewById(rootView, id);
      if (tvClassicUser == null) {
        break missingId;
      }

      id = R.id.tv_exclusive;
      TextView tvExclusive = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusive == null) {
        break missingId;
      }

      id = R.id.tv_limit_type;
      TextView tvLimitType = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitType == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemLimitMoneyBinding((ConstraintLayout) rootView, lineTop, tvAdvancedUser,
          tvClassicUser, tvExclusive, tvLimitType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
