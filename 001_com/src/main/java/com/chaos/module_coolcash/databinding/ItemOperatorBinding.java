/*
 * Binds the operator list item layout, which has tvName and tvPhone texts, tvResetPwd and
 * tvUnbinding texts, an ivGoto image and three plain line or gap views. The inflate overloads
 * produce the view tree, and bind resolves all eight children in declaration order and passes them
 * to the private constructor. A missing child throws before any binding exists. Callers read the
 * public final fields directly, and getRoot returns the ConstraintLayout that holds them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_coolcash.R;

public final class ItemOperatorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * gapBottom, line and lineVertical are typed as plain View, so bind accepts any view class for
     * them.
     */
    @NonNull
    public final View gapBottom;

    @NonNull
    public final ImageView ivGoto;

    @NonNull
    public final View line;

    @NonNull
    public final View lineVertical;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvResetPwd;

    @NonNull
    public final TextView tvUnbinding;

    /**
     * Takes nine arguments, the root plus eight children, in the same order bind finds them.
     * Swapping two arguments of the same type, such as tvName and tvPhone, would still compile but
     * would wire the wrong views.
     */
    private ItemOperatorBinding(@NonNull ConstraintLayout rootView, @NonNull View gapBottom,
                                @NonNull ImageView ivGoto, @NonNull View line,
                                @NonNull View lineVertical, @NonNull TextView tvName,
                                @NonNull TextView tvPhone, @NonNull TextView tvResetPwd,
                                @NonNull TextView tvUnbinding) {
        this.rootView = rootView;
        this.gapBottom = gapBottom;
        this.ivGoto = ivGoto;
        this.line = line;
        this.lineVertical = lineVertical;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvResetPwd = tvResetPwd;
        this.tvUnbinding = tvUnbinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOperatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOperatorBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the root's layout attributes become params suited
        // to that parent, while the item root itself is returned for bind.
        View root = inflater.inflate(R.layout.item_operator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOperatorBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId:
        {
            // Eight lookups follow; if only tv_unbinding is missing, the first seven succeed and
            // the message names tv_unbinding.
            id = R.id.gap_bottom;
            View gapBottom = ViewBindings.findChildViewById(rootView, id);
            if (gapBottom == null) {
                break missingId;
            }

            id = R.id.iv_goto;
            ImageView ivGoto = ViewBindings.findChildViewById(rootView, id);
            if (ivGoto == null) {
                break missingId;
            }

            // The line and tv_name ids also appear in other item layouts of this module; the
            // search is confined to rootView's subtree, so it finds this item's view.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line_vertical;
            View lineVertical = ViewBindings.findChildViewById(rootView, id);
            if (lineVertical == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_reset_pwd;
            TextView tvResetPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvResetPwd == null) {
                break missingId;
            }

            id = R.id.tv_unbinding;
            TextView tvUnbinding = ViewBindings.findChildViewById(rootView, id);
            if (tvUnbinding == null) {
                break missingId;
            }

            return new ItemOperatorBinding((ConstraintLayout) rootView, gapBottom, ivGoto, line,
                    lineVertical, tvName, tvPhone, tvResetPwd, tvUnbinding);
        }
        // Only reached via a break; the name is resolved through rootView's resources, so the text
        // matches the id that stopped binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
