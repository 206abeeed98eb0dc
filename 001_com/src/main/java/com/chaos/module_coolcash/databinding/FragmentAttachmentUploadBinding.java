/*
 * Gives typed access to two views of fragment_attachment_upload: a picture list and a text view
 * named tvDone. Every static inflate or bind method ends in a ViewDataBinding helper keyed by
 * R.layout.fragment_attachment_upload. The concrete subclass passes both views through the
 * protected constructor, and the fields stay fixed afterwards.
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
 * Exposes the views of fragment_attachment_upload.
 */
public abstract class FragmentAttachmentUploadBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPicture;

  @NonNull
  public final android.widget.TextView tvDone;

  /**
   * Takes rvPicture then tvDone, in field order, and stores each by position. _localFieldCount
   * goes through to ViewDataBinding.
   */
  protected FragmentAttachmentUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvPicture,
      android.widget.TextView tvDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPicture = rvPicture;
    this.tvDone = tvDone;
  }

  /**
   * Uses the default DataBindingComponent. If attachToRoot is false, root only supplies layout
   * parameters, and the caller attaches the view.
   */
  @NonNull
  public static FragmentAttachmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAttachmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAttachmentUploadBinding>inflateInternal(inflater, R.layout.fragment_attachment_upload, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static FragmentAttachmentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAttachmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAttachmentUploadBinding>inflateInternal(inflater, R.layout.fragment_attachment_upload, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_attachment_upload, since the result is cast
   * to this type.
   */
  public static FragmentAttachmentUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAttachmentUploadBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAttachmentUploadBinding)bind(component, view, R.layout.fragment_attachment_upload);
  }
}
