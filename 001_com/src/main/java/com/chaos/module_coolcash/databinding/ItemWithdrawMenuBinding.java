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

public final class ItemWithdrawMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoto;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Distinct from rootView. It must be a descendant, because findChildViewById skips the view it
   * is called on.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvMenuName;

  private ItemWithdrawMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGoto,
      @NonNull ImageView ivLogo, @NonNull ConstraintLayout layoutRoot,
      @NonNull TextView tvMenuName) {
    this.rootView = rootView;
    this.ivGoto = ivGoto;
    this.ivLogo = ivLogo;
    this.layoutRoot = layoutRoot;
    this.tvMenuName = tvMenuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned root is this item's view even when parent
    // is given. Attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.item_withdraw_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawMenuBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_goto;
      ImageView ivGoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoto == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Reaching this lookup means iv_goto and iv_logo were found. A failure here reports
      // layout_root, even if tv_menu_name is missing too.
      id = R.id.layout_root;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new ItemWithdrawMenuBinding((ConstraintLayout) rootView, ivGoto, ivLogo, layoutRoot,
          tvMenuName);
    }
    // getResourceName throws Resources.NotFoundException if the id is not in the resources of
    // rootView, which replaces the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
