/*
 * Wraps the fragment_edit_recevier_info_wechat layout in a typed object holding thirty public
 * final view fields, with static factories that inflate or bind that layout through the Data
 * Binding library. Its fields and constructor match those of FragmentEditRecevierInfoBinding name
 * for name, so the wechat layout has to provide views of the same types under the same ids. The
 * two classes share no type other than ViewDataBinding, so code cannot use one where the other is
 * expected. Every factory passes the wechat layout id to the library, which returns the subclass
 * registered for it.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.chaos.module_coolcash.common.view.InternationalTransferInfoInputView;

public abstract class FragmentEditRecevierInfoWechatBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbRead;

  @NonNull
  public final ImageView ivReceiverHint;

  @NonNull
  public final ConstraintLayout layoutAccountInfo;

  /**
   * This is one of fifteen InternationalTransferInfoInputView fields. They all use one custom
   * input type, so each exposes the same API however the layout labels it.
   */
  @NonNull
  public final InternationalTransferInfoInputView layoutAddress;

  @NonNull
  public final InternationalTransferInfoInputView layoutBirthDate;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final InternationalTransferInfoInputView layoutCity;

  @NonNull
  public final InternationalTransferInfoInputView layoutEmail;

  @NonNull
  public final InternationalTransferInfoInputView layoutFirstName;

  @NonNull
  public final InternationalTransferInfoInputView layoutFullName;

  @NonNull
  public final InternationalTransferInfoInputView layoutIdCode;

  @NonNull
  public final InternationalTransferInfoInputView layoutIdType;

  @NonNull
  public final InternationalTransferInfoInputView layoutLastName;

  @NonNull
  public final InternationalTransferInfoInputView layoutMiddieName;

  @NonNull
  public final InternationalTransferInfoInputView layoutMobile;

  @NonNull
  public final InternationalTransferInfoInputView layoutNationality;

  @NonNull
  public final InternationalTransferInfoInputView layoutOtherRelation;

  @NonNull
  public final InternationalTransferInfoInputView layoutProvince;

  @NonNull
  public final ConstraintLayout layoutRead;

  @NonNull
  public final InternationalTransferInfoInputView layoutRelation;

  /**
   * Filled from slot 0, which is the inflated root view itself rather than a child located by id.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  /**
   * Typed as a plain ScrollView, so only ScrollView methods are available through this field.
   */
  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final TextView tvDelete;

  /**
   * tvOperate1 to tvOperate4 come from slots 2 to 5, taken in order from ids tv_operate_1 to
   * tv_operate_4.
   */
  @NonNull
  public final TextView tvOperate1;

  @NonNull
  public final TextView tvOperate2;

  @NonNull
  public final TextView tvOperate3;

  @NonNull
  public final TextView tvOperate4;

  @NonNull
  public final TextView tvReceiverAccountInfoTitle;

  @NonNull
  public final TextView tvReceiverReceiverInfoTitle;

  @NonNull
  public final TextView tvSave;

  /**
   * Subclasses supply the views in alphabetical field order, not layout order. A subclass that
   * mixes up two arguments of the same type would compile and then bind the wrong view, for
   * example tvDelete in place of tvSave. _localFieldCount is passed to ViewDataBinding to size its
   * table of observed fields.
   */
  protected FragmentEditRecevierInfoWechatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbRead, ImageView ivReceiverHint,
      ConstraintLayout layoutAccountInfo, InternationalTransferInfoInputView layoutAddress,
      InternationalTransferInfoInputView layoutBirthDate, ConstraintLayout layoutBottom,
      InternationalTransferInfoInputView layoutCity,
      InternationalTransferInfoInputView layoutEmail,
      InternationalTransferInfoInputView layoutFirstName,
      InternationalTransferInfoInputView layoutFullName,
      InternationalTransferInfoInputView layoutIdCode,
      InternationalTransferInfoInputView layoutIdType,
      InternationalTransferInfoInputView layoutLastName,
      InternationalTransferInfoInputView layoutMiddieName,
      InternationalTransferInfoInputView layoutMobile,
      InternationalTransferInfoInputView layoutNationality,
      InternationalTransferInfoInputView layoutOtherRelation,
      InternationalTransferInfoInputView layoutProvince, ConstraintLayout layoutRead,
      InternationalTransferInfoInputView layoutRelation, FrameLayout layoutRoot,
      ScrollView nestedScrollView, TextView tvDelete, TextView tvOperate1, TextView tvOperate2,
      TextView tvOperate3, TextView tvOperate4, TextView tvReceiverAccountInfoTitle,
      TextView tvReceiverReceiverInfoTitle, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbRead = cbRead;
    this.ivReceiverHint = ivReceiverHint;
    this.layoutAccountInfo = layoutAccountInfo;
    this.layoutAddress = layoutAddress;
    this.layoutBirthDate = layoutBirthDate;
    this.layoutBottom = layoutBottom;
    this.layoutCity = layoutCity;
    this.layoutEmail = layoutEmail;
    this.layoutFirstName = layoutFirstName;
    this.layoutFullName = layoutFullName;
    this.layoutIdCode = layoutIdCode;
    this.layoutIdType = layoutIdType;
    this.layoutLastName = layoutLastName;
    this.layoutMiddieName = layoutMiddieName;
    this.layoutMobile = layoutMobile;
    this.layoutNationality = layoutNationality;
    this.layoutOtherRelation = layoutOtherRelation;
    this.layoutProvince = layoutProvince;
    this.layoutRead = layoutRead;
    this.layoutRelation = layoutRelation;
    this.layoutRoot = layoutRoot;
    this.nestedScrollView = nestedScrollView;
    this.tvDelete = tvDelete;
    this.tvOperate1 = tvOperate1;
    this.tvOperate2 = tvOperate2;
    this.tvOperate3 = tvOperate3;
    this.tvOperate4 = tvOperate4;
    this.tvReceiverAccountInfoTitle = tvReceiverAccountInfoTitle;
    this.tvReceiverReceiverInfoTitle = tvReceiverReceiverInfoTitle;
    this.tvSave = tvSave;
  }

  /**
   * Uses the default component. With a non-null root and attachToRoot set to true, the tree is
   * added to root. With attachToRoot set to false, root only provides layout parameters.
   */
  @NonNull
  public static FragmentEditRecevierInfoWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the explicit component and the wechat layout id to inflateInternal, which builds the
   * views and returns the binding registered for that id.
   */
  @Deprecated
  @NonNull
  public static FragmentEditRecevierInfoWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditRecevierInfoWechatBinding>inflateInternal(inflater, R.layout.fragment_edit_recevier_info_wechat, root, attachToRoot, component);
  }

  /**
   * Inflates without any parent, so the returned root carries no parent layout parameters and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentEditRecevierInfoWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditRecevierInfoWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditRecevierInfoWechatBinding>inflateInternal(inflater, R.layout.fragment_edit_recevier_info_wechat, null, false, component);
  }

  /**
   * Binds an existing view, which must be the root of fragment_edit_recevier_info_wechat, since
   * the library looks the binding up by that layout id.
   */
  public static FragmentEditRecevierInfoWechatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditRecevierInfoWechatBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because the library returns the subclass mapped to this layout id.
    return (FragmentEditRecevierInfoWechatBinding)bind(component, view, R.layout.fragment_edit_recevier_info_wechat);
  }
}
