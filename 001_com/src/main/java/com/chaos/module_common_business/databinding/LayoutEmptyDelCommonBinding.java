/*
 * Declares the data-binding view holder for layout_empty_del_common: it exposes an image view and
 * a text view and carries one bindable string, keyWords, whose setter subclasses must supply. All
 * inflate overloads pass the layout id to ViewDataBinding.inflateInternal, and the overloads
 * without a component argument use DataBindingUtil's default component. bind goes through
 * ViewDataBinding.bind with the same layout id and casts the result.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.R;

/**
 * 缺省页
 */
public abstract class LayoutEmptyDelCommonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView textView4;

  @Bindable
  protected String mKeyWords;

  protected LayoutEmptyDelCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.textView4 = textView4;
  }

  /**
   * Abstract so the concrete binding can store the value and schedule the text refresh.
   */
  public abstract void setKeyWords(@Nullable String keyWords);

  @Nullable
  public String getKeyWords() {
    return mKeyWords;
  }

  @NonNull
  public static LayoutEmptyDelCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyDelCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyDelCommonBinding>inflateInternal(inflater, R.layout.layout_empty_del_common, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyDelCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyDelCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyDelCommonBinding>inflateInternal(inflater, R.layout.layout_empty_del_common, null, false, component);
  }

  @NonNull
  public static LayoutEmptyDelCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyDelCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must come from
    // layout_empty_del_common.
    return (LayoutEmptyDelCommonBinding)bind(component, view, R.layout.layout_empty_del_common);
  }
}
