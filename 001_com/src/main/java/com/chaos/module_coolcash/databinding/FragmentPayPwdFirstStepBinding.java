/*
 * Binds the fragment_pay_pwd_first_step layout to two typed fields: the TextView hintInput and the
 * WNPasswordInput snowWidget. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The fields are final and set once in the protected
 * constructor.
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

public abstract class FragmentPayPwdFirstStepBinding extends ViewDataBinding {

    @NonNull
    public final TextView hintInput;

    @NonNull
    public final WNPasswordInput snowWidget;

    /**
     * FragmentPayPwdFirstStepBindingImpl fills these two parameters by position, hintInput from
     * slot 1 and snowWidget from slot 2.
     */
    protected FragmentPayPwdFirstStepBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView hintInput, WNPasswordInput snowWidget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hintInput = hintInput;
        this.snowWidget = snowWidget;
    }

    /**
     * A non-null root supplies the LayoutParams for the top element, and attachToRoot true also
     * adds the view to it.
     */
    @NonNull
    public static FragmentPayPwdFirstStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPayPwdFirstStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPayPwdFirstStepBinding>inflateInternal(inflater, R.layout.fragment_pay_pwd_first_step, root, attachToRoot, component);
    }

    /**
     * Inflates detached: a null root and attachToRoot false, so the caller must add the view
     * itself.
     */
    @NonNull
    public static FragmentPayPwdFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPayPwdFirstStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentPayPwdFirstStepBinding>inflateInternal(inflater, R.layout.fragment_pay_pwd_first_step, null, false, component);
    }

    /**
     * Binds a view that was already inflated from fragment_pay_pwd_first_step, without inflating
     * it again.
     */
    public static FragmentPayPwdFirstStepBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPayPwdFirstStepBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds because this layout id resolves to a binding of this class.
        return (FragmentPayPwdFirstStepBinding)bind(component, view, R.layout.fragment_pay_pwd_first_step);
    }
}
