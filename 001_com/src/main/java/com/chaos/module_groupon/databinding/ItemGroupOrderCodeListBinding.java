/*
 * Binds one row of the order code list. inflate builds item_group_order_code_list, and bind
 * resolves the code, status and tvNumber TextViews and the iconSign ImageView before constructing
 * the holder. Lookups run in a fixed order and the first missing ID ends the search, so the
 * exception reports exactly one ID even when several are absent.
 */
package com.chaos.module_groupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_groupon.R;

public final class ItemGroupOrderCodeListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView code;

    @NonNull
    public final ImageView iconSign;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView tvNumber;

    /**
     * Private; bind is the only caller and passes views already checked for null.
     */
    private ItemGroupOrderCodeListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView code, @NonNull ImageView iconSign, @NonNull TextView status,
            @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.code = code;
        this.iconSign = iconSign;
        this.status = status;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupOrderCodeListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's XML layout_* attributes are not turned into LayoutParams
        // until some container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupOrderCodeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_group_order_code_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupOrderCodeListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id must be assigned before each search so the failure path reads the ID that was
            // actually missing.
            id = R.id.code;
            TextView code = ViewBindings.findChildViewById(rootView, id);
            if (code == null) {
                break missingId;
            }

            id = R.id.icon_sign;
            ImageView iconSign = ViewBindings.findChildViewById(rootView, id);
            if (iconSign == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, so the layout's top element must be that
            // class.
            return new ItemGroupOrderCodeListBinding((ConstraintLayout) rootView, code, iconSign,
                    status, tvNumber);
        }
        // For example, a layout lacking both icon_sign and tv_number reports icon_sign, since the
        // search stops at the first failure in the order code, icon_sign, status, tv_number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
