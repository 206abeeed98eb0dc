/*
 * Binds the operator permission row, which has a name text, a description text, a ToggleButton and
 * a divider line. bind finds the four children in order and the private constructor stores them,
 * so a returned binding holds each one. The three-argument inflate may attach the root to a parent
 * before binding. A missing child raises NullPointerException with the absent id's resource name.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_coolcash.R;

public final class ItemOperatorPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View line;

    /**
     * A ToggleButton, so callers can read or set its checked state without casting; bind requires
     * the tb_switch element to be of that class.
     */
    @NonNull
    public final ToggleButton tbSwitch;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvName;

    private ItemOperatorPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
                                          @NonNull ToggleButton tbSwitch, @NonNull TextView tvDes,
                                          @NonNull TextView tvName) {
        // Nothing is copied or checked here; bind has already rejected missing views.
        this.rootView = rootView;
        this.line = line;
        this.tbSwitch = tbSwitch;
        this.tvDes = tvDes;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOperatorPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOperatorPermissionBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // bind receives the inflated view, not parent, since attachment is always false in this
        // call.
        View root = inflater.inflate(R.layout.item_operator_permission, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise NullPointerException
            // is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOperatorPermissionBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId:
        {
            // Looked up first, so a row missing both line and tb_switch reports line.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tb_switch;
            ToggleButton tbSwitch = ViewBindings.findChildViewById(rootView, id);
            if (tbSwitch == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast assumes the root element of item_operator_permission is a ConstraintLayout;
            // a different root type throws ClassCastException even after all children were found.
            return new ItemOperatorPermissionBinding((ConstraintLayout) rootView, line, tbSwitch,
                    tvDes, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
