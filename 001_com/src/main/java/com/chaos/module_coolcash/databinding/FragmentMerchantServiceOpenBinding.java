/*
 * Holds typed references to the views of the merchant-service opening form layout and offers
 * factories that create such a holder. The protected constructor receives each view once and keeps
 * it in a public final field, so callers reach views directly instead of looking them up. The
 * inflate overloads build a new view tree from R.layout.fragment_merchant_service_open, and the
 * bind overloads wrap a tree that already exists. Both routes go through ViewDataBinding, which
 * creates the concrete subclass instance. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

import com.chaos.lib_common.widget.RequiredTextView;
import com.chaos.module_coolcash.R;

/**
 * This class is abstract because only a subclass maps the inflated views onto the constructor's
 * arguments. Its fields are set at construction and are never reassigned here.
 */
public abstract class FragmentMerchantServiceOpenBinding extends ViewDataBinding {
  /**
   * Every field is marked NonNull, but the constructor does no null check, so the mark holds only
   * if the subclass passes a view for each argument.
   */
  @NonNull
  public final ImageView businessLicenseCamera;

  @NonNull
  public final ImageView businessLicenseDel;

  @NonNull
  public final ImageView businessLicenseImg;

  @NonNull
  public final TextView businessLicenseTips;

  /**
   * The RequiredTextView fields are typed to that library widget, so the layout must use that
   * widget class for these ids, or the subclass's cast fails.
   */
  @NonNull
  public final RequiredTextView businessLicenseTitle;

  @NonNull
  public final TextView businessLicenseUploadTips;

  /**
   * The EditText fields point at the live input views, so reading one returns the text the user
   * currently sees rather than a stored copy.
   */
  @NonNull
  public final EditText businessNumEt;

  @NonNull
  public final RequiredTextView businessNumTitle;

  @NonNull
  public final ImageView businessSubTypeIv;

  @NonNull
  public final RequiredTextView businessSubTypeTitle;

  @NonNull
  public final TextView businessSubTypeValue;

  @NonNull
  public final ImageView businessTypeIv;

  @NonNull
  public final RequiredTextView businessTypeTitle;

  @NonNull
  public final TextView businessTypeValue;

  @NonNull
  public final ImageView cameraBack;

  @NonNull
  public final ImageView cameraFront;

  /**
   * The checked state lives only in this CheckBox, because the class declares no variable that
   * mirrors it.
   */
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ImageView credentialsIv;

  @NonNull
  public final ImageView delBack;

  @NonNull
  public final ImageView delFront;

  @NonNull
  public final EditText etCredentialsNum;

  @NonNull
  public final EditText familyNameEt;

  @NonNull
  public final RequiredTextView familyNameTitle;

  @NonNull
  public final EditText givenNameEt;

  @NonNull
  public final RequiredTextView givenNameTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFront;

  @NonNull
  public final ImageView imgStep1;

  @NonNull
  public final ImageView imgStep2;

  @NonNull
  public final ImageView imgStep3;

  @NonNull
  public final TextView latLngTitle;

  @NonNull
  public final TextView latLngValue;

  @NonNull
  public final ConstraintLayout layoutAddress;

  @NonNull
  public final ConstraintLayout layoutAgreement;

  @NonNull
  public final ConstraintLayout layoutBackSide;

  @NonNull
  public final ConstraintLayout layoutBusinessLicense;

  @NonNull
  public final ConstraintLayout layoutBusinessNum;

  @NonNull
  public final ConstraintLayout layoutCredentials;

  @NonNull
  public final ConstraintLayout layoutFrontSide;

  @NonNull
  public final ConstraintLayout layoutMerchantType;

  @NonNull
  public final ConstraintLayout layoutPhoto;

  @NonNull
  public final ConstraintLayout layoutPhotoBusinessLicense;

