/*
 * Wraps the item_friend layout, a ConstraintLayout row with a select image, an avatar, and name,
 * phone, detail and tag texts. inflate inflates the layout and passes the root to bind. bind
 * resolves the six children one after another and stops at the first missing id. It then throws a
 * NullPointerException carrying that id's resource name, so each of the six ids must exist in the
 * layout for any caller to get a binding.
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
public final class ItemFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cb_select is bound as an ImageView, so the layout must use an ImageView or a subclass for that
   * id; the generic lookup does not check this, and a different widget type fails with a
   * ClassCastException where the result is assigned.
   */
  @NonNull
  public final ImageView cbSelect;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTag;

  private ItemFriendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cbSelect,
      @NonNull ImageView ivAvatar, @NonNull TextView tvDetail, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivAvatar = ivAvatar;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only when asked; passing the parent still lets the root pick
    // up that parent's layout params.
    View root = inflater.inflate(R.layout.item_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these six checks decides which id is named when more than one is missing;
      // cb_select is checked first.
      id = R.id.cb_select;
      ImageView cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The four TextView arguments share one type, so the compiler cannot catch a swap between
      // tvDetail, tvName, tvPhone and tvTag; they must stay in the constructor's order.
      return new ItemFriendBinding((ConstraintLayout) rootView, cbSelect, ivAvatar, tvDetail, tvName,
          tvPhone, tvTag);
    }
    // Example: if only tv_tag is missing, five lookups succeed, the sixth breaks with id equal to
    // R.id.tv_tag, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
