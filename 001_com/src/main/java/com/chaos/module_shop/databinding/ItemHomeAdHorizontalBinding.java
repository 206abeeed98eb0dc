/*
 * Gives typed access to the item_home_ad_horizontal layout, whose root is a LinearLayout
 * containing an image, iv_ad, and a text view, tv_name. The inflate overloads create the tree and
 * feed it to bind. bind fills both child fields, checking iv_ad before tv_name, and stores the
 * root a second time as itemLayout. The finished object holds only final references and keeps no
 * other state.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class ItemHomeAdHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final TextView tvName;

  private ItemHomeAdHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull ImageView ivAd, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivAd = ivAd;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAdHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root gets no parent layout params and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAdHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is deferred. addView then attaches the
    // root only on request, and it needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.item_home_ad_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAdHorizontalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The cast throws ClassCastException unless the inflated root really is a LinearLayout.
      // itemLayout and getRoot() end up as the same instance.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHomeAdHorizontalBinding((LinearLayout) rootView, itemLayout, ivAd, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
