/*
 * Gives typed access to the three id'd views of rich_text_fragment: a WebView and two TextViews,
 * held in public final fields. A subclass finds the views and passes them through the protected
 * constructor, and callers get an instance only from the static inflate and bind overloads.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which call ViewDataBinding with R.layout.rich_text_fragment.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.R;

/**
 * Data binding base for rich_text_fragment.
 */
public abstract class RichTextFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.webkit.WebView webview;

  @NonNull
  public final android.widget.TextView goodTv;

  @NonNull
  public final android.widget.TextView badTv;

  /**
   * Arguments are matched by position. goodTv and badTv are both TextViews, so swapping them would
   * compile and still bind each to the other's view.
   */
  protected RichTextFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.webkit.WebView webview, android.widget.TextView goodTv, android.widget.TextView badTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
    this.goodTv = goodTv;
    this.badTv = badTv;
  }

  /**
   * With attachToRoot false, root only provides layout parameters, and the caller adds getRoot()
   * later.
   */
  @NonNull
  public static RichTextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RichTextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RichTextFragmentBinding>inflateInternal(inflater, R.layout.rich_text_fragment, root, attachToRoot, component);
  }

  /**
   * Returns a root with no parent. The caller must attach it.
   */
  @NonNull
  public static RichTextFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RichTextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RichTextFragmentBinding>inflateInternal(inflater, R.layout.rich_text_fragment, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from rich_text_fragment, rather than creating a
   * new one.
   */
  @NonNull
  public static RichTextFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RichTextFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is a RichTextFragmentBinding.
    return (RichTextFragmentBinding)bind(component, view, R.layout.rich_text_fragment);
  }
}
