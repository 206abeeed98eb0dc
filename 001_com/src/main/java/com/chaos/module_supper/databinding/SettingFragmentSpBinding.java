/*
 * Declares the data-binding base for the setting_fragment_sp layout, exposing 36 of its views as
 * final public fields: 13 ConstraintLayouts, 20 TextViews, one ImageView and two plain Views. The
 * constructor takes the views positionally, after the component, root and local field count. The
 * static inflate and bind overloads route through ViewDataBinding with this layout id, using
 * DataBindingUtil's default component unless one is passed. The class is abstract, so a concrete
 * subclass must resolve the views and pass them in.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_supper.R;

/**
 * Instances come only from subclasses, reached through the inflate and bind helpers below.
 */
public abstract class SettingFragmentSpBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order by name, the same order in which the constructor
   * takes them.
   */
  @NonNull
  public final ConstraintLayout cancellationLayout;

  @NonNull
  public final TextView cancellationTv;

  @NonNull
  public final TextView clearCache;

  @NonNull
  public final ConstraintLayout clearCacheLayout;

  @NonNull
  public final TextView clearCacheTv;

  @NonNull
  public final ConstraintLayout coolcashConditionsLayout;

  @NonNull
  public final TextView coolcashConditionsTv;

  @NonNull
  public final ConstraintLayout coolcashOtcLayout;

  @NonNull
  public final TextView coolcashOtcTv;

  @NonNull
  public final ImageView igvRecommend;

  @NonNull
  public final TextView legalPolic;

  @NonNull
  public final ConstraintLayout legalPolicLayout;

  @NonNull
  public final TextView legalPolicTv;

  @NonNull
  public final TextView legalPolicUser;

  @NonNull
  public final ConstraintLayout legalPolicUserLayout;

  @NonNull
  public final TextView legalPolicUserTv;

  /**
   * line and shadow are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView logPsw;

  @NonNull
  public final ConstraintLayout logPswLayout;

  @NonNull
  public final TextView logPswTv;

  @NonNull
  public final TextView msgNofi;

  @NonNull
  public final TextView msgNofiTv;

  @NonNull
  public final ConstraintLayout msgNotifactionLayout;

  @NonNull
  public final TextView msgNotifyTag;

  @NonNull
  public final TextView myInfo;

  @NonNull
  public final ConstraintLayout myInfoLayout;

  @NonNull
  public final TextView myInfoTv;

  @NonNull
  public final ConstraintLayout phonecallLayout;

  @NonNull
  public final TextView phonecallTv;

  @NonNull
  public final ConstraintLayout pswManagerCl;

  @NonNull
  public final ConstraintLayout recommendLayout;

  @NonNull
  public final TextView recommendTv;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView signOut;

  @NonNull
  public final TextView version;

  @NonNull
  public final ConstraintLayout versionCl;

  /**
   * Twenty parameters share the TextView type and thirteen share ConstraintLayout, so swapping two
   * of the same type still compiles but binds the wrong view. Keep the parameter order matching
   * the field list.
   */
  protected SettingFragmentSpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cancellationLayout, TextView cancellationTv, TextView clearCache,
      ConstraintLayout clearCacheLayout, TextView clearCacheTv,
      ConstraintLayout coolcashConditionsLayout, TextView coolcashConditionsTv,
      ConstraintLayout coolcashOtcLayout, TextView coolcashOtcTv, ImageView igvRecommend,
      TextView legalPolic, ConstraintLayout legalPolicLayout, TextView legalPolicTv,
      TextView legalPolicUser, ConstraintLayout legalPolicUserLayout, TextView legalPolicUserTv,
      View line, TextView logPsw, ConstraintLayout logPswLayout, TextView logPswTv, TextView msgNofi,
      TextView msgNofiTv, ConstraintLayout msgNotifactionLayout, TextView msgNotifyTag,
      TextView myInfo, ConstraintLayout myInfoLayout, TextView myInfoTv,
      ConstraintLayout phonecallLayout, TextView phonecallTv, ConstraintLayout pswManagerCl,
      ConstraintLayout recommendLayout, TextView recommendTv, View shadow, TextView signOut,
      TextView version, ConstraintLayout versionCl) {
    // _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancellationLayout = cancellationLayout;
    this.cancellationTv = cancellationTv;
    this.clearCache = clearCache;
    this.clearCacheLayout = clearCacheLayout;
    this.clearCacheTv = clearCacheTv;
    this.coolcashConditionsLayout = coolcashConditionsLayout;
    this.coolcashConditionsTv = coolcashConditionsTv;
    this.coolcashOtcLayout = coolcashOtcLayout;
    this.coolcashOtcTv = coolcashOtcTv;
    this.igvRecommend = igvRecommend;
    this.legalPolic = legalPolic;
    this.legalPolicLayout = legalPolicLayout;
    this.legalPolicTv = legalPolicTv;
    this.legalPolicUser = legalPolicUser;
    this.legalPolicUserLayout = legalPolicUserLayout;
    this.legalPolicUserTv = legalPolicUserTv;
    this.line = line;
    this.logPsw = logPsw;
    this.logPswLayout = logPswLayout;
    this.logPswTv = logPswTv;
    this.msgNofi = msgNofi;
    this.msgNofiTv = msgNofiTv;
    this.msgNotifactionLayout = msgNotifactionLayout;
    this.msgNotifyTag = msgNotifyTag;
    this.myInfo = myInfo;
    this.myInfoLayout = myInfoLayout;
    this.myInfoTv = myInfoTv;
    this.phonecallLayout = phonecallLayout;
    this.phonecallTv = phonecallTv;
    this.pswManagerCl = pswManagerCl;
    this.recommendLayout = recommendLayout;
    this.recommendTv = recommendTv;
    this.shadow = shadow;
    this.signOut = signOut;
    this.version = version;
    this.versionCl = versionCl;
  }

  @NonNull
  public static SettingFragmentSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingFragmentSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes an explicit component; a null root means inflation attaches
    // nothing.
    return ViewDataBinding.<SettingFragmentSpBinding>inflateInternal(inflater, R.layout.setting_fragment_sp, root, attachToRoot, component);
  }

  @NonNull
  public static SettingFragmentSpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingFragmentSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached.
    return ViewDataBinding.<SettingFragmentSpBinding>inflateInternal(inflater, R.layout.setting_fragment_sp, null, false, component);
  }

  public static SettingFragmentSpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingFragmentSpBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on an existing view of this layout instead of inflating; the cast expects the binding
    // created for setting_fragment_sp.
    return (SettingFragmentSpBinding)bind(component, view, R.layout.setting_fragment_sp);
  }
}
