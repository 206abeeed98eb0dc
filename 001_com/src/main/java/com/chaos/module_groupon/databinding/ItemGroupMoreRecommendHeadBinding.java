/*
 * Binds the more-recommend head item layout. inflate builds it from
 * R.layout.item_group_more_recommend_head, and bind resolves four required children under a
 * ConstraintLayout root: three TextViews and one plain View. All references are final and set once
 * by the private constructor, which only bind calls after every lookup succeeds.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_groupon.R;

public final class ItemGroupMoreRecommendHeadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cashInTv;

    @NonNull
    public final TextView cashOutTv;

    @NonNull
    public final View gapLine;

    @NonNull
    public final TextView monthTv;

    private ItemGroupMoreRecommendHeadBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cashInTv, @NonNull TextView cashOutTv, @NonNull View gapLine,
            @NonNull TextView monthTv) {
        this.rootView = rootView;
        this.cashInTv = cashInTv;
        this.cashOutTv = cashOutTv;
        this.gapLine = gapLine;
        this.monthTv = monthTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupMoreRecommendHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent makes the addView call throw.
     */
    @NonNull
    public static ItemGroupMoreRecommendHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_group_more_recommend_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the children in the order cash_in_tv, cash_out_tv, gap_line, month_tv. id is
     * updated before each search, so breaking out of missingId leaves it on the first absent
     * child.
     */
    @NonNull
    public static ItemGroupMoreRecommendHeadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cash_in_tv;
            TextView cashInTv = ViewBindings.findChildViewById(rootView, id);
            if (cashInTv == null) {
                break missingId;
            }

            id = R.id.cash_out_tv;
            TextView cashOutTv = ViewBindings.findChildViewById(rootView, id);
            if (cashOutTv == null) {
                break missingId;
            }

            id = R.id.gap_line;
            // gap_line is typed as a plain View, so a view of any class with this ID is accepted.
            View gapLine = ViewBindings.findChildViewById(rootView, id);
            if (gapLine == null) {
                break missingId;
            }

            id = R.id.month_tv;
            TextView monthTv = ViewBindings.findChildViewById(rootView, id);
            if (monthTv == null) {
                break missingId;
            }

            return new ItemGroupMoreRecommendHeadBinding((ConstraintLayout) rootView, cashInTv,
                    cashOutTv, gapLine, monthTv);
        }
        // For example, if cash_in_tv and cash_out_tv exist but gap_line does not, id still holds
        // gap_line's ID here and the exception names it. month_tv is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
