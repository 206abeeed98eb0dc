/*
 * Wraps the item_channel layout, a ConstraintLayout row with start and end logos, start and end
 * currency labels, a conversion icon, a goto icon, a description text and an inner
 * ConstraintLayout. inflate inflates the layout and hands it to bind. bind resolves all eight
 * children in a fixed order and stops at the first one it cannot find. The exception then names
 * that id's resource, so a layout edit that drops or renames any of these ids breaks every caller
 * of bind.
 */
package com.chaos.module_coolcash.databinding;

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

import com.chaos.module_coolcash.R;

@SuppressWarnings("unused")
public final class ItemChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoto;

  @NonNull
  public final ImageView ivLogoEnd;

  @NonNull
  public final ImageView ivLogoStart;

  @NonNull
  public final ImageView ivMutualConversion;

  /**
   * A separate container found by the id layout_root; it is not the same field as rootView, which
   * is the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvCurrencyEnd;

  @NonNull
  public final TextView tvCurrencyStart;

  @NonNull
  public final TextView tvDes;

  private ItemChannelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGoto,
      @NonNull ImageView ivLogoEnd, @NonNull ImageView ivLogoStart,
      @NonNull ImageView ivMutualConversion, @NonNull ConstraintLayout layoutRoot,
      @NonNull TextView tvCurrencyEnd, @NonNull TextView tvCurrencyStart,
      @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.ivGoto = ivGoto;
    this.ivLogoEnd = ivLogoEnd;
    this.ivLogoStart = ivLogoStart;
    this.ivMutualConversion = ivMutualConversion;
    this.layoutRoot = layoutRoot;
    this.tvCurrencyEnd = tvCurrencyEnd;
    this.tvCurrencyStart = tvCurrencyStart;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to the parent only on request; with attachToParent
    // false the returned root has no parent.
    View root = inflater.inflate(R.layout.item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, with ivGoto first, which fixes which id is reported when
      // several are missing.
      id = R.id.iv_goto;
      ImageView ivGoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoto == null) {
        break missingId;
      }

      id = R.id.iv_logo_end;
      ImageView ivLogoEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoEnd == null) {
        break missingId;
      }

      id = R.id.iv_logo_start;
      ImageView ivLogoStart = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoStart == null) {
        break missingId;
      }

      id = R.id.iv_mutual_conversion;
      ImageView ivMutualConversion = ViewBindings.findChildViewById(rootView, id);
      if (ivMutualConversion == null) {
        break missingId;
      }

      id = R.id.layout_root;
      // Found by id among the root's children, so this is a view distinct from rootView even
      // though both are ConstraintLayouts.
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tv_currency_end;
      TextView tvCurrencyEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyEnd == null) {
        break missingId;
      }

      id = R.id.tv_currency_start;
      TextView tvCurrencyStart = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyStart == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // Nine arguments: the cast root followed by the eight children in the constructor's order;
      // the three ImageView parameters and the three TextView parameters share types, so a mix-up
      // inside either group would still compile.
      return new ItemChannelBinding((ConstraintLayout) rootView, ivGoto, ivLogoEnd, ivLogoStart,
          ivMutualConversion, layoutRoot, tvCurrencyEnd, tvCurrencyStart, tvDes);
    }
    // Example: if tv_currency_end is absent, the first five lookups succeed, the sixth breaks with
    // id set to R.id.tv_currency_end, and tv_currency_start and tv_des are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
