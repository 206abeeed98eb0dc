/*
 * Numeric keypad of ten digit keys, a delete key and a blank key, inflated from
 * number_key_board_layout. mList maps each key slot to the digit shown on it, and the shuffle
 * attribute can randomize that mapping when the view is built. A click looks up the same mList
 * slot the label came from, so the digit reported to OnKeyDownListener always matches the label.
 * Delete is forwarded as onKeyDelete.
 */
package com.chaos.module_common_business.awl;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chaos.module_common_business.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Random;

@NBSInstrumented
public class NumberKeyBoard extends LinearLayout implements View.OnClickListener {
    /**
     * Slot i labels the key for digit position i, with slot 0 on the zero key; shuffling reorders
     * this per-instance array in place.
     */
    private String[] mList = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    private boolean shuffle = false;
    private OnKeyDownListener listener;

    public interface OnKeyDownListener {
        void onKeyDown(String key);

        void onKeyDelete();
    }

    private long lastTimes;

    Context mcontext;

    public NumberKeyBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.NumberKeyBoard);
        // Must be read before initView, which decides the key order from it; the default false
        // applies when the attribute is absent.
        shuffle = attr.getBoolean(R.styleable.NumberKeyBoard_shuffle, false);
        attr.recycle();
        initView();
        // Assigned after initView, which takes its context from getContext() instead.
        this.mcontext = context;
    }

    public NumberKeyBoard(Context context) {
        // Every constructor ends in the three-argument one, so the shuffle attribute is always
        // read.
        this(context, null);
    }

    public NumberKeyBoard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.number_key_board_layout, this, false);
        TextView oneTv = view.findViewById(R.id.one_tv);
        TextView twoTv = view.findViewById(R.id.two_tv);
        TextView threeTv = view.findViewById(R.id.three_tv);
        TextView fourTv = view.findViewById(R.id.four_tv);
        TextView fiveTv = view.findViewById(R.id.five_tv);
        TextView sixTv = view.findViewById(R.id.six_tv);
        TextView sevenTv = view.findViewById(R.id.seven_tv);
        TextView eightTv = view.findViewById(R.id.eight_tv);
        TextView nineTv = view.findViewById(R.id.nine_tv);
        TextView zeroTv = view.findViewById(R.id.zero_tv);
        TextView blankTv = view.findViewById(R.id.blank_tv);
        ImageView deleteIv = view.findViewById(R.id.delete_iv);


        if (shuffle) {
            Random random = new Random();
            int n = mList.length;
            // Swaps each slot with a random slot in 0..9, possibly itself. Example: i = 0 and
            // nextInt 7 swaps "0" and "7", so the zero key shows 7 and reports 7, and the seven
            // key shows 0.
            for (int i = 0; i < n; i++) {
                int nextInt = random.nextInt(n);
                String temp = mList[i];
                mList[i] = mList[nextInt];
                mList[nextInt] = temp;
            }
        }

        oneTv.setText(mList[1]);
        twoTv.setText(mList[2]);
        threeTv.setText(mList[3]);
        fourTv.setText(mList[4]);
        fiveTv.setText(mList[5]);
        sixTv.setText(mList[6]);
        sevenTv.setText(mList[7]);
        eightTv.setText(mList[8]);
        nineTv.setText(mList[9]);
        zeroTv.setText(mList[0]);

        oneTv.setOnClickListener(this);
        twoTv.setOnClickListener(this);
        threeTv.setOnClickListener(this);
        fourTv.setOnClickListener(this);
        fiveTv.setOnClickListener(this);
        sixTv.setOnClickListener(this);
        sevenTv.setOnClickListener(this);
        eightTv.setOnClickListener(this);
        nineTv.setOnClickListener(this);
        zeroTv.setOnClickListener(this);
        deleteIv.setOnClickListener(this);
        // The blank key has no branch in onClick, so tapping it produces no callback.
        blankTv.setOnClickListener(this);
        addView(view);
    }

    @Override public void onClick(View v) {
        // Each enter call is paired with an exit call, including on the early return when no
        // listener is set.
        NBSActionInstrumentation.onClickEventEnter(v);
        // Without a listener every click is dropped, delete included.
        if (this.listener == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int id = v.getId();
        if (id == R.id.one_tv) {
            listener.onKeyDown(mList[1]);
        } else if (id == R.id.two_tv) {
            listener.onKeyDown(mList[2]);
        } else if (id == R.id.three_tv) {
            listener.onKeyDown(mList[3]);
        } else if (id == R.id.four_tv) {
            listener.onKeyDown(mList[4]);
        } else if (id == R.id.five_tv) {
            listener.onKeyDown(mList[5]);
        } else if (id == R.id.six_tv) {
            listener.onKeyDown(mList[6]);
        } else if (id == R.id.seven_tv) {
            listener.onKeyDown(mList[7]);
        } else if (id == R.id.eight_tv) {
            listener.onKeyDown(mList[8]);
        } else if (id == R.id.nine_tv) {
            listener.onKeyDown(mList[9]);
        } else if (id == R.id.zero_tv) {
            listener.onKeyDown(mList[0]);
        } else if (id == R.id.delete_iv) {
            listener.onKeyDelete();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setOnKeyDownListener(OnKeyDownListener listener) {
        this.listener = listener;
    }
}
