/*
 * Exposes the single TextView of the item_group_album_tab_view layout as a field of a data-binding
 * object. It also offers static inflate and bind entry points for that layout. Each inflate
 * overload reaches ViewDataBinding.inflateInternal with R.layout.item_group_album_tab_view, and
 * each bind overload reaches ViewDataBinding.bind with the same id. Overloads without a component
 * use DataBindingUtil.getDefaultComponent().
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

public abstract class ItemGroupAlbumTabViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItem;

  /**
   * Protected so that only a subclass, which has already found tv_item in the tree, can supply the
   * view.
   */
  protected ItemGroupAlbumTabViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItem = tvItem;
  }

  @NonNull
  public static ItemGroupAlbumTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, so callers need no DataBindingComponent of their own.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupAlbumTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The concrete binding class is chosen by the layout id passed here, not by this abstract
    // type.
    return ViewDataBinding.<ItemGroupAlbumTabViewBinding>inflateInternal(inflater, R.layout.item_group_album_tab_view, parent, attachToParent, component);
  }

  @NonNull
  public static ItemGroupAlbumTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGroupAlbumTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a view
    // group.
    return ViewDataBinding.<ItemGroupAlbumTabViewBinding>inflateInternal(inflater, R.layout.item_group_album_tab_view, null, false, component);
  }

  /**
   * Binds a view already inflated from item_group_album_tab_view instead of inflating again.
   */
  public static ItemGroupAlbumTabViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGroupAlbumTabViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the layout id, and it is cast to this type.
    return (ItemGroupAlbumTabViewBinding)bind(component, view, R.layout.item_group_album_tab_view);
  }
}
