/*
 * Binds the currency_single layout, a ConstraintLayout root with a check box, an image and a text,
 * to final fields. Both inflate overloads end in bind, which finds each child by id and returns a
 * binding only when all three exist.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class CurrencySingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CheckBox, so its checked state lives in the view itself; this binding keeps no copy of it.
   */
  @NonNull
  public final CheckBox otherCb;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final TextView tagOtherTv;

  private CurrencySingleBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox otherCb,
      @NonNull ImageView tagIv, @NonNull TextView tagOtherTv) {
    this.rootView = rootView;
    this.otherCb = otherCb;
    this.tagIv = tagIv;
    this.tagOtherTv = tagOtherTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencySingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencySingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted only for LayoutParams here; with attachToParent true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.currency_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencySingleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run other_cb, tag_iv, tag_other_tv; if both tag_iv and tag_other_tv are missing,
    // only tag_iv appears in the exception.
    missingId: {
      id = R.id.other_cb;
      CheckBox otherCb = ViewBindings.findChildViewById(rootView, id);
      if (otherCb == null) {
        break missingId;
      }

      id = R.id.tag_iv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      id = R.id.tag_other_tv;
      TextView tagOtherTv = ViewBindings.findChildViewById(rootView, id);
      if (tagOtherTv == null) {
        break missingId;
      }

      // The root is cast only now, after all three children were found.
      return new CurrencySingleBinding((ConstraintLayout) rootView, otherCb, tagIv, tagOtherTv);
    }
    // Resolves the failing id to its resource name so the exception text identifies the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
