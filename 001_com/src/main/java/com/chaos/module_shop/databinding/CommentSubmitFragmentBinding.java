/*
 * Holds typed references to the comment submission screen's tvSubmit, recyclerViewGoods and
 * notificationTxt, passed in already found and kept as final fields. The inflate overloads all
 * reach ViewDataBinding.inflateInternal with R.layout.comment_submit_fragment, and bind wraps an
 * existing view. The forms without a component use DataBindingUtil's default one.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

/**
 * Binding for R.layout.comment_submit_fragment: one field per view id the screen reads.
 */
public abstract class CommentSubmitFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvSubmit;

  /**
   * A RecyclerView, so the screen supplies its adapter and layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewGoods;

  @NonNull
  public final android.widget.TextView notificationTxt;

  /**
   * Arguments follow field order, which the subclass matches when it casts its bindings array.
   */
  protected CommentSubmitFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvSubmit,
      androidx.recyclerview.widget.RecyclerView recyclerViewGoods,
      android.widget.TextView notificationTxt) {
    // _localFieldCount is the number of observable fields the base tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubmit = tvSubmit;
    this.recyclerViewGoods = recyclerViewGoods;
    this.notificationTxt = notificationTxt;
  }

  @NonNull
  public static CommentSubmitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and the attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentSubmitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommentSubmitFragmentBinding>inflateInternal(inflater, R.layout.comment_submit_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CommentSubmitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentSubmitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<CommentSubmitFragmentBinding>inflateInternal(inflater, R.layout.comment_submit_fragment, null, false, component);
  }

  public static CommentSubmitFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentSubmitFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view as this layout and casts the result to this type.
    return (CommentSubmitFragmentBinding)bind(component, view, R.layout.comment_submit_fragment);
  }
}
