/*
 * Declares the data-binding holder for layout_error_group: a text view named btn, an image, a
 * message text view and a bindable keyWords string. The static overloads create or bind the holder
 * through ViewDataBinding with this layout's id. They supply DataBindingUtil's default component
 * when the caller gives none. Subclasses must implement setKeyWords so that a changed value
 * reaches the views.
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

public abstract class LayoutErrorGroupBinding extends ViewDataBinding {
  /**
   * Declared as a TextView, so only TextView members are available through this field without a
   * cast.
   */
  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView igv;

  @NonNull
  public final TextView textView4;

  /**
   * Read through getKeyWords. Assigning it directly skips whatever refresh the subclass's
   * setKeyWords performs.
   */
  @Bindable
  protected String mKeyWords;

  /**
   * All three views are assigned once from the subclass's arguments and stay fixed afterwards.
   */
  protected LayoutErrorGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btn, ImageView igv, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.igv = igv;
    this.textView4 = textView4;
  }

  /**
   * Abstract, so each concrete binding decides how a new value marks views dirty and triggers a
   * rebind.
   */
  public abstract void setKeyWords(@Nullable String keyWords);

  @Nullable
  public String getKeyWords() {
    return mKeyWords;
  }

  @NonNull
  public static LayoutErrorGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutErrorGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true. The layout id passed here ties the result
    // to layout_error_group.
    return ViewDataBinding.<LayoutErrorGroupBinding>inflateInternal(inflater, R.layout.layout_error_group, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutErrorGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutErrorGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached. The caller must add getRoot() to a parent itself.
    return ViewDataBinding.<LayoutErrorGroupBinding>inflateInternal(inflater, R.layout.layout_error_group, null, false, component);
  }

  @NonNull
  public static LayoutErrorGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutErrorGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited bind with layout_error_group's id and narrows the result to this type.
    return (LayoutErrorGroupBinding)bind(component, view, R.layout.layout_error_group);
  }
}
