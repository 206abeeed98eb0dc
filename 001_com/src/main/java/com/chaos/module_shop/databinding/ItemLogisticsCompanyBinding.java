/*
 * Holds typed references into the item_logistics_company layout: two ImageViews and a title
 * TextView under a ConstraintLayout root. inflate creates the tree and always calls bind. bind
 * searches for checkbox_logistics, logo_logistics and title_logistics in that order. It returns a
 * binding only when all three are found, and otherwise throws NullPointerException for the first
 * one missing.
 */
package com.chaos.module_shop.databinding;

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

import com.chaos.module_shop.R;

public final class ItemLogisticsCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkboxLogistics;

  @NonNull
  public final ImageView logoLogistics;

  @NonNull
  public final TextView titleLogistics;

  private ItemLogisticsCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkboxLogistics, @NonNull ImageView logoLogistics,
      @NonNull TextView titleLogistics) {
    this.rootView = rootView;
    this.checkboxLogistics = checkboxLogistics;
    this.logoLogistics = logoLogistics;
    this.titleLogistics = titleLogistics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false means the parent is used only for layout params; the view is attached
    // by addView below, so attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_logistics_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block works as a single exit for failures: each lookup stores its id first,
      // and a break leaves id pointing at the missing view; if the checkbox and logo are found but
      // title_logistics is not, title_logistics is reported.
      id = R.id.checkbox_logistics;
      ImageView checkboxLogistics = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLogistics == null) {
        break missingId;
      }

      id = R.id.logo_logistics;
      ImageView logoLogistics = ViewBindings.findChildViewById(rootView, id);
      if (logoLogistics == null) {
        break missingId;
      }

      id = R.id.title_logistics;
      TextView titleLogistics = ViewBindings.findChildViewById(rootView, id);
      if (titleLogistics == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ItemLogisticsCompanyBinding((ConstraintLayout) rootView, checkboxLogistics,
          logoLogistics, titleLogistics);
    }
    // getResourceName converts the failed int id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
