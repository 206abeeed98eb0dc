/*
 * Binds the pop_pwd_input layout into an object with one public typed field per child. Its
 * ConstraintLayout root holds an ImageView, a plain View, a WNPasswordInput and two TextViews.
 * Callers get the binding from either inflate method or by handing an inflated root to bind. bind
 * searches for the five children in a fixed order. It either returns the binding with all of them
 * or throws a NullPointerException naming the first one missing.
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

import com.chaos.module_common_business.view.WNPasswordInput;
import com.chaos.module_coolcash.R;

public final class PopPwdInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View line;

  /**
   * Typed as WNPasswordInput, so the view with id pwd_input must be that class or a subclass;
   * otherwise the assignment from the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final WNPasswordInput pwdInput;

  @NonNull
  public final TextView tvExchangeDes;

  @NonNull
  public final TextView tvTitle;

  private PopPwdInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull View line, @NonNull WNPasswordInput pwdInput, @NonNull TextView tvExchangeDes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.line = line;
    this.pwdInput = pwdInput;
    this.tvExchangeDes = tvExchangeDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPwdInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPwdInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind always gets the layout's root, and it is added to
    // parent only when requested; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.pop_pwd_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPwdInputBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pwd_input;
      WNPasswordInput pwdInput = ViewBindings.findChildViewById(rootView, id);
      if (pwdInput == null) {
        break missingId;
      }

      id = R.id.tv_exchange_des;
      TextView tvExchangeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopPwdInputBinding((ConstraintLayout) rootView, ivClose, line, pwdInput,
          tvExchangeDes, tvTitle);
    }
    // Runs only after a break, with id still holding the failed lookup's id, for example
    // R.id.iv_close when iv_close is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
