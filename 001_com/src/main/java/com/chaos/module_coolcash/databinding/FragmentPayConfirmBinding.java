/*
 * Binds the views of the fragment_pay_confirm layout to typed fields so callers can reach each
 * widget without looking it up by id. The static inflate and bind methods hand the layout id to
 * ViewDataBinding, which builds the view tree and returns the matching binding. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads that take one. Every field is final and set once in the protected constructor, so the
 * references stay fixed for the life of the binding. The layout has no binding variables, so the
 * class exposes views only.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.module_coolcash.R;

/**
 * FragmentPayConfirmBindingImpl extends this class and passes each view to the protected
 * constructor in positional order. Renaming, adding or removing a view id therefore means changing
 * both classes together.
 */
public abstract class FragmentPayConfirmBinding extends ViewDataBinding {

    @NonNull
    public final TextView accountInfoTitle;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final TextView businessInfoTitle;

    @NonNull
    public final TextView businessTypeTitle;

    @NonNull
    public final TextView businessTypeValue;

    /**
     * Typed as ImageView, so callers change its look through ImageView methods, not a checked
     * state.
     */
    @NonNull
    public final ImageView cbKhr;

    @NonNull
    public final ImageView cbUsd;

    /**
     * Declared as plain View, like line1 to line3, so only View methods are available here without
     * a cast.
     */
    @NonNull
    public final View gapTop;

    @NonNull
    public final TextView khrBalanceTitle;

    @NonNull
    public final TextView khrBalanceValue;

    /**
     * The ConstraintLayout fields are container groups from the layout; they are held here like
     * the leaf views, not built separately.
     */
    @NonNull
    public final ConstraintLayout layoutAccountInfo;

    @NonNull
    public final ConstraintLayout layoutBusinessInfo;

    @NonNull
    public final ConstraintLayout layoutConfirm;

    @NonNull
    public final ConstraintLayout layoutPaymentAccount;

    @NonNull
    public final ConstraintLayout layoutPaymentInfo;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final TextView payKhrTitle;

    @NonNull
    public final TextView payKhrValue;

    @NonNull
    public final TextView payUsdTitle;

    @NonNull
    public final TextView payUsdValue;

    @NonNull
    public final TextView paymentInfoTips;

    @NonNull
    public final TextView paymentTitle;

    @NonNull
    public final TextView phoneTitle;

    @NonNull
    public final TextView phoneValue;

    @NonNull
    public final TextView rateTitle;

    @NonNull
    public final TextView rateValue;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final TextView tradeAmountTitle;

    @NonNull
    public final TextView tradeAmountValue;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView usdBalanceTitle;

    @NonNull
    public final TextView usdBalanceValue;

    @NonNull
    public final TextView walletAccountTitle;

    @NonNull
    public final TextView walletAccountValue;

    /**
     * Parameters follow the fields in alphabetical order, not the order of the layout, and the
     * subclass fills them by position. Two neighbouring parameters of the same type, such as
     * payKhrTitle and payKhrValue, would still compile if swapped, so a wrong order only shows up
     * at run time. _localFieldCount goes to ViewDataBinding to size its tracking of observable
     * fields.
     */
    protected FragmentPayConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView accountInfoTitle, ImageView backIv, TextView businessInfoTitle,
        TextView businessTypeTitle, TextView businessTypeValue, ImageView cbKhr, ImageView cbUsd,
        View gapTop, TextView khrBalanceTitle, TextView khrBalanceValue,
        ConstraintLayout layoutAccountInfo, ConstraintLayout layoutBusinessInfo,
        ConstraintLayout layoutConfirm, ConstraintLayout layoutPaymentAccount,
        ConstraintLayout layoutPaymentInfo, View line1, View line2, View line3, TextView payKhrTitle,
        TextView payKhrValue, TextView payUsdTitle, TextView payUsdValue, TextView paymentInfoTips,
        TextView paymentTitle, TextView phoneTitle, TextView phoneValue, TextView rateTitle,
        TextView rateValue, TextView titleTv, ConstraintLayout topLayout,
        TextView tradeAmountTitle, TextView tradeAmountValue, TextView tvConfirm,
        TextView usdBalanceTitle, TextView usdBalanceValue, TextView walletAccountTitle,
        TextView walletAccountValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountInfoTitle = accountInfoTitle;
        this.backIv = backIv;
        this.businessInfoTitle = businessInfoTitle;
        this.businessTypeTitle = businessTypeTitle;
        this.businessTypeValue = businessTypeValue;
        this.cbKhr = cbKhr;
        this.cbUsd = cbUsd;
        this.gapTop = gapTop;
        this.khrBalanceTitle = khrBalanceTitle;
        this.khrBalanceValue = khrBalanceValue;
        this.layoutAccountInfo = layoutAccountInfo;
        this.layoutBusinessInfo = layoutBusinessInfo;
        this.layoutConfirm = layoutConfirm;
        this.layoutPaymentAccount = layoutPaymentAccount;
        this.layoutPaymentInfo = layoutPaymentInfo;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.payKhrTitle = payKhrTitle;
        this.payKhrValue = payKhrValue;
        this.payUsdTitle = payUsdTitle;
        this.payUsdValue = payUsdValue;
        this.paymentInfoTips = paymentInfoTips;
        this.paymentTitle = paymentTitle;
        this.phoneTitle = phoneTitle;
        this.phoneValue = phoneValue;
        this.rateTitle = rateTitle;
        this.rateValue = rateValue;
        this.titleTv = titleTv;
        this.topLayout = topLayout;
        this.tradeAmountTitle = tradeAmountTitle;
        this.tradeAmountValue = tradeAmountValue;
        this.tvConfirm = tvConfirm;
        this.usdBalanceTitle = usdBalanceTitle;
        this.usdBalanceValue = usdBalanceValue;
        this.walletAccountTitle = walletAccountTitle;
        this.walletAccountValue = walletAccountValue;
    }

    /**
     * With a non-null root, LayoutInflater builds the LayoutParams of the layout's top element
     * from that parent. With attachToRoot true, it also adds the new view to that parent.
     */
    @NonNull
    public static FragmentPayConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is passed through untouched, so a null component means no custom binding
     * adapters are supplied for this inflation.
     */
    @NonNull
    @Deprecated
    public static FragmentPayConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_pay_confirm through DataBindingUtil and
        // returns the binding for that layout id.
        return ViewDataBinding.<FragmentPayConfirmBinding>inflateInternal(inflater, R.layout.fragment_pay_confirm, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the view stays detached. The layout_ attributes on the top
     * element are not turned into LayoutParams until the caller adds the view somewhere.
     */
    @NonNull
    public static FragmentPayConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPayConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false is the same detached case as the one-argument
        // overload.
        return ViewDataBinding.<FragmentPayConfirmBinding>inflateInternal(inflater, R.layout.fragment_pay_confirm, null, false, component);
    }

    /**
     * Use this for a view already inflated from fragment_pay_confirm, for example one made by a
     * fragment's own inflation. It returns the binding without inflating again.
     */
    public static FragmentPayConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPayConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type. The cast holds because the layout id given
        // here resolves to a binding of this class.
        return (FragmentPayConfirmBinding)bind(component, view, R.layout.fragment_pay_confirm);
    }
}
