/*
 * Binds the item_more_head layout, a header with an avatar image, a back image, a name label, two
 * ConstraintLayout sections, two further images, two further labels and one plain View. Both
 * inflate methods inflate the layout and end in bind. bind finds ten required children by id and
 * stops at the first missing one to throw with its resource name. The private constructor only
 * stores what bind found, so every public field is non-null and fixed.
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

public final class ItemMoreHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView ivMyGroupBuy;

  @NonNull
  public final ImageView ivMyHelp;

  @NonNull
  public final ConstraintLayout layoutGroupBuy;

  @NonNull
  public final ConstraintLayout layoutHelpRecord;

  /**
   * Typed as plain View, so only View methods apply, and bind checks only that the view exists.
   */
  @NonNull
  public final View lineCenter;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView tvMyGroupBuy;

  @NonNull
  public final TextView tvMyHelp;

  /**
   * Private; reached only from bind, after all ten lookups have succeeded.
   */
  private ItemMoreHeadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarIv,
      @NonNull ImageView backIv, @NonNull ImageView ivMyGroupBuy, @NonNull ImageView ivMyHelp,
      @NonNull ConstraintLayout layoutGroupBuy, @NonNull ConstraintLayout layoutHelpRecord,
      @NonNull View lineCenter, @NonNull TextView nameTv, @NonNull TextView tvMyGroupBuy,
      @NonNull TextView tvMyHelp) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.backIv = backIv;
    this.ivMyGroupBuy = ivMyGroupBuy;
    this.ivMyHelp = ivMyHelp;
    this.layoutGroupBuy = layoutGroupBuy;
    this.layoutHelpRecord = layoutHelpRecord;
    this.lineCenter = lineCenter;
    this.nameTv = nameTv;
    this.tvMyGroupBuy = tvMyGroupBuy;
    this.tvMyHelp = tvMyHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the header is inflated detached and without parent layout params;
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater so that the returned view is the layout root
    // that bind needs. Attaching is done by addView afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_more_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreHeadBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that when a break exits the block, id names the child that
    // was missing.
    int id;
    missingId: {
      id = R.id.avatar_iv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.iv_my_group_buy;
      ImageView ivMyGroupBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivMyGroupBuy == null) {
        break missingId;
      }

      id = R.id.iv_my_help;
      ImageView ivMyHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivMyHelp == null) {
        break missingId;
      }

      id = R.id.layout_group_buy;
      ConstraintLayout layoutGroupBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupBuy == null) {
        break missingId;
      }

      id = R.id.layout_help_record;
      ConstraintLayout layoutHelpRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelpRecord == null) {
        break missingId;
      }

      id = R.id.line_center;
      // The lookup's return type is inferred as View, so a view of any type under line_center is
      // accepted without a cast failure.
      View lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tv_my_group_buy;
      TextView tvMyGroupBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGroupBuy == null) {
        break missingId;
      }

      id = R.id.tv_my_help;
      TextView tvMyHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvMyHelp == null) {
        break missingId;
      }

      // The root is cast unchecked, so a non-ConstraintLayout root fails here with
      // ClassCastException.
      return new ItemMoreHeadBinding((ConstraintLayout) rootView, avatarIv, backIv, ivMyGroupBuy,
          ivMyHelp, layoutGroupBuy, layoutHelpRecord, lineCenter, nameTv, tvMyGroupBuy, tvMyHelp);
    }
    // For example, if layout_help_record is absent, the first five lookups succeed, id stays at
    // R.id.layout_help_record, and the message ends in :id/layout_help_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
