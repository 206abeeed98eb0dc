/*
 * Typed access to order_feedback_fragment, reached through five final fields. These are a photo
 * RecyclerView, a question-type TextView, an EditText for written content, a size TextView and a
 * BLTextView named submitTxt. Inflate overloads create the tree from this layout id and return the
 * binding, and bind overloads wrap a tree already inflated. The forms without a component use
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
 * Binding of order_feedback_fragment: one field per view the screen code reaches through its binding.
 */
public abstract class OrderFeedbackFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView photoRecycle;

  @NonNull
  public final android.widget.TextView questionTypeContent;

  /**
   * This is the only EditText here; its content is read straight from the view because the binding
   * holds no variables.
   */
  @NonNull
  public final android.widget.EditText contentEd;

  @NonNull
  public final android.widget.TextView txtSize;

  @NonNull
  public final com.noober.background.view.BLTextView submitTxt;

  /**
   * Views arrive from the subclass in slot order 1 to 5; a reordered parameter list with matching
   * types would put the wrong view in each field without a compile error, for example swapping
   * questionTypeContent and txtSize.
   */
  protected OrderFeedbackFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView photoRecycle,
      android.widget.TextView questionTypeContent,
      android.widget.EditText contentEd,
      android.widget.TextView txtSize,
      com.noober.background.view.BLTextView submitTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoRecycle = photoRecycle;
    this.questionTypeContent = questionTypeContent;
    this.contentEd = contentEd;
    this.txtSize = txtSize;
    this.submitTxt = submitTxt;
  }

  @NonNull
  public static OrderFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderFeedbackFragmentBinding>inflateInternal(inflater, R.layout.order_feedback_fragment, root, attachToRoot, component);
  }

  /**
   * The shortest form uses no parent, does not attach and takes the default component, so the
   * returned root has no parent yet.
   */
  @NonNull
  public static OrderFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderFeedbackFragmentBinding>inflateInternal(inflater, R.layout.order_feedback_fragment, null, false, component);
  }

  public static OrderFeedbackFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderFeedbackFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderFeedbackFragmentBinding)bind(component, view, R.layout.order_feedback_fragment);
  }
}
