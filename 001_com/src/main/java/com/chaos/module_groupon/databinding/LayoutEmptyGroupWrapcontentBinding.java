/*
 * Defines the data-binding holder for layout_empty_group_wrapcontent. It exposes an image, a text
 * view and a bindable keyWords string, in the same shape as the layout_empty_group holder. The
 * static inflate and bind overloads fill in DataBindingUtil's default component when none is given
 * and delegate to ViewDataBinding with this layout's id. The subclass implements setKeyWords so
 * that a new value reaches the text view.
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

public abstract class LayoutEmptyGroupWrapcontentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView textView4;

  /**
   * Backing value for getKeyWords and the subclass's rebind. Only a write through setKeyWords
   * marks the text dirty.
   */
  @Bindable
  protected String mKeyWords;

  /**
   * Views come from the subclass's bindings array and are fixed for the life of the binding. The
   * subclass passes 0 as the local field count.
   */
  protected LayoutEmptyGroupWrapcontentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView img, TextView textView4) {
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
  public static LayoutEmptyGroupWrapcontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers use the same path as the
    // explicit-component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyGroupWrapcontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true. Otherwise root only
    // guides layout params during inflation.
    return ViewDataBinding.<LayoutEmptyGroupWrapcontentBinding>inflateInternal(inflater, R.layout.layout_empty_group_wrapcontent, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyGroupWrapcontentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyGroupWrapcontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment. The caller places getRoot() into a container later.
    return ViewDataBinding.<LayoutEmptyGroupWrapcontentBinding>inflateInternal(inflater, R.layout.layout_empty_group_wrapcontent, null, false, component);
  }

  @NonNull
  public static LayoutEmptyGroupWrapcontentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyGroupWrapcontentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the binding that the inherited bind returns for this layout's id to this type.
    return (LayoutEmptyGroupWrapcontentBinding)bind(component, view, R.layout.layout_empty_group_wrapcontent);
  }
}
