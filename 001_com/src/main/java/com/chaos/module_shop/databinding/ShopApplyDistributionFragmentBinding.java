/*
 * Holds typed, non-null references to the views of the shop_apply_distribution_fragment layout. It
 * offers the same inflate and bind entry points as the other bindings in this package, all
 * resolving to R.layout.shop_apply_distribution_fragment through ViewDataBinding. Field names come
 * from the layout's view ids, so names such as appleyDistributionFail, applyDistrbutionAgreement,
 * selectInfoFome and tvQusestion must be used exactly as they stand. The protected constructor
 * assigns every view by position, so the subclass that finds the views must pass them in the
 * declared parameter order. Besides platform widgets, the layout contains a Banner, a
 * MagicIndicator and the module's KeyboardLayout.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_shop.R;
import com.chaos.module_shop.common.view.KeyboardLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ShopApplyDistributionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView appleyDistributionFail;

  /**
   * This is a CheckBox, so its state is read with isChecked and changed with setChecked or a
   * change listener, not through its text.
   */
  @NonNull
  public final CheckBox applyDistrbutionAgreement;

  @NonNull
  public final TextView applyDistrbutionAgreementContent;

  /**
   * Typed as the Banner widget from com.youth.banner, so callers use that library's API on it
   * directly, without a cast.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout bannerLayout;

  /**
   * clear, clearName, facebookClear and wechatClear are plain ImageViews; any behaviour they have
   * comes from listeners set outside this class.
   */
  @NonNull
  public final ImageView clear;

  @NonNull
  public final ImageView clearName;

  /**
   * contactFacebook, contactName, contactSurname, contactWechat, etChannel, etCustomerChannel,
   * etCustomerGroups, etOtherChannel and phone are EditTexts. Their input is read through getText,
   * which returns an Editable rather than a String.
   */
  @NonNull
  public final EditText contactFacebook;

  @NonNull
  public final TextView contactFacebookTitle;

  @NonNull
  public final TextView contactInfo;

  @NonNull
  public final EditText contactName;

  @NonNull
  public final TextView contactNameTitle;

  @NonNull
  public final EditText contactSurname;

  @NonNull
  public final EditText contactWechat;

  @NonNull
  public final TextView contactWechatTitle;

  @NonNull
  public final TextView customerChannel;

  @NonNull
  public final TextView customerGroups;

  @NonNull
  public final EditText etChannel;

  @NonNull
  public final EditText etCustomerChannel;

  @NonNull
  public final EditText etCustomerGroups;

  @NonNull
  public final EditText etOtherChannel;

  @NonNull
  public final ImageView facebookClear;

  @NonNull
  public final ImageView icApplyDistributionFail;

  @NonNull
  public final TextView infoFrom;

  @NonNull
  public final ConstraintLayout inputFacebookLayout;

  @NonNull
  public final ConstraintLayout inputNameLayout;

  @NonNull
  public final ConstraintLayout inputPhoneLayout;

  @NonNull
  public final ConstraintLayout inputWechatLayout;

  @NonNull
  public final ImageView ivChannel;

  /**
   * Typed as the module's own KeyboardLayout rather than a platform class.
   */
  @NonNull
  public final KeyboardLayout keyBoardLayout;

  @NonNull
  public final TextView keyHeight;

  @NonNull
  public final ConstraintLayout layApplyDistrbutionAgreement;

  /**
   * This is the only RelativeLayout among the container fields; the others are ConstraintLayouts,
   * so LayoutParams built for one kind do not fit the other.
   */
  @NonNull
  public final RelativeLayout layoutIncompleteInformation;

  @NonNull
  public final ConstraintLayout layoutSelectChannel;

  @NonNull
  public final ConstraintLayout layoutSelectCustomerChannel;

  @NonNull
  public final ConstraintLayout layoutSelectCustomerGroups;

  /**
   * lineView, lineViewOne, prefixLine and prefixLineOne are typed only as View, so just the View
   * API is available on them without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View lineViewOne;

  /**
   * Typed as MagicIndicator from the net.lucode.hackware library, so it needs that library's
   * navigator set on it before it shows anything.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Kept as a NestedScrollView so callers can scroll it directly, for example with smoothScrollTo.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final EditText phone;

  @NonNull
  public final ConstraintLayout phoneLayout;

  /**
   * This RecyclerView shows nothing until an adapter and a layout manager are assigned to it.
   */
  @NonNull
  public final RecyclerView picRecycle;

  @NonNull
  public final TextView prefixBtn;

  @NonNull
  public final View prefixLine;

  @NonNull
  public final View prefixLineOne;

  /**
   * red1 to red5 are separate TextViews with no shared container field, so code that changes them
   * together must touch each one.
   */
  @NonNull
  public final TextView red1;

  @NonNull
  public final TextView red2;

  @NonNull
  public final TextView red3;

  @NonNull
  public final TextView red4;

  @NonNull
  public final TextView red5;

  @NonNull
  public final ConstraintLayout selectCustomerChannel;

  @NonNull
  public final ConstraintLayout selectCustomerGroups;

  @NonNull
  public final ConstraintLayout selectInfoFome;

  @NonNull
  public final ConstraintLayout selectStorePicture;

  @NonNull
  public final TextView socialAccountTip;

  @NonNull
  public final TextView socialAccountTitle;

  @NonNull
  public final TextView submitAppleyDistrbution;

  @NonNull
  public final TextView tvBaseInfoTitle;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvQusestion;

  @NonNull
  public final TextView tvStorePicture;

  @NonNull
  public final ImageView wechatClear;

  /**
   * The parameter list mirrors the field list. Swapping two arguments of the same type still
   * compiles but binds the wrong view, for example passing red2 where red1 is expected.
   */
  protected ShopApplyDistributionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView appleyDistributionFail, CheckBox applyDistrbutionAgreement,
      TextView applyDistrbutionAgreementContent, Banner banner, ConstraintLayout bannerLayout,
      ImageView clear, ImageView clearName, EditText contactFacebook,
      TextView contactFacebookTitle, TextView contactInfo, EditText contactName,
      TextView contactNameTitle, EditText contactSurname, EditText contactWechat,
      TextView contactWechatTitle, TextView customerChannel, TextView customerGroups,
      EditText etChannel, EditText etCustomerChannel, EditText etCustomerGroups,
      EditText etOtherChannel, ImageView facebookClear, ImageView icApplyDistributionFail,
      TextView infoFrom, ConstraintLayout inputFacebookLayout,
      ConstraintLayout inputNameLayout, ConstraintLayout inputPhoneLayout,
      ConstraintLayout inputWechatLayout, ImageView ivChannel, KeyboardLayout keyBoardLayout,
      TextView keyHeight, ConstraintLayout layApplyDistrbutionAgreement,
      RelativeLayout layoutIncompleteInformation, ConstraintLayout layoutSelectChannel,
      ConstraintLayout layoutSelectCustomerChannel, ConstraintLayout layoutSelectCustomerGroups,
      View lineView, View lineViewOne, MagicIndicator magicIndicator,
      NestedScrollView nestedScrollView, EditText phone, ConstraintLayout phoneLayout,
      RecyclerView picRecycle, TextView prefixBtn, View prefixLine, View prefixLineOne,
      TextView red1, TextView red2, TextView red3, TextView red4, TextView red5,
      ConstraintLayout selectCustomerChannel, ConstraintLayout selectCustomerGroups,
      ConstraintLayout selectInfoFome, ConstraintLayout selectStorePicture,
      TextView socialAccountTip, TextView socialAccountTitle, TextView submitAppleyDistrbution,
      TextView tvBaseInfoTitle, TextView tvCall, TextView tvQusestion, TextView tvStorePicture,
      ImageView wechatClear) {
    // _localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.appleyDistributionFail = appleyDistributionFail;
    this.applyDistrbutionAgreement = applyDistrbutionAgreement;
    this.applyDistrbutionAgreementContent = applyDistrbutionAgreementContent;
    this.banner = banner;
    this.bannerLayout = bannerLayout;
    this.clear = clear;
    this.clearName = clearName;
    this.contactFacebook = contactFacebook;
    this.contactFacebookTitle = contactFacebookTitle;
    this.contactInfo = contactInfo;
    this.contactName = contactName;
    this.contactNameTitle = contactNameTitle;
    this.contactSurname = contactSurname;
    this.contactWechat = contactWechat;
    this.contactWechatTitle = contactWechatTitle;
    this.customerChannel = customerChannel;
    this.customerGroups = customerGroups;
    this.etChannel = etChannel;
    this.etCustomerChannel = etCustomerChannel;
    this.etCustomerGroups = etCustomerGroups;
    this.etOtherChannel = etOtherChannel;
    this.facebookClear = facebookClear;
    this.icApplyDistributionFail = icApplyDistributionFail;
    this.infoFrom = infoFrom;
    this.inputFacebookLayout = inputFacebookLayout;
    this.inputNameLayout = inputNameLayout;
    this.inputPhoneLayout = inputPhoneLayout;
    this.inputWechatLayout = inputWechatLayout;
    this.ivChannel = ivChannel;
    this.keyBoardLayout = keyBoardLayout;
    this.keyHeight = keyHeight;
    this.layApplyDistrbutionAgreement = layApplyDistrbutionAgreement;
    this.layoutIncompleteInformation = layoutIncompleteInformation;
    this.layoutSelectChannel = layoutSelectChannel;
    this.layoutSelectCustomerChannel = layoutSelectCustomerChannel;
    this.layoutSelectCustomerGroups = layoutSelectCustomerGroups;
    this.lineView = lineView;
    this.lineViewOne = lineViewOne;
    this.magicIndicator = magicIndicator;
    this.nestedScrollView = nestedScrollView;
    this.phone = phone;
    this.phoneLayout = phoneLayout;
    this.picRecycle = picRecycle;
    this.prefixBtn = prefixBtn;
    this.prefixLine = prefixLine;
    this.prefixLineOne = prefixLineOne;
    this.red1 = red1;
    this.red2 = red2;
    this.red3 = red3;
    this.red4 = red4;
    this.red5 = red5;
    this.selectCustomerChannel = selectCustomerChannel;
    this.selectCustomerGroups = selectCustomerGroups;
    this.selectInfoFome = selectInfoFome;
    this.selectStorePicture = selectStorePicture;
    this.socialAccountTip = socialAccountTip;
    this.socialAccountTitle = socialAccountTitle;
    this.submitAppleyDistrbution = submitAppleyDistrbution;
    this.tvBaseInfoTitle = tvBaseInfoTitle;
    this.tvCall = tvCall;
    this.tvQusestion = tvQusestion;
    this.tvStorePicture = tvStorePicture;
    this.wechatClear = wechatClear;
  }

  @NonNull
  public static ShopApplyDistributionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, which may be
    // null. When attachToRoot is true, root must not be null because the inflated tree is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopApplyDistributionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step, so the returned object is the
    // concrete subclass tied to this layout id.
    return ViewDataBinding.<ShopApplyDistributionFragmentBinding>inflateInternal(inflater, R.layout.shop_apply_distribution_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ShopApplyDistributionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopApplyDistributionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the root detached, so the caller must add it to a parent or
    // return it, for example from a fragment's onCreateView.
    return ViewDataBinding.<ShopApplyDistributionFragmentBinding>inflateInternal(inflater, R.layout.shop_apply_distribution_fragment, null, false, component);
  }

  public static ShopApplyDistributionFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from shop_apply_distribution_fragment, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopApplyDistributionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type for any layout
    // id.
    return (ShopApplyDistributionFragmentBinding)bind(component, view, R.layout.shop_apply_distribution_fragment);
  }
}
