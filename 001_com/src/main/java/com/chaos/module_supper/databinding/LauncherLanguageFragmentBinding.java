/*
 * Abstract data-binding class for launcher_language_fragment that exposes five child views: a
 * ConstraintLayout, a RecyclerView, a Space, an AppCompatTextView and a BLTextView. The
 * non-deprecated inflate and bind overloads fetch DataBindingUtil's default component and delegate
 * to the deprecated overloads. Those pass the layout id to ViewDataBinding's inflateInternal or
 * bind. Since this class is abstract, the instance returned is always a concrete subclass that the
 * data binding library supplies.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.chaos.module_supper.R;
import com.noober.background.view.BLTextView;

public abstract class LauncherLanguageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomSelectCl;

  @NonNull
  public final RecyclerView languageRv;

  @NonNull
  public final Space spaceHolder;

  @NonNull
  public final AppCompatTextView tagLanguageTv;

  @NonNull
  public final BLTextView tvConfirm;

  /**
   * Called by a subclass with views it has already located. The first three arguments go straight
   * to ViewDataBinding.
   */
  protected LauncherLanguageFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomSelectCl, RecyclerView languageRv,
      Space spaceHolder, AppCompatTextView tagLanguageTv,
      BLTextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSelectCl = bottomSelectCl;
    this.languageRv = languageRv;
    this.spaceHolder = spaceHolder;
    this.tagLanguageTv = tagLanguageTv;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static LauncherLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.launcher_language_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LauncherLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates launcher_language_fragment into root, attaches it when attachToRoot
    // is true, and returns the binding for the inflated view.
    return ViewDataBinding.<LauncherLanguageFragmentBinding>inflateInternal(inflater, R.layout.launcher_language_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LauncherLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.launcher_language_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LauncherLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the inflated root gets no layout params from a parent.
    return ViewDataBinding.<LauncherLanguageFragmentBinding>inflateInternal(inflater, R.layout.launcher_language_fragment, null, false, component);
  }

  public static LauncherLanguageFragmentBinding bind(@NonNull View view) {
    // Binds an existing view tree that was inflated from launcher_language_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LauncherLanguageFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed explicitly so the library can choose the binding for this layout.
    // The result is then cast to this abstract type.
    return (LauncherLanguageFragmentBinding)bind(component, view, R.layout.launcher_language_fragment);
  }
}
