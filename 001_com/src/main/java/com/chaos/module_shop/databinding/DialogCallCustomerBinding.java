/*
 * Binds the dialog_call_customer layout: a LinearLayout root holding three RelativeLayout children
 * and four TextViews. inflate creates the tree, and bind finds all seven children below the root
 * in a fixed order. The private constructor keeps them in public final fields, and getRoot hands
 * back the root. If the layout lacks any of the seven ids, bind throws a NullPointerException
 * naming the first one not found.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;

public final class DialogCallCustomerBinding implements ViewBinding {
  /**
   * Private root, returned with its LinearLayout type by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout relCellcardPhone;

  @NonNull
  public final RelativeLayout relMetfoneServicePhone;

  @NonNull
  public final RelativeLayout relSmartServicePhone;

  @NonNull
  public final TextView tvCellcardPhone;

  @NonNull
  public final TextView tvMetfoneServicePhone;

  @NonNull
  public final TextView tvPlatformServiceTitle;

  @NonNull
  public final TextView tvSmartServicePhone;

  /**
   * Only bind calls this, and only after each of the seven lookups returned non-null, so every
   * field is set.
   */
  private DialogCallCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout relCellcardPhone, @NonNull RelativeLayout relMetfoneServicePhone,
      @NonNull RelativeLayout relSmartServicePhone, @NonNull TextView tvCellcardPhone,
      @NonNull TextView tvMetfoneServicePhone, @NonNull TextView tvPlatformServiceTitle,
      @NonNull TextView tvSmartServicePhone) {
    this.rootView = rootView;
    this.relCellcardPhone = relCellcardPhone;
    this.relMetfoneServicePhone = relMetfoneServicePhone;
    this.relSmartServicePhone = relSmartServicePhone;
    this.tvCellcardPhone = tvCellcardPhone;
    this.tvMetfoneServicePhone = tvMetfoneServicePhone;
    this.tvPlatformServiceTitle = tvPlatformServiceTitle;
    this.tvSmartServicePhone = tvSmartServicePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root, which bind needs; when a parent is
    // given, its layout params still apply.
    View root = inflater.inflate(R.layout.dialog_call_customer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallCustomerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null: the three RelativeLayouts first, then
    // the four TextViews. If the second RelativeLayout is missing, the first lookup succeeds, the
    // second breaks, and none of the TextViews is searched.
    missingId: {
      id = R.id.rel_cellcard_phone;
      // Matches a descendant of rootView with this id, never rootView itself. The result is cast
      // to RelativeLayout on assignment, so a view of another class throws ClassCastException.
      RelativeLayout relCellcardPhone = ViewBindings.findChildViewById(rootView, id);
      if (relCellcardPhone == null) {
        break missingId;
      }

      id = R.id.rel_metfone_service_phone;
      RelativeLayout relMetfoneServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (relMetfoneServicePhone == null) {
        break missingId;
      }

      id = R.id.rel_smart_service_phone;
      RelativeLayout relSmartServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (relSmartServicePhone == null) {
        break missingId;
      }

      id = R.id.tv_cellcard_phone;
      TextView tvCellcardPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCellcardPhone == null) {
        break missingId;
      }

      id = R.id.tv_metfone_service_phone;
      TextView tvMetfoneServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMetfoneServicePhone == null) {
        break missingId;
      }

      id = R.id.tv_platform_service_title;
      TextView tvPlatformServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformServiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_smart_service_phone;
      TextView tvSmartServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartServicePhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have succeeded.
      return new DialogCallCustomerBinding((LinearLayout) rootView, relCellcardPhone,
          relMetfoneServicePhone, relSmartServicePhone, tvCellcardPhone, tvMetfoneServicePhone,
          tvPlatformServiceTitle, tvSmartServicePhone);
    }
    // Only the break path reaches here. getResourceName maps the int id to its package-qualified
    // entry name, for example one ending in id/tv_platform_service_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
