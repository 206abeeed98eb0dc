/*
 * Holds typed references to the views of fragment_name_setting: two EditTexts, four ImageViews,
 * eight TextViews, three plain Views and one ConstraintLayout. The static inflate and bind
 * overloads go through ViewDataBinding, which returns the FragmentNameSettingBindingImpl subclass.
 * That subclass finds each view and passes them all to the protected constructor, which assigns
 * each one once. Overloads without a component fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

/**
 * Abstract, so instances only come from a subclass that supplies every view. The fields are final
 * and never change after construction.
 */
public abstract class FragmentNameSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final TextView avatarTitleTv;

  /**
   * etFirstName and etLastName are plain EditTexts, so their text is read and validated by
   * callers. This class holds no input state.
   */
  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final ImageView goBirthdayIv;

  @NonNull
  public final ImageView goGenderIv;

  @NonNull
  public final ImageView goIv;

  @NonNull
  public final ConstraintLayout layoutAvatar;

  /**
   * line, line2 and line3 are typed only as View, so a caller needs a cast to use any subclass
   * behaviour.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayTitle;

  @NonNull
  public final TextView tvBtnNext;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvGenderTitle;

  @NonNull
  public final TextView tvGenderValue;

  @NonNull
  public final TextView tvLastName;

  /**
   * The subclass passes 0 for _localFieldCount. Several parameters share a type, with eight
   * TextViews, four ImageViews and three Views. A reordered argument still compiles but assigns
   * the wrong view, so the order must match the subclass's call.
   */
  protected FragmentNameSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImg, TextView avatarTitleTv, EditText etFirstName, EditText etLastName,
      ImageView goBirthdayIv, ImageView goGenderIv, ImageView goIv, ConstraintLayout layoutAvatar,
      View line, View line2, View line3, TextView tvBirthday, TextView tvBirthdayTitle,
      TextView tvBtnNext, TextView tvFirstName, TextView tvGenderTitle, TextView tvGenderValue,
      TextView tvLastName) {
    // Runs first so that ViewDataBinding records the root and component before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImg = avatarImg;
    this.avatarTitleTv = avatarTitleTv;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.goBirthdayIv = goBirthdayIv;
    this.goGenderIv = goGenderIv;
    this.goIv = goIv;
    this.layoutAvatar = layoutAvatar;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayTitle = tvBirthdayTitle;
    this.tvBtnNext = tvBtnNext;
    this.tvFirstName = tvFirstName;
    this.tvGenderTitle = tvGenderTitle;
    this.tvGenderValue = tvGenderValue;
    this.tvLastName = tvLastName;
  }

  @NonNull
  public static FragmentNameSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Suited to onCreateView: pass the container with attachToRoot false, so the root only lends
    // layout params and the fragment attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead with data binding
   * component interface.
   */
  @Deprecated
  @NonNull
  public static FragmentNameSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_name_setting and returns it typed as this class.
    return ViewDataBinding.<FragmentNameSettingBinding>inflateInternal(inflater, R.layout.fragment_name_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNameSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root is inflated without container layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead with data binding component
   * interface.
   */
  @Deprecated
  @NonNull
  public static FragmentNameSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag are fixed here, which makes this the same as the
    // four-argument overload called with null and false.
    return ViewDataBinding.<FragmentNameSettingBinding>inflateInternal(inflater, R.layout.fragment_name_setting, null, false, component);
  }

  @NonNull
  public static FragmentNameSettingBinding bind(@NonNull View view) {
    // The view must already be the inflated root of fragment_name_setting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead with data binding component
   * interface.
   */
  @Deprecated
  @NonNull
  public static FragmentNameSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast matches when this id is used.
    return (FragmentNameSettingBinding)bind(component, view, R.layout.fragment_name_setting);
  }
}
