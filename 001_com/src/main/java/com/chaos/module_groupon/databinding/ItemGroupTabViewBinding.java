/*
 * Abstract data-binding base for the tab item layout, holding the single TextView tvItem. Each
 * static inflate and bind method routes through ViewDataBinding's helpers for
 * R.layout.item_group_tab_view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the overloads that take a component are deprecated.
 * Subclasses supply the binding logic; ItemGroupTabViewBindingImpl extends this class.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;

public abstract class ItemGroupTabViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ItemGroupTabViewBindingImpl passes 0.
   */
  protected ItemGroupTabViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItem = tvItem;
  }

  @NonNull
  public static ItemGroupTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemGroupTabViewBinding>inflateInternal(inflater, R.layout.item_group_tab_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ItemGroupTabViewBinding>inflateInternal(inflater, R.layout.item_group_tab_view, null, false, component);
  }

  public static ItemGroupTabViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupTabViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id and casts the result.
    return (ItemGroupTabViewBinding)bind(component, view, R.layout.item_group_tab_view);
  }
}
