/*
 * Provides final typed references to the image and text views of the cash_wallet_category_item
 * layout, whose root is a ConstraintLayout. Each inflate overload inflates the layout detached,
 * attaches it to the parent only on request, and passes the root to bind. bind finds igv_tab and
 * then tv_tab. It throws a NullPointerException with the resource name of the first one it cannot
 * find, and otherwise returns a filled holder.
 */
package com.chaos.module_common_business.databinding;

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

import com.chaos.module_common_business.R;

public final class CashWalletCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igvTab;

  @NonNull
  public final TextView tvTab;

  private CashWalletCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView igvTab, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.igvTab = igvTab;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashWalletCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a holder whose root has no parent yet. Its root layout_ attributes are ignored
    // because no container was given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashWalletCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads the parent's layout params here. The manual addView below means
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.cash_wallet_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashWalletCategoryItemBinding bind(@NonNull View rootView) {
    // Stays set to the id of the last attempted lookup, so after a break the error message names
    // that view.
    int id;
    missingId: {
      id = R.id.igv_tab;
      ImageView igvTab = ViewBindings.findChildViewById(rootView, id);
      if (igvTab == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which the layout's top view must be.
      return new CashWalletCategoryItemBinding((ConstraintLayout) rootView, igvTab, tvTab);
    }
    // Only a failed lookup reaches this line. The resource name gives the full id text, for
    // example ending in id/tv_tab when only the text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
