/*
 * Holds typed references to four views of the agreement_fragment layout and offers static entry
 * points that inflate that layout or bind an existing tree. Each entry point returns a concrete
 * subclass, which fills the fields through the protected constructor. The overloads without a
 * component argument forward with DataBindingUtil.getDefaultComponent().
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;

public abstract class AgreementFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView legal;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tips;

  /**
   * Parameter order follows the field declarations. legal and tips share a type, so only the order
   * keeps them apart.
   */
  protected AgreementFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView legal, ScrollView scrollView, View shadow, TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.legal = legal;
    this.scrollView = scrollView;
    this.shadow = shadow;
    this.tips = tips;
  }

  @NonNull
  public static AgreementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgreementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<AgreementFragmentBinding>inflateInternal(inflater, R.layout.agreement_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AgreementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AgreementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result comes back detached, so the caller must add the root to a hierarchy.
    return ViewDataBinding.<AgreementFragmentBinding>inflateInternal(inflater, R.layout.agreement_fragment, null, false, component);
  }

  public static AgreementFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgreementFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the matching binding class for agreement_fragment.
    return (AgreementFragmentBinding)bind(component, view, R.layout.agreement_fragment);
  }
}
