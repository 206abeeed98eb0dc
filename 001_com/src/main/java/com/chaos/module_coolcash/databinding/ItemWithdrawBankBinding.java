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

public final class ItemWithdrawBankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoto;

  @NonNull
  public final ImageView ivLogo;

  /**
   * This is a second ConstraintLayout, separate from rootView. The lookup below only searches the
   * root's children, so layout_root has to be on a descendant view.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSubName;

  private ItemWithdrawBankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGoto,
      @NonNull ImageView ivLogo, @NonNull ConstraintLayout layoutRoot, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvSubName) {
    this.rootView = rootView;
    this.ivGoto = ivGoto;
    this.ivLogo = ivLogo;
    this.layoutRoot = layoutRoot;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the inflated view itself. Inflating with true would return
    // parent, and bind would then be handed the container instead of this layout.
    View root = inflater.inflate(R.layout.item_withdraw_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawBankBinding bind(@NonNull View rootView) {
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

      // A view with id layout_root that is not a ConstraintLayout would fail the cast on
      // assignment with ClassCastException, not take the missing-id path.
      id = R.id.layout_root;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      // Argument order must match the constructor: ivGoto, ivLogo, layoutRoot, tvName, tvNum,
      // tvSubName. Swapping two parameters of the same type compiles but binds the wrong views.
      return new ItemWithdrawBankBinding((ConstraintLayout) rootView, ivGoto, ivLogo, layoutRoot,
          tvName, tvNum, tvSubName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
