/*
 * Binds the promo_code_by_pop layout using ViewBinding lookups instead of data binding. bind finds
 * seven views by ID under a ConstraintLayout root, returns them as final fields, and throws as
 * soon as any one is absent. Both inflate overloads inflate the layout and then go through bind,
 * so every tree is checked the same way. getRoot returns the root view that bind received.
 */
package com.chaos.superapp.databinding;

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

import com.chaos.superapp.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public final class PromoCodeByPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final BLEditText edit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final BLTextView tvNotUse;

  @NonNull
  public final TextView tvPromocodeUseable;

  @NonNull
  public final BLTextView tvSubmit;

  private PromoCodeByPopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clear,
      @NonNull BLEditText edit, @NonNull ImageView ivClose, @NonNull TextView title,
      @NonNull BLTextView tvNotUse, @NonNull TextView tvPromocodeUseable,
      @NonNull BLTextView tvSubmit) {
    this.rootView = rootView;
    this.clear = clear;
    this.edit = edit;
    this.ivClose = ivClose;
    this.title = title;
    this.tvNotUse = tvNotUse;
    this.tvPromocodeUseable = tvPromocodeUseable;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCodeByPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoCodeByPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false, so bind receives the layout's own
    // root and not parent. parent still supplies layout params.
    View root = inflater.inflate(R.layout.promo_code_by_pop, parent, false);
    // The view is added to parent only here. attachToParent true therefore requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCodeByPopBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path. id is set before each lookup
    // so that path knows which view was missing. Example: if tv_not_use is absent, clear through
    // title are found, id holds R.id.tv_not_use at the break, and the message names that resource.
    missingId: {
      id = R.id.clear;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.edit;
      BLEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_not_use;
      BLTextView tvNotUse = ViewBindings.findChildViewById(rootView, id);
      if (tvNotUse == null) {
        break missingId;
      }

      id = R.id.tv_promocode_useable;
      TextView tvPromocodeUseable = ViewBindings.findChildViewById(rootView, id);
      if (tvPromocodeUseable == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all seven views exist. rootView must itself be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new PromoCodeByPopBinding((ConstraintLayout) rootView, clear, edit, ivClose, title,
          tvNotUse, tvPromocodeUseable, tvSubmit);
    }
    // getResourceName turns the int id into its full resource name, so the exception message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
