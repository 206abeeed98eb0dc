/*
 * Exposes the views of the message_new_fragment layout as typed public fields, plus static
 * factories that inflate the layout or wrap a view already inflated from it. The fields cover a
 * login-or-register container, a description block made of a container, text and icon, and a list
 * area holding a TabLayout and a ViewPager2. Every inflate overload goes through
 * ViewDataBinding.inflateInternal with R.layout.message_new_fragment, and bind goes through
 * ViewDataBinding.bind with that id. The subclass the library returns for that id performs the
 * view lookup. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.chaos.module_common_business.R;
import com.google.android.material.tabs.TabLayout;

public abstract class MessageNewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLoginOrRegister;

  @NonNull
  public final ConstraintLayout descCl;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final ImageView igvIcon;

  @NonNull
  public final ConstraintLayout llList;

  @NonNull
  public final TabLayout tyBusinessLineList;

  @NonNull
  public final ViewPager2 vpMessageList;

  /**
   * Called only by subclasses, which pass in views already located in the inflated tree. Each
   * parameter is stored in the matching final field, so the order of the arguments must follow the
   * order of the parameters.
   */
  protected MessageNewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLoginOrRegister, ConstraintLayout descCl, TextView descTxt,
      ImageView igvIcon, ConstraintLayout llList, TabLayout tyBusinessLineList,
      ViewPager2 vpMessageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLoginOrRegister = clLoginOrRegister;
    this.descCl = descCl;
    this.descTxt = descTxt;
    this.igvIcon = igvIcon;
    this.llList = llList;
    this.tyBusinessLineList = tyBusinessLineList;
    this.vpMessageList = vpMessageList;
  }

  @NonNull
  public static MessageNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated root to root immediately. Passing false uses
    // root only to supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed on to the binding, which uses it for any binding adapters
    // it supplies.
    return ViewDataBinding.<MessageNewFragmentBinding>inflateInternal(inflater, R.layout.message_new_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MessageNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller receives a detached root view.
    return ViewDataBinding.<MessageNewFragmentBinding>inflateInternal(inflater, R.layout.message_new_fragment, null, false, component);
  }

  public static MessageNewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageNewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from message_new_fragment, because the
    // library chooses the binding class from this layout id.
    return (MessageNewFragmentBinding)bind(component, view, R.layout.message_new_fragment);
  }
}
