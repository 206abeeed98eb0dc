/*
 * A ten-digit keypad view that inflates a fixed layout of digit keys, a blank key and a delete
 * key, can shuffle which digit each key shows, and reports presses to one registered listener. The
 * digit strings live in mList. initView writes mList[k] onto the key in position k, and onClick
 * reads the same slot back, so the label a user sees and the value delivered always match, even
 * after a shuffle. The shuffle happens once, during construction, so the layout stays the same for
 * the life of the view. Delete presses go to onKeyDelete, and blank taps deliver nothing.
 */
package com.chaos.module_coolcash.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chaos.module_coolcash.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Random;

@NBSInstrumented
public class NumberKeyBoard extends LinearLayout implements View.OnClickListener
{
    private long lastTimes;


    Context mcontext;

    public NumberKeyBoard(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * Digit labels indexed by key position: slot 0 belongs to zero_tv and slots 1 to 9 to one_tv
     * through nine_tv. Unshuffled, each key shows its own digit. The array is created per
     * instance, so shuffling one keyboard does not reorder another's.
     */
    private String[] mList = new String[] {"0", "1", "2", "3", "4",
        "5", "6", "7", "8", "9"};

    /**
     * Read from the shuffle styleable attribute with a default of false; with null attrs, as from
     * the one-argument constructor, the default applies.
     */
    private boolean shuffle;

    public NumberKeyBoard(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        TypedArray a =
            context.obtainStyledAttributes(attrs, R.styleable.NumberKeyBoard);
        shuffle = a.getBoolean(R.styleable.NumberKeyBoard_shuffle, false);
        a.recycle();
        // Must run after shuffle is read above, because initView decides there whether to reorder
        // the labels.
        initView();
        mcontext = context;
    }

    private void initView()
    {
        // Inflated with attachToRoot false and attached at the end by addView, so the layout
        // params are generated against this LinearLayout.
        View contentView = LayoutInflater.from(getContext())
            .inflate(R.layout.number_key_board_layout, this, false);
        TextView one_tv = contentView.findViewById(R.id.one_tv);
        TextView two_tv = contentView.findViewById(R.id.two_tv);
        TextView three_tv = contentView.findViewById(R.id.three_tv);
        TextView four_tv = contentView.findViewById(R.id.four_tv);
        TextView five_tv = contentView.findViewById(R.id.five_tv);
        TextView six_tv = contentView.findViewById(R.id.six_tv);
        TextView seven_tv = contentView.findViewById(R.id.seven_tv);
        TextView eight_tv = contentView.findViewById(R.id.eight_tv);
        TextView nine_tv = contentView.findViewById(R.id.nine_tv);
        TextView zero_tv = contentView.findViewById(R.id.zero_tv);
        TextView blank_tv = contentView.findViewById(R.id.blank_tv);
        ImageView delete_iv = contentView.findViewById(R.id.delete_iv);

        // For each position i, swaps mList[i] with a random slot in 0..n-1. For example, with n =
        // 10, i = 0 and rand = 7, the zero key ends up showing "7" and the seven key shows "0".
        // Only swaps are made, so every digit still appears exactly once.
        if (shuffle)
        {
            Random random = new Random();
            int n = mList.length;
            for (int i = 0; i < n; ++i)
            {
                int rand = random.nextInt(n);
                String rankTmp = mList[i];
                mList[i] = mList[rand];
                mList[rand] = rankTmp;
            }
        }

        // Key k shows mList[k]. onClick must use the same index mapping, or a press would report a
        // different digit than the label.
        one_tv.setText(mList[1]);
        two_tv.setText(mList[2]);
        three_tv.setText(mList[3]);
        four_tv.setText(mList[4]);
        five_tv.setText(mList[5]);
        six_tv.setText(mList[6]);
        seven_tv.setText(mList[7]);
        eight_tv.setText(mList[8]);
        nine_tv.setText(mList[9]);
        zero_tv.setText(mList[0]);

        one_tv.setOnClickListener(this);
        two_tv.setOnClickListener(this);
        three_tv.setOnClickListener(this);
        four_tv.setOnClickListener(this);
        five_tv.setOnClickListener(this);
        six_tv.setOnClickListener(this);
        seven_tv.setOnClickListener(this);
        eight_tv.setOnClickListener(this);
        nine_tv.setOnClickListener(this);
        zero_tv.setOnClickListener(this);
        delete_iv.setOnClickListener(this);
        // blank_tv gets a listener, but onClick has no matching branch for it, so its taps reach
        // no listener method.
        blank_tv.setOnClickListener(this);

        addView(contentView);
    }

    public NumberKeyBoard(Context context)
    {
        this(context, null);
    }

    private OnKeyDownListener listener;

    /**
     * Maps the clicked view id to its slot in mList and passes that label to the listener. With no
     * listener set, it returns early. Both exit paths call onClickEventExit, so every enter is
     * paired with an exit.
     */
    @Override
    public void onClick(View v)
    {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (listener == null)
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int resId = v.getId();
        if (resId == R.id.one_tv)
        {
            listener.onKeyDown(mList[1]);
        }
        else if (resId == R.id.two_tv)
        {
            listener.onKeyDown(mList[2]);
        }
        else if (resId == R.id.three_tv)
        {
            listener.onKeyDown(mList[3]);
        }
        else if (resId == R.id.four_tv)
        {
            listener.onKeyDown(mList[4]);
        }
        else if (resId == R.id.five_tv)
        {
            listener.onKeyDown(mList[5]);
        }
        else if (resId == R.id.six_tv)
        {
            listener.onKeyDown(mList[6]);
        }
        else if (resId == R.id.seven_tv)
        {
            listener.onKeyDown(mList[7]);
        }
        else if (resId == R.id.eight_tv)
        {
            listener.onKeyDown(mList[8]);
        }
        else if (resId == R.id.nine_tv)
        {
            listener.onKeyDown(mList[9]);
        }
        else if (resId == R.id.zero_tv)
        {
            listener.onKeyDown(mList[0]);
        }
        else if (resId == R.id.delete_iv)
        {
            listener.onKeyDelete();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and null stops delivery.
     */
    public void setOnKeyDownListener(OnKeyDownListener l)
    {
        this.listener = l;
    }

    /**
     * onKeyDown receives the one-character label shown on the pressed key, not its position;
     * onKeyDelete fires for the delete key.
     */
    public interface OnKeyDownListener
    {
        void onKeyDown(String key);

        void onKeyDelete();
    }
}
