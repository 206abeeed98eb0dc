/*
 * Declares the typed handle for the fragment_account_info_modify layout: sixty-four public final
 * fields, one per view with an id. Static factories either inflate that layout or attach to one
 * that is already inflated. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_account_info_modify, which returns an instance of
 * the concrete subclass. That subclass's constructor passes the views in here in one fixed order.
 * Callers read the fields directly once inflate or bind returns, and the non-deprecated overloads
 * always supply DataBindingUtil.getDefaultComponent().
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

public abstract class FragmentAccountInfoModifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final TextView accountValue;

  @NonNull
  public final TextView cardBackHintTv;

  @NonNull
  public final ImageView cardBackIv;

  @NonNull
  public final TextView cardBackTitle;

  @NonNull
  public final TextView cardBackValue;

  @NonNull
  public final TextView cardFrontHintTv;

  @NonNull
  public final ImageView cardFrontIv;

  @NonNull
  public final TextView cardFrontTitle;

  @NonNull
  public final TextView cardFrontValue;

  @NonNull
  public final ImageView credentialsIv;

  /**
   * The three EditText fields, etCredentialsNum, etFirstName and etLastName, are the only editable
   * views in this class. Their text is read straight from the widgets, as the class declares no
   * bound variable to hold it.
   */
  @NonNull
  public final EditText etCredentialsNum;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final TextView expiryHintTv;

  @NonNull
  public final ImageView expiryIv;

  @NonNull
  public final ImageView goBirthdayIv;

  @NonNull
  public final ImageView goCountryIv;

  @NonNull
  public final ImageView goGenderIv;

  @NonNull
  public final ImageView handheldIv;

  @NonNull
  public final ConstraintLayout layoutCardBack;

  /**
   * layoutRoot is the top view of the layout: the implementation fills it from slot 0 of the
   * mapped views, the same view getRoot returns.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutUserInfo;

  @NonNull
  public final ConstraintLayout layoutUserInfoBottom;

  @NonNull
  public final ConstraintLayout layoutVisaExpiry;

  @NonNull
  public final TextView levelTitle;

  @NonNull
  public final TextView levelValue;

  /**
   * The line fields are typed as plain View, so only View methods such as visibility changes are
   * available without a cast.
   */
  @NonNull
  public final View line1;

  /**
   * line10 sits between line1 and line2 because the fields and constructor parameters follow plain
   * string ordering of the names, not numeric order.
   */
  @NonNull
  public final View line10;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final View line9;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final View lineVisaExpiry;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayTitle;

  @NonNull
  public final TextView tvBtnSubmit;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryTitle;

  @NonNull
  public final TextView tvCredentials;

  @NonNull
  public final TextView tvCredentialsNum;

  @NonNull
  public final TextView tvCredentialsTypeTitle;

  @NonNull
  public final TextView tvExpiryTitle;

  @NonNull
  public final TextView tvExpiryValue;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvGenderTitle;

  @NonNull
  public final TextView tvGenderValue;

  @NonNull
  public final TextView tvHandheldRemark;

  @NonNull
  public final TextView tvHandheldTitle;

  @NonNull
  public final TextView tvHandheldValue;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvVisaExpiryTitle;

  @NonNull
  public final TextView tvVisaExpiryValue;

  @NonNull
  public final ImageView userPhotoIv;

  @NonNull
  public final TextView userPhotoTitle;

  @NonNull
  public final TextView userPhotoValue;

  @NonNull
  public final TextView visaExpiryHintTv;

  @NonNull
  public final ImageView visaExpiryIv;

  /**
   * Parameters come in a fixed order that the subclass relies on. Several neighbours share a type,
   * so swapping two TextView arguments still compiles but leaves fields pointing at the wrong
   * views. _localFieldCount is forwarded to ViewDataBinding, which sizes its table of observed
   * fields from it.
   */
  protected FragmentAccountInfoModifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountTitle, TextView accountValue, TextView cardBackHintTv,
      ImageView cardBackIv, TextView cardBackTitle, TextView cardBackValue,
      TextView cardFrontHintTv, ImageView cardFrontIv, TextView cardFrontTitle,
      TextView cardFrontValue, ImageView credentialsIv, EditText etCredentialsNum,
      EditText etFirstName, EditText etLastName, TextView expiryHintTv, ImageView expiryIv,
      ImageView goBirthdayIv, ImageView goCountryIv, ImageView goGenderIv, ImageView handheldIv,
      ConstraintLayout layoutCardBack, FrameLayout layoutRoot, ConstraintLayout layoutUserInfo,
      ConstraintLayout layoutUserInfoBottom, ConstraintLayout layoutVisaExpiry,
      TextView levelTitle, TextView levelValue, View line1, View line10, View line2, View line3,
      View line4, View line5, View line6, View line7, View line8, View line9, View lineDivider,
      View lineVisaExpiry, ScrollView scrollView, TextView tvBirthday, TextView tvBirthdayTitle,
      TextView tvBtnSubmit, TextView tvCountry, TextView tvCountryTitle, TextView tvCredentials,
      TextView tvCredentialsNum, TextView tvCredentialsTypeTitle, TextView tvExpiryTitle,
      TextView tvExpiryValue, TextView tvFirstName, TextView tvGenderTitle, TextView tvGenderValue,
      TextView tvHandheldRemark, TextView tvHandheldTitle, TextView tvHandheldValue,
      TextView tvLastName, TextView tvVisaExpiryTitle, TextView tvVisaExpiryValue,
      ImageView userPhotoIv, TextView userPhotoTitle, TextView userPhotoValue,
      TextView visaExpiryHintTv, ImageView visaExpiryIv) {
    // Forwards the root view to ViewDataBinding, which getRoot later returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountTitle = accountTitle;
    this.accountValue = accountValue;
    this.cardBackHintTv = cardBackHintTv;
    this.cardBackIv = cardBackIv;
    this.cardBackTitle = cardBackTitle;
    this.cardBackValue = cardBackValue;
    this.cardFrontHintTv = cardFrontHintTv;
    this.cardFrontIv = cardFrontIv;
    this.cardFrontTitle = cardFrontTitle;
    this.cardFrontValue = cardFrontValue;
    this.credentialsIv = credentialsIv;
    this.etCredentialsNum = etCredentialsNum;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.expiryHintTv = expiryHintTv;
    this.expiryIv = expiryIv;
    this.goBirthdayIv = goBirthdayIv;
    this.goCountryIv = goCountryIv;
    this.goGenderIv = goGenderIv;
    this.handheldIv = handheldIv;
    this.layoutCardBack = layoutCardBack;
    this.layoutRoot = layoutRoot;
    this.layoutUserInfo = layoutUserInfo;
    this.layoutUserInfoBottom = layoutUserInfoBottom;
    this.layoutVisaExpiry = layoutVisaExpiry;
    this.levelTitle = levelTitle;
    this.levelValue = levelValue;
    this.line1 = line1;
    this.line10 = line10;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.lineDivider = lineDivider;
    this.lineVisaExpiry = lineVisaExpiry;
    this.scrollView = scrollView;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayTitle = tvBirthdayTitle;
    this.tvBtnSubmit = tvBtnSubmit;
    this.tvCountry = tvCountry;
    this.tvCountryTitle = tvCountryTitle;
    this.tvCredentials = tvCredentials;
    this.tvCredentialsNum = tvCredentialsNum;
    this.tvCredentialsTypeTitle = tvCredentialsTypeTitle;
    this.tvExpiryTitle = tvExpiryTitle;
    this.tvExpiryValue = tvExpiryValue;
    this.tvFirstName = tvFirstName;
    this.tvGenderTitle = tvGenderTitle;
    this.tvGenderValue = tvGenderValue;
    this.tvHandheldRemark = tvHandheldRemark;
    this.tvHandheldTitle = tvHandheldTitle;
    this.tvHandheldValue = tvHandheldValue;
    this.tvLastName = tvLastName;
    this.tvVisaExpiryTitle = tvVisaExpiryTitle;
    this.tvVisaExpiryValue = tvVisaExpiryValue;
    this.userPhotoIv = userPhotoIv;
    this.userPhotoTitle = userPhotoTitle;
    this.userPhotoValue = userPhotoValue;
    this.visaExpiryHintTv = visaExpiryHintTv;
    this.visaExpiryIv = visaExpiryIv;
  }

  /**
   * Inflates the layout under the given parent with the default binding component. When
   * attachToRoot is true the new view is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentAccountInfoModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes a caller's own component as a plain Object and passes it to inflateInternal unchanged,
   * together with this layout's resource id.
   */
  @NonNull
  @Deprecated
  public static FragmentAccountInfoModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountInfoModifyBinding>inflateInternal(inflater, R.layout.fragment_account_info_modify, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view carries no parent layout
   * parameters until it is added somewhere.
   */
  @NonNull
  public static FragmentAccountInfoModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountInfoModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountInfoModifyBinding>inflateInternal(inflater, R.layout.fragment_account_info_modify, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static FragmentAccountInfoModifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountInfoModifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type; the cast holds because the layout
    // id given is this layout's own.
    return (FragmentAccountInfoModifyBinding)bind(component, view, R.layout.fragment_account_info_modify);
  }
}
