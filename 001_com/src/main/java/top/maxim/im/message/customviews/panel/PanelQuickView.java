/*
 * Shows a vertical list of quick-reply messages and reports the chosen one. The constructor copies
 * the given list into its own items. obtainView inflates the list view and attaches an adapter
 * over that copy. A tap sends code 4 and the tapped CommonMessageBean to the listener. Because the
 * copy is made once, later changes to the caller's list do not reach this panel.
 */
package top.maxim.im.message.customviews.panel;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmemex.im.R;

import java.util.ArrayList;
import java.util.List;

import top.maxim.im.common.bean.CommonMessageBean;
import top.maxim.im.common.view.recyclerview.BaseRecyclerAdapter;
import top.maxim.im.common.view.recyclerview.BaseViewHolder;

/**
 * @ Description：快捷回复面板
 */
public class PanelQuickView implements IPanel {

    private final List<CommonMessageBean> items;

    private Context mContext;

    private OnPanelItemListener mItemListener;

    private RecyclerView mRecyclerView;

    private FuncAdapter mAdapter;

    public PanelQuickView(Context context,List<CommonMessageBean> list){
        this.items = new ArrayList<>();
        this.mContext = context;
        // The list must not be null, since ArrayList.addAll throws NullPointerException on null.
        items.addAll(list);

    }
    @Override
    public View obtainView(OnPanelItemListener listener) {
        mItemListener = listener;
        View view = View.inflate(mContext, R.layout.panel_recycle_view, null);
        mRecyclerView = view.findViewById(R.id.rcy_panel);
        // The list is vertical and not reversed, so the first message appears at the top.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        mRecyclerView.setAdapter(mAdapter = new FuncAdapter(mContext,items));
        mAdapter.setOnItemClickListener((parent, view1, position, id) -> {
            // The position indexes the private copy, which matches what the adapter binds.
            CommonMessageBean item = items.get(position);
            // 4: quick reply panel item
            if (mItemListener != null) mItemListener.onPanelItemClick(4,item);
        });
        return view;
    }

    private class FuncAdapter extends BaseRecyclerAdapter<CommonMessageBean> {

        public FuncAdapter(Context context, List<CommonMessageBean> list) {
            super(context, list);
        }

        @Override
        protected int onCreateViewById(int viewType) {
            return R.layout.item_panel_v1;
        }

        @Override
        protected void onBindHolder(BaseViewHolder holder, int position) {
            TextView textView = (TextView) holder.findViewById(R.id.tv_name);
            CommonMessageBean item = items.get(position);
            // Each row shows only the message's content text.
            textView.setText(item.getContent());
        }
    }
}
