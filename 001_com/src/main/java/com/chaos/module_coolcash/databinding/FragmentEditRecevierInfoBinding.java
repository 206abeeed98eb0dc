/*
 * Wraps the fragment_edit_recevier_info layout in a typed object that exposes thirty views as
 * public final fields, so callers use them directly instead of looking each one up by id. Every
 * static factory leads to either ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * same layout resource id. The Data Binding library picks the concrete subclass for that id and
 * returns it. That subclass fills the fields once, through the protected constructor, and they are
 * never reassigned afterwards.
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

public abstract class FragmentEditRecevierInfoBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbRead;

  @NonNull
  public final ImageView ivReceiverHint;

  @NonNull
  public final ConstraintLayout layoutAccountInfo;

  /**
   * This field and the other fourteen InternationalTransferInfoInputView fields (address, birth
   * date, city, email, first, full, last and middie name, id type, id code, mobile, nationality,
   * other relation, province, relation) share one custom type, so each one offers the same
   * input-view API.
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
   * Holds the layout's root view itself, taken from slot 0 of the bindings array, rather than a
   * child view found through its id.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  /**
   * Declared as a plain ScrollView, so only ScrollView methods are reachable through this field.
   */
  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final TextView tvDelete;

  /**
   * tvOperate1 to tvOperate4 are filled from slots 2 to 5 in that order, matching ids tv_operate_1
   * to tv_operate_4.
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
   * Only subclasses call this. The views arrive in alphabetical field order, not in layout order,
   * so the caller must match each argument by name. Swapping two views of the same type, such as
   * two TextViews, would still compile but would bind the wrong view. _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected FragmentEditRecevierInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbRead, ImageView ivReceiverHint, ConstraintLayout layoutAccountInfo,
      InternationalTransferInfoInputView layoutAddress,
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
   * Uses the default binding component. When root is non-null and attachToRoot is true, the
   * inflated tree is added to root. Otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentEditRecevierInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the caller's component and this layout's resource id to inflateInternal, which inflates
   * the views and returns the binding the library registered for that id.
   */
  @Deprecated
  @NonNull
  public static FragmentEditRecevierInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditRecevierInfoBinding>inflateInternal(inflater, R.layout.fragment_edit_recevier_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container. The new root gets no layout parameters from a parent and is
   * not attached anywhere until the caller adds it.
   */
  @NonNull
  public static FragmentEditRecevierInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditRecevierInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditRecevierInfoBinding>inflateInternal(inflater, R.layout.fragment_edit_recevier_info, null, false, component);
  }

  /**
   * Binds views that are already inflated. The view has to be the root of
   * fragment_edit_recevier_info, because the lookup is keyed by that layout id.
   */
  public static FragmentEditRecevierInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditRecevierInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast works only because the library returns the subclass registered for this layout id.
    // A view from any other layout would not produce this type.
    return (FragmentEditRecevierInfoBinding)bind(component, view, R.layout.fragment_edit_recevier_info);
  }
}
