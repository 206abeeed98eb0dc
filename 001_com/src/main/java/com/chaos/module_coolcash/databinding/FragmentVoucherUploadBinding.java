/*
 * Holds typed references to the eight views of the fragment_voucher_upload layout and supplies
 * static factories that produce them. Each inflate or bind overload without a component argument
 * fills in DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one.
 * Those overloads pass R.layout.fragment_voucher_upload to ViewDataBinding, which builds the
 * concrete subclass. That subclass then hands the located views to the protected constructor.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.lib_common.widget.RequiredTextView;
import com.chaos.module_coolcash.R;

public abstract class FragmentVoucherUploadBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNote;

  @NonNull
  public final ConstraintLayout layoutPic;

  @NonNull
  public final TextView num;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final TextView tvNoteTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvUploadHint;

  /**
   * Declared as RequiredTextView from lib_common rather than a plain TextView, so code using this
   * field can reach that widget's own API.
   */
  @NonNull
  public final RequiredTextView tvVoucherTitle;

  /**
   * The parameters follow the fields in alphabetical order. A subclass must pass the views in
   * exactly this order, because several share the TextView type and a swap would still compile.
   */
  protected FragmentVoucherUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNote, ConstraintLayout layoutPic, TextView num, RecyclerView rvPicture,
      TextView tvNoteTitle, TextView tvSubmit, TextView tvUploadHint,
      RequiredTextView tvVoucherTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNote = etNote;
    this.layoutPic = layoutPic;
    this.num = num;
    this.rvPicture = rvPicture;
    this.tvNoteTitle = tvNoteTitle;
    this.tvSubmit = tvSubmit;
    this.tvUploadHint = tvUploadHint;
    this.tvVoucherTitle = tvVoucherTitle;
  }

  @NonNull
  public static FragmentVoucherUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same contract as LayoutInflater.inflate: when attachToRoot is true the new view is added to
    // root, and when it is false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoucherUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVoucherUploadBinding>inflateInternal(inflater, R.layout.fragment_voucher_upload, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVoucherUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoucherUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and no layout params
    // until the caller adds it somewhere.
    return ViewDataBinding.<FragmentVoucherUploadBinding>inflateInternal(inflater, R.layout.fragment_voucher_upload, null, false, component);
  }

  public static FragmentVoucherUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoucherUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view inflated without this binding class. The result is cast to this type, so the
    // view must come from this layout.
    return (FragmentVoucherUploadBinding)bind(component, view, R.layout.fragment_voucher_upload);
  }
}
