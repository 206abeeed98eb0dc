/*
 * Binds the pop_province_select layout into an object holding its LinearLayout root, a
 * ProvinceWheel, and the cancel_tv and confirm_tv TextViews. The two inflate methods end in bind,
 * which searches for the three children in that order. It throws with the first missing id's name,
 * or else builds the binding. The root is stored twice, as the private rootView behind getRoot and
 * as the public rootLayout.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_coolcash.R;
import com.chaos.module_coolcash.common.view.ProvinceWheel;

public final class PopProvinceSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final ProvinceWheel provinceWheel;

  /**
   * Holds the same view as rootView; bind sets both from its argument.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private PopProvinceSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView confirmTv, @NonNull ProvinceWheel provinceWheel,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.provinceWheel = provinceWheel;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopProvinceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopProvinceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_province_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopProvinceSelectBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.province_wheel;
      ProvinceWheel provinceWheel = ViewBindings.findChildViewById(rootView, id);
      if (provinceWheel == null) {
        break missingId;
      }

      // Obtained by cast, not by search, since findChildViewById skips rootView itself and would
      // never return it.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Both casts are on the same object, so a root that is not a LinearLayout has already thrown
      // on the line above.
      return new PopProvinceSelectBinding((LinearLayout) rootView, cancelTv, confirmTv,
          provinceWheel, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
