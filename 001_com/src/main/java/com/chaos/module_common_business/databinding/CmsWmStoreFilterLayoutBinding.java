/*
 * Declares the typed fields of the store filter bar layout for the data binding framework. They
 * are the ConstraintLayout root and its all, sort, select and select_num children, with select_num
 * being a BLTextView. The static inflate and bind methods only forward to ViewDataBinding with
 * this layout's resource ID. The concrete subclass then fills these fields through the protected
 * constructor.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.R;
import com.noober.background.view.BLTextView;

public abstract class CmsWmStoreFilterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView all;

  @NonNull
  public final ConstraintLayout filterRoot;

  @NonNull
  public final TextView select;

  @NonNull
  public final BLTextView selectNum;

  @NonNull
  public final TextView sort;

  /**
   * _localFieldCount tells the base class how many observable fields it must track; the subclass
   * passes 0 because the layout observes nothing.
   */
  protected CmsWmStoreFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView all, ConstraintLayout filterRoot, TextView select, BLTextView selectNum,
      TextView sort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.filterRoot = filterRoot;
    this.select = select;
    this.selectNum = selectNum;
    this.sort = sort;
  }

  @NonNull
  public static CmsWmStoreFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component. All of them end in
    // inflateInternal or bind with R.layout.cms_wm_store_filter_layout, so the layout ID is fixed
    // in this class.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmsWmStoreFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmsWmStoreFilterLayoutBinding>inflateInternal(inflater, R.layout.cms_wm_store_filter_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CmsWmStoreFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmsWmStoreFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CmsWmStoreFilterLayoutBinding>inflateInternal(inflater, R.layout.cms_wm_store_filter_layout, null, false, component);
  }

  public static CmsWmStoreFilterLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmsWmStoreFilterLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type, so view must be the root of this same
    // layout.
    return (CmsWmStoreFilterLayoutBinding)bind(component, view, R.layout.cms_wm_store_filter_layout);
  }
}
