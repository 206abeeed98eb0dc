/*
 * Typed holder for the mine_fragment_sp layout, exposing 15 of its views as final fields. Every
 * field here also appears in MineFragmentSBinding with the same name and type, but the two classes
 * share no common type, so code using one cannot take the other. Instances come only from the
 * static inflate and bind methods, which pass R.layout.mine_fragment_sp to ViewDataBinding.
 * MineFragmentSpBindingImpl then maps the view tree and calls the protected constructor.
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

import com.chaos.module_common_business.cms.view.CMSPluginView;
import com.chaos.module_supper.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class MineFragmentSpBinding extends ViewDataBinding {
  @NonNull
  public final TextView account;

  @NonNull
  public final TextView accountCount;

  @NonNull
  public final TextView accountLevel;

  /**
   * A ConstraintLayout container, not a leaf widget.
   */
  @NonNull
  public final ConstraintLayout accountLevelBg;

  @NonNull
  public final ImageView accountLevelIcon;

  @NonNull
  public final TextView accountSignIn;

  @NonNull
  public final ConstraintLayout avatorLayout;

  /**
   * A CMSPluginView from the shared business module, held like the platform widgets.
   */
  @NonNull
  public final CMSPluginView cmsPluginV;

  /**
   * RoundedImageView extends ImageView, so ImageView calls apply to it.
   */
  @NonNull
  public final RoundedImageView head;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final ImageView igvRead;

  @NonNull
  public final ImageView msg;

  @NonNull
  public final ImageView right;

  @NonNull
  public final ImageView set;

  /**
   * Typed as plain View, so only generic View operations such as visibility are available without
   * a cast.
   */
  @NonNull
  public final View unreadNum;

  /**
   * Parameters are in alphabetical order of field name, and MineFragmentSpBindingImpl must cast in
   * the same order. For example, igvRead, msg, right and set are four ImageViews in a row, so
   * swapping any two would compile and misroute them.
   */
  protected MineFragmentSpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView account, TextView accountCount, TextView accountLevel,
      ConstraintLayout accountLevelBg, ImageView accountLevelIcon, TextView accountSignIn,
      ConstraintLayout avatorLayout, CMSPluginView cmsPluginV, RoundedImageView head,
      ConstraintLayout headLayout, ImageView igvRead, ImageView msg, ImageView right, ImageView set,
      View unreadNum) {
    // The Impl passes 0, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.accountCount = accountCount;
    this.accountLevel = accountLevel;
    this.accountLevelBg = accountLevelBg;
    this.accountLevelIcon = accountLevelIcon;
    this.accountSignIn = accountSignIn;
    this.avatorLayout = avatorLayout;
    this.cmsPluginV = cmsPluginV;
    this.head = head;
    this.headLayout = headLayout;
    this.igvRead = igvRead;
    this.msg = msg;
    this.right = right;
    this.set = set;
    this.unreadNum = unreadNum;
  }

  @NonNull
  public static MineFragmentSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates mine_fragment_sp into root, attaching only when attachToRoot is
    // true, and returns the matching binding.
    return ViewDataBinding.<MineFragmentSpBinding>inflateInternal(inflater, R.layout.mine_fragment_sp, root, attachToRoot, component);
  }

  @NonNull
  public static MineFragmentSpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentSpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the hierarchy detached, with no parent whose layout params could apply.
    return ViewDataBinding.<MineFragmentSpBinding>inflateInternal(inflater, R.layout.mine_fragment_sp, null, false, component);
  }

  public static MineFragmentSpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentSpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from mine_fragment_sp for the cast to hold.
    return (MineFragmentSpBinding)bind(component, view, R.layout.mine_fragment_sp);
  }
}
