// Stand-in for TransformersLayout, not served here: a horizontally scrolling grid (lines x spanCount per screen) with a scroll bar.
package com.zaaach.transformerslayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaaach.transformerslayout.holder.Holder;
import com.zaaach.transformerslayout.holder.TransformersHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows items in a horizontal grid with `lines` rows, each item a spanCount-th of the width, plus
 * a bar that follows the scroll. Unlike the library, it reads none of its own XML attributes, so
 * the layout comes only from apply().
 */
public class TransformersLayout<T> extends LinearLayout {
    public interface OnTransformersItemClickListener {
        void onItemClick(int position);
    }

    private final RecyclerView recyclerView;
    private final ScrollBar scrollBar;
    /** The item click listener: the app adds it on each bind of the row, with the list it loads then, so the last one counts. */
    private OnTransformersItemClickListener listener;
    private TransformersOptions options = new TransformersOptions.Builder().build();
    private final List<T> data = new ArrayList<>();
    private TransformersHolderCreator<T> creator;
    private final RecyclerView.Adapter<Holder<T>> adapter = new RecyclerView.Adapter<Holder<T>>() {
        @NonNull
        @Override
        public Holder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            int width = recyclerView.getWidth() > 0 ? recyclerView.getWidth() : getResources().getDisplayMetrics().widthPixels;
            item.getLayoutParams().width = width / Math.max(1, options.spanCount);
            return creator.createHolder(item);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder<T> holder, int position) {
            final int index = holder.getAdapterPosition();
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemClick(index);
                }
            });
            holder.onBind(getContext(), data, data.get(position), position);
        }

        @Override
        public int getItemCount() {
            return creator == null ? 0 : data.size();
        }
    };

    public TransformersLayout(Context context) {
        this(context, null);
    }

    public TransformersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scrollBar = new ScrollBar(context);
        LayoutParams barParams = new LayoutParams(0, 0);
        barParams.gravity = android.view.Gravity.CENTER_HORIZONTAL;
        barParams.topMargin = dp(6);
        addView(scrollBar, barParams);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                scrollBar.invalidate();
            }
        });
        apply(options);
    }

    private int dp(float v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    public TransformersLayout<T> apply(TransformersOptions options) {
        if (options != null) this.options = options;
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, this.options.lines),
                GridLayoutManager.HORIZONTAL, false));
        LayoutParams lp = (LayoutParams) scrollBar.getLayoutParams();
        lp.width = this.options.scrollBarWidth < 0 ? dp(48) : this.options.scrollBarWidth;
        lp.height = this.options.scrollBarHeight < 0 ? dp(3) : this.options.scrollBarHeight;
        scrollBar.setLayoutParams(lp);
        return this;
    }

    public TransformersLayout<T> addOnTransformersItemClickListener(OnTransformersItemClickListener listener) {
        if (listener != null) this.listener = listener;
        return this;
    }

    public void load(List<T> list, TransformersHolderCreator<T> creator) {
        this.creator = creator;
        data.clear();
        if (list != null) data.addAll(list);
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
        scrollBar.setVisibility(data.size() > options.spanCount * Math.max(1, options.lines) ? VISIBLE : GONE);
    }

    private class ScrollBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        ScrollBar(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float r = getHeight() / 2f;
            // The track and thumb colours are fixed here and the ends are always fully rounded,
            // while the library takes the scroll bar's colours and radius from its options.
            paint.setColor(0xFFE0E0E0);
            rect.set(0, 0, getWidth(), getHeight());
            canvas.drawRoundRect(rect, r, r, paint);
            int range = recyclerView.computeHorizontalScrollRange();
            int extent = recyclerView.computeHorizontalScrollExtent();
            if (range <= 0 || extent >= range) return;
            float thumb = getWidth() * extent / (float) range;
            float left = (getWidth() - thumb) * recyclerView.computeHorizontalScrollOffset() / (float) (range - extent);
            paint.setColor(0xFFFF8F00);
            rect.set(left, 0, left + thumb, getHeight());
            canvas.drawRoundRect(rect, r, r, paint);
        }
    }
}
