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

/**
 * Binds the item_help_detail_record_list layout, exposing an avatar image and two text views under
 * a ConstraintLayout root. inflate creates the view tree, and bind then resolves iv_avatar,
 * tv_help_money and tv_name in that order. Construction happens only when all three exist, so the
 * fields never hold null.
 */
public final class ItemHelpDetailRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvHelpMoney;

  @NonNull
  public final TextView tvName;

  private ItemHelpDetailRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView tvHelpMoney, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvHelpMoney = tvHelpMoney;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpDetailRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpDetailRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that parent only shapes the layout params. Attaching is done
    // by hand, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_help_detail_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpDetailRecordListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before searching. When, say, tv_help_money is missing, the break
    // leaves id set to it, and tv_name is not looked up.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_help_money;
      TextView tvHelpMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after the lookups, so a different root type surfaces as
      // ClassCastException instead of the missing-ID error.
      return new ItemHelpDetailRecordListBinding((ConstraintLayout) rootView, ivAvatar, tvHelpMoney,
          tvName);
    }
    // Resolves id to its resource entry name so the message identifies the absent view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
