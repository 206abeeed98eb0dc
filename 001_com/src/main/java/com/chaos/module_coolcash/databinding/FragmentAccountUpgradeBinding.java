/*
 * Declares typed, non-null references to the views of the account upgrade layout. These include
 * the step labels, the avatar row, the name inputs, the gender, birthday and country rows, and the
 * next button. The file also provides static factories that produce a binding for that layout. A
 * subclass locates the views and passes them to the protected constructor, which stores each one
 * once in a final field. The inflate overloads all end in inflateInternal with
 * R.layout.fragment_account_upgrade, and the bind overloads wrap a view that is already inflated.
 * Overloads without a component argument use DataBindingUtil's default component.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

/**
 * Abstract, so instances come only from a subclass, reached through inflate or bind.
 */
public abstract class FragmentAccountUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final TextView avatarTitleTv;

  /**
   * The first and last name rows use EditText for input, while the other value rows are TextView.
   */
  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final ImageView goBirthdayIv;

  @NonNull
  public final ImageView goCountryIv;

  @NonNull
  public final ImageView goGenderIv;

  @NonNull
  public final ImageView goIv;

  @NonNull
  public final ConstraintLayout layoutAvatar;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutUserInfo;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final ImageView tipsImg;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayTitle;

  @NonNull
  public final TextView tvBtnNext;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryTitle;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvGenderTitle;

  @NonNull
  public final TextView tvGenderValue;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  /**
   * Parameters run in field-name order rather than layout order, so a subclass must pass its views
   * in exactly this sequence; _localFieldCount is handed to the superclass unchanged.
   */
  protected FragmentAccountUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImg, TextView avatarTitleTv, EditText etFirstName, EditText etLastName,
      ImageView goBirthdayIv, ImageView goCountryIv, ImageView goGenderIv, ImageView goIv,
      ConstraintLayout layoutAvatar, ConstraintLayout layoutTop, ConstraintLayout layoutUserInfo,
      View line1, View line2, View line3, View line4, ImageView tipsImg, TextView tipsTv,
      TextView tv1, TextView tv2, TextView tv3, TextView tvBirthday, TextView tvBirthdayTitle,
      TextView tvBtnNext, TextView tvCountry, TextView tvCountryTitle, TextView tvFirstName,
      TextView tvGenderTitle, TextView tvGenderValue, TextView tvLastName, TextView tvStep1,
      TextView tvStep2, TextView tvStep3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImg = avatarImg;
    this.avatarTitleTv = avatarTitleTv;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.goBirthdayIv = goBirthdayIv;
    this.goCountryIv = goCountryIv;
    this.goGenderIv = goGenderIv;
    this.goIv = goIv;
    this.layoutAvatar = layoutAvatar;
    this.layoutTop = layoutTop;
    this.layoutUserInfo = layoutUserInfo;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.tipsImg = tipsImg;
    this.tipsTv = tipsTv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayTitle = tvBirthdayTitle;
    this.tvBtnNext = tvBtnNext;
    this.tvCountry = tvCountry;
    this.tvCountryTitle = tvCountryTitle;
    this.tvFirstName = tvFirstName;
    this.tvGenderTitle = tvGenderTitle;
    this.tvGenderValue = tvGenderValue;
    this.tvLastName = tvLastName;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
  }

  @NonNull
  public static FragmentAccountUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then inflates into root and attaches only if attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountUpgradeBinding>inflateInternal(inflater, R.layout.fragment_account_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached and the XML root's layout params are
    // not resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountUpgradeBinding>inflateInternal(inflater, R.layout.fragment_account_upgrade, null, false, component);
  }

  public static FragmentAccountUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the result of the library bind is cast to
    // this type.
    return (FragmentAccountUpgradeBinding)bind(component, view, R.layout.fragment_account_upgrade);
  }
}
