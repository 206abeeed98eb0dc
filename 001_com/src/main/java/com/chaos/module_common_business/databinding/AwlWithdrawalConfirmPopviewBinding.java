/*
 * Holds typed references to the views of the awl_withdrawal_confirm_popview layout, so callers can
 * fill in its text views and attach listeners to its close, cancel and confirm controls without
 * repeated id lookups. The static inflate methods create the view tree and pass its root to bind.
 * Bind resolves each child by id and builds the instance through the private constructor. After
 * that, each public field points at a view inside the tree returned by getRoot, and nothing is
 * looked up again.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;
import com.noober.background.view.BLTextView;

public final class AwlWithdrawalConfirmPopviewBinding implements ViewBinding {
  /**
   * Root of the inflated tree. Bind casts it to ConstraintLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bank;

  @NonNull
  public final AppCompatTextView bankNum;

  @NonNull
  public final ConstraintLayout clCancelConfirm;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView money;

  @NonNull
  public final AppCompatTextView payee;

  @NonNull
  public final AppCompatTextView tvBankNumTitle;

  @NonNull
  public final AppCompatTextView tvBankTitle;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvMoneyTitle;

  @NonNull
  public final AppCompatTextView tvPayeeTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private AwlWithdrawalConfirmPopviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bank, @NonNull AppCompatTextView bankNum,
      @NonNull ConstraintLayout clCancelConfirm, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView money,
      @NonNull AppCompatTextView payee, @NonNull AppCompatTextView tvBankNumTitle,
      @NonNull AppCompatTextView tvBankTitle, @NonNull BLTextView tvCancel,
      @NonNull BLTextView tvConfirm, @NonNull AppCompatTextView tvMoneyTitle,
      @NonNull AppCompatTextView tvPayeeTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bank = bank;
    this.bankNum = bankNum;
    this.clCancelConfirm = clCancelConfirm;
    this.contentLayout = contentLayout;
    this.ivClose = ivClose;
    this.money = money;
    this.payee = payee;
    this.tvBankNumTitle = tvBankNumTitle;
    this.tvBankTitle = tvBankTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMoneyTitle = tvMoneyTitle;
    this.tvPayeeTitle = tvPayeeTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against a container
   * and the view stays detached.
   */
  @NonNull
  public static AwlWithdrawalConfirmPopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout params are generated from it, then attaches by
   * hand only when asked. Passing attachToParent as true needs a non-null parent, because addView
   * is called on it.
   */
  @NonNull
  public static AwlWithdrawalConfirmPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than the parent, and the layout
    // root is what bind needs.
    View root = inflater.inflate(R.layout.awl_withdrawal_confirm_popview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the expected ids. The root itself must be a
   * ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static AwlWithdrawalConfirmPopviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets every failed lookup jump to the shared error path below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.bank;
      AppCompatTextView bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.bank_num;
      AppCompatTextView bankNum = ViewBindings.findChildViewById(rootView, id);
      if (bankNum == null) {
        break missingId;
      }

      id = R.id.cl_cancel_confirm;
      ConstraintLayout clCancelConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clCancelConfirm == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.money;
      AppCompatTextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.payee;
      AppCompatTextView payee = ViewBindings.findChildViewById(rootView, id);
      if (payee == null) {
        break missingId;
      }

      id = R.id.tv_bank_num_title;
      AppCompatTextView tvBankNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_bank_title;
      AppCompatTextView tvBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBankTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_money_title;
      AppCompatTextView tvMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tv_payee_title;
      AppCompatTextView tvPayeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayeeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. Each child's view type in the layout must match its
      // declared field type, or the assignment from findChildViewById throws ClassCastException.
      return new AwlWithdrawalConfirmPopviewBinding((ConstraintLayout) rootView, bank, bankNum,
          clCancelConfirm, contentLayout, ivClose, money, payee, tvBankNumTitle, tvBankTitle,
          tvCancel, tvConfirm, tvMoneyTitle, tvPayeeTitle, tvTitle);
    }
    // getResourceName gives the full name. For example, a missing tv_confirm yields a message
    // ending in the package-qualified id/tv_confirm, which points straight at the broken layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
