/*
 * Binds cms_cardview_parentchildtwolistarea_item: a ConstraintLayout root with two TextViews, an
 * ImageView and a nested ConstraintLayout. inflate builds the tree and calls bind. bind finds
 * content, igv_cover, item_layout and title in that order and returns a binding only when all four
 * exist. Otherwise it throws NullPointerException naming the first id missing. The root is cast to
 * ConstraintLayout only when the binding is constructed.
 */
package com.chaos.module_common_business.databinding;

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

import com.chaos.module_common_business.R;

public final class CmsCardviewParentchildtwolistareaItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView igvCover;

    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final TextView title;

    /**
     * Private, so callers must go through bind, which supplies every view only after it has been
     * found.
     */
    private CmsCardviewParentchildtwolistareaItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView content, @NonNull ImageView igvCover, @NonNull ConstraintLayout itemLayout,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.igvCover = igvCover;
        this.itemLayout = itemLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmsCardviewParentchildtwolistareaItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the returned root has no LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmsCardviewParentchildtwolistareaItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the new root is what bind receives; attaching, when
        // requested, happens through addView below.
        View root = inflater.inflate(R.layout.cms_cardview_parentchildtwolistarea_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmsCardviewParentchildtwolistareaItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.igv_cover;
            ImageView igvCover = ViewBindings.findChildViewById(rootView, id);
            if (igvCover == null) {
                break missingId;
            }

            id = R.id.item_layout;
            // The assignment casts the result to ConstraintLayout, so a view with this id of
            // another class throws ClassCastException here.
            ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new CmsCardviewParentchildtwolistareaItemBinding((ConstraintLayout) rootView, content, igvCover,
                    itemLayout, title);
        }
        // Example: if content and igv_cover exist but item_layout does not, the block exits with
        // id = R.id.item_layout, title is not searched, and the message names item_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
