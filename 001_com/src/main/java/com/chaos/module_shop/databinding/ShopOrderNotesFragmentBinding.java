/*
 * Declares the typed binding for the order-notes layout, holding its note input, counter text and
 * submit text as final fields. The static inflate and bind methods create or attach an instance
 * for R.layout.shop_order_notes_fragment. When no component is given they use the default
 * component. A subclass supplies the actual views from the mapped layout.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

public abstract class ShopOrderNotesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText noteEd;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView submit;

  /**
   * Only stores the three views. The local field count is passed straight to the base class, which
   * sizes its observed-field tracking from it.
   */
  protected ShopOrderNotesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText noteEd, TextView num, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noteEd = noteEd;
    this.num = num;
    this.submit = submit;
  }

  /**
   * Inflates under the given parent. attachToRoot decides whether the new view is added to that
   * parent.
   */
  @NonNull
  public static ShopOrderNotesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopOrderNotesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.shop_order_notes_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ShopOrderNotesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopOrderNotesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShopOrderNotesFragmentBinding>inflateInternal(inflater, R.layout.shop_order_notes_fragment, null, false, component);
  }

  /**
   * Binds to a view that is already inflated. The cast assumes the view came from this layout.
   */
  public static ShopOrderNotesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopOrderNotesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShopOrderNotesFragmentBinding)bind(component, view, R.layout.shop_order_notes_fragment);
  }
}
