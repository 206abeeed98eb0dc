// Stand-in for sticky-headers-recyclerview (timehop) over AndroidX RecyclerView: the served 0.4.3 is built on the pre-AndroidX support RecyclerView.
package com.timehop.stickyheadersrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the adapter's section headers over a vertical list: each section's first row gets room for
 * its header above it, and the header of the topmost section stays pinned to the top until the next
 * header pushes it out.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {
    private final StickyRecyclerHeadersAdapter adapter;
    private final LongSparseArray<View> headers = new LongSparseArray<>();
    private final SparseArray<Rect> drawnHeaders = new SparseArray<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()) return;
        if (hasNewHeader(position)) {
            outRect.top = getHeaderView(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        drawnHeaders.clear();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()) continue;
            if (adapter.getHeaderId(position) < 0) continue;
            boolean first = drawnHeaders.size() == 0;
            if (!first && !hasNewHeader(position)) continue;
            View header = getHeaderView(parent, position);
            int height = header.getHeight();
            int top = child.getTop() - height;
            if (first) {
                top = Math.max(parent.getPaddingTop(), top);
                // the next section's header pushes the pinned one up
                for (int j = i + 1; j < count; j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition == RecyclerView.NO_POSITION || nextPosition >= adapter.getItemCount()) continue;
                    if (hasNewHeader(nextPosition)) {
                        int nextTop = next.getTop() - getHeaderView(parent, nextPosition).getHeight();
                        if (nextTop < top + height) top = nextTop - height;
                        break;
                    }
                }
            }
            int left = parent.getPaddingLeft();
            canvas.save();
            canvas.translate(left, top);
            header.draw(canvas);
            canvas.restore();
            drawnHeaders.put(position, new Rect(left, top, left + header.getWidth(), top + height));
        }
    }

    /** The adapter position of the header drawn at (x, y), or -1. */
    public int findHeaderPositionUnder(int x, int y) {
        for (int i = 0; i < drawnHeaders.size(); i++) {
            if (drawnHeaders.valueAt(i).contains(x, y)) return drawnHeaders.keyAt(i);
        }
        return -1;
    }

    /** The header view of the section [position] is in, bound and laid out to the list's width. */
    @SuppressWarnings("unchecked")
    public View getHeaderView(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        View header = headers.get(id);
        if (header == null) {
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            header = holder.itemView;
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            header.measure(ViewGroup.getChildMeasureSpec(widthSpec, 0, lp.width),
                    ViewGroup.getChildMeasureSpec(heightSpec, 0, lp.height));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headers.put(id, header);
        }
        return header;
    }

    /** Drops the cached header views, so they are made anew for changed data. */
    public void invalidateHeaders() {
        headers.clear();
    }

    private boolean hasNewHeader(int position) {
        long id = adapter.getHeaderId(position);
        if (id < 0) return false;
        return position == 0 || adapter.getHeaderId(position - 1) != id;
    }
}
