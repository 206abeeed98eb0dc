/*
 * Gives typed access to the views of the change_reminder_by_popview layout. Both inflate overloads
 * build the tree from that layout and pass its root to bind, which finds each required child by ID
 * and hands them all to the private constructor. bind can also be called alone on a tree inflated
 * elsewhere. The binding holds only final references set once, so each field keeps pointing at the
 * same view for the binding's whole life, and a missing child makes bind throw a
 * NullPointerException that names it.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.superapp.R;
import com.noober.background.view.BLButton;
import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLRadioGroup;
import com.noober.background.view.BLTextView;

public final class ChangeReminderByPopviewBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's root class; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final BLButton btnCloseRemember;

  @NonNull
  public final BLTextView btnConfirm;

  @NonNull
  public final ConstraintLayout clEdt;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDollar;

  @NonNull
  public final BLRadioButton rbtnDollar;

  @NonNull
  public final BLRadioButton rbtnOther0;

  @NonNull
  public final BLRadioButton rbtnOther1;

  @NonNull
  public final BLRadioGroup rgPay;

  @NonNull
  public final TextView tvExchangeRate;

  @NonNull
  public final AppCompatTextView tvExchangeUnit;

  @NonNull
  public final TextView tvReminderContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSpace;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ChangeReminderByPopviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull BLButton btnCloseRemember, @NonNull BLTextView btnConfirm,
      @NonNull ConstraintLayout clEdt, @NonNull EditText etKeyword, @NonNull ImageView ivClose,
      @NonNull ImageView ivDollar, @NonNull BLRadioButton rbtnDollar,
      @NonNull BLRadioButton rbtnOther0, @NonNull BLRadioButton rbtnOther1,
      @NonNull BLRadioGroup rgPay, @NonNull TextView tvExchangeRate,
      @NonNull AppCompatTextView tvExchangeUnit, @NonNull TextView tvReminderContent,
      @NonNull TextView tvTitle, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnCloseRemember = btnCloseRemember;
    this.btnConfirm = btnConfirm;
    this.clEdt = clEdt;
    this.etKeyword = etKeyword;
    this.ivClose = ivClose;
    this.ivDollar = ivDollar;
    this.rbtnDollar = rbtnDollar;
    this.rbtnOther0 = rbtnOther0;
    this.rbtnOther1 = rbtnOther1;
    this.rgPay = rgPay;
    this.tvExchangeRate = tvExchangeRate;
    this.tvExchangeUnit = tvExchangeUnit;
    this.tvReminderContent = tvReminderContent;
    this.tvTitle = tvTitle;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ChangeReminderByPopviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot turn the root's layout attributes into layout params,
    // so a caller adding this root to a container later must supply params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeReminderByPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here, but the parent is still passed so the root gets layout
    // params of that parent's type.
    View root = inflater.inflate(R.layout.change_reminder_by_popview, parent, false);
    // Attachment happens by hand after inflation, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception comes when the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ChangeReminderByPopviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the ID whose lookup just returned null.
    missingId: {
      // Lookups run in field order: if both barrier and tv_title were absent, the block would exit
      // at barrier and only that name would be reported.
      id = R.id.barrier;
      // The lookup is generic, so a view with this ID but a different class makes the assignment
      // throw ClassCastException instead of taking the missing path.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_close_remember;
      BLButton btnCloseRemember = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseRemember == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      BLTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_edt;
      ConstraintLayout clEdt = ViewBindings.findChildViewById(rootView, id);
      if (clEdt == null) {
        break missingId;
      }

      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dollar;
      ImageView ivDollar = ViewBindings.findChildViewById(rootView, id);
      if (ivDollar == null) {
        break missingId;
      }

      id = R.id.rbtn_dollar;
      BLRadioButton rbtnDollar = ViewBindings.findChildViewById(rootView, id);
      if (rbtnDollar == null) {
        break missingId;
      }

      id = R.id.rbtn_other_0;
      BLRadioButton rbtnOther0 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnOther0 == null) {
        break missingId;
      }

      id = R.id.rbtn_other_1;
      BLRadioButton rbtnOther1 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnOther1 == null) {
        break missingId;
      }

      id = R.id.rg_pay;
      BLRadioGroup rgPay = ViewBindings.findChildViewById(rootView, id);
      if (rgPay == null) {
        break missingId;
      }

      id = R.id.tv_exchange_rate;
      TextView tvExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeRate == null) {
        break missingId;
      }

      id = R.id.tv_exchange_unit;
      AppCompatTextView tvExchangeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeUnit == null) {
        break missingId;
      }

      id = R.id.tv_reminder_content;
      TextView tvReminderContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast throws ClassCastException if bind
      // was given a root that is not a ConstraintLayout.
      return new ChangeReminderByPopviewBinding((ConstraintLayout) rootView, barrier,
          btnCloseRemember, btnConfirm, clEdt, etKeyword, ivClose, ivDollar, rbtnDollar,
          rbtnOther0, rbtnOther1, rgPay, tvExchangeRate, tvExchangeUnit, tvReminderContent, tvTitle,
          viewSpace);
    }
    // The local missingId and the block label share a name but sit in different namespaces;
    // getResourceName turns the number into a name of the form package:type/entry, such as one
    // ending in id/view_space.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means no caller ever gets a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
