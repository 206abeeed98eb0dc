/*
 * Binds the packet password item layout, which holds a number text and a line view under a
 * ConstraintLayout root. Inflation ends in bind, which finds both children by id and only then
 * builds the binding, so its two public fields are never null.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_coolcash.R;

public final class ItemPacketPwdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View line;

    /**
     * The text view found under tv_num; bind requires that element to be a TextView.
     */
    @NonNull
    public final TextView tvNum;

    private ItemPacketPwdBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
                                 @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.line = line;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPacketPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPacketPwdBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; the inflated item is passed to bind, and addView
        // below attaches it when requested.
        View root = inflater.inflate(R.layout.item_packet_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPacketPwdBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId:
        {
            // If line is missing, the lookup of tv_num is skipped and the message names line; if
            // only tv_num is missing, the message names tv_num.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            return new ItemPacketPwdBinding((ConstraintLayout) rootView, line, tvNum);
        }
        // getResourceName turns the int id into its readable resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
