package com.fenmemex.app.android.commons.widget.agile;

import android.util.SparseArray;
import android.view.View;

/**
 * ViewHolder pattern for improvement of performance in ListView subclass.
 * 
 * <pre>
 * <b>usage:</b>
 * convertView = LayoutInflater.from(mContext).inflate(R.layout.YOUR_LAYOUT_ID, null);
 * TextView title = AgileViewHolder.get(convertView, R.id.title);
 * NetworkImageView icon = AgileViewHolder.get(convertView, R.id.icon);
 * FrameLayout ad = AgileViewHolder.get(convertView, R.id.ad);
 * Button ok = AgileViewHolder.get(convertView, R.id.ok);
 * TextView locaton = AgileViewHolder.get(convertView, R.id.location);
 * CheckBox checkbox = AgileViewHolder.get(convertView, R.id.checkbox);
 * 
 * <b>Tip:</b>
 * AgileViewHolder.get(convertView, resId) can cause compiler cast fail, you can use the func.
 * 
 * public static <T extends View> T get(View view, int id, Class<T> classType)
 * </pre>
 */
public final class AgileViewHolder {

    private AgileViewHolder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // The view's tag holds the cache, so this helper must own the tag of view.
        SparseArray<View> viewHolder = (SparseArray<View>)view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            // Misses are not cached, so a missing id is searched again on every call.
            if (childView != null) {
                viewHolder.put(id, childView);
            }
        }
        // The cast is unchecked, so a wrong T fails with ClassCastException at the caller's
        // assignment.
        return (T)childView;
    }

    public static <T extends View> T get(View view, int id, Class<T> classType) throws ClassCastException{
        // classType is used only to fix T for the caller. No runtime type check is made.
        T v = AgileViewHolder.get(view, id);
        if(v != null){
            return v;
        }
        return null;
    }
}
