/*
 * Typed access to layout_empty_del: a SmartRefreshLayout, a RecyclerView and a bindable keyWords
 * string. LayoutEmptyDelBindingImpl locates the two views and passes them to the protected
 * constructor. It also implements setKeyWords, which writes the protected field that getKeyWords
 * reads back. The inflate and bind methods create the binding or attach it to an inflated tree.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * ones.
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
 * Binding of layout_empty_del: one field per view the screen code reaches through its binding.
 */
public abstract class LayoutEmptyDelBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /** The searched words the empty page is shown for; written by setKeyWords() in the subclass. */
  @androidx.databinding.Bindable
  protected String mKeyWords;

  /**
   * The two views come from the slots mapBindings filled in the subclass, so they match the ids
   * there.
   */
  protected LayoutEmptyDelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract so the subclass can store the value, notify listeners and request a rebind.
   * setVariable with BR.keyWords also lands here.
   */
  public abstract void setKeyWords(@Nullable String keyWords);

  @Nullable
  public String getKeyWords() {
    // Null until setKeyWords has been called, and null again if null is set.
    return mKeyWords;
  }

  @NonNull
  public static LayoutEmptyDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating R.layout.layout_empty_del goes through the data binding mapper, which returns the
    // binding for that layout; root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<LayoutEmptyDelBinding>inflateInternal(inflater, R.layout.layout_empty_del, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the caller must place the returned root in a container.
    return ViewDataBinding.<LayoutEmptyDelBinding>inflateInternal(inflater, R.layout.layout_empty_del, null, false, component);
  }

  public static LayoutEmptyDelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyDelBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout_empty_del tree. The returned binding is cast to this type.
    return (LayoutEmptyDelBinding)bind(component, view, R.layout.layout_empty_del);
  }
}
