/*
 * Gives typed access to the four views with ids in the
 * fragment_international_transfer_record_detail layout: one ConstraintLayout and three
 * RecyclerViews. The static inflate and bind overloads all finish in ViewDataBinding calls
 * carrying R.layout.fragment_international_transfer_record_detail, so the library builds the
 * implementation that matches this layout. The overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). The fields are final and are filled only by the protected
 * constructor, which the implementation calls with views taken from its mapped slots.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

/**
 * Exposes the views of fragment_international_transfer_record_detail.
 */
public abstract class FragmentInternationalTransferRecordDetailBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once, from the constructor argument with the same name.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPayerInfo;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvReceiverDetail;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTransferDetail;

  /**
   * The argument order must match the order in which the implementation passes bindings[1] to
   * bindings[4].
   */
  protected FragmentInternationalTransferRecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout layoutView,
      androidx.recyclerview.widget.RecyclerView rvPayerInfo,
      androidx.recyclerview.widget.RecyclerView rvReceiverDetail,
      androidx.recyclerview.widget.RecyclerView rvTransferDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutView = layoutView;
    this.rvPayerInfo = rvPayerInfo;
    this.rvReceiverDetail = rvReceiverDetail;
    this.rvTransferDetail = rvTransferDetail;
  }

  /**
   * When attachToRoot is false, root still supplies layout params but the view is not added to it.
   */
  @NonNull
  public static FragmentInternationalTransferRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed, so this factory cannot inflate any other layout.
   */
  @NonNull
  @Deprecated
  public static FragmentInternationalTransferRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInternationalTransferRecordDetailBinding>inflateInternal(inflater, R.layout.fragment_international_transfer_record_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned root and the root's XML layout
   * params are not applied.
   */
  @NonNull
  public static FragmentInternationalTransferRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument overload: null parent and no attaching.
   */
  @NonNull
  @Deprecated
  public static FragmentInternationalTransferRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInternationalTransferRecordDetailBinding>inflateInternal(inflater, R.layout.fragment_international_transfer_record_detail, null, false, component);
  }

  /**
   * Wraps a view tree that has already been inflated.
   */
  public static FragmentInternationalTransferRecordDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the general binding returned for the fixed layout id to this type.
   */
  @Deprecated
  public static FragmentInternationalTransferRecordDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInternationalTransferRecordDetailBinding)bind(component, view, R.layout.fragment_international_transfer_record_detail);
  }
}
