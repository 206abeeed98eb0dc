/*
 * Gives typed access to the views of the home_menu_fragment layout: a RecyclerView and an
 * ImageView field named x. HomeMenuFragmentBindingImpl finds both views by id and hands them to
 * the protected constructor, so the fields are final and set once per binding. Each static inflate
 * overload either inflates the layout through ViewDataBinding.inflateInternal or forwards to one
 * that does. The bind overloads wrap a view tree that is already inflated. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

/**
 * Binding of home_menu_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class HomeMenuFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.ImageView x;

  /**
   * _localFieldCount goes to ViewDataBinding, which keeps one observer slot per observed field;
   * the subclass passes 0.
   */
  protected HomeMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.ImageView x) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.x = x;
  }

  @NonNull
  public static HomeMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root. When it is false, root only
    // supplies layout params for the layout's top view, as LayoutInflater does.
    return ViewDataBinding.<HomeMenuFragmentBinding>inflateInternal(inflater, R.layout.home_menu_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the top view gets no layout params from a parent, and the
    // caller has to add it to a container itself.
    return ViewDataBinding.<HomeMenuFragmentBinding>inflateInternal(inflater, R.layout.home_menu_fragment, null, false, component);
  }

  public static HomeMenuFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMenuFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a home_menu_fragment tree. The binding returned for it is cast to
    // this type.
    return (HomeMenuFragmentBinding)bind(component, view, R.layout.home_menu_fragment);
  }
}
