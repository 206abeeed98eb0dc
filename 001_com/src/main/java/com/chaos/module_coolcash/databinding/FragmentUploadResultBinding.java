/*
 * Declares the three views of the upload-result layout as final fields and offers static ways to
 * inflate or bind that layout. Each inflate overload without a component passes DataBindingUtil's
 * default component to a deprecated overload, which calls inflateInternal with
 * R.layout.fragment_upload_result. bind works the same way on an existing view and casts the
 * result to this type.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

public abstract class FragmentUploadResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivResultLogo;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTips;

  /**
   * _localFieldCount is the number of observed fields; the views arrive already found and are
   * stored once.
   */
  protected FragmentUploadResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivResultLogo, TextView tvDone, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivResultLogo = ivResultLogo;
    this.tvDone = tvDone;
    this.tvTips = tvTips;
  }

  @NonNull
  public static FragmentUploadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUploadResultBinding>inflateInternal(inflater, R.layout.fragment_upload_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUploadResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<FragmentUploadResultBinding>inflateInternal(inflater, R.layout.fragment_upload_result, null, false, component);
  }

  public static FragmentUploadResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUploadResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_upload_result.
    return (FragmentUploadResultBinding)bind(component, view, R.layout.fragment_upload_result);
  }
}
