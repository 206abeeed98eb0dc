/*
 * Typed holder for the mine_fragment_s layout, giving callers final references to 36 of its views
 * so they can be read and changed without lookups. Callers get instances only through the static
 * inflate and bind methods, which pass R.layout.mine_fragment_s to ViewDataBinding and get back
 * the MineFragmentSBindingImpl subclass. That subclass maps the view tree once and passes every
 * view into the protected constructor. The non-deprecated overloads supply DataBindingUtil's
 * default component and forward to the deprecated ones.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.cms.view.CMSPluginView;
import com.chaos.module_supper.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class MineFragmentSBinding extends ViewDataBinding {
  @NonNull
  public final TextView account;

  @NonNull
  public final TextView accountCount;

  @NonNull
  public final TextView accountLevel;

  /**
   * Typed as a ConstraintLayout container rather than a widget, so callers reach its children
   * through their own fields.
   */
  @NonNull
  public final ConstraintLayout accountLevelBg;

  @NonNull
  public final ImageView accountLevelIcon;

  @NonNull
  public final TextView accountSignIn;

  @NonNull
  public final TextView appSuggestion;

  @NonNull
  public final ConstraintLayout avatorLayout;

  @NonNull
  public final TextView cashCoupon;

  /**
   * A CMSPluginView from the shared business module, held with the same final, non-null contract
   * as the platform widgets.
   */
  @NonNull
  public final CMSPluginView cmsPluginV;

  @NonNull
  public final ConstraintLayout couponLayout;

  @NonNull
  public final TextView couponTitle;

  /**
   * RoundedImageView extends ImageView, so the usual ImageView calls work on it directly.
   */
  @NonNull
  public final RoundedImageView head;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final TextView helpCenter;

  @NonNull
  public final ImageView igvRead;

  @NonNull
  public final ConstraintLayout inviteLayout;

  @NonNull
  public final TextView language;

  @NonNull
  public final ConstraintLayout languageLayout;

  @NonNull
  public final TextView languageTv;

  /**
   * Typed as plain View, so only generic View operations such as visibility or background are
   * available without a cast; line4, line5 and unreadNum are the same.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  /**
   * Held as a LinearLayout container.
   */
  @NonNull
  public final LinearLayout llApplloData;

  @NonNull
  public final ImageView msg;

  @NonNull
  public final TextView myInviteTitle;

  @NonNull
  public final ImageView right;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final ImageView set;

  @NonNull
  public final TextView shippingAddress;

  /**
   * The ScrollView itself; views placed inside it are still exposed as separate fields here.
   */
  @NonNull
  public final ScrollView slLayout;

  @NonNull
  public final View unreadNum;

  @NonNull
  public final TextView version;

  @NonNull
  public final ConstraintLayout versionLayout;

  @NonNull
  public final TextView versionTv;

  @NonNull
  public final TextView walletTv;

  /**
   * Parameters follow alphabetical order of the field names, and MineFragmentSBindingImpl passes
   * its casts in exactly this order. Swapping two arguments of the same type, for example two
   * TextViews, would still compile but wire the wrong view to a field.
   */
  protected MineFragmentSBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView account, TextView accountCount, TextView accountLevel,
      ConstraintLayout accountLevelBg, ImageView accountLevelIcon, TextView accountSignIn,
      TextView appSuggestion, ConstraintLayout avatorLayout, TextView cashCoupon,
      CMSPluginView cmsPluginV, ConstraintLayout couponLayout, TextView couponTitle,
      RoundedImageView head, ConstraintLayout headLayout, TextView helpCenter, ImageView igvRead,
      ConstraintLayout inviteLayout, TextView language, ConstraintLayout languageLayout,
      TextView languageTv, View line2, View line4, View line5, LinearLayout llApplloData,
      ImageView msg, TextView myInviteTitle, ImageView right, ImageView scan, ImageView set,
      TextView shippingAddress, ScrollView slLayout, View unreadNum, TextView version,
      ConstraintLayout versionLayout, TextView versionTv, TextView walletTv) {
    // The Impl passes 0 here, so the base class tracks no observable fields for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.accountCount = accountCount;
    this.accountLevel = accountLevel;
    this.accountLevelBg = accountLevelBg;
    this.accountLevelIcon = accountLevelIcon;
    this.accountSignIn = accountSignIn;
    this.appSuggestion = appSuggestion;
    this.avatorLayout = avatorLayout;
    this.cashCoupon = cashCoupon;
    this.cmsPluginV = cmsPluginV;
    this.couponLayout = couponLayout;
    this.couponTitle = couponTitle;
    this.head = head;
    this.headLayout = headLayout;
    this.helpCenter = helpCenter;
    this.igvRead = igvRead;
    this.inviteLayout = inviteLayout;
    this.language = language;
    this.languageLayout = languageLayout;
    this.languageTv = languageTv;
    this.line2 = line2;
    this.line4 = line4;
    this.line5 = line5;
    this.llApplloData = llApplloData;
    this.msg = msg;
    this.myInviteTitle = myInviteTitle;
    this.right = right;
    this.scan = scan;
    this.set = set;
    this.shippingAddress = shippingAddress;
    this.slLayout = slLayout;
    this.unreadNum = unreadNum;
    this.version = version;
    this.versionLayout = versionLayout;
    this.versionTv = versionTv;
    this.walletTv = walletTv;
  }

  @NonNull
  public static MineFragmentSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which the deprecated overload otherwise
    // expects the caller to pass.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates mine_fragment_s into root (attaching only if attachToRoot is true)
    // and returns the binding created for that layout.
    return ViewDataBinding.<MineFragmentSBinding>inflateInternal(inflater, R.layout.mine_fragment_s, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the view hierarchy is created detached; container layout
    // params apply only once a caller adds the root somewhere.
    return ViewDataBinding.<MineFragmentSBinding>inflateInternal(inflater, R.layout.mine_fragment_s, null, false, component);
  }

  public static MineFragmentSBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentSBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from mine_fragment_s; the cast assumes the binding produced for that
    // layout id is of this type.
    return (MineFragmentSBinding)bind(component, view, R.layout.mine_fragment_s);
  }
}
