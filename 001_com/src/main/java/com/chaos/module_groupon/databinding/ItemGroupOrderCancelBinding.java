/*
 * Binds the order-cancel reason row. inflate builds item_group_order_cancel, and bind finds a
 * BLRadioButton and a View under the ConstraintLayout root. It fails fast with the missing ID's
 * name if either is absent.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_groupon.R;
import com.noober.background.view.BLRadioButton;

public final class ItemGroupOrderCancelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BLRadioButton radioReason;

    @NonNull
    public final View viewLine;

    /**
     * Private, so a holder can only come from bind, with both views already checked for null.
     */
    private ItemGroupOrderCancelBinding(@NonNull ConstraintLayout rootView,
            @NonNull BLRadioButton radioReason, @NonNull View viewLine) {
        this.rootView = rootView;
        this.radioReason = radioReason;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupOrderCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupOrderCancelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout root, not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.item_group_order_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupOrderCancelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.radio_reason;
            // The assignment casts the found view to BLRadioButton, so a view with this ID but of
            // another class throws ClassCastException rather than reaching the missing-ID path.
            BLRadioButton radioReason = ViewBindings.findChildViewById(rootView, id);
            if (radioReason == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new ItemGroupOrderCancelBinding((ConstraintLayout) rootView, radioReason,
                    viewLine);
        }
        // Reached only after a break. id is then radio_reason or view_line, whichever search
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
