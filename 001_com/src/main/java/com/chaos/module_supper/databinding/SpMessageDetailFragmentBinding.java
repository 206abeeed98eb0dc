/*
 * Exposes the three text views of the message detail layout as final fields, together with
 * factories that produce them. The inflate overloads create a new tree from
 * R.layout.sp_message_detail_fragment. The bind overloads wrap a view that already exists. Every
 * overload reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the short
 * overloads supply DataBindingUtil.getDefaultComponent() in place of a component.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.chaos.module_supper.R;

/**
 * Binding for R.layout.sp_message_detail_fragment; the public fields are the views of that layout that carry an id.
 */
public abstract class SpMessageDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameters are assigned in the order content, time, title. The subclass must pass views in
   * this same order, since all three share the TextView type and a swap would not be caught.
   */
  protected SpMessageDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtContent, TextView txtTime, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtContent = txtContent;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static SpMessageDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form that callers with a parent should use. It only adds the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpMessageDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is optional. If attachToRoot is true, the new tree is added to it.
    return ViewDataBinding.<SpMessageDetailFragmentBinding>inflateInternal(inflater, R.layout.sp_message_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SpMessageDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // For inflation without a parent, for example when a fragment returns the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpMessageDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach mean the tree is created detached.
    return ViewDataBinding.<SpMessageDetailFragmentBinding>inflateInternal(inflater, R.layout.sp_message_detail_fragment, null, false, component);
  }

  public static SpMessageDetailFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpMessageDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of sp_message_detail_fragment, or the lookup cannot
    // yield this type.
    return (SpMessageDetailFragmentBinding)bind(component, view, R.layout.sp_message_detail_fragment);
  }
}
