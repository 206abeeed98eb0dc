/*
 * Binds a layout whose root is a FrameLayout holding one BLTextView with id tv_keyword, exposed as
 * tvKeyword. Both inflate overloads end in bind, which looks up that child and throws if it is
 * absent.
 */
package com.chaos.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.module_shop.R;
import com.noober.background.view.BLTextView;

/**
 * A view binding class for the {@code shop_common_item_tag} layout file.
 */
public final class ShopCommonItemTagBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BLTextView tvKeyword;

    private ShopCommonItemTagBinding(@NonNull FrameLayout rootView,
            @NonNull BLTextView tvKeyword) {
        this.rootView = rootView;
        this.tvKeyword = tvKeyword;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopCommonItemTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and then adds the view itself when attachToParent is true.
     * parent must be non-null in that case, or addView throws NullPointerException.
     */
    @NonNull
    public static ShopCommonItemTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shop_common_item_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopCommonItemTagBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup exit with break to the shared error path, while
        // success returns from inside the block. If tv_keyword is not found under rootView, id
        // still holds R.id.tv_keyword, and the exception message ends with its full resource name
        // in package:id/tv_keyword form.
        missingId: {
            id = R.id.tv_keyword;
            BLTextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
            if (tvKeyword == null) {
                break missingId;
            }

            // A root that is not a FrameLayout fails at this cast with ClassCastException.
            return new ShopCommonItemTagBinding((FrameLayout) rootView, tvKeyword);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
