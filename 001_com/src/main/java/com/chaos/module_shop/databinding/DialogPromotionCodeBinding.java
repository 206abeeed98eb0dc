/*
 * Gives typed access to R.layout.dialog_promotion_code: one text input and three text labels under
 * a ConstraintLayout root. Callers inflate, which builds the layout and hands its root to bind, or
 * call bind on a view that is already inflated. bind checks each id in the order the fields are
 * declared and throws on the first one missing. Only when all four are present does it create an
 * instance holding final references.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class DialogPromotionCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPromotionCode;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path that builds an instance, and it runs only after all four
   * lookups returned non-null views.
   */
  private DialogPromotionCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPromotionCode, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPromotionCode = etPromotionCode;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromotionCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent layout params; the caller is responsible for
    // placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromotionCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned view as the layout's root.
    // A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_promotion_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromotionCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Leaving the block by break skips the return, so the code after it runs only when a lookup
    // failed, with id naming that lookup.
    missingId: {
      id = R.id.et_promotion_code;
      EditText etPromotionCode = ViewBindings.findChildViewById(rootView, id);
      if (etPromotionCode == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Three arguments are TextViews, so their order must match the constructor's parameters, or
      // the labels bind to the wrong fields without any compile error.
      return new DialogPromotionCodeBinding((ConstraintLayout) rootView, etPromotionCode, tvCancel,
          tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException whose message carries the full resource name, such as the
    // "package:id/tv_cancel" form when tv_cancel is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
