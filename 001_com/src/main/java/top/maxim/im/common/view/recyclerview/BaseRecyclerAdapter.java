/*
 * Subclasses supply the layout id for each view type and the binding of one row. The base inflates
 * that layout into a BaseViewHolder and, on every bind, sets the row's click handler before
 * calling onBindHolder. getItemCount and getItem read the list given at construction. After
 * changing that list, the caller must call a notify method for the rows to update.
 */
package top.maxim.im.common.view.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list: subclasses name the item layout and bind an item; a click
 * on an item goes to the AdapterView.OnItemClickListener (with a null parent).
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected final Context mContext;
    protected final List<T> mList;
    private AdapterView.OnItemClickListener mOnItemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> list) {
        this.mContext = context;
        // The caller's list is kept, not copied, so the caller's later changes appear here. A null
        // list becomes an empty list owned by the adapter.
        this.mList = list == null ? new ArrayList<>() : list;
    }

    /** The layout of items of viewType. */
    protected abstract int onCreateViewById(int viewType);

    protected abstract void onBindHolder(BaseViewHolder holder, int position);

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the view itself while the layout params
        // still come from parent.
        View view = LayoutInflater.from(mContext).inflate(onCreateViewById(viewType), parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, not at bind time, because the row may have moved
            // since. NO_POSITION means the row is being removed, and the click is dropped.
            int pos = holder.getAdapterPosition();
            if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                // Unless a subclass overrides getItemId, RecyclerView's default returns NO_ID
                // here.
                mOnItemClickListener.onItemClick(null, v, pos, getItemId(pos));
            }
        });
        // The click handler is set before onBindHolder, so a subclass can replace it for its own
        // rows.
        onBindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
