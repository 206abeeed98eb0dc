/*
 * Gives typed access to four views of the legal_policies_fragment layout: two TextViews (legal and
 * tips), a ScrollView and a plain View called shadow. Each inflate overload goes through
 * ViewDataBinding.inflateInternal with R.layout.legal_policies_fragment. The bind overloads look
 * up an existing tree with the same layout id. The shorter overloads only add DataBindingUtil's
 * default component. A concrete subclass locates the four views and passes them to the constructor
 * in field order.
 */
package com.chaos.module_supper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_supper.R;

public abstract class LegalPoliciesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView legal;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tips;

  /**
   * Arguments arrive in field order (legal, scrollView, shadow, tips), which differs from the
   * order their ids are mapped in the subclass; _localFieldCount sizes the parent's observed-field
   * tracking.
   */
  protected LegalPoliciesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView legal, ScrollView scrollView, View shadow, TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.legal = legal;
    this.scrollView = scrollView;
    this.shadow = shadow;
    this.tips = tips;
  }

  @NonNull
  public static LegalPoliciesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LegalPoliciesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout parameters; the view is attached to it only if
    // attachToRoot is true.
    return ViewDataBinding.<LegalPoliciesFragmentBinding>inflateInternal(inflater, R.layout.legal_policies_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LegalPoliciesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LegalPoliciesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<LegalPoliciesFragmentBinding>inflateInternal(inflater, R.layout.legal_policies_fragment, null, false, component);
  }

  public static LegalPoliciesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static LegalPoliciesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view that is the root of a legal_policies_fragment tree, because the lookup
    // uses that layout id before the cast.
    return (LegalPoliciesFragmentBinding)bind(component, view, R.layout.legal_policies_fragment);
  }
}
