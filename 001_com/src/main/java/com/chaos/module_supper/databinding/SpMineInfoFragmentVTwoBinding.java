/*
 * Holds typed references to 43 views of the sp_mine_info_fragment_v_two layout: 11
 * ConstraintLayouts, 6 ImageViews and 26 TextViews. Callers get an instance only through the
 * static inflate and bind methods. These pass this layout's id to ViewDataBinding and return a
 * concrete subclass, whose constructor assigns every final field once. The class declares no
 * variables and no binding logic of its own.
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

public abstract class SpMineInfoFragmentVTwoBinding extends ViewDataBinding {
  /**
   * Each cl field is a ConstraintLayout. No cl field is paired with the tvFbAccount views.
   */
  @NonNull
  public final ConstraintLayout clBrithday;

  @NonNull
  public final ConstraintLayout clContact;

  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final ConstraintLayout clGender;

  @NonNull
  public final ConstraintLayout clGoogle;

  @NonNull
  public final ConstraintLayout clJob;

  @NonNull
  public final ConstraintLayout clMockLocation;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clStudy;

  @NonNull
  public final ConstraintLayout clTelegram;

  @NonNull
  public final ConstraintLayout clWechat;

  /**
   * The ImageView fields start here. tvPhoneGo and tvTgGo further down are also ImageView despite
   * their prefix, so casting them to TextView would fail at run time.
   */
  @NonNull
  public final ImageView igvCopyAccount;

  @NonNull
  public final ImageView igvEmailGo;

  @NonNull
  public final ImageView igvHead;

  @NonNull
  public final ImageView igvHeadIcon;

  /**
   * Most TextViews come in pairs, such as tvBrithday with tvBrithdaySet or an Account view with
   * its AccountBind view. tvAccount and tvNickname stand alone.
   */
  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBrithday;

  @NonNull
  public final TextView tvBrithdaySet;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContactSet;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailSet;

  @NonNull
  public final TextView tvFbAccount;

  @NonNull
  public final TextView tvFbAccountBind;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderSet;

  @NonNull
  public final TextView tvGoogleAccount;

  @NonNull
  public final TextView tvGoogleAccountBind;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvJobSet;

  @NonNull
  public final TextView tvMockLocation;

  @NonNull
  public final TextView tvMockLocationSet;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  /**
   * This is an ImageView, not a TextView. Its declared type must stay in step with the constructor
   * parameter and with the view in the layout.
   */
  @NonNull
  public final ImageView tvPhoneGo;

  @NonNull
  public final TextView tvPhoneSet;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvStudySet;

  @NonNull
  public final TextView tvTelegramAccount;

  @NonNull
  public final TextView tvTelegramAccountBind;

  @NonNull
  public final ImageView tvTgGo;

  @NonNull
  public final TextView tvWechatAccount;

  @NonNull
  public final TextView tvWechatAccountBind;

  /**
   * Arguments bind by position across 43 parameters, most of them TextView. A subclass that swaps
   * two arguments of the same type still compiles and silently wires the wrong view. The order
   * here is alphabetical by field name, and the subclass must follow it.
   */
  protected SpMineInfoFragmentVTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBrithday, ConstraintLayout clContact,
      ConstraintLayout clEmail, ConstraintLayout clGender, ConstraintLayout clGoogle,
      ConstraintLayout clJob, ConstraintLayout clMockLocation, ConstraintLayout clPhone,
      ConstraintLayout clStudy, ConstraintLayout clTelegram, ConstraintLayout clWechat,
      ImageView igvCopyAccount, ImageView igvEmailGo, ImageView igvHead, ImageView igvHeadIcon,
      TextView tvAccount, TextView tvBrithday, TextView tvBrithdaySet, TextView tvContact,
      TextView tvContactSet, TextView tvEmail, TextView tvEmailSet, TextView tvFbAccount,
      TextView tvFbAccountBind, TextView tvGender, TextView tvGenderSet, TextView tvGoogleAccount,
      TextView tvGoogleAccountBind, TextView tvJob, TextView tvJobSet, TextView tvMockLocation,
      TextView tvMockLocationSet, TextView tvNickname, TextView tvPhone, ImageView tvPhoneGo,
      TextView tvPhoneSet, TextView tvStudy, TextView tvStudySet, TextView tvTelegramAccount,
      TextView tvTelegramAccountBind, ImageView tvTgGo, TextView tvWechatAccount,
      TextView tvWechatAccountBind) {
    // Values are stored without null checks, so the NonNull marks hold only if every view exists
    // in the inflated layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBrithday = clBrithday;
    this.clContact = clContact;
    this.clEmail = clEmail;
    this.clGender = clGender;
    this.clGoogle = clGoogle;
    this.clJob = clJob;
    this.clMockLocation = clMockLocation;
    this.clPhone = clPhone;
    this.clStudy = clStudy;
    this.clTelegram = clTelegram;
    this.clWechat = clWechat;
    this.igvCopyAccount = igvCopyAccount;
    this.igvEmailGo = igvEmailGo;
    this.igvHead = igvHead;
    this.igvHeadIcon = igvHeadIcon;
    this.tvAccount = tvAccount;
    this.tvBrithday = tvBrithday;
    this.tvBrithdaySet = tvBrithdaySet;
    this.tvContact = tvContact;
    this.tvContactSet = tvContactSet;
    this.tvEmail = tvEmail;
    this.tvEmailSet = tvEmailSet;
    this.tvFbAccount = tvFbAccount;
    this.tvFbAccountBind = tvFbAccountBind;
    this.tvGender = tvGender;
    this.tvGenderSet = tvGenderSet;
    this.tvGoogleAccount = tvGoogleAccount;
    this.tvGoogleAccountBind = tvGoogleAccountBind;
    this.tvJob = tvJob;
    this.tvJobSet = tvJobSet;
    this.tvMockLocation = tvMockLocation;
    this.tvMockLocationSet = tvMockLocationSet;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvPhoneGo = tvPhoneGo;
    this.tvPhoneSet = tvPhoneSet;
    this.tvStudy = tvStudy;
    this.tvStudySet = tvStudySet;
    this.tvTelegramAccount = tvTelegramAccount;
    this.tvTelegramAccountBind = tvTelegramAccountBind;
    this.tvTgGo = tvTgGo;
    this.tvWechatAccount = tvWechatAccount;
    this.tvWechatAccountBind = tvWechatAccountBind;
  }

  @NonNull
  public static SpMineInfoFragmentVTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root still lends layout params to the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpMineInfoFragmentVTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that accepts an explicit component object. The three-argument overload
    // above forwards here.
    return ViewDataBinding.<SpMineInfoFragmentVTwoBinding>inflateInternal(inflater, R.layout.sp_mine_info_fragment_v_two, root, attachToRoot, component);
  }

  @NonNull
  public static SpMineInfoFragmentVTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root view gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpMineInfoFragmentVTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpMineInfoFragmentVTwoBinding>inflateInternal(inflater, R.layout.sp_mine_info_fragment_v_two, null, false, component);
  }

  public static SpMineInfoFragmentVTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpMineInfoFragmentVTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of sp_mine_info_fragment_v_two. The cast relies on the library
    // mapping that layout id to this class.
    return (SpMineInfoFragmentVTwoBinding)bind(component, view, R.layout.sp_mine_info_fragment_v_two);
  }
}
