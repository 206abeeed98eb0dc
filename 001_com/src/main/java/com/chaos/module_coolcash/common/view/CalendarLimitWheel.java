/*
 * A compound view with three WheelPicker wheels for day, month and year that allows only dates
 * inside a computed range. The range runs from about 100 years back to about 100 years ahead, or
 * from today forward when the start_time attribute is "now". initView computes the bounds once,
 * then initYear, initMonth and initDate fill the wheels. The month and day lists are rebuilt
 * whenever a higher wheel changes, because the first and last month of the range hold fewer
 * entries. crtMonth and crtDate hold the value shown at position 0, so a selected value is its
 * wheel position plus that offset. onItemSelected keeps the three selected fields in step and
 * reports them to the listener.
 */
package com.chaos.module_coolcash.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;
import com.chaos.lib_common.utils.GlobalVarUtils;
import com.chaos.module_coolcash.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarLimitWheel extends LinearLayout implements WheelPicker.OnItemSelectedListener {

    private static final Map<Integer, List<String>> DAYS = new HashMap<Integer, List<String>>();
    private Calendar mCalendar;
    WheelPicker dayWheel;
    WheelPicker monthWheel;
    WheelPicker yearWheel;

    private int mSelectedDay;
    private int mSelectedMonth;
    private int mSelectedYear;

    /**
     * Inclusive range bounds with months counted 1 to 12; startDayMax is the number of days in the
     * start month.
     */
    int startYear;
    int endYear;
    int startMonth;
    int endMonth;
    int startDay;
    int endDay;
    int startDayMax;

    public int getmSelectedYear() {
        return mSelectedYear;
    }

    public int getmSelectedMonth() {
        return mSelectedMonth;
    }

    public int getmSelectedDay() {
        return mSelectedDay;
    }

    Context mContext;
    String startTime;
    //语言标志
    static final String ENGLISH_TAG = "ENGLISH_TAG";
    static final String CAMBODIA_TAG = "CAMBODIA_TAG";
    static final String CHINESE_TAG = "CHINESE_TAG";
    static final String UN_ENGLISH_TAG = "UN_ENGLISH_TAG";//非英语
    /**
     * Chooses the labels in every list builder: Chinese adds resource suffixes, while English and
     * Cambodian show the plain values.
     */
    String LANGUAGE_TAG = ENGLISH_TAG;

    List<String> englishMonth = new ArrayList<>();
    List<String> cambodiaMonth = new ArrayList<>();
    /**
     * Value shown at position 0 of the day and month wheels. initDate and initMonth reset them,
     * and every conversion between a position and a value depends on them.
     */
    int crtDate = 1;
    int crtMonth = 1;

    public CalendarLimitWheel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Only the two attribute constructors read start_time; the one-argument constructor leaves
        // it null, which selects the past-to-future range.
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.CalendarLimitWheel);
        startTime = ta.getString(R.styleable.CalendarLimitWheel_start_time);
        ta.recycle();
        initView(context);
    }

    public CalendarLimitWheel(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.CalendarLimitWheel);
        startTime = ta.getString(R.styleable.CalendarLimitWheel_start_time);
        ta.recycle();
        initView(context);
    }

    public CalendarLimitWheel(Context context) {
        super(context);
        initView(context);
    }

    void initView(Context context) {
        mContext = context;
        // The layout is inflated without a parent and attached by the addView call at the end of
        // initView.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_calendar_wheel_limit, null);

        dayWheel = view.findViewById(R.id.day_wheel);
        monthWheel = view.findViewById(R.id.month_wheel);
        yearWheel = view.findViewById(R.id.year_wheel);
        mCalendar = Calendar.getInstance();

        //设置英文月份
        englishMonth.add("January");
        englishMonth.add("February");
        englishMonth.add("March");
        englishMonth.add("April");
        englishMonth.add("May");
        englishMonth.add("June");
        englishMonth.add("July");
        englishMonth.add("August");
        englishMonth.add("September");
        englishMonth.add("October");
        englishMonth.add("November");
        englishMonth.add("December");
        //设置柬埔寨月份
        cambodiaMonth.add("January");
        cambodiaMonth.add("February");
        cambodiaMonth.add("March");
        cambodiaMonth.add("April");
        cambodiaMonth.add("May");
        cambodiaMonth.add("June");
        cambodiaMonth.add("July");
        cambodiaMonth.add("August");
        cambodiaMonth.add("September");
        cambodiaMonth.add("October");
        cambodiaMonth.add("November");
        cambodiaMonth.add("December");
        //设置当前语言
        String lang = GlobalVarUtils.INSTANCE.getLang();
        // Two fixed language values select Cambodian or Chinese labels; any other value falls back
        // to English.
        switch (lang) {
            case "\u1797\u17b6\u179f\u17b6\u1781\u17d2\u1798\u17c2\u179a":
                LANGUAGE_TAG = CAMBODIA_TAG;
                break;
            case "\u4e2d\u6587":
                LANGUAGE_TAG = CHINESE_TAG;
                break;
            default:
                LANGUAGE_TAG = ENGLISH_TAG;
        }
//设置时间框(开始-结束)
        if (startTime != null && startTime.equals("now")) {
            initNowToFutureTimeFrame();
        } else {
            initTimeFrame();
        }
        // mSelectedYear and mSelectedMonth are still 0 here, so initMonth lists all 12 months and
        // initDate falls to its calendar branch; initFirstDate then rebuilds both lists for the
        // real selection.
        initYear();
        initMonth();
        initDate();
//设置初始值
        initFirstDate();
//设置监听
        this.yearWheel.setOnItemSelectedListener(this);
        this.monthWheel.setOnItemSelectedListener(this);
        this.dayWheel.setOnItemSelectedListener(this);

        this.addView(view);
    }

    /**
     * Selects the last entry of each wheel, which is the end of the range. Each lower wheel is
     * rebuilt after the one above it, so its list matches the new selection. Example: with an end
     * month of 3, the month wheel holds 3 entries, and the last position 2 plus crtMonth 1 gives
     * month 3.
     */
    void initFirstDate(){
        yearWheel.setSelectedItemPosition(yearWheel.getData().size() - 1);
        // Year position 0 is startYear, so the selected year is the position plus startYear.
        mSelectedYear = yearWheel.getCurrentItemPosition() + startYear;
        initMonth();
        monthWheel.setSelectedItemPosition(monthWheel.getData().size() - 1);
        mSelectedMonth = monthWheel.getCurrentItemPosition() + crtMonth;
        initDate();
        dayWheel.setSelectedItemPosition(dayWheel.getData().size() - 1);
        mSelectedDay = dayWheel.getCurrentItemPosition() + crtDate;
    }

    /**
     * Expects "dd/MM/yyyy". A part that matches no entry leaves that wheel where it was. Only
     * ArrayIndexOutOfBoundsException is caught, so a part that is not a number still throws
     * NumberFormatException.
     */
    public void initFirstDate(String firstDate) {
        String[] split = firstDate.split("/");
        try {
            // All three parts are read before any wheel moves, so a string with fewer than three
            // parts makes no partial change before the fallback runs.
            String date = split[0];
            String month = split[1];
            String year = split[2];
//设置开始年份
            for (int position = 0; position < yearWheel.getData().size(); position++) {
                if (startYear + position == Integer.parseInt(year)) {
                    yearWheel.setSelectedItemPosition(position);
                    mSelectedYear = yearWheel.getCurrentItemPosition() + startYear;
                }
            }
            // The month list depends on the year just chosen, so it is rebuilt, and crtMonth
            // refreshed, before months are matched.
            initMonth();
            //设置开始月份
            for (int position = 0; position < monthWheel.getData().size(); position++) {
                if (crtMonth + position == Integer.parseInt(month)) {
                    monthWheel.setSelectedItemPosition(position);
                    mSelectedMonth = monthWheel.getCurrentItemPosition() + crtMonth;
                }
            }
            initDate();
            //设置开始日期
            for (int position = 0; position < dayWheel.getData().size(); position++) {
                if (crtDate + position == Integer.parseInt(date)) {
                    dayWheel.setSelectedItemPosition(position);
                    mSelectedDay = dayWheel.getCurrentItemPosition() + crtDate;
                }
            }
        } catch (ArrayIndexOutOfBoundsException e){
            // The fallback aims at the last entry of each wheel, in the same way as the
            // no-argument initFirstDate.
            int date = crtDate + dayWheel.getData().size() - 1;
            int month = crtMonth + monthWheel.getData().size() - 1;
            int year = startYear + yearWheel.getData().size() - 1;
//设置开始年份
            for (int position = 0; position < yearWheel.getData().size(); position++) {
                if (startYear + position == year) {
                    yearWheel.setSelectedItemPosition(position);
                    mSelectedYear = yearWheel.getCurrentItemPosition() + startYear;
                }
            }
            initMonth();
            //设置开始月份
            for (int position = 0; position < monthWheel.getData().size(); position++) {
                if (crtMonth + position == month) {
                    monthWheel.setSelectedItemPosition(position);
                    mSelectedMonth = monthWheel.getCurrentItemPosition() + crtMonth;
                }
            }
            initDate();
            //设置开始日期
            for (int position = 0; position < dayWheel.getData().size(); position++) {
                if (crtDate + position == date) {
                    dayWheel.setSelectedItemPosition(position);
                    mSelectedDay = dayWheel.getCurrentItemPosition() + crtDate;
                }
            }
        }

    }

    /**
     * Three cases fill the day list. In the range's end month it holds 1 to endDay. In the start
     * month it holds startDay to startDayMax, with crtDate set to startDay. In any other month it
     * holds every day of that month. Example: a start day of 20 in a 30-day month lists 20 to 30,
     * so position 0 means day 20.
     */
    private void initDate() {
        List<String> date = new ArrayList<>();
        //结束日期
        if (mSelectedYear == endYear && mSelectedMonth == endMonth) {
            for (int i = 1; i <= endDay; i++) {
                crtDate = 1;
                // "%02d" pads days to two digits; the Chinese case adds the day suffix.
                String day = String.format("%02d", i);
                switch (LANGUAGE_TAG) {
                    case ENGLISH_TAG:
                        date.add(day);
                        break;
                    case CHINESE_TAG:
                        date.add(day + mContext.getString(R.string.day));
                        break;
                    case CAMBODIA_TAG:
                        date.add(day);
                        break;
                }
            }
        } else if (mSelectedYear == startYear && mSelectedMonth == startMonth) {
            for (int i = startDay; i <= startDayMax; i++) {
                crtDate = startDay;
                String day = String.format("%02d", i);
                switch (LANGUAGE_TAG) {
                    case ENGLISH_TAG:
                        date.add(day);
                        break;
                    case CHINESE_TAG:
                        date.add(day + mContext.getString(R.string.day));
                        break;
                    case CAMBODIA_TAG:
                        date.add(day);
                        break;
                }
            }
        } else {
            // Setting the day to 1 first stops the month from rolling over. On the 31st, moving to
            // a 30-day month would otherwise spill into the next month before getActualMaximum
            // runs. Calendar months start at 0, hence the minus 1.
            mCalendar.set(Calendar.DAY_OF_MONTH, 1);
            mCalendar.set(Calendar.YEAR, mSelectedYear);
            mCalendar.set(Calendar.MONTH, mSelectedMonth - 1);
            int monthMaxDay = mCalendar.getActualMaximum(Calendar.DATE);

            for (int i = 1; i <= monthMaxDay; i++) {
                crtDate = 1;
                String day = String.format("%02d", i);
                switch (LANGUAGE_TAG) {
                    case ENGLISH_TAG:
                        date.add(day);
                        break;
                    case CHINESE_TAG:
                        date.add(day + mContext.getString(R.string.day));
                        break;
                    case CAMBODIA_TAG:
                        date.add(day);
                        break;
                }
            }
        }
        this.dayWheel.setData(date);
    }


    /**
     * In the end year the list holds 1 to endMonth. In the start year it holds startMonth to 12,
     * with crtMonth set to startMonth. In any other year it holds all 12 months.
     */
    private void initMonth() {
        List<String> month = new ArrayList<>();
        switch (LANGUAGE_TAG) {
            case ENGLISH_TAG:
                if (mSelectedYear == endYear) {
                    for (int i = 1; i <= endMonth; i++) {
                        crtMonth = 1;
                        month.add(englishMonth.get(i - 1));
                    }
                }
                if (mSelectedYear == startYear) {
                    for (int i = startMonth; i <= 12; i++) {
                        crtMonth = startMonth;
                        month.add(englishMonth.get(i - 1));
                    }
                }
                if (mSelectedYear != endYear && mSelectedYear != startYear) {
                    for (int i = 1; i <= 12; i++) {
                        crtMonth = 1;
                        month.add(englishMonth.get(i - 1));
                    }
                }
                break;
            case CHINESE_TAG:
                if (mSelectedYear == endYear) {
                    for (int i = 1; i <= endMonth; i++) {
                        crtMonth = 1;
                        // Chinese month labels are two-digit numbers followed by the month suffix.
                        month.add(String.format("%02d", i) + mContext.getString(R.string.month));
                    }
                }
                if (mSelectedYear == startYear) {
                    for (int i = startMonth; i <= 12; i++) {
                        crtMonth = startMonth;
                        month.add(String.format("%02d", i) + mContext.getString(R.string.month));
                    }
                }
                if (mSelectedYear != endYear && mSelectedYear != startYear) {
                    for (int i = 1; i <= 12; i++) {
                        crtMonth = 1;
                        month.add(String.format("%02d", i) + mContext.getString(R.string.month));
                    }
                }
                break;
            case CAMBODIA_TAG:
                if (mSelectedYear == endYear) {
                    for (int i = 1; i <= endMonth; i++) {
                        crtMonth = 1;
                        month.add(cambodiaMonth.get(i - 1));
                    }
                }
                if (mSelectedYear == startYear) {
                    for (int i = startMonth; i <= 12; i++) {
                        crtMonth = startMonth;
                        month.add(cambodiaMonth.get(i - 1));
                    }
                }
                if (mSelectedYear != endYear && mSelectedYear != startYear) {
                    for (int i = 1; i <= 12; i++) {
                        crtMonth = 1;
                        month.add(cambodiaMonth.get(i - 1));
                    }
                }
                break;
        }
        this.monthWheel.setData(month);
    }

    /**
     * The end is today plus 100 years minus one day, and the start is today minus 100 years minus
     * one day. On the 1st of a month, the start therefore falls on the last day of the previous
     * month.
     */
    private void initTimeFrame() {
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.add(Calendar.YEAR, 100);
        calendarEnd.add(Calendar.DATE, -1);

        Calendar calendarStart = Calendar.getInstance();
        calendarStart.add(Calendar.YEAR, -100);
        calendarStart.add(Calendar.DATE, -1);

        endYear = calendarEnd.get(Calendar.YEAR);
        endMonth = calendarEnd.get(Calendar.MONTH) + 1;
        endDay = calendarEnd.get(Calendar.DATE);

        startYear = calendarStart.get(Calendar.YEAR);
        startMonth = calendarStart.get(Calendar.MONTH) + 1;
        startDay = calendarStart.get(Calendar.DATE);
        // The day count is read from calendarStart, so the start month's length follows its own
        // year, as in a leap-year February.
        startDayMax = calendarStart.getActualMaximum(Calendar.DATE);
    }

    /**
     * The start is today and the end is today plus 100 years minus one day. The method only sets
     * the bound fields; the wheels keep their lists until the build methods run again.
     */
    public void initNowToFutureTimeFrame() {
        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.add(Calendar.YEAR, 100);
        calendarEnd.add(Calendar.DATE, -1);

        Calendar calendarStart = Calendar.getInstance();

        endYear = calendarEnd.get(Calendar.YEAR);
        endMonth = calendarEnd.get(Calendar.MONTH) + 1;
        endDay = calendarEnd.get(Calendar.DATE);

        startYear = calendarStart.get(Calendar.YEAR);
        startMonth = calendarStart.get(Calendar.MONTH) + 1;
        startDay = calendarStart.get(Calendar.DATE);
        startDayMax = calendarStart.getActualMaximum(Calendar.DATE);
    }

    private void init1790TimeFrame() {
        endYear = Calendar.getInstance().get(Calendar.YEAR); //获取当前年份
        endMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;//获取 当前月份
        endDay = Calendar.getInstance().get(Calendar.DATE);//获取当前月份的日期号码

        startYear = 1919;
        startMonth = 1;
        startDay = 1;
        startDayMax = 31;
    }


    /**
     * One entry per year, both bounds included; position 0 is startYear, so a 100-years-each-way
     * range gives about 201 entries.
     */
    private void initYear() {
        List<String> year = new ArrayList<>();
        for (int i = startYear; i <= endYear; i++) {
            switch (LANGUAGE_TAG) {
                case ENGLISH_TAG:
                    year.add(i + "");
                    break;
                case CHINESE_TAG:
                    year.add(i + mContext.getString(R.string.year));
                    break;
                case CAMBODIA_TAG:
                    year.add(i + "");
                    break;
            }
        }
        this.yearWheel.setData(year);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        int pickerId = picker.getId();
        //年变化监听
        if (pickerId == R.id.year_wheel) {
            // A year change rebuilds the month list before reading its position, so the new
            // crtMonth applies. Example: moving into the start year with a startMonth of 5 lists 5
            // to 12, so position 0 means month 5. The days are then rebuilt in the same way.
            mSelectedYear = position + startYear;
            initMonth();
            mSelectedMonth = monthWheel.getSelectedItemPosition() + crtMonth;
            initDate();
            mSelectedDay = dayWheel.getSelectedItemPosition() + crtDate;
        }
        //月变化监听
        else if (pickerId == R.id.month_wheel) {
            // A month change alters only the month and the day list; the year stays as it is.
            mSelectedMonth = position + crtMonth;
            initDate();
            mSelectedDay = dayWheel.getSelectedItemPosition() + crtDate;
        }
        //日变化监听
        else if (pickerId == R.id.day_wheel) {
            mSelectedDay = position + crtDate;
        }
        // The listener gets a calendar month from 1 to 12, not Calendar's 0-based month.
        if (onCalendarChangerListener != null) {
            onCalendarChangerListener.onSelect(mSelectedYear, mSelectedMonth, mSelectedDay);
        }
    }

    public interface OnCalendarChangerListener {
        void onSelect(int YEAR, int MONTH, int DAY);
    }

    public OnCalendarChangerListener onCalendarChangerListener;

    public void setOnCalendarChangerListener(OnCalendarChangerListener onCalendarChangerListener) {
        this.onCalendarChangerListener = onCalendarChangerListener;
    }

}
