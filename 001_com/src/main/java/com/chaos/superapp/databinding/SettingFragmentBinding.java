/*
 * Exposes the views of setting_fragment as typed fields of SettingFragmentBinding, and offers the
 * static inflate and bind calls that build one. Each call passes the layout id to ViewDataBinding,
 * which creates the concrete subclass and gives its views to the protected constructor in slot
 * order. The overloads that take no component argument forward to those that do, using
 * DataBindingUtil's default component.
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
 * Binding of setting_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class SettingFragmentBinding extends ViewDataBinding {
  /**
   * The fields mix row containers (the ConstraintLayouts) with text and divider views; each type
   * must match the view the layout declares under that id, or the subclass's cast fails.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clearCacheLayout;

  @NonNull
  public final android.widget.TextView msgNofi;

  @NonNull
  public final android.widget.TextView msgNotifyTag;

  /**
   * Typed as a plain View, so any view class under line_view passes the cast.
   */
  @NonNull
  public final android.view.View lineView;

  @NonNull
  public final android.widget.TextView signOut;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout myInfoLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout logPswLayout;

  @NonNull
  public final android.widget.TextView clearCache;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout msgNotifactionLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout legalPolicLayout;

  /**
   * Parameter order is positional: the subclass passes bindings[1] to bindings[10] in exactly this
   * sequence, so clearCacheLayout must stay first and legalPolicLayout last.
   */
  protected SettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clearCacheLayout,
      android.widget.TextView msgNofi,
      android.widget.TextView msgNotifyTag,
      android.view.View lineView,
      android.widget.TextView signOut,
      androidx.constraintlayout.widget.ConstraintLayout myInfoLayout,
      androidx.constraintlayout.widget.ConstraintLayout logPswLayout,
      android.widget.TextView clearCache,
      androidx.constraintlayout.widget.ConstraintLayout msgNotifactionLayout,
      androidx.constraintlayout.widget.ConstraintLayout legalPolicLayout) {
    // _localFieldCount is passed through unchanged; the subclass uses 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clearCacheLayout = clearCacheLayout;
    this.msgNofi = msgNofi;
    this.msgNotifyTag = msgNotifyTag;
    this.lineView = lineView;
    this.signOut = signOut;
    this.myInfoLayout = myInfoLayout;
    this.logPswLayout = logPswLayout;
    this.clearCache = clearCache;
    this.msgNotifactionLayout = msgNotifactionLayout;
    this.legalPolicLayout = legalPolicLayout;
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout params to the inflated tree, which is attached to it only when
    // attachToRoot is true.
    return ViewDataBinding.<SettingFragmentBinding>inflateInternal(inflater, R.layout.setting_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the tree is inflated without parent layout params and is not attached.
    return ViewDataBinding.<SettingFragmentBinding>inflateInternal(inflater, R.layout.setting_fragment, null, false, component);
  }

  public static SettingFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from setting_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of setting_fragment; the returned binding is cast to this type.
    return (SettingFragmentBinding)bind(component, view, R.layout.setting_fragment);
  }
}
