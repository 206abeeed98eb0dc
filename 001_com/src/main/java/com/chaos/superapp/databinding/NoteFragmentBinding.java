/*
 * Declares typed view handles for R.layout.note_fragment: a label view, a text input, two text
 * views, a submit button and a quick-entry text view. The static inflate and bind overloads hand
 * creation to the data binding library. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent before calling ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.lib_common.widget.LablesView;
import com.chaos.superapp.R;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

/**
 * The library classes in the field types (LablesView, BLEditText and BLTextView) fix which widgets
 * the layout must hold under these ids; a subclass passes the views in through the protected
 * constructor.
 */
public abstract class NoteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LablesView labelsPromotion;

  @NonNull
  public final BLEditText noteEd;

  @NonNull
  public final TextView noteFeedback;

  @NonNull
  public final TextView num;

  @NonNull
  public final BLTextView submit;

  @NonNull
  public final TextView tvQuick;

  /**
   * A subclass supplies the six views in this exact order, along with the number of observed
   * fields ViewDataBinding should track.
   */
  protected NoteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LablesView labelsPromotion, BLEditText noteEd, TextView noteFeedback, TextView num,
      BLTextView submit, TextView tvQuick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelsPromotion = labelsPromotion;
    this.noteEd = noteEd;
    this.noteFeedback = noteFeedback;
    this.num = num;
    this.submit = submit;
    this.tvQuick = tvQuick;
  }

  @NonNull
  public static NoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the binding class from R.layout.note_fragment and casts the result. When
    // attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<NoteFragmentBinding>inflateInternal(inflater, R.layout.note_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NoteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<NoteFragmentBinding>inflateInternal(inflater, R.layout.note_fragment, null, false, component);
  }

  public static NoteFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoteFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was inflated elsewhere; the cast holds only if the library maps that view
    // to this layout's binding class.
    return (NoteFragmentBinding)bind(component, view, R.layout.note_fragment);
  }
}
