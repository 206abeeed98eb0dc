/*
 * Holds the fourteen views of the user-info check layout: three EditTexts, one ConstraintLayout,
 * four plain Views and six TextViews. The fields are final and are set once by the constructor
 * from views that its subclass finds. Static inflate and bind overloads without a component fall
 * back to DataBindingUtil's default component. They then go through inflateInternal or bind with
 * R.layout.fragment_user_info_check and cast the result to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

public abstract class FragmentUserInfoCheckBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCredentialsNum;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final ConstraintLayout layoutCredentials;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final TextView tvBtnSubmit;

  @NonNull
  public final TextView tvCredentials;

  @NonNull
  public final TextView tvCredentialsNum;

  @NonNull
  public final TextView tvCredentialsTypeTitle;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvLastName;

  /**
   * Parameter order decides which view lands in which field, so a subclass must pass them in
   * exactly this order: three EditTexts, the ConstraintLayout, four Views, then six TextViews.
   */
  protected FragmentUserInfoCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCredentialsNum, EditText etFirstName, EditText etLastName,
      ConstraintLayout layoutCredentials, View line1, View line2, View line6, View line7,
      TextView tvBtnSubmit, TextView tvCredentials, TextView tvCredentialsNum,
      TextView tvCredentialsTypeTitle, TextView tvFirstName, TextView tvLastName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCredentialsNum = etCredentialsNum;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.layoutCredentials = layoutCredentials;
    this.line1 = line1;
    this.line2 = line2;
    this.line6 = line6;
    this.line7 = line7;
    this.tvBtnSubmit = tvBtnSubmit;
    this.tvCredentials = tvCredentials;
    this.tvCredentialsNum = tvCredentialsNum;
    this.tvCredentialsTypeTitle = tvCredentialsTypeTitle;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
  }

  @NonNull
  public static FragmentUserInfoCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserInfoCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root; root may be null.
    return ViewDataBinding.<FragmentUserInfoCheckBinding>inflateInternal(inflater, R.layout.fragment_user_info_check, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserInfoCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserInfoCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentUserInfoCheckBinding>inflateInternal(inflater, R.layout.fragment_user_info_check, null, false, component);
  }

  public static FragmentUserInfoCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserInfoCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // bind expects view to be the root of fragment_user_info_check; the cast returns it typed for
    // this layout.
    return (FragmentUserInfoCheckBinding)bind(component, view, R.layout.fragment_user_info_check);
  }
}
