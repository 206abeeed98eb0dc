/*
 * Binds cms_cardview_parentchildkingkongarea_item, whose ConstraintLayout root holds two
 * TextViews, an ImageView and a Space. inflate creates the tree and hands its root to bind. bind
 * finds discount_tv, igv_cover, space_holder and title in that order and stops at the first absent
 * one with NullPointerException naming it. It casts the root to ConstraintLayout only when
 * constructing the result.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_common_business.R;

public final class CmsCardviewParentchildkingkongareaItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView discountTv;

    @NonNull
    public final ImageView igvCover;

    @NonNull
    public final Space spaceHolder;

    @NonNull
    public final TextView title;

    /**
     * Private: bind creates the instance only after all four children are found, which keeps every
     * field non-null.
     */
    private CmsCardviewParentchildkingkongareaItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView discountTv, @NonNull ImageView igvCover, @NonNull Space spaceHolder,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.discountTv = discountTv;
        this.igvCover = igvCover;
        this.spaceHolder = spaceHolder;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmsCardviewParentchildkingkongareaItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching; the caller positions and adds the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmsCardviewParentchildkingkongareaItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the item root that bind needs;
        // attachToParent is applied by the explicit addView below.
        View root = inflater.inflate(R.layout.cms_cardview_parentchildkingkongarea_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmsCardviewParentchildkingkongareaItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.discount_tv;
            TextView discountTv = ViewBindings.findChildViewById(rootView, id);
            if (discountTv == null) {
                break missingId;
            }

            // R.id.igv_cover is also used by other layouts, but the lookup only searches under
            // this rootView, so it finds this item's image.
            id = R.id.igv_cover;
            ImageView igvCover = ViewBindings.findChildViewById(rootView, id);
            if (igvCover == null) {
                break missingId;
            }

            id = R.id.space_holder;
            Space spaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (spaceHolder == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast here, after the lookups, so a root of another type with all four
            // ids throws ClassCastException at this point.
            return new CmsCardviewParentchildkingkongareaItemBinding((ConstraintLayout) rootView, discountTv, igvCover,
                    spaceHolder, title);
        }
        // Example: with discount_tv and igv_cover present but space_holder absent, id is
        // R.id.space_holder, title is never checked, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
