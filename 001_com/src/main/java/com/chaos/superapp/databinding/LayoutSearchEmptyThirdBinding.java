/*
 * Base binding for the search-empty layout, holding typed references to its guideline, image and
 * three text views, plus the keyWords variable. Subclasses implement setKeyWords to store into
 * mKeyWords, and getKeyWords reads the field back. The inflate and bind overloads add
 * DataBindingUtil's default component where none is given. Every overload reaches
 * ViewDataBinding's inflateInternal or bind with this layout's resource ID.
 */
package com.chaos.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.superapp.R;
import com.noober.background.view.BLTextView;

public abstract class LayoutSearchEmptyThirdBinding extends ViewDataBinding {
  @NonNull
  public final Guideline gudeline;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final BLTextView textView6;

  /**
   * Marked Bindable so change notifications for it use its BR identifier. It stays null until a
   * subclass setter runs.
   */
  @Bindable
  protected String mKeyWords;

  protected LayoutSearchEmptyThirdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline gudeline, ImageView img, TextView textView4, TextView textView5,
      BLTextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gudeline = gudeline;
    this.img = img;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  /**
   * Abstract so the concrete binding can mark its dirty flag and schedule a rebind along with
   * storing the value.
   */
  public abstract void setKeyWords(@Nullable String keyWords);

  @Nullable
  public String getKeyWords() {
    // Returns the field directly, which is null if setKeyWords was never called or was given null.
    return mKeyWords;
  }

  @NonNull
  public static LayoutSearchEmptyThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchEmptyThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through as given, so whether the view is attached follows the
    // caller's flag.
    return ViewDataBinding.<LayoutSearchEmptyThirdBinding>inflateInternal(inflater, R.layout.layout_search_empty_third, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchEmptyThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchEmptyThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned view has no parent.
    return ViewDataBinding.<LayoutSearchEmptyThirdBinding>inflateInternal(inflater, R.layout.layout_search_empty_third, null, false, component);
  }

  public static LayoutSearchEmptyThirdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchEmptyThirdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning this layout's binding type for its layout ID.
    return (LayoutSearchEmptyThirdBinding)bind(component, view, R.layout.layout_search_empty_third);
  }
}
