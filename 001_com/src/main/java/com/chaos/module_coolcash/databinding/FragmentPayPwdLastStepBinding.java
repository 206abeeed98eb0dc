/*
 * Binds the fragment_pay_pwd_last_step layout to the TextView hintInput and the WNPasswordInput
 * snowWidget. It has the same shape as the first-step binding but its own layout id, so each
 * static factory inflates or binds that layout through ViewDataBinding. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(). Both fields are final and set once in
 * the protected constructor.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_common_business.view.WNPasswordInput;
import com.chaos.module_coolcash.R;

public abstract class FragmentPayPwdLastStepBinding extends ViewDataBinding {

    @NonNull
    public final TextView hintInput;

    @NonNull
    public final WNPasswordInput snowWidget;

    /**
     * The subclass passes these by position, hintInput from slot 1 and snowWidget from slot 2 of
     * its bindings array.
     */
    protected FragmentPayPwdLastStepBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView hintInput, WNPasswordInput snowWidget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hintInput = hintInput;
        this.snowWidget = snowWidget;
    }

    /**
     * With a non-null root, the top element's LayoutParams come from that parent, and attachToRoot
     * true also adds the view to it.
     */
    @NonNull
    public static FragmentPayPwdLastStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPayPwdLastStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPayPwdLastStepBinding>inflateInternal(inflater, R.layout.fragment_pay_pwd_last_step, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the view is not attached and gets no LayoutParams from the XML
     * until it is added.
     */
    @NonNull
    public static FragmentPayPwdLastStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPayPwdLastStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentPayPwdLastStepBinding>inflateInternal(inflater, R.layout.fragment_pay_pwd_last_step, null, false, component);
    }

    /**
     * For a view already inflated from fragment_pay_pwd_last_step. It returns the binding and does
     * not inflate again.
     */
    public static FragmentPayPwdLastStepBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPayPwdLastStepBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast is valid because this layout id resolves to a binding of this class.
        return (FragmentPayPwdLastStepBinding)bind(component, view, R.layout.fragment_pay_pwd_last_step);
    }
}
