/*
 * Abstract binding for R.layout.fragment_join_telegram_group. It keeps one ImageView and five
 * TextViews as final fields, and the subclass supplies all six after finding them by id. The
 * static factories feed DataBindingUtil.getDefaultComponent() into the component-taking overloads.
 * Those overloads call inflateInternal, or bind for an existing view, with this layout id, so
 * every path yields the same binding type over the same view tree.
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
 * Binding for R.layout.fragment_join_telegram_group: one field per view id the screen reads.
 */
public abstract class FragmentJoinTelegramGroupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCode;

  @NonNull
  public final android.widget.TextView tvLink;

  @NonNull
  public final android.widget.TextView tvDec;

  @NonNull
  public final android.widget.TextView tvGroupTitle;

  @NonNull
  public final android.widget.TextView tvCopy;

  @NonNull
  public final android.widget.TextView tvEnter;

  /**
   * The six views arrive in this fixed order. The subclass's casts of bindings[1] to bindings[6]
   * must follow it, or views land in the wrong fields or a cast fails.
   */
  protected FragmentJoinTelegramGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCode,
      android.widget.TextView tvLink,
      android.widget.TextView tvDec,
      android.widget.TextView tvGroupTitle,
      android.widget.TextView tvCopy,
      android.widget.TextView tvEnter) {
    // The local field count is passed straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCode = ivCode;
    this.tvLink = tvLink;
    this.tvDec = tvDec;
    this.tvGroupTitle = tvGroupTitle;
    this.tvCopy = tvCopy;
    this.tvEnter = tvEnter;
  }

  @NonNull
  public static FragmentJoinTelegramGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed: the tree is then returned unattached, whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJoinTelegramGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes the component as Object so callers need no DataBindingComponent type, and passes it on
    // to inflateInternal as given.
    return ViewDataBinding.<FragmentJoinTelegramGroupBinding>inflateInternal(inflater, R.layout.fragment_join_telegram_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJoinTelegramGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJoinTelegramGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent and attachToRoot false, which suits callers that
    // add the view themselves.
    return ViewDataBinding.<FragmentJoinTelegramGroupBinding>inflateInternal(inflater, R.layout.fragment_join_telegram_group, null, false, component);
  }

  public static FragmentJoinTelegramGroupBinding bind(@NonNull View view) {
    // Binds to an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJoinTelegramGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_join_telegram_group; bind resolves the
    // concrete binding from that layout id.
    return (FragmentJoinTelegramGroupBinding)bind(component, view, R.layout.fragment_join_telegram_group);
  }
}
