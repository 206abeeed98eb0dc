/*
 * Binds the item_awl_bill_list row layout, exposing its divider view and six text views as final
 * typed fields next to the ConstraintLayout root. inflate builds the view tree and delegates to
 * bind. bind looks up each child by id in the order the fields are declared. It either returns a
 * fully populated instance or throws, so no partly bound object ever escapes. The fields are set
 * once in the private constructor, so a binding stays tied to the view tree it was built from.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;
import com.noober.background.view.BLTextView;

public final class ItemAwlBillListBinding implements ViewBinding {
    @NonNull

    private final ConstraintLayout rootView;

    @NonNull

    public final View lineView;

    @NonNull

    public final AppCompatTextView tvBalance;

    @NonNull

    public final AppCompatTextView tvMoney;

    @NonNull

    public final AppCompatTextView tvTime;

    @NonNull

    public final AppCompatTextView tvTitle;

    @NonNull

    public final BLTextView tvWalletOpContent;

    @NonNull

    public final AppCompatTextView tvWalletOpTitle;

    private ItemAwlBillListBinding(@NonNull ConstraintLayout rootView, @NonNull View lineView, @NonNull AppCompatTextView tvBalance, @NonNull AppCompatTextView tvMoney, @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle, @NonNull BLTextView tvWalletOpContent, @NonNull AppCompatTextView tvWalletOpTitle) {
        this.rootView = rootView;
        this.lineView = lineView;
        this.tvBalance = tvBalance;
        this.tvMoney = tvMoney;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvWalletOpContent = tvWalletOpContent;
        this.tvWalletOpTitle = tvWalletOpTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAwlBillListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container, so its layout_
        // attributes are not applied until it is added somewhere that supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAwlBillListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the parent's layout params while
        // returning the layout root; attaching happens only through the explicit addView.
        View root = inflater.inflate(R.layout.item_awl_bill_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAwlBillListBinding bind(@NonNull View rootView) {
        // On the first missing child view, id holds its resource id for the error message.
        int id;
        missingId:
        {
            id = R.id.line_view;
            // findChildViewById searches below the root, not the root itself, and returns null
            // instead of throwing; the break turns that null into the shared error path after the
            // block.
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.tv_balance;
            AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tv_money;
            AppCompatTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_wallet_op_content;
            // tvWalletOpContent is typed as BLTextView from the background library, so the view
            // found for this id must be that class or the assignment fails with a
            // ClassCastException.
            BLTextView tvWalletOpContent = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletOpContent == null) {
                break missingId;
            }

            id = R.id.tv_wallet_op_title;
            AppCompatTextView tvWalletOpTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletOpTitle == null) {
                break missingId;
            }

            return new ItemAwlBillListBinding((ConstraintLayout) rootView, lineView, tvBalance,
                    tvMoney, tvTime, tvTitle, tvWalletOpContent, tvWalletOpTitle);
        }
        // Example: if tv_time is absent, the three lookups before it succeed, id still holds
        // R.id.tv_time when the break fires, and getResourceName yields the full
        // package:id/tv_time name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
