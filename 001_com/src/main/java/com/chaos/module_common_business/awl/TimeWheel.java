/*
 * Year and month picker made of two WheelPicker wheels, one with year strings 2020 to 2050 and one
 * with zero-padded months "01" to "12". The chosen positions and their string values are kept in
 * sync both when a wheel settles and when setCurrent is called. Only wheel selections notify
 * OnTimeChangerListener, with both strings. The getters return the last values.
 */
package com.chaos.module_common_business.awl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;
import com.chaos.module_common_business.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：时间滚轮
 */
public class TimeWheel extends LinearLayout implements WheelPicker.OnItemSelectedListener {
    Context mContext;
    public OnTimeChangerListener onTimeChangerListener;
    /**
     * yearWheel is bound to the hour_wheel view and monthWheel to min_wheel; onItemSelected tells
     * them apart by those ids.
     */
    WheelPicker yearWheel, monthWheel;
    private List<String> yearDataList, monthDataList;
    private String mSelectedYearValue, mSelectedMonthValue;
    /**
     * Indexes into the year and month lists, starting at 0, so the first values are "2020" and
     * "01".
     */
    private int mSelectedYear, mSelectedMonth;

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

    void initView(Context mContext) {
        this.mContext = mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.awl_widget_time_wheel, null);
        yearWheel = view.findViewById(R.id.hour_wheel);
        monthWheel = view.findViewById(R.id.min_wheel);
        // Must follow the findViewById calls, because both initializers call setData on the
        // wheels.
        initYear();
        initMonth();
        yearWheel.setOnItemSelectedListener(this);
        monthWheel.setOnItemSelectedListener(this);
        addView(view);
        mSelectedYearValue = yearDataList.get(mSelectedYear);
        mSelectedMonthValue = monthDataList.get(mSelectedMonth);
    }

    private void initYear() {
        yearDataList = new ArrayList<>();
        // 31 entries, so a year's position is year − 2020.
        for (int i = 2020; i <= 2050; i++) {
            yearDataList.add(String.valueOf(i));
        }
        //setData
        yearWheel.setData(yearDataList);
    }

    private void initMonth() {
        monthDataList = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            // Zero-pads single digits, so 3 becomes "03"; setCurrent builds its lookup string the
            // same way.
            if (i < 10)
                monthDataList.add("0" + (i));
            else
                monthDataList.add(String.valueOf(i));
        }
        //setData
        monthWheel.setData(monthDataList);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        int id = picker.getId();
        if (id == R.id.hour_wheel) {
            mSelectedYear = position;
        } else if (id == R.id.min_wheel) {
            mSelectedMonth = position;
        }
        // Both values are recomputed on either wheel's change, so the listener always receives a
        // consistent pair.
        mSelectedYearValue = yearDataList.get(mSelectedYear);
        mSelectedMonthValue = monthDataList.get(mSelectedMonth);
        if (onTimeChangerListener != null) {
            onTimeChangerListener.onSelect(mSelectedYearValue, mSelectedMonthValue);
        }
    }

    public void setOnTimeChangerListener(OnTimeChangerListener onTimeChangerListener) {
        this.onTimeChangerListener = onTimeChangerListener;
    }

    public interface OnTimeChangerListener {
        void onSelect(String year, String month);
    }

    public String getSelectedYearValue() {
        return mSelectedYearValue;
    }

    public String getSelectedMonthValue() {
        return mSelectedMonthValue;
    }

    public void setCurrent(int year, int monthPosition) {
        // Out-of-range years are clamped: 2015 gives position 0, "2020"; 2060 gives position 30,
        // "2050". Example: setCurrent(2023, 3) selects "2023" at position 3, then finds "03" at
        // index 2.
        int position = year - 2020;
        try {
            if (position < 0) {
                position = 0;
            } else if (position >= yearDataList.size()) {
                position = yearDataList.size() - 1;
            }
            yearWheel.setSelectedItemPosition(position);
            mSelectedYear = position;
            mSelectedYearValue = yearDataList.get(position);

            String targetStr = monthPosition < 10 ? "0" + monthPosition : String.valueOf(monthPosition);
            int index = monthDataList.indexOf(targetStr);
            // A month outside 1..12, such as 0 ("00") or 13, is not found and leaves the month
            // selection unchanged; this method does not call the listener itself.
            if (index != -1) {
                monthWheel.setSelectedItemPosition(index);
                mSelectedMonth = index;
                mSelectedMonthValue = monthDataList.get(index);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
