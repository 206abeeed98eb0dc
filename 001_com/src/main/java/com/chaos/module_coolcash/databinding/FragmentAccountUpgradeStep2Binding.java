/*
 * Declares typed, non-null references to the views of the second account upgrade step. These cover
 * the step labels, a credential type row and a credential number input. They also cover front and
 * back image areas with camera and delete icons, expiry and visa expiry rows, handheld rows, an
 * upload title and a submit button. A subclass resolves the views and passes them to the protected
 * constructor, which stores each in a final field set once. The inflate overloads call
 * inflateInternal with R.layout.fragment_account_upgrade_step_2, either into a given parent or
 * detached. The bind overloads wrap a view inflated elsewhere, and overloads without a component
 * use DataBindingUtil's default.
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

public abstract class FragmentAccountUpgradeStep2Binding extends ViewDataBinding {
  /**
   * The Back and Front fields come in pairs by name: camera, del, img and tips, plus
   * layoutBackSide and layoutFrontSide.
   */
  @NonNull
  public final ImageView cameraBack;

  @NonNull
  public final ImageView cameraFront;

  @NonNull
  public final ImageView credentialsIv;

  @NonNull
  public final ImageView delBack;

  @NonNull
  public final ImageView delFront;

  /**
   * This is the only EditText here, so the credential number is typed in, while the other value
   * rows are TextView.
   */
  @NonNull
  public final EditText etCredentialsNum;

  @NonNull
  public final ImageView expiryIv;

  @NonNull
  public final ImageView handheldIv;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFront;

  @NonNull
  public final ConstraintLayout layoutBackSide;

  @NonNull
  public final ConstraintLayout layoutFrontSide;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutUserInfo;

  @NonNull
  public final ConstraintLayout layoutVisaExpiry;

  /**
   * These are named line, then line2 to line5 and lineVisaExpiry, and all are plain View.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View lineVisaExpiry;

  @NonNull
  public final TextView tipsBack;

  @NonNull
  public final TextView tipsFront;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvBtnSubmit;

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
  public final TextView tvHandheldRemark;

  @NonNull
  public final TextView tvHandheldTips;

  @NonNull
  public final TextView tvHandheldTitle;

  @NonNull
  public final TextView tvHandheldValue;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvVisaExpiryTitle;

  @NonNull
  public final TextView tvVisaExpiryValue;

  @NonNull
  public final TextView uploadTitleTv;

  @NonNull
  public final ImageView visaExpiryIv;

  /**
   * Parameters are in field-name order, so cameraBack comes first and visaExpiryIv last; a
   * subclass must pass its views in exactly this order. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected FragmentAccountUpgradeStep2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cameraBack, ImageView cameraFront, ImageView credentialsIv,
      ImageView delBack, ImageView delFront, EditText etCredentialsNum, ImageView expiryIv,
      ImageView handheldIv, ImageView imgBack, ImageView imgFront, ConstraintLayout layoutBackSide,
      ConstraintLayout layoutFrontSide, ConstraintLayout layoutTop, ConstraintLayout layoutUserInfo,
      ConstraintLayout layoutVisaExpiry, View line, View line2, View line3, View line4, View line5,
      View lineVisaExpiry, TextView tipsBack, TextView tipsFront, TextView tipsTv, TextView tv1,
      TextView tv2, TextView tv3, TextView tvBtnSubmit, TextView tvCredentials,
      TextView tvCredentialsNum, TextView tvCredentialsTypeTitle, TextView tvExpiryTitle,
      TextView tvExpiryValue, TextView tvHandheldRemark, TextView tvHandheldTips,
      TextView tvHandheldTitle, TextView tvHandheldValue, TextView tvStep1, TextView tvStep2,
      TextView tvStep3, TextView tvVisaExpiryTitle, TextView tvVisaExpiryValue,
      TextView uploadTitleTv, ImageView visaExpiryIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraBack = cameraBack;
    this.cameraFront = cameraFront;
    this.credentialsIv = credentialsIv;
    this.delBack = delBack;
    this.delFront = delFront;
    this.etCredentialsNum = etCredentialsNum;
    this.expiryIv = expiryIv;
    this.handheldIv = handheldIv;
    this.imgBack = imgBack;
    this.imgFront = imgFront;
    this.layoutBackSide = layoutBackSide;
    this.layoutFrontSide = layoutFrontSide;
    this.layoutTop = layoutTop;
    this.layoutUserInfo = layoutUserInfo;
    this.layoutVisaExpiry = layoutVisaExpiry;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.lineVisaExpiry = lineVisaExpiry;
    this.tipsBack = tipsBack;
    this.tipsFront = tipsFront;
    this.tipsTv = tipsTv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvBtnSubmit = tvBtnSubmit;
    this.tvCredentials = tvCredentials;
    this.tvCredentialsNum = tvCredentialsNum;
    this.tvCredentialsTypeTitle = tvCredentialsTypeTitle;
    this.tvExpiryTitle = tvExpiryTitle;
    this.tvExpiryValue = tvExpiryValue;
    this.tvHandheldRemark = tvHandheldRemark;
    this.tvHandheldTips = tvHandheldTips;
    this.tvHandheldTitle = tvHandheldTitle;
    this.tvHandheldValue = tvHandheldValue;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvVisaExpiryTitle = tvVisaExpiryTitle;
    this.tvVisaExpiryValue = tvVisaExpiryValue;
    this.uploadTitleTv = uploadTitleTv;
    this.visaExpiryIv = visaExpiryIv;
  }

  @NonNull
  public static FragmentAccountUpgradeStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountUpgradeStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the step 2 layout and returns the binding typed by the explicit
    // type argument.
    return ViewDataBinding.<FragmentAccountUpgradeStep2Binding>inflateInternal(inflater, R.layout.fragment_account_upgrade_step_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountUpgradeStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflateInternal gets null and false, so the layout is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountUpgradeStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountUpgradeStep2Binding>inflateInternal(inflater, R.layout.fragment_account_upgrade_step_2, null, false, component);
  }

  public static FragmentAccountUpgradeStep2Binding bind(@NonNull View view) {
    // The view must be the root of fragment_account_upgrade_step_2, since the result is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountUpgradeStep2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAccountUpgradeStep2Binding)bind(component, view, R.layout.fragment_account_upgrade_step_2);
  }
}
