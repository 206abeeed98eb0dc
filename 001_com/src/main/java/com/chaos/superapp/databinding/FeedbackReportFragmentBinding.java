/*
 * Declares the typed view fields of the feedback-report screen and the static ways to obtain them:
 * inflating R.layout.feedback_report_fragment, or binding a view that is already inflated. Every
 * entry point ends in ViewDataBinding's inflateInternal or bind, using the default
 * DataBindingComponent unless a component is passed in. The subclass constructor fills the five
 * final fields once.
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
 * Binding of feedback_report_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class FeedbackReportFragmentBinding extends ViewDataBinding {
  /**
   * This is the binding of the included title bar, not a view; its own views are reached through
   * it.
   */
  @NonNull
  public final com.chaos.superapp.databinding.LayoutTitleBarDeliveryBinding layoutTitleBar;

  @NonNull
  public final com.noober.background.view.BLTextView tvSubmit;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFeedback;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * _localFieldCount sizes the observable slots the base class tracks for this binding. The view
   * arguments must arrive in the order the subclass reads them from its binding array.
   */
  protected FeedbackReportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.chaos.superapp.databinding.LayoutTitleBarDeliveryBinding layoutTitleBar,
      com.noober.background.view.BLTextView tvSubmit,
      androidx.core.widget.NestedScrollView scrollView,
      androidx.recyclerview.widget.RecyclerView rvFeedback,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitleBar = layoutTitleBar;
    this.tvSubmit = tvSubmit;
    this.scrollView = scrollView;
    this.rvFeedback = rvFeedback;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FeedbackReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackReportFragmentBinding>inflateInternal(inflater, R.layout.feedback_report_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout_ attributes get no
    // parent LayoutParams until the caller adds the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedbackReportFragmentBinding>inflateInternal(inflater, R.layout.feedback_report_fragment, null, false, component);
  }

  /**
   * Use this for a view already inflated from feedback_report_fragment; the result is cast to this
   * type.
   */
  public static FeedbackReportFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackReportFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedbackReportFragmentBinding)bind(component, view, R.layout.feedback_report_fragment);
  }
}
