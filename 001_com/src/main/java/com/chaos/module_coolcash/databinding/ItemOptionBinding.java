/*
 * Binds the option list item, whose LinearLayout root holds a divider view and the option name
 * text. inflate hands the view tree to bind, which finds both children and builds the binding, or
 * throws naming the first child that is absent.
 */
package com.chaos.module_coolcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_coolcash.R;

public final class ItemOptionBinding implements ViewBinding {
    /**
     * The root is a LinearLayout, so getRoot returns that type and bind casts rootView to it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View lineDivider;

    @NonNull
    public final TextView tvOptionName;

    private ItemOptionBinding(@NonNull LinearLayout rootView, @NonNull View lineDivider,
                              @NonNull TextView tvOptionName) {
        this.rootView = rootView;
        this.lineDivider = lineDivider;
        this.tvOptionName = tvOptionName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The item root, not the parent, is returned because attachment is false here; attaching
        // happens below only on request.
        View root = inflater.inflate(R.layout.item_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOptionBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        missingId:
        {
            // With line_divider absent, the break leaves id at R.id.line_divider and
            // tv_option_name is not searched.
            id = R.id.line_divider;
            View lineDivider = ViewBindings.findChildViewById(rootView, id);
            if (lineDivider == null) {
                break missingId;
            }

            id = R.id.tv_option_name;
            TextView tvOptionName = ViewBindings.findChildViewById(rootView, id);
            if (tvOptionName == null) {
                break missingId;
            }

            // A root of any class other than LinearLayout fails this cast with ClassCastException.
            return new ItemOptionBinding((LinearLayout) rootView, lineDivider, tvOptionName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
