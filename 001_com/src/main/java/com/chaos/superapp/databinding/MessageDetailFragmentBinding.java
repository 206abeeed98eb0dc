/*
 * Typed access to the message_detail_fragment layout through three TextViews, txtTitle, txtTime
 * and txtContent, which the subclass fills from its mapped view array. Static inflate overloads
 * create the tree with this layout's id and return the binding, and bind overloads wrap a tree
 * already inflated. Overloads lacking a component argument pass DataBindingUtil's default
 * component.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

/**
 * Binding of message_detail_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class MessageDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView txtTitle;

  @NonNull
  public final android.widget.TextView txtTime;

  @NonNull
  public final android.widget.TextView txtContent;

  /**
   * The fields are final and set once here, so screen code cannot swap views later; the subclass
   * passes them in slot order 1, 2, 3.
   */
  protected MessageDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView txtTitle,
      android.widget.TextView txtTime,
      android.widget.TextView txtContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTitle = txtTitle;
    this.txtTime = txtTime;
    this.txtContent = txtContent;
  }

  /**
   * attachToRoot true adds the new tree to root at once; false only uses root to build the root
   * view's layout params.
   */
  @NonNull
  public static MessageDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageDetailFragmentBinding>inflateInternal(inflater, R.layout.message_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MessageDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageDetailFragmentBinding>inflateInternal(inflater, R.layout.message_detail_fragment, null, false, component);
  }

  /**
   * Reuses an existing view tree instead of inflating, for example one a fragment inflated itself;
   * the view must come from message_detail_fragment for the cast to hold.
   */
  public static MessageDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageDetailFragmentBinding)bind(component, view, R.layout.message_detail_fragment);
  }
}
