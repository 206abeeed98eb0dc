/*
 * A time picker made of two wheels: hours "00" to "23" and minutes "00" to "59", both as
 * zero-padded strings. Every constructor calls initView, which inflates the layout, fills both
 * wheels, registers this view as the selection listener of each, and sets the starting values.
 * When either wheel changes, its index is stored, both string values are rebuilt from the two
 * lists, and the pair is passed to the registered listener, if any.
 */
package com.chaos.module_coolcash.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;
import com.chaos.module_coolcash.R;

import java.util.ArrayList;
import java.util.List;

public class TimeWheel extends LinearLayout implements WheelPicker.OnItemSelectedListener {

    /**
     * Both indexes start at 0 because int fields default to zero, so the starting values are "00"
     * and "00" until a wheel reports a selection.
     */
    private int mSelectedHour;
    private int mSelectedMin;
    private String mSelectedMinValue;
    private String mSelectedHourValue;
    private List<String> hourDataList;
    private List<String> minDataList;
    WheelPicker hourWheel;
    WheelPicker minWheel;
    Context mContext;


    public String getmSelectedHourValue() {
        return mSelectedHourValue;
    }

    public String getmSelectedMinValue() {
        return mSelectedMinValue;
    }

    public TimeWheel(Context context) {
        super(context);
        initView(context);
    }

    public TimeWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TimeWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    void initView(Context context) {
        mContext = context;
        // Inflated with no parent and then attached through addView at the end of initView, so the
        // inflated root becomes this layout's only child.
        View v = LayoutInflater.from(context).inflate(R.layout.widget_time_wheel, null);
        hourWheel = v.findViewById(R.id.hour_wheel);
        minWheel = (WheelPicker) v.findViewById(R.id.min_wheel);

        // The wheels must be looked up first, because initHour and initMin call setData on them;
        // the lists must be built before the starting values are read below.
        initHour();
        initMin();
        hourWheel.setOnItemSelectedListener(this);
        minWheel.setOnItemSelectedListener(this);
        this.addView(v);

        // Gives the getters a value before any selection event, read from index 0 of each list.
        mSelectedHourValue = hourDataList.get(mSelectedHour);

        mSelectedMinValue = minDataList.get(mSelectedMin);


    }



    private void initHour() {
        hourDataList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Pads single digits so every entry is two characters, e.g. i = 7 gives "07" and i =
            // 15 gives "15".
            if (i < 10) {
                hourDataList.add("0" + i);
            } else {
                hourDataList.add("" + i);
            }
        }
        hourWheel.setData(hourDataList);
    }

    private void initMin() {
        minDataList = new ArrayList<>();


        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minDataList.add("0" + i);
            } else {
                minDataList.add("" + i);
            }
        }
        minWheel.setData(minDataList);
    }


    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {

        // Both wheels share this listener, so the view id tells them apart; an event from any
        // other id leaves both indexes as they were.
        int id = picker.getId();
        if (id == R.id.hour_wheel) {
            mSelectedHour = position;
        } else if (id == R.id.min_wheel) {
            mSelectedMin = position;
        }

        // Both values are rebuilt on every event, so the listener always receives a full hour and
        // minute pair, even when only one wheel moved.
        mSelectedHourValue = hourDataList.get(mSelectedHour);

        mSelectedMinValue = minDataList.get(mSelectedMin);


        if (onTimeChangerListener != null) {
            onTimeChangerListener.onSelect(mSelectedHourValue, mSelectedMinValue);
        }

    }


    //时间选择回调接口
    public interface OnTimeChangerListener {
        public void onSelect(String hourValue, String minValue);
    }

    public OnTimeChangerListener onTimeChangerListener;

    /**
     * Replaces any earlier listener; passing null stops the callbacks, because onItemSelected
     * checks for null first.
     */
    public void setOnProvinceChangerListener(OnTimeChangerListener listener) {
        this.onTimeChangerListener = listener;
    }

}
