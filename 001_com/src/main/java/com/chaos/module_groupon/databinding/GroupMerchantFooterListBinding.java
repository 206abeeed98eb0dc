/*
 * Declares typed handles for the six views with ids in group_merchant_footer_list and the static
 * methods that produce a binding for that layout. A binding comes either from inflating the layout
 * or from wrapping a root view that already exists. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward to their twins. Inflation then goes through
 * inflateInternal and wrapping through ViewDataBinding.bind, each with this layout's id. The
 * fields are set once in the constructor and never reassigned.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_groupon.R;

/**
 * Data-binding base for group_merchant_footer_list.xml: one final field per view with an id, no variables.
 */
public abstract class GroupMerchantFooterListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView img;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutTop;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView textView4;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view supplied for it must be that
   * class or a subclass.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMorePhoto;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Subclasses pass the six views found in the inflated tree, in this parameter order;
   * _localFieldCount sizes the base class's tracking of observed fields.
   */
  protected GroupMerchantFooterListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView img, androidx.constraintlayout.widget.ConstraintLayout layoutTop, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView textView4, androidx.appcompat.widget.AppCompatTextView tvMorePhoto, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.textView4 = textView4;
    this.tvMorePhoto = tvMorePhoto;
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller adds the
   * returned root itself.
   */
  @NonNull
  public static GroupMerchantFooterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupMerchantFooterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupMerchantFooterListBinding>inflateInternal(inflater, R.layout.group_merchant_footer_list, root, attachToRoot, component);
  }

  @NonNull
  public static GroupMerchantFooterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupMerchantFooterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved and the caller
    // must attach the returned root.
    return ViewDataBinding.<GroupMerchantFooterListBinding>inflateInternal(inflater, R.layout.group_merchant_footer_list, null, false, component);
  }

  public static GroupMerchantFooterListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupMerchantFooterListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the runtime build the binding for group_merchant_footer_list; the cast
    // assumes the view is that layout's root.
    return (GroupMerchantFooterListBinding)bind(component, view, R.layout.group_merchant_footer_list);
  }
}
