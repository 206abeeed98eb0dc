/*
 * Exposes the single RecyclerView of the service-agreement list layout, together with the static
 * factories that produce the binding. inflate creates the layout anew, optionally under a parent,
 * and bind wraps a view already inflated from it. Shortcut overloads pass DataBindingUtil's
 * default component to the deprecated overloads, and only those overloads name
 * R.layout.fragment_service_agreement_list.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

/**
 * Exposes the views of fragment_service_agreement_list.
 */
public abstract class FragmentServiceAgreementListBinding extends ViewDataBinding {
  /**
   * FragmentServiceAgreementListBindingImpl sets this from slot 1, the R.id.recyclerView entry.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Stores the view it is given; locating it in the tree is the subclass's job.
   */
  protected FragmentServiceAgreementListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    // _localFieldCount goes to ViewDataBinding, which sizes its table of watched observables by
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentServiceAgreementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil.setDefaultComponent, and is null if that was never
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceAgreementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root the view gets that container's layout params; it is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentServiceAgreementListBinding>inflateInternal(inflater, R.layout.fragment_service_agreement_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServiceAgreementListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the form that inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceAgreementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout's root layout_ attributes are ignored until the caller adds
    // it to a container.
    return ViewDataBinding.<FragmentServiceAgreementListBinding>inflateInternal(inflater, R.layout.fragment_service_agreement_list, null, false, component);
  }

  public static FragmentServiceAgreementListBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServiceAgreementListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_service_agreement_list, since the binding
    // class is chosen by that id.
    return (FragmentServiceAgreementListBinding)bind(component, view, R.layout.fragment_service_agreement_list);
  }
}
