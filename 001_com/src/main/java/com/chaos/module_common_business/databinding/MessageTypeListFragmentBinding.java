/*
 * Exposes the views of the message_type_list_fragment layout as typed public fields, plus static
 * factories that inflate the layout or wrap a view already inflated from it. The fields cover a
 * login-or-register container, an embedded error layout held as its own
 * LayoutShopHomeErrorBinding, a header with title and all-read text, a notification hint with icon
 * and turn-on text, and a refreshable RecyclerView. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.message_type_list_fragment, and bind reaches
 * ViewDataBinding.bind with that id. The concrete subclass returned for that id does the view
 * lookup.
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
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_common_business.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class MessageTypeListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLoginOrRegister;

  @NonNull
  public final LayoutShopHomeErrorBinding errorView;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final ImageView igvIcon;

  @NonNull
  public final ConstraintLayout notificationHintLayout;

  @NonNull
  public final TextView notificationTurnOnTxt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView txtAllRead;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only subclasses call this, passing views they have already located. Each parameter lands in
   * the final field of the same name, so callers must supply all ten views in the parameter order
   * shown here.
   */
  protected MessageTypeListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLoginOrRegister, LayoutShopHomeErrorBinding errorView,
      ConstraintLayout headLayout, ImageView igvIcon, ConstraintLayout notificationHintLayout,
      TextView notificationTurnOnTxt, RecyclerView recyclerView, SmartRefreshLayout smartRefresh,
      TextView txtAllRead, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLoginOrRegister = clLoginOrRegister;
    this.errorView = errorView;
    this.headLayout = headLayout;
    this.igvIcon = igvIcon;
    this.notificationHintLayout = notificationHintLayout;
    this.notificationTurnOnTxt = notificationTurnOnTxt;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.txtAllRead = txtAllRead;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static MessageTypeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the binding component. With attachToRoot
    // false, root contributes only layout parameters, and the caller attaches the returned root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageTypeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is what selects the concrete binding class, so the result is always
    // a binding for message_type_list_fragment.
    return ViewDataBinding.<MessageTypeListFragmentBinding>inflateInternal(inflater, R.layout.message_type_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MessageTypeListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, which inflates with no parent, so the root comes back
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageTypeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent-derived
    // layout parameters.
    return ViewDataBinding.<MessageTypeListFragmentBinding>inflateInternal(inflater, R.layout.message_type_list_fragment, null, false, component);
  }

  public static MessageTypeListFragmentBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component. The view must come from this layout for
    // the cast below to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageTypeListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding already stored on the view, if one exists, or creates one
    // for this layout id. A view from another layout fails the cast.
    return (MessageTypeListFragmentBinding)bind(component, view, R.layout.message_type_list_fragment);
  }
}
