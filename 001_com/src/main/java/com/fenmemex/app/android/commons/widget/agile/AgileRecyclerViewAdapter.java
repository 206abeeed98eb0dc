/*
 * Provides a generic RecyclerView adapter base that owns its item list and maps view types to
 * layouts. At construction it asks the subclass for its AgileViewType array, which must list types
 * 0, 1, 2 and so on in order. onCreateViewHolder inflates the matching layout and calls
 * onViewCreated once for each new view. onBindViewHolder hands the item at that position to
 * onBindView and attaches a click handler when a listener is set. The insert, change and remove
 * helpers edit the list and, when notify is true, send fine-grained notifications so RecyclerView
 * can update only the affected rows.
 */
package com.fenmemex.app.android.commons.widget.agile;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用适配器基类 <br/>
 * 
 * 使用基类方法获取正确的ViewHolder,
 * 典型的使用方式如下:
 * 
 * <pre>
 * private class SampleAdapter extends AgileRecyclerViewAdapter&lt;EditAdapterData&gt; {
 * 
 * 	    // 构造方法
 * 		public SampleAdapter(Context context) {
 * 			super(context);
 * 		}
 * 
 * 		// 提供所有的ViewType
 * 		public AgileViewType[] getViewTypeArray() {
 * 			// 如果除此以外，还有其他的ViewType，则在此处追加
 * 			return new AgileViewType[] { new AgileViewType(ViewType.PHOTO, R.layout.photo_single_item), new AgileViewType(
 * 					ViewType.VIDEO, R.layout.photo_multi_item) };
 * 		}
 * 
 * 		// 根据相应位置的列表数据, 返回ViewType
 * 		public int getViewType(int position) {
 * 			return getData(position).getViewType();
 * 		}
 * 
 * 		// 根据ConverView和ViewType和相应位置的列表数据, 初始化View, 包括更新View的显示信息
 * 		public void onBindView(int position, View convertView, int viewType, EditAdapterData data) {
 * 		    
 * 			switch (viewType) {
 * 			case ViewType.PHOTO:
 * 				// 图片类型的initView
 * 				break;
 * 			case ViewType.VIDEO:
 * 				// 视频类型的initView
 * 				break;
 * 			default:
 * 				break;
 * 			}
 * 		}
 * 
 * 		// 根据ConverView和ViewType, 进行子View的获取(提高View复用)
 * 		public void onViewCreated(View convertView, int viewType) {
 * 			// 首次初次,初始化
 * 		}
 * 	}
 * </pre>
 */
@NBSInstrumented
public abstract class AgileRecyclerViewAdapter<T> extends RecyclerView.Adapter {

    private static final String                 TAG            = "BaseRecyclerViewAdapter";

    private final List<T>                       mList;
    private final LayoutInflater                mLayoutInflater;
    /**
     * Keyed by view type and built once in the constructor, with contiguity from 0 enforced.
     */
    private final SparseArray<AgileViewType>    mAgileViewTypeArray;
    private OnItemClickLitener                  mOnItemClickLitener;

