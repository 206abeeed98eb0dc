/*
 * Builds a ten-digit keypad plus delete and blank keys from an inflated layout, and reports taps
 * to a single listener as digit strings or delete events. When the shuffle attribute is set and
 * the value read through FirebaseHelper for common_not_shuffle is "off", the digit order is
 * permuted once at construction. The key labels and the click handler read the same mList slots,
 * so each key always emits the digit it shows.
 */
package com.chaos.lib_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chaos.lib_common.R;
import com.chaos.lib_common.utils.FirebaseHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Random;

@NBSInstrumented
public class NumberKeyBoardWidget extends LinearLayout implements View.OnClickListener{

    /**
     * Slot i holds the label for the key laid out in position i. Shuffling rearranges this array
     * in place, and nothing changes it afterwards.
     */
    private String[] mList={"0","1","2","3","4","5","6","7"
            ,"8","9"};
    Context mcontext;
    private OnKeyDownListener listener;
    private boolean shuffle;

    public NumberKeyBoardWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberKeyBoard);
        // Shuffling is opt-in from the layout attribute and defaults to off. The TypedArray is
        // recycled once the attribute is read.
        shuffle = typedArray.getBoolean(R.styleable.NumberKeyBoard_shuffle, false);
        typedArray.recycle();
        // shuffle must be assigned before initView, since initView reads it to decide whether to
        // permute mList; the other two constructors also pass through here.
        initView();
        mcontext=context;
    }

    public NumberKeyBoardWidget(Context context) {
        this(context, null);
    }

    public NumberKeyBoardWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(){
        View view= LayoutInflater.from(getContext())
                .inflate(R.layout.layout_number_key_board,this,false);
        TextView oneTv=view.findViewById(R.id.one_tv);
        TextView twoTv=view.findViewById(R.id.two_tv);
        TextView threeTv=view.findViewById(R.id.three_tv);
        TextView fourTv=view.findViewById(R.id.four_tv);
        TextView fiveTv=view.findViewById(R.id.five_tv);
        TextView siTv=view.findViewById(R.id.six_tv);
        TextView sevenTv=view.findViewById(R.id.seven_tv);
        TextView eightTv=view.findViewById(R.id.eight_tv);
        TextView nineTv=view.findViewById(R.id.nine_tv);
        TextView zeroTv=view.findViewById(R.id.zero_tv);
        TextView blankTv=view.findViewById(R.id.blank_tv);
        ImageView delTv=view.findViewById(R.id.delete_iv);

        //firebase shuffle number
        if(shuffle && FirebaseHelper.getInstance().getValue("common_not_shuffle").asString().equals("off")){
            Random random = new Random();
            // Each position i is swapped with a random position p in 0..9, which may be i itself.
            // For example, i=1 and p=7 puts "7" on the key in the one position and "1" on the
            // seven position.
            for (int i = 0, length = mList.length; i < length; i++) {
                int p = random.nextInt(length);
                String t = mList[i];
                mList[i] = mList[p];
                mList[p] = t;
            }
        }
        // Labels come from the same indexes the click handler uses, which keeps the shown digit
        // and the emitted digit in step.
        oneTv.setText(mList[1]);
        twoTv.setText(mList[2]);
        threeTv.setText(mList[3]);
        fourTv.setText(mList[4]);
        fiveTv.setText(mList[5]);
        siTv.setText(mList[6]);
        sevenTv.setText(mList[7]);
        eightTv.setText(mList[8]);
        nineTv.setText(mList[9]);
        zeroTv.setText(mList[0]);

        oneTv.setOnClickListener(this);
        twoTv.setOnClickListener(this);
        threeTv.setOnClickListener(this);
        fourTv.setOnClickListener(this);
        fiveTv.setOnClickListener(this);
        siTv.setOnClickListener(this);
        sevenTv.setOnClickListener(this);
        eightTv.setOnClickListener(this);
        nineTv.setOnClickListener(this);
        zeroTv.setOnClickListener(this);
        delTv.setOnClickListener(this);
        // The blank key gets this listener too, but onClick has no branch for it, so a tap on it
        // only runs the instrumentation calls.
        blankTv.setOnClickListener(this);
        // The layout was inflated with attachToRoot false, so it is attached here explicitly.
        addView(view);


    }

    private long lastTimes;
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // With no listener set, taps are dropped. The instrumentation exit still has to run on
        // this early return to pair with the enter call.
        if(listener==null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int id=v.getId();
        if(id==R.id.one_tv){
            // Sends the shuffled label, so after the swap in the example above, tapping the one
            // position sends "7".
            listener.onKeyDown(mList[1]);
        }else if(id==R.id.two_tv){
            listener.onKeyDown(mList[2]);
        }else if(id==R.id.three_tv){
            listener.onKeyDown(mList[3]);
        }else if(id==R.id.four_tv){
            listener.onKeyDown(mList[4]);
        }else if(id==R.id.five_tv){
            listener.onKeyDown(mList[5]);
        }else if(id==R.id.six_tv){
            listener.onKeyDown(mList[6]);
        }else if(id==R.id.seven_tv){
            listener.onKeyDown(mList[7]);
        }else if(id==R.id.eight_tv){
            listener.onKeyDown(mList[8]);
        }else if(id==R.id.nine_tv){
            listener.onKeyDown(mList[9]);
        }else if(id==R.id.zero_tv){
            listener.onKeyDown(mList[0]);
        }else if(id==R.id.delete_iv){
            listener.onKeyDelete();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    public void setOnKeyDownListener(OnKeyDownListener listener) {
        this.listener = listener;
    }

    public interface OnKeyDownListener{
        void onKeyDown(String key);
        void onKeyDelete();
    }


}
