/*
 * Binds the pop_promoter_binding layout into one object with a public typed field for each named
 * view. Its ConstraintLayout root holds an EditText, eight TextViews and two plain Views. Callers
 * reach bind through either inflate method or pass it an already inflated root. bind returns only
 * once all eleven searched children are found, and otherwise throws with the missing id's name.
 * The root is exposed twice, privately as rootView and publicly as layoutParent, both holding the
 * same view.
 */
package com.chaos.module_coolcash.databinding;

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

import com.chaos.module_coolcash.R;

public final class PopPromoterBindingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPhone;

  /**
   * Holds the same view as rootView; bind sets both from its argument.
   */
  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final View lineVertical;

  @NonNull
  public final TextView tv855;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private PopPromoterBindingBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPhone,
      @NonNull ConstraintLayout layoutParent, @NonNull View lineVertical, @NonNull TextView tv855,
      @NonNull TextView tvBack, @NonNull TextView tvConfirm, @NonNull TextView tvHint,
      @NonNull TextView tvNameTitle, @NonNull TextView tvNameValue, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.layoutParent = layoutParent;
    this.lineVertical = lineVertical;
    this.tv855 = tv855;
    this.tvBack = tvBack;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvNameTitle = tvNameTitle;
    this.tvNameValue = tvNameValue;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPromoterBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static PopPromoterBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind always receives the layout's own root because the inflater is never asked to attach;
    // doing so would make it return parent instead.
    View root = inflater.inflate(R.layout.pop_promoter_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id in the search order below if any of
   * the eleven children is absent. A root that is not a ConstraintLayout throws ClassCastException
   * instead, once et_phone has been found.
   */
  @NonNull
  public static PopPromoterBindingBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // If et_phone is missing, id still equals R.id.et_phone at the break, the message ends in
      // et_phone, and no later lookup runs.
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // Taken by casting rather than by search, because findChildViewById only looks below
      // rootView and would never return rootView itself.
      ConstraintLayout layoutParent = (ConstraintLayout) rootView;

      id = R.id.line_vertical;
      View lineVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical == null) {
        break missingId;
      }

      id = R.id.tv_855;
      TextView tv855 = ViewBindings.findChildViewById(rootView, id);
      if (tv855 == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_name_value;
      TextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new PopPromoterBindingBinding((ConstraintLayout) rootView, etPhone, layoutParent,
          lineVertical, tv855, tvBack, tvConfirm, tvHint, tvNameTitle, tvNameValue, tvTips, tvTitle,
          viewLine);
    }
    // getResourceName gives the full package:id/entry name, and it is only computed here, on the
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
