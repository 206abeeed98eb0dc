/*
 * Abstract binding for R.layout.fragment_my_comment. It keeps a ViewPager in the lowercase field
 * viewpager and a MagicIndicator in magicIndicator, both given by a subclass constructor. The
 * static factories add the default component where none is passed and reach inflateInternal or
 * bind with this layout id, so each path returns this type.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_shop.R;

/**
 * Binding for R.layout.fragment_my_comment: one field per view id the screen reads.
 */
public abstract class FragmentMyCommentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  /**
   * viewpager comes before magicIndicator, matching the subclass casts of bindings[1] and
   * bindings[2].
   */
  protected FragmentMyCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.viewpager.widget.ViewPager viewpager,
      net.lucode.hackware.magicindicator.MagicIndicator magicIndicator) {
    // The local field count goes to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewpager = viewpager;
    this.magicIndicator = magicIndicator;
  }

  @NonNull
  public static FragmentMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent(); root and attachToRoot pass through as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_my_comment under root when attachToRoot allows
    // it.
    return ViewDataBinding.<FragmentMyCommentBinding>inflateInternal(inflater, R.layout.fragment_my_comment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, because the parent is null and attachToRoot is false.
    return ViewDataBinding.<FragmentMyCommentBinding>inflateInternal(inflater, R.layout.fragment_my_comment, null, false, component);
  }

  public static FragmentMyCommentBinding bind(@NonNull View view) {
    // Binds an existing view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_my_comment for this cast to hold.
    return (FragmentMyCommentBinding)bind(component, view, R.layout.fragment_my_comment);
  }
}
