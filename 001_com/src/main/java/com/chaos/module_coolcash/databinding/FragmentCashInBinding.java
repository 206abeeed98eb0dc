/*
 * Gives typed access to nine views of the fragment_cash_in layout, one LinearLayout and eight
 * TextViews, held as final fields that only the protected constructor assigns. Instances come from
 * the inflate overloads, which all reach ViewDataBinding.inflateInternal with
 * R.layout.fragment_cash_in, or from bind on a view that is already inflated. Overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent() to the variant marked
 * deprecated that takes one, so both paths share a single inflation routine.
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
 * Exposes the views of fragment_cash_in.
 */
public abstract class FragmentCashInBinding extends ViewDataBinding {
  /**
   * The LinearLayout is the only container among the exposed views; the eight fields after it are
   * TextViews, and none of them change once the constructor has run.
   */
  @NonNull
  public final android.widget.LinearLayout noticeLayout;

  @NonNull
  public final android.widget.TextView noticeTv;

  @NonNull
  public final android.widget.TextView tvGotoBakong;

  @NonNull
  public final android.widget.TextView tvGotoOutlet;

  @NonNull
  public final android.widget.TextView tvLookBank;

  @NonNull
  public final android.widget.TextView tvCoolcashDes;

  @NonNull
  public final android.widget.TextView tvBakongDes;

  @NonNull
  public final android.widget.TextView tvBankDes;

  @NonNull
  public final android.widget.TextView tvQuaneraDes;

  /**
   * The superclass keeps the component, root view and local field count; this constructor only
   * stores the nine view references in the order the subclass passes them.
   */
  protected FragmentCashInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout noticeLayout,
      android.widget.TextView noticeTv,
      android.widget.TextView tvGotoBakong,
      android.widget.TextView tvGotoOutlet,
      android.widget.TextView tvLookBank,
      android.widget.TextView tvCoolcashDes,
      android.widget.TextView tvBakongDes,
      android.widget.TextView tvBankDes,
      android.widget.TextView tvQuaneraDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeLayout = noticeLayout;
    this.noticeTv = noticeTv;
    this.tvGotoBakong = tvGotoBakong;
    this.tvGotoOutlet = tvGotoOutlet;
    this.tvLookBank = tvLookBank;
    this.tvCoolcashDes = tvCoolcashDes;
    this.tvBakongDes = tvBakongDes;
    this.tvBankDes = tvBankDes;
    this.tvQuaneraDes = tvQuaneraDes;
  }

  /**
   * With attachToRoot false the parent only lends layout parameters; with true the inflated view
   * is also added to the parent.
   */
  @NonNull
  public static FragmentCashInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCashInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCashInBinding>inflateInternal(inflater, R.layout.fragment_cash_in, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and attachToRoot false, so the returned root has no parent and no container
   * layout parameters.
   */
  @NonNull
  public static FragmentCashInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCashInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCashInBinding>inflateInternal(inflater, R.layout.fragment_cash_in, null, false, component);
  }

  public static FragmentCashInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCashInBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the data binding mapper builds, and the cast to
    // FragmentCashInBinding assumes the view came from fragment_cash_in.
    return (FragmentCashInBinding)bind(component, view, R.layout.fragment_cash_in);
  }
}