    public AgileRecyclerViewAdapter(Context context) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mList = new ArrayList<>();
        // getViewTypeArray runs from the super constructor, before the subclass's own fields are
        // initialized, so its result must not depend on them.
        this.mAgileViewTypeArray = AgileViewType.convertAgileViewTypeArray(getViewTypeArray(), true);
    }

    public abstract void onViewCreated(View converView, int viewType);

    public abstract void onBindView(int position, View converView, int viewType, T t);

    public abstract int getViewType(int position);

    public abstract AgileViewType[] getViewTypeArray();

    @Override
    public final int getItemCount() {
        return mList.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type returned by getViewType that is missing from the array fails here with a
        // RuntimeException.
        final AgileViewType agileViewType = mAgileViewTypeArray.get(viewType);
        if (agileViewType == null) {
            throw new RuntimeException("Can not find view type: " + viewType);
        }
        // attachToRoot is false because RecyclerView adds the view itself; parent is still passed
        // so that the layout root's params are resolved against it.
        final View convertView = mLayoutInflater.inflate(agileViewType.layoutResId, parent, false);
        onViewCreated(convertView, viewType);
        return new ViewHolder(convertView, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Tags the holder with its position for the NBS instrumentation before the typed overload
        // does the binding; every holder here comes from onCreateViewHolder, so the cast holds.
        NBSActionInstrumentation.setRowTagForList(holder, position);
        onBindViewHolder((ViewHolder) holder, position);
    }

    public final void onBindViewHolder(final ViewHolder holder, int position) {
        // Binding uses the position as it was at bind time, while the click handler below reads
        // the holder's current positions.
        onBindView(position, holder.convertView, holder.viewType, mList.get(position));
        // Views bound while no listener is set get no handler. A handler that is already attached
        // reads the field again on each click, so clearing the listener turns it into a no-op.
        if (mOnItemClickLitener != null) {
            holder.convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    int layoutPosition = holder.getLayoutPosition();
                    int adapterPosition = holder.getAdapterPosition();
                    // Drops clicks while changes are pending. For example, after removing item 2
                    // before the next layout pass, a row may report layout 3 but adapter 2, or -1
                    // if its own item was removed.
                    if (adapterPosition == -1 || layoutPosition == -1 || adapterPosition != layoutPosition) {
                        Log.e(TAG, "RecyclerView onClick: " + layoutPosition + ", " + adapterPosition);
                        // Every return path must pair the exit call with the enter call above.
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    //Save: when swipe in list, getAdapterPosition() could be -1.
                    Log.d(TAG, "RecyclerView onClick: " + layoutPosition + ", " + adapterPosition);
                    // Copied to a local so the null check and the call both see the same listener.
                    OnItemClickLitener listener = mOnItemClickLitener;
                    if (listener != null) {
                        listener.onItemClick(holder.itemView, layoutPosition);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    @Override
    public final int getItemViewType(int position) {
        return getViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * These three overrides cast to this adapter's ViewHolder and route to the typed overloads
     * below, which subclasses can override; overrides should call super.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        onViewAttachedToWindow((ViewHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        onViewDetachedFromWindow((ViewHolder) holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        onViewRecycled((ViewHolder) holder);
    }

    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setOnItemClickListener(OnItemClickLitener listener) {
        this.mOnItemClickLitener = listener;
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public boolean containsData(T data) {
        return mList.contains(data);
    }

    public T getData(int position) {
        return mList.get(position);
    }

    public List<T> getDataList() {
        return mList;
    }

    /**
     * 
     * @param dataset
     *            新的数据集
     * @param notify
     *            是否通知刷新
     */
    public void setDataSet(List<T> dataset, boolean notify) {
        mList.clear();
        // The elements are copied into the adapter's own list, so later changes to dataset do not
        // reach it. A null dataset throws only after the list has already been cleared.
        mList.addAll(dataset);
        // With notify false, the caller has to notify before the next layout, or RecyclerView's
        // counts will disagree with the list.
        if (notify) notifyDataSetChanged();
    }

    /**
     * 
     * @param notify
     *            是否通知刷新
     */
    public void clearDataSet(boolean notify) {
        mList.clear();
        if (notify) notifyDataSetChanged();
    }

    public void insertItem(T animal, boolean notify) {
        // Passing size as the position appends, so notifyItemInserted targets the new last row.
        insertItem(mList.size(), animal, notify);
    }

    public void insertItem(int position, T animal, boolean notify) {
        mList.add(position, animal);
        if (notify) notifyItemInserted(position);
    }

    public void insertItems(List<T> items, boolean notify) {
        insertItems(mList.size(), items, notify);
    }

    public void insertItems(int position, List<T> items, boolean notify) {
        mList.addAll(position, items);
        // For example, inserting 3 items at position 2 sends a range starting at 2 with a count of
        // 3.
        if (notify) notifyItemRangeInserted(position, items.size());
    }

    public void changeItem(T oldData, T newData, boolean notify) {
        // Matches by equals and replaces only the first match; data that is not found is a silent
        // no-op.
        int index = mList.indexOf(oldData);
        if (index == -1) return;
        mList.set(index, newData);
        if (notify) {
            notifyItemChanged(index);
        }
    }

    public void changeItems() {
    }

    public void updateItem() {
    }

    public void updateItems() {
    }

    public void removeItem(T data, boolean notify) {
        // Removes only the first element equal to data.
        final int position = mList.indexOf(data);
        if (position == -1) return;
        mList.remove(position);
        if (notify) notifyItemRemoved(position);
    }

    public void removeItems(List<T> datas, boolean notify) {
        if (!notify) {
            // removeAll drops every element equal to any entry in datas, duplicates included,
            // while the notify path below removes the first index of each entry.
            mList.removeAll(datas);
            return;
        }
        List<Integer> positions = new ArrayList<>();
        // Last index before any removal; scanning downward keeps the lower indices valid while
        // higher items are deleted.
        int total = mList.size() - 1;
        //calculate removed position
        for (T data : datas) {
            int position = mList.indexOf(data);
            if (position != -1) {
                positions.add(position);
            }
        }
        // 从后往前删除, 连续删除的区间合并为一次通知
        int rangeItemCount = 0;
        // With 6 items and positions {1,2,4}: i=5 is kept, i=4 is removed (count 1), i=3 is kept
        // and sends (4,1), i=2 and i=1 are removed (count 2), and i=0 sends (1,2).
        for (int i = total; i >= 0; i--) {
            if (positions.indexOf(i) != -1) {
                mList.remove(i);
                rangeItemCount++;
            } else {
                if (rangeItemCount != 0) {
                    notifyItemRangeRemoved(i + 1, rangeItemCount);
                    rangeItemCount = 0;
                }
            }
        }
        // A run that reaches index 0 has no kept item below it to trigger the notify, so it is
        // sent here starting at 0.
        if (rangeItemCount != 0) {
            notifyItemRangeRemoved(0, rangeItemCount);
        }
    }

    public void moveItem() {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * convertView is the same view as itemView; viewType is fixed when the holder is created,
         * so binding reads it without calling getItemViewType.
         */
        public View convertView;
        public int  viewType;

        public ViewHolder(View convertView, int viewType) {
            super(convertView);
            this.convertView = convertView;
            this.viewType = viewType;
        }
    }

    public interface OnItemClickLitener {

        /**
         * 当ItemView被单击的处理方法, 必须手动通过Adapter.setOnItemClickListener(OnItemClickLitener)进行开启
         * 
         * @param itemView
         * @param adapterPosition
         */
        public void onItemClick(View itemView, int adapterPosition);
    }

}
