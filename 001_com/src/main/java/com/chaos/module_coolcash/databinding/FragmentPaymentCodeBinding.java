/*
 * Binds the views of the fragment_payment_code layout to fourteen typed fields, among them the
 * ImageViews backIv and receivingQrIv, the LinearLayout layoutQrCode and two ConstraintLayouts.
 * The static inflate and bind methods pass R.layout.fragment_payment_code to ViewDataBinding,
 * which inflates the tree or maps an existing one and returns the binding for that layout. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one. All fields are final and set once in the protected constructor.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

public abstract class FragmentPaymentCodeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final TextView expireTipsTv;

    @NonNull
    public final ImageView ivFun1;

    @NonNull
    public final ImageView ivFun2;

    @NonNull
    public final ConstraintLayout layoutFunction;

    @NonNull
    public final LinearLayout layoutQrCode;

    @NonNull
    public final TextView limitTv;

    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View lineV;

    @NonNull
    public final ImageView receivingQrIv;

    @NonNull
    public final TextView securityTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final TextView tvFun1;

    @NonNull
    public final TextView tvFun2;

    /**
     * Parameters are in alphabetical field order. A subclass must pass views in exactly this
     * order, and same-typed neighbours such as ivFun1 and ivFun2 would still compile if swapped.
     * _localFieldCount is forwarded to ViewDataBinding to size its tracking of observable fields.
     */
    protected FragmentPaymentCodeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView backIv, TextView expireTipsTv, ImageView ivFun1,
        ImageView ivFun2, ConstraintLayout layoutFunction, LinearLayout layoutQrCode,
        TextView limitTv, View lineV, ImageView receivingQrIv, TextView securityTv,
        TextView titleTv, ConstraintLayout topLayout, TextView tvFun1, TextView tvFun2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.expireTipsTv = expireTipsTv;
        this.ivFun1 = ivFun1;
        this.ivFun2 = ivFun2;
        this.layoutFunction = layoutFunction;
        this.layoutQrCode = layoutQrCode;
        this.limitTv = limitTv;
        this.lineV = lineV;
        this.receivingQrIv = receivingQrIv;
        this.securityTv = securityTv;
        this.titleTv = titleTv;
        this.topLayout = topLayout;
        this.tvFun1 = tvFun1;
        this.tvFun2 = tvFun2;
    }

    /**
     * A non-null root gives the top element its LayoutParams, and attachToRoot true also adds the
     * view to that parent.
     */
    @NonNull
    public static FragmentPaymentCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPaymentCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal uses the layout id to choose the binding, so this method always inflates
        // fragment_payment_code.
        return ViewDataBinding.<FragmentPaymentCodeBinding>inflateInternal(inflater, R.layout.fragment_payment_code, root, attachToRoot, component);
    }

    /**
     * Inflates detached: a null root and attachToRoot false, so the view gets no LayoutParams from
     * the XML until the caller adds it.
     */
    @NonNull
    public static FragmentPaymentCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPaymentCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentPaymentCodeBinding>inflateInternal(inflater, R.layout.fragment_payment_code, null, false, component);
    }

    /**
     * Binds a view that was already inflated from fragment_payment_code, without inflating it
     * again.
     */
    public static FragmentPaymentCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPaymentCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, and the cast relies on this layout id
        // resolving to a binding of this class.
        return (FragmentPaymentCodeBinding)bind(component, view, R.layout.fragment_payment_code);
    }
}
