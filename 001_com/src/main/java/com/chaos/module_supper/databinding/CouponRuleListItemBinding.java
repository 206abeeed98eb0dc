/*
 * Binds coupon_rule_list_item, a ConstraintLayout root holding one TextView exposed as txtContent.
 * inflate builds the view tree and bind checks for the txt_content child before building the
 * instance, so a returned binding never holds a null view.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_supper.R;

public final class CouponRuleListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtContent;

  private CouponRuleListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponRuleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponRuleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; adding to the parent happens below only on request, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.coupon_rule_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponRuleListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_content;
      // Searches the root's descendants; if txt_content is absent, the break leads to the
      // NullPointerException naming that id.
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new CouponRuleListItemBinding((ConstraintLayout) rootView, txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
