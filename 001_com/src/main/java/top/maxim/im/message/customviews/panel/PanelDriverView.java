/*
 * Shows a grid of three function entries (album, video, location), each with an icon and a label.
 * The constructor fills the shared items list, and the adapter binding and the click handler both
 * index into that list by position. obtainView inflates the list view and sets a four-column grid.
 * Each tap is passed to the listener as code 2 with the entry's label text, inside
 * NBSActionInstrumentation enter and exit calls.
 */
package top.maxim.im.message.customviews.panel;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmemex.im.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

import top.maxim.im.common.view.recyclerview.BaseRecyclerAdapter;
import top.maxim.im.common.view.recyclerview.BaseViewHolder;

/**
 * @ Description：驱动栏
 */
public class PanelDriverView implements IPanel {

    private Context mContext;

    private OnPanelItemListener mItemListener;

    /**
     * Insertion order fixes the positions: 0 album, 1 video, 2 location.
     */
    private List<FuncItem> items = new ArrayList<>();

    private RecyclerView mRecyclerView;

    private FuncAdapter mAdapter;

    private class FuncItem {
        int resId;
        String text;
    }

    /**
     * Labels come from string resources, so listeners get localized text rather than a fixed key.
     */
    public PanelDriverView(Context context) {
        this.mContext = context;
        FuncItem item1 = new FuncItem();
        item1.text = context.getResources().getString(R.string.im_message_func_album);
        item1.resId = R.drawable.chat_function_icon_album;
        items.add(item1);

        FuncItem item2 = new FuncItem();
        item2.text = context.getResources().getString(R.string.im_message_func_video);
        item2.resId = R.drawable.chat_function_icon_video;
        items.add(item2);

        FuncItem item3 = new FuncItem();
        item3.text = context.getResources().getString(R.string.im_message_func_local);
        item3.resId = R.drawable.chat_function_icon_location;
        items.add(item3);
    }

    @Override
    public View obtainView(OnPanelItemListener listener) {
        // Stored in a field so the click handler reads the latest listener; each call replaces it.
        mItemListener = listener;
        View view = View.inflate(mContext, R.layout.panel_recycle_view, null);
        mRecyclerView = view.findViewById(R.id.rcy_panel);
        // With four columns, the three entries fill one row and leave one empty slot.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,4));
        mRecyclerView.setAdapter(mAdapter = new FuncAdapter(mContext,items));
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Enter and exit wrap the handler body, and exit runs after the listener so the
                // pair stays balanced.
                NBSActionInstrumentation.onItemClickEnter(view, position);
                FuncItem item = items.get(position);
                if (mItemListener != null){
                    // 2: driver panel item
                    mItemListener.onPanelItemClick(2, item.text);
                }
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        return view;
    }


    private class FuncAdapter extends BaseRecyclerAdapter<FuncItem>{
        public FuncAdapter(Context context, List<FuncItem> list) {
            super(context, list);
        }

        @Override
        protected int onCreateViewById(int viewType) {
            return R.layout.item_panel;
        }

        @Override
        protected void onBindHolder(BaseViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.findViewById(R.id.panel_view);
            TextView textView = (TextView) holder.findViewById(R.id.panel_text);
            // Uses the outer items list, the same one given to the adapter, so the bound position
            // and the clicked position match.
            FuncItem item = items.get(position);
            imageView.setImageResource(item.resId);
            textView.setText(item.text);
        }
    }
}