  /**
   * layoutRoot is the only FrameLayout. The other container fields are ConstraintLayouts, so code
   * that changes their constraints can use them without a cast.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutShopName;

  @NonNull
  public final ConstraintLayout layoutShopPhoto;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView legalInfoTitle;

  @NonNull
  public final ImageView merchantAddressIv;

  @NonNull
  public final RequiredTextView merchantAddressTitle;

  @NonNull
  public final TextView merchantAddressValue;

  @NonNull
  public final TextView merchantInfoTitle;

  @NonNull
  public final EditText merchantShopNameEt;

  @NonNull
  public final RequiredTextView merchantShopNameTitle;

  @NonNull
  public final ImageView merchantTypeIv;

  @NonNull
  public final RequiredTextView merchantTypeTitle;

  @NonNull
  public final TextView merchantTypeValue;

  @NonNull
  public final EditText recommenderFamilyNameEt;

  @NonNull
  public final TextView recommenderFamilyNameTitle;

  @NonNull
  public final EditText recommenderGivenNameEt;

  @NonNull
  public final TextView recommenderGivenNameTitle;

  /**
   * Code can call ScrollView methods on this field to move a field of the long form into view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView shopPhotoCamera;

  @NonNull
  public final ImageView shopPhotoDel;

  @NonNull
  public final ImageView shopPhotoImg;

  @NonNull
  public final TextView shopPhotoTips;

  @NonNull
  public final RequiredTextView shopPhotoTitle;

  @NonNull
  public final TextView shopPhotoUploadTips;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView tipsBack;

  @NonNull
  public final TextView tipsFront;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCredentials;

  @NonNull
  public final RequiredTextView tvCredentialsNum;

  @NonNull
  public final RequiredTextView tvCredentialsTypeTitle;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvDes2;

  @NonNull
  public final TextView tvDes3;

  @NonNull
  public final RequiredTextView uploadCredentialsTitle;

  /**
   * Arguments arrive in the same alphabetical order as the fields. Two views of the same type
   * passed in swapped positions would still compile but wire the wrong view; for example, tipsBack
   * and tipsFront are both TextView.
   */
  protected FragmentMerchantServiceOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView businessLicenseCamera, ImageView businessLicenseDel, ImageView businessLicenseImg,
      TextView businessLicenseTips, RequiredTextView businessLicenseTitle,
      TextView businessLicenseUploadTips, EditText businessNumEt,
      RequiredTextView businessNumTitle, ImageView businessSubTypeIv,
      RequiredTextView businessSubTypeTitle, TextView businessSubTypeValue,
      ImageView businessTypeIv, RequiredTextView businessTypeTitle, TextView businessTypeValue,
      ImageView cameraBack, ImageView cameraFront, CheckBox cbAgreement, ImageView credentialsIv,
      ImageView delBack, ImageView delFront, EditText etCredentialsNum, EditText familyNameEt,
      RequiredTextView familyNameTitle, EditText givenNameEt, RequiredTextView givenNameTitle,
      ImageView imgBack, ImageView imgFront, ImageView imgStep1, ImageView imgStep2,
      ImageView imgStep3, TextView latLngTitle, TextView latLngValue,
      ConstraintLayout layoutAddress, ConstraintLayout layoutAgreement,
      ConstraintLayout layoutBackSide, ConstraintLayout layoutBusinessLicense,
      ConstraintLayout layoutBusinessNum, ConstraintLayout layoutCredentials,
      ConstraintLayout layoutFrontSide, ConstraintLayout layoutMerchantType,
      ConstraintLayout layoutPhoto, ConstraintLayout layoutPhotoBusinessLicense,
      FrameLayout layoutRoot, ConstraintLayout layoutShopName, ConstraintLayout layoutShopPhoto,
      ConstraintLayout layoutTop, TextView legalInfoTitle, ImageView merchantAddressIv,
      RequiredTextView merchantAddressTitle, TextView merchantAddressValue,
      TextView merchantInfoTitle, EditText merchantShopNameEt,
      RequiredTextView merchantShopNameTitle, ImageView merchantTypeIv,
      RequiredTextView merchantTypeTitle, TextView merchantTypeValue,
      EditText recommenderFamilyNameEt, TextView recommenderFamilyNameTitle,
      EditText recommenderGivenNameEt, TextView recommenderGivenNameTitle, ScrollView scrollView,
      ImageView shopPhotoCamera, ImageView shopPhotoDel, ImageView shopPhotoImg,
      TextView shopPhotoTips, RequiredTextView shopPhotoTitle, TextView shopPhotoUploadTips,
      TextView submitTv, TextView tipsBack, TextView tipsFront, TextView tv1, TextView tv2,
      TextView tv3, TextView tvAgreement, TextView tvCredentials,
      RequiredTextView tvCredentialsNum, RequiredTextView tvCredentialsTypeTitle,
      TextView tvDes1, TextView tvDes2, TextView tvDes3,
      RequiredTextView uploadCredentialsTitle) {
    // The superclass call must come first. _localFieldCount tells ViewDataBinding how many
    // observable slots to track for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain reference assignments with no copying or checks, and their order has no
    // effect.
    this.businessLicenseCamera = businessLicenseCamera;
    this.businessLicenseDel = businessLicenseDel;
    this.businessLicenseImg = businessLicenseImg;
    this.businessLicenseTips = businessLicenseTips;
    this.businessLicenseTitle = businessLicenseTitle;
    this.businessLicenseUploadTips = businessLicenseUploadTips;
    this.businessNumEt = businessNumEt;
    this.businessNumTitle = businessNumTitle;
    this.businessSubTypeIv = businessSubTypeIv;
    this.businessSubTypeTitle = businessSubTypeTitle;
    this.businessSubTypeValue = businessSubTypeValue;
    this.businessTypeIv = businessTypeIv;
    this.businessTypeTitle = businessTypeTitle;
    this.businessTypeValue = businessTypeValue;
    this.cameraBack = cameraBack;
    this.cameraFront = cameraFront;
    this.cbAgreement = cbAgreement;
    this.credentialsIv = credentialsIv;
    this.delBack = delBack;
    this.delFront = delFront;
    this.etCredentialsNum = etCredentialsNum;
    this.familyNameEt = familyNameEt;
    this.familyNameTitle = familyNameTitle;
    this.givenNameEt = givenNameEt;
    this.givenNameTitle = givenNameTitle;
    this.imgBack = imgBack;
    this.imgFront = imgFront;
    this.imgStep1 = imgStep1;
    this.imgStep2 = imgStep2;
    this.imgStep3 = imgStep3;
    this.latLngTitle = latLngTitle;
    this.latLngValue = latLngValue;
    this.layoutAddress = layoutAddress;
    this.layoutAgreement = layoutAgreement;
    this.layoutBackSide = layoutBackSide;
    this.layoutBusinessLicense = layoutBusinessLicense;
    this.layoutBusinessNum = layoutBusinessNum;
    this.layoutCredentials = layoutCredentials;
    this.layoutFrontSide = layoutFrontSide;
    this.layoutMerchantType = layoutMerchantType;
    this.layoutPhoto = layoutPhoto;
    this.layoutPhotoBusinessLicense = layoutPhotoBusinessLicense;
    this.layoutRoot = layoutRoot;
    this.layoutShopName = layoutShopName;
    this.layoutShopPhoto = layoutShopPhoto;
    this.layoutTop = layoutTop;
    this.legalInfoTitle = legalInfoTitle;
    this.merchantAddressIv = merchantAddressIv;
    this.merchantAddressTitle = merchantAddressTitle;
    this.merchantAddressValue = merchantAddressValue;
    this.merchantInfoTitle = merchantInfoTitle;
    this.merchantShopNameEt = merchantShopNameEt;
    this.merchantShopNameTitle = merchantShopNameTitle;
    this.merchantTypeIv = merchantTypeIv;
    this.merchantTypeTitle = merchantTypeTitle;
    this.merchantTypeValue = merchantTypeValue;
    this.recommenderFamilyNameEt = recommenderFamilyNameEt;
    this.recommenderFamilyNameTitle = recommenderFamilyNameTitle;
    this.recommenderGivenNameEt = recommenderGivenNameEt;
    this.recommenderGivenNameTitle = recommenderGivenNameTitle;
    this.scrollView = scrollView;
    this.shopPhotoCamera = shopPhotoCamera;
    this.shopPhotoDel = shopPhotoDel;
    this.shopPhotoImg = shopPhotoImg;
    this.shopPhotoTips = shopPhotoTips;
    this.shopPhotoTitle = shopPhotoTitle;
    this.shopPhotoUploadTips = shopPhotoUploadTips;
    this.submitTv = submitTv;
    this.tipsBack = tipsBack;
    this.tipsFront = tipsFront;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAgreement = tvAgreement;
    this.tvCredentials = tvCredentials;
    this.tvCredentialsNum = tvCredentialsNum;
    this.tvCredentialsTypeTitle = tvCredentialsTypeTitle;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvDes3 = tvDes3;
    this.uploadCredentialsTitle = uploadCredentialsTitle;
  }

  /**
   * Use this form when the default component is wanted. It delegates to the four-argument
   * overload, so both produce the same tree.
   */
  @NonNull
  public static FragmentMerchantServiceOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was last set through
    // DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because it takes an explicit component. Callers are steered to the overloads that
   * fill it in.
   */
  @Deprecated
  @NonNull
  public static FragmentMerchantServiceOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters for the new tree, and with attachToRoot true the tree is
    // also added to root. The binding returned is for the inflated layout.
    return ViewDataBinding.<FragmentMerchantServiceOpenBinding>inflateInternal(inflater, R.layout.fragment_merchant_service_open, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMerchantServiceOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the two-argument deprecated overload, not the four-argument one, so no
    // parent is involved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMerchantServiceOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false creates the tree detached, so a parent's layout parameters are
    // applied only when the caller adds the tree somewhere.
    return ViewDataBinding.<FragmentMerchantServiceOpenBinding>inflateInternal(inflater, R.layout.fragment_merchant_service_open, null, false, component);
  }

  /**
   * Wraps an existing tree without inflating anything. The view must be the root of a
   * fragment_merchant_service_open tree.
   */
  public static FragmentMerchantServiceOpenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the deprecated explicit-component variant of bind. The one-argument form passes the
   * default component here.
   */
  @Deprecated
  public static FragmentMerchantServiceOpenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding built for fragment_merchant_service_open is this type. A view
    // inflated from another layout would not give one.
    return (FragmentMerchantServiceOpenBinding)bind(component, view, R.layout.fragment_merchant_service_open);
  }
}
