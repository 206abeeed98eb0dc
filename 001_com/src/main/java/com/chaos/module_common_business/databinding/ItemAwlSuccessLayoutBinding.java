/*
 * Binds the item_awl_success_layout layout. It holds the root, two LinearLayoutCompat sections, a
 * guideline, a success icon and ten text views for amounts, bank details and back actions. Both
 * inflate overloads end in bind, which resolves every child id in field order. bind either builds
 * the complete binding or throws naming the first id not found. The root ConstraintLayout is
 * stored twice: as the private rootView that getRoot returns and as the public clSuccess field.
 * The binding holds nothing beyond these references.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class ItemAwlSuccessLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView back;
    @NonNull
    public final AppCompatTextView bank;
    @NonNull
    public final AppCompatTextView bankNum;
    /**
     * Same object as rootView: bind assigns it from the root cast, not from a child lookup.
     */
    @NonNull
    public final ConstraintLayout clSuccess;
    @NonNull
    public final LinearLayoutCompat clTopUpSuccess;
    /**
     * A Guideline draws nothing and only anchors the constraints of other views; it is still a
     * required child, so bind throws if the layout lacks it.
     */
    @NonNull
    public final Guideline guideline1;
    @NonNull
    public final AppCompatImageView ivSuccess;
    @NonNull
    public final LinearLayoutCompat llWithdrawalSuccess;
    @NonNull
    public final AppCompatTextView money;
    @NonNull
    public final AppCompatTextView payee;
    @NonNull
    public final AppCompatTextView topUpBack;
    @NonNull
    public final AppCompatTextView tvTopUpMoney;
    @NonNull
    public final AppCompatTextView tvWalletPswSuccess;
    @NonNull
    public final AppCompatTextView withdrawalBack;

    /**
     * Parameter order must match the call in bind exactly. Most arguments share the type
     * AppCompatTextView, so a swapped pair still compiles and silently attaches views to the wrong
     * fields.
     */
    private ItemAwlSuccessLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView back, @NonNull AppCompatTextView bank, @NonNull AppCompatTextView bankNum, @NonNull ConstraintLayout clSuccess, @NonNull LinearLayoutCompat clTopUpSuccess, @NonNull Guideline guideline1, @NonNull AppCompatImageView ivSuccess, @NonNull LinearLayoutCompat llWithdrawalSuccess, @NonNull AppCompatTextView money, @NonNull AppCompatTextView payee, @NonNull AppCompatTextView topUpBack, @NonNull AppCompatTextView tvTopUpMoney, @NonNull AppCompatTextView tvWalletPswSuccess, @NonNull AppCompatTextView withdrawalBack) {
        this.rootView = rootView;
        this.back = back;
        this.bank = bank;
        this.bankNum = bankNum;
        this.clSuccess = clSuccess;
        this.clTopUpSuccess = clTopUpSuccess;
        this.guideline1 = guideline1;
        this.ivSuccess = ivSuccess;
        this.llWithdrawalSuccess = llWithdrawalSuccess;
        this.money = money;
        this.payee = payee;
        this.topUpBack = topUpBack;
        this.tvTopUpMoney = tvTopUpMoney;
        this.tvWalletPswSuccess = tvWalletPswSuccess;
        this.withdrawalBack = withdrawalBack;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAwlSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAwlSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation, but attaching happens only through
        // the explicit addView; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_awl_success_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAwlSuccessLayoutBinding bind(@NonNull View rootView) {
        // On the first missing child view, id holds its resource id for the error message.
        int id;
        missingId:
        {
            // id is assigned before each lookup so that, when a lookup returns null and breaks
            // out, the message names that exact view; this order decides which id is reported when
            // several are missing.
            id = R.id.back;
            AppCompatTextView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bank;
            AppCompatTextView bank = ViewBindings.findChildViewById(rootView, id);
            if (bank == null) {
                break missingId;
            }

            id = R.id.bank_num;
            AppCompatTextView bankNum = ViewBindings.findChildViewById(rootView, id);
            if (bankNum == null) {
                break missingId;
            }

            // The root is not looked up by id, because findChildViewById only searches below it.
            // clSuccess is the root cast directly, so this step can throw ClassCastException but
            // never breaks to the missing-id path. It runs only after back, bank and bank_num are
            // found.
            ConstraintLayout clSuccess = (ConstraintLayout) rootView;

            id = R.id.cl_top_up_success;
            LinearLayoutCompat clTopUpSuccess = ViewBindings.findChildViewById(rootView, id);
            if (clTopUpSuccess == null) {
                break missingId;
            }

            id = R.id.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.iv_success;
            AppCompatImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
            if (ivSuccess == null) {
                break missingId;
            }

            id = R.id.ll_withdrawal_success;
            LinearLayoutCompat llWithdrawalSuccess = ViewBindings.findChildViewById(rootView, id);
            if (llWithdrawalSuccess == null) {
                break missingId;
            }

            id = R.id.money;
            AppCompatTextView money = ViewBindings.findChildViewById(rootView, id);
            if (money == null) {
                break missingId;
            }

            id = R.id.payee;
            AppCompatTextView payee = ViewBindings.findChildViewById(rootView, id);
            if (payee == null) {
                break missingId;
            }

            id = R.id.top_up_back;
            AppCompatTextView topUpBack = ViewBindings.findChildViewById(rootView, id);
            if (topUpBack == null) {
                break missingId;
            }

            id = R.id.tv_top_up_money;
            AppCompatTextView tvTopUpMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvTopUpMoney == null) {
                break missingId;
            }

            id = R.id.tv_wallet_psw_success;
            AppCompatTextView tvWalletPswSuccess = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletPswSuccess == null) {
                break missingId;
            }

            id = R.id.withdrawal_back;
            AppCompatTextView withdrawalBack = ViewBindings.findChildViewById(rootView, id);
            if (withdrawalBack == null) {
                break missingId;
            }

            // rootView is cast again for the private root field; clSuccess is that same instance,
            // already cast above.
            return new ItemAwlSuccessLayoutBinding((ConstraintLayout) rootView, back, bank, bankNum,
                    clSuccess, clTopUpSuccess, guideline1, ivSuccess, llWithdrawalSuccess, money, payee,
                    topUpBack, tvTopUpMoney, tvWalletPswSuccess, withdrawalBack);
        }
        // Example: with iv_success absent, back, bank, bank_num, cl_top_up_success and guideline1
        // resolve. The break fires with id equal to R.id.iv_success, and the exception message
        // ends in its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
