/*
 * Typed access to order_feedback_fragment_detail. It exposes a photo RecyclerView and three
 * TextViews, among them txtLine2, and, unlike the feedback form binding, no EditText. Inflate
 * overloads build the tree from this layout id, bind overloads wrap an existing one, and the forms
 * without a component use DataBindingUtil's default component.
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
 * Binding of order_feedback_fragment_detail: one field per view the screen code reaches through its binding.
 */
public abstract class OrderFeedbackFragmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView photoRecycle;

  @NonNull
  public final android.widget.TextView txtLine2;

  @NonNull
  public final android.widget.TextView contentTv;

  @NonNull
  public final android.widget.TextView questionTypeContent;

  /**
   * Parameters come in slot order 1 to 4; the body assigns questionTypeContent first, which
   * changes nothing because each final field is set exactly once.
   */
  protected OrderFeedbackFragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView photoRecycle,
      android.widget.TextView txtLine2,
      android.widget.TextView contentTv,
      android.widget.TextView questionTypeContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionTypeContent = questionTypeContent;
    this.photoRecycle = photoRecycle;
    this.txtLine2 = txtLine2;
    this.contentTv = contentTv;
  }

  /**
   * Passing a container with attachToRoot false still uses it to build the root's layout params,
   * so match_parent in the XML is honored when the caller adds the root later.
   */
  @NonNull
  public static OrderFeedbackFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderFeedbackFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderFeedbackFragmentDetailBinding>inflateInternal(inflater, R.layout.order_feedback_fragment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static OrderFeedbackFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderFeedbackFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderFeedbackFragmentDetailBinding>inflateInternal(inflater, R.layout.order_feedback_fragment_detail, null, false, component);
  }

  /**
   * Lets a fragment that inflated the view itself get the binding afterwards, using the default
   * component.
   */
  public static OrderFeedbackFragmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderFeedbackFragmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderFeedbackFragmentDetailBinding)bind(component, view, R.layout.order_feedback_fragment_detail);
  }
}
