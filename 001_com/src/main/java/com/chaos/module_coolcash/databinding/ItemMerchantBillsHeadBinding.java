/*
 * Holds typed references to the views of the merchant bills header item layout so callers reach
 * them without repeated lookups. The inflate overloads turn the layout resource into a view tree
 * and pass its root to bind. bind finds all fourteen required children by id and hands them to the
 * private constructor, which is the only place the fields are set, so every instance has all its
 * views filled. Besides a header text and container views, the layout has amount, income and pay
 * rows, each with a title text, a Khr text and a Usd text. A missing child stops binding with an
 * exception naming its id.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_coolcash.R;

public final class ItemMerchantBillsHeadBinding implements ViewBinding {
    /**
     * The same view that bind received, kept as the root; getRoot returns it typed as
     * ConstraintLayout because bind casts it to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout billHeadRll;

    @NonNull
    public final TextView headTv;

    @NonNull
    public final ConstraintLayout layoutCount;

    @NonNull
    public final View line;

    @NonNull
    public final View spaceView;

    /**
     * The amount, income and pay rows each have three text views: a title, a value suffixed Khr
     * and a value suffixed Usd.
     */
    @NonNull
    public final TextView tvAmountKhr;

    @NonNull
    public final TextView tvAmountTitle;

    @NonNull
    public final TextView tvAmountUsd;

    @NonNull
    public final TextView tvIncomeKhr;

    @NonNull
    public final TextView tvIncomeTitle;

    @NonNull
    public final TextView tvIncomeUsd;

    @NonNull
    public final TextView tvPayKhr;

    @NonNull
    public final TextView tvPayTitle;

    @NonNull
    public final TextView tvPayUsd;

    /**
     * Private, so instances come only from bind after every child has been found; each argument is
     * stored unchanged, in the same order the lookups run.
     */
    private ItemMerchantBillsHeadBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull RelativeLayout billHeadRll, @NonNull TextView headTv,
                                         @NonNull ConstraintLayout layoutCount, @NonNull View line,
                                         @NonNull View spaceView, @NonNull TextView tvAmountKhr,
                                         @NonNull TextView tvAmountTitle, @NonNull TextView tvAmountUsd,
                                         @NonNull TextView tvIncomeKhr, @NonNull TextView tvIncomeTitle,
                                         @NonNull TextView tvIncomeUsd, @NonNull TextView tvPayKhr,
                                         @NonNull TextView tvPayTitle, @NonNull TextView tvPayUsd) {
        this.rootView = rootView;
        this.billHeadRll = billHeadRll;
        this.headTv = headTv;
        this.layoutCount = layoutCount;
        this.line = line;
        this.spaceView = spaceView;
        this.tvAmountKhr = tvAmountKhr;
        this.tvAmountTitle = tvAmountTitle;
        this.tvAmountUsd = tvAmountUsd;
        this.tvIncomeKhr = tvIncomeKhr;
        this.tvIncomeTitle = tvIncomeTitle;
        this.tvIncomeUsd = tvIncomeUsd;
        this.tvPayKhr = tvPayKhr;
        this.tvPayTitle = tvPayTitle;
        this.tvPayUsd = tvPayUsd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Gives the top of the inflated tree; its type matches the cast in bind, so callers need
        // no further cast.
        return rootView;
    }

    @NonNull
    public static ItemMerchantBillsHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the returned root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMerchantBillsHeadBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root that suit
        // the parent's type. Attachment is always false here and is done by hand below, so bind
        // always receives the inflated item root rather than the parent.
        View root = inflater.inflate(R.layout.item_merchant_bills_head, parent, false);
        if (attachToParent) {
            // Only reached when attachToParent is true; a null parent here throws
            // NullPointerException, so callers that ask to attach must supply a container.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMerchantBillsHeadBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId:
        {
            // id is written before every lookup so that a break leaves it holding the identifier
            // that was not found. For example, if tv_amount_khr is absent, the five earlier
            // lookups succeed, id equals R.id.tv_amount_khr at the break, and the eight later
            // lookups are never tried.
            id = R.id.bill_head_rll;
            // findChildViewById searches beneath rootView, and the result type comes from the
            // local variable. A view of a different class under this id therefore fails with
            // ClassCastException rather than giving a null.
            RelativeLayout billHeadRll = ViewBindings.findChildViewById(rootView, id);
            if (billHeadRll == null) {
                break missingId;
            }

            id = R.id.head_tv;
            TextView headTv = ViewBindings.findChildViewById(rootView, id);
            if (headTv == null) {
                break missingId;
            }

            id = R.id.layout_count;
            ConstraintLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
            if (layoutCount == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.space_view;
            View spaceView = ViewBindings.findChildViewById(rootView, id);
            if (spaceView == null) {
                break missingId;
            }

            id = R.id.tv_amount_khr;
            TextView tvAmountKhr = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountKhr == null) {
                break missingId;
            }

            id = R.id.tv_amount_title;
            TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountTitle == null) {
                break missingId;
            }

            id = R.id.tv_amount_usd;
            TextView tvAmountUsd = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountUsd == null) {
                break missingId;
            }

            id = R.id.tv_income_khr;
            TextView tvIncomeKhr = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomeKhr == null) {
                break missingId;
            }

            id = R.id.tv_income_title;
            TextView tvIncomeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomeTitle == null) {
                break missingId;
            }

            id = R.id.tv_income_usd;
            TextView tvIncomeUsd = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomeUsd == null) {
                break missingId;
            }

            id = R.id.tv_pay_khr;
            TextView tvPayKhr = ViewBindings.findChildViewById(rootView, id);
            if (tvPayKhr == null) {
                break missingId;
            }

            id = R.id.tv_pay_title;
            TextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPayTitle == null) {
                break missingId;
            }

            id = R.id.tv_pay_usd;
            TextView tvPayUsd = ViewBindings.findChildViewById(rootView, id);
            if (tvPayUsd == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned views; the cast requires the
            // inflated root to be a ConstraintLayout, otherwise ClassCastException is thrown
            // instead of the missing-id error.
            return new ItemMerchantBillsHeadBinding((ConstraintLayout) rootView, billHeadRll,
                    headTv, layoutCount, line, spaceView, tvAmountKhr, tvAmountTitle, tvAmountUsd,
                    tvIncomeKhr, tvIncomeTitle, tvIncomeUsd, tvPayKhr, tvPayTitle, tvPayUsd);
        }
        // Runs only after a break; getResourceName turns the numeric id into its full
        // package:type/name resource name, which is appended to the message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
