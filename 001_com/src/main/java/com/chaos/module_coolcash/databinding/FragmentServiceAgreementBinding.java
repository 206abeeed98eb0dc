/*
 * Holds the typed view reference for the service agreement fragment layout and offers static
 * factories that inflate that layout or attach to a view already inflated. The overloads without a
 * component argument fill in the default binding component and delegate to their deprecated
 * counterparts. Those pass the layout id to the data binding library, and the concrete subclass
 * performs the view lookup.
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
import com.github.barteksc.pdfviewer.PDFView;

public abstract class FragmentServiceAgreementBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass found for the pdfView id.
   */
  @NonNull
  public final PDFView pdfView;

  protected FragmentServiceAgreementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PDFView pdfView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfView = pdfView;
  }

  @NonNull
  public static FragmentServiceAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentServiceAgreementBinding>inflateInternal(inflater, R.layout.fragment_service_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServiceAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached, so its layout
    // params are not taken from any parent.
    return ViewDataBinding.<FragmentServiceAgreementBinding>inflateInternal(inflater, R.layout.fragment_service_agreement, null, false, component);
  }

  public static FragmentServiceAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServiceAgreementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view instead of inflating one; the cast relies on the library returning a
    // binding for this layout id.
    return (FragmentServiceAgreementBinding)bind(component, view, R.layout.fragment_service_agreement);
  }
}
