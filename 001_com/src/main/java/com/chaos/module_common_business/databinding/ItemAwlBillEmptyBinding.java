/*
 * Wraps the inflated item_awl_bill_empty layout so callers reach its arrow image and its text view
 * through typed fields instead of repeated lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind can also be called directly on a view inflated elsewhere. It
 * resolves both children once and stores them in a new immutable instance, or throws naming the
 * first child it cannot find.
 */
package com.chaos.module_common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class ItemAwlBillEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivArrow;
    @NonNull
    public final AppCompatTextView textView4;

    private ItemAwlBillEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivArrow, @NonNull AppCompatTextView textView4) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.textView4 = textView4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAwlBillEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater cannot build layout params, so the root's layout_ attributes
        // in the XML take effect only once a container assigns params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAwlBillEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater take layout params from the
        // parent without attaching, so the returned view is the layout root rather than the
        // parent. attachToParent true requires a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.item_awl_bill_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAwlBillEmptyBinding bind(@NonNull View rootView) {
        // On the first missing child view, id holds its resource id for the error message.
        int id;
        missingId:
        {
            id = R.id.iv_arrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.textView4;
            AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout, so a
            // view from another layout fails here even when both ids exist.
            return new ItemAwlBillEmptyBinding((ConstraintLayout) rootView, ivArrow, textView4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
