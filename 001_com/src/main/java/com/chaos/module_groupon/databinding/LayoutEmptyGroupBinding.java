/*
 * Declares the data-binding holder for the layout_empty_group layout: an image, a text view and
 * one bindable string, keyWords. The static inflate and bind overloads supply DataBindingUtil's
 * default component when the caller passes none, then hand off to ViewDataBinding with this
 * layout's id. setKeyWords is abstract, so the subclass decides how a new value marks the views
 * for refresh.
 */
package com.chaos.module_groupon.databinding;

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

import com.chaos.module_groupon.R;

public abstract class LayoutEmptyGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView textView4;

  /**
   * Read by getKeyWords and by the subclass when it rebinds. Write it through setKeyWords, because
   * assigning the field alone marks nothing dirty and schedules no rebind.
   */
  @Bindable
  protected String mKeyWords;

  /**
   * The subclass passes views pulled from its mapped bindings array. The fields are assigned once
   * here and never change afterwards.
   */
  protected LayoutEmptyGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.textView4 = textView4;
  }

  public abstract void setKeyWords(@Nullable String keyWords);

  @Nullable
  public String getKeyWords() {
    return mKeyWords;
  }

  @NonNull
  public static LayoutEmptyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil so callers need not pass one, then uses
    // the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the binding for layout_empty_group and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<LayoutEmptyGroupBinding>inflateInternal(inflater, R.layout.layout_empty_group, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment. The caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<LayoutEmptyGroupBinding>inflateInternal(inflater, R.layout.layout_empty_group, null, false, component);
  }

  @NonNull
  public static LayoutEmptyGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited static bind with this layout's id, then narrows the result to
    // this type.
    return (LayoutEmptyGroupBinding)bind(component, view, R.layout.layout_empty_group);
  }
}
