/*
 * Gives typed access to the views of the fragment_avatar_upload layout. The static inflate
 * overloads build the view tree and its binding in one step through
 * ViewDataBinding.inflateInternal, while bind wraps a tree that was inflated elsewhere. Each
 * overload without a component argument forwards to its component-taking twin with
 * DataBindingUtil.getDefaultComponent(). The five public final fields are set once in the
 * constructor, and callers use them in place of findViewById.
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
 * Exposes the views of fragment_avatar_upload.
 */
public abstract class FragmentAvatarUploadBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView avatarImg;

  @NonNull
  public final android.widget.ImageView delImg;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutAvatar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutAvatarExamples;

  @NonNull
  public final android.widget.TextView submitTv;

  /**
   * The concrete subclass calls this with views it has already located. The local field count goes
   * to ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected FragmentAvatarUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView avatarImg,
      android.widget.ImageView delImg,
      androidx.constraintlayout.widget.ConstraintLayout layoutAvatar,
      androidx.constraintlayout.widget.ConstraintLayout layoutAvatarExamples,
      android.widget.TextView submitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImg = avatarImg;
    this.delImg = delImg;
    this.layoutAvatar = layoutAvatar;
    this.layoutAvatarExamples = layoutAvatarExamples;
    this.submitTv = submitTv;
  }

  @NonNull
  public static FragmentAvatarUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends its layout parameters to the new tree, as with
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAvatarUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAvatarUploadBinding>inflateInternal(inflater, R.layout.fragment_avatar_upload, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAvatarUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAvatarUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller must add to
    // a hierarchy itself.
    return ViewDataBinding.<FragmentAvatarUploadBinding>inflateInternal(inflater, R.layout.fragment_avatar_upload, null, false, component);
  }

  public static FragmentAvatarUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAvatarUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_avatar_upload tree, because the lookup is
    // keyed on that layout id.
    return (FragmentAvatarUploadBinding)bind(component, view, R.layout.fragment_avatar_upload);
  }
}
