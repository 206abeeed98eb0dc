/*
 * Binds a key/value row of the order detail list, which also holds a copy TextView. inflate builds
 * item_group_order_detail_list, and bind finds all three TextViews under the ConstraintLayout
 * root. Every field is final and non-null once built, because construction happens only after each
 * lookup succeeds.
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

public final class ItemGroupOrderDetailListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView copy;

    @NonNull
    public final TextView key;

    @NonNull
    public final TextView value;

    private ItemGroupOrderDetailListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView copy, @NonNull TextView key, @NonNull TextView value) {
        this.rootView = rootView;
        this.copy = copy;
        this.key = key;
        this.value = value;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupOrderDetailListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupOrderDetailListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the row root, which bind casts.
        // Attaching through addView needs a non-null parent.
        View root = inflater.inflate(R.layout.item_group_order_detail_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupOrderDetailListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Searches only the descendants of rootView, so these IDs must sit below the root
            // element, not on it.
            id = R.id.copy;
            TextView copy = ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }

            id = R.id.key;
            TextView key = ViewBindings.findChildViewById(rootView, id);
            if (key == null) {
                break missingId;
            }

            id = R.id.value;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // The cast requires the row's top element to be a ConstraintLayout, or a
            // ClassCastException is thrown.
            return new ItemGroupOrderDetailListBinding((ConstraintLayout) rootView, copy, key,
                    value);
        }
        // id is copy, key or value, whichever was not found first. getResourceName gives its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
