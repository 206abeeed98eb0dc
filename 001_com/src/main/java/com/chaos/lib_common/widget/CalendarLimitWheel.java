/*
 * A date picker made of three linked WheelPicker columns (day, month, year) lets the user choose a
 * date between a start bound and today. Labels follow the language from GlobalVarUtils: English,
 * Chinese, or the CAMBODIA_TAG form. The start bound lives in public static fields, so every
 * instance shares it and it can be set before construction; init1790TimeFrame fills any unset
 * start value and takes the end bound from the current date. Lists are rebuilt from the current
 * selection: the year decides the months, and the year plus the month decide the days, so they
 * must be built in that order. Each selected value is a wheel position plus an offset (crtMonth,
 * crtDate), and every scroll reports the full date to an OnCalendarChangerListener.
 */
package com.chaos.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;
import com.chaos.lib_common.R;
import com.chaos.lib_common.utils.GlobalVarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 滚轮类型日期控件
 */
public class CalendarLimitWheel extends LinearLayout implements WheelPicker.OnItemSelectedListener {

    private static final Map<Integer, List<String>> DAYS = new HashMap<>();

    WheelPicker dayWheel, monthWheel, yearWheel;

    public OnCalendarChangerListener onCalendarChangerListener;

    /**
     * Real date values, not wheel positions: year as a number, month 1–12, day of month.
     */
    private int mSelectedYear, mSelectedMonth, mSelectedDay;

    Context mContext;
    /**
     * Upper bound, taken from today by init1790TimeFrame; endYear is static and shared across
     * instances, endMonth and endDay are per instance.
     */
    static int endYear;
    int endMonth;
    int endDay;
    /**
     * Lower bound shared by all instances; a 0 is replaced by a default on init, and detaching any
     * instance restores the defaults, so a custom bound has to be set again before each new picker
     * is built.
     */
    public static int startYear;
    public static int startMonth;
    public static int startDay;
    /**
     * Last day listed when the start year and start month are selected.
     */
    public static int startDayMax;

    static final String ENGLISH_TAG = "ENGLISH_TAG";
    static final String CHINESE_TAG = "CHINESE_TAG";
    static final String CAMBODIA_TAG = "CAMBODIA_TAG";
    static final String UN_ENGLISH_TAG = "UN_ENGLISH_TAG";

    String LANGUAGE_TAG = ENGLISH_TAG;

    List<String> englishMonth = new ArrayList<>();
    List<String> cambodiaMonth = new ArrayList<>();

    private Calendar mCalendar;

    /**
     * Value shown at position 0 of the day wheel (crtDate) and of the month wheel (crtMonth),
     * reset by each rebuild; position plus offset gives the real value. Example: a month list
     * starting at March sets crtMonth 3, so position 2 means May.
     */
    int crtDate = 1;
    int crtMonth = 1;


    public int getmSelectedYear() {
        return mSelectedYear;
    }

    public int getmSelectedMonth() {
        return mSelectedMonth;
    }

    public int getmSelectedDay() {
        return mSelectedDay;
    }


    public CalendarLimitWheel(Context context) {
        super(context);
        initView(context);
    }

    public CalendarLimitWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CalendarLimitWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化方法
     */
    void initView(Context context) {
        this.mContext = context;
        // Inflated without a parent and attached with addView at the end of this method.
        View mView = LayoutInflater.from(context).inflate(R.layout.widget_calendar_wheel_limit, null);
        dayWheel = (WheelPicker) mView.findViewById(R.id.day_wheel);
        monthWheel = (WheelPicker) mView.findViewById(R.id.month_wheel);
        yearWheel = (WheelPicker) mView.findViewById(R.id.year_wheel);
        mCalendar = Calendar.getInstance();
        //createList englishMonth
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
        //createList cambodiaMonth
        cambodiaMonth.add("មករា");
        cambodiaMonth.add("កុម្ភៈ");
        cambodiaMonth.add("មីនា");
        cambodiaMonth.add("មេសា");
        cambodiaMonth.add("ឧសភា");
        cambodiaMonth.add("មិថុនា");
        cambodiaMonth.add("កក្កដា");
        cambodiaMonth.add("សីហា");
        cambodiaMonth.add("កញ្ញា");
        cambodiaMonth.add("តុលា");
        cambodiaMonth.add("វិច្ឆិកា");
        cambodiaMonth.add("ធ្នូ");

        //split List
        String lger = GlobalVarUtils.INSTANCE.getLang();
        switch (lger) {
            case "English":
                LANGUAGE_TAG = ENGLISH_TAG;
                break;
            case "中文":
                LANGUAGE_TAG = CHINESE_TAG;
                break;
            case "ភាសាខ្មែរ":
                LANGUAGE_TAG = CAMBODIA_TAG;
                break;
            default:
                LANGUAGE_TAG = ENGLISH_TAG;
                break;
        }
        // Bounds must exist before any list is built. At this point no year is selected yet, so
        // the first month and day lists are provisional; initFirstDate rebuilds them after it
        // selects a year.
        init1790TimeFrame();
        initYear();
        initMonth();
        initDate();
        initFirstDate();
        yearWheel.setOnItemSelectedListener(this);
        monthWheel.setOnItemSelectedListener(this);
        dayWheel.setOnItemSelectedListener(this);
        CalendarLimitWheel.this.addView(mView);
    }

    /**
     * Give a default value
     */
    void initFirstDate() {
        // Selects the last entry of each wheel, which is the end bound, and rebuilds the month and
        // day lists between steps so each one reads the new year and month. Example: with years
        // startYear..E, the last position gives E; the month list then runs 1..endMonth with
        // crtMonth 1, so the last month is endMonth.
        yearWheel.setSelectedItemPosition(yearWheel.getData().size() - 1);
        mSelectedYear = yearWheel.getCurrentItemPosition() + startYear;
        initMonth();
        monthWheel.setSelectedItemPosition(monthWheel.getData().size() - 1);
        mSelectedMonth = monthWheel.getCurrentItemPosition() + crtMonth;
        initDate();
        dayWheel.setSelectedItemPosition(dayWheel.getData().size() - 1);
        mSelectedDay = dayWheel.getCurrentItemPosition() + crtDate;
    }

    /**
     * Original input time.
     *
     * @param date DD/MM/YYYY
     */
    public void initFirstDate(String date) {
        // Selects the entries matching a DD/MM/YYYY string, year first, then month, then day,
        // because each later list depends on the earlier choice. If the string has fewer than
        // three parts, each value falls back to the last entry of the current lists. A value with
        // no matching entry leaves that wheel's selection and stored value as they were.
        String day, month, year;
        try {
            String[] dates = date.split("/");
            day = dates[0];
            month = dates[1];
            year = dates[2];

        } catch (ArrayIndexOutOfBoundsException e) {
            day = dayWheel.getData().size() - 1 + crtDate + "";
            month = monthWheel.getData().size() - 1 + crtMonth + "";
            year = yearWheel.getData().size() - 1 + startYear + "";
        }
        for (int i = 0; i < yearWheel.getData().size(); i++) {
            if (startYear + i == Integer.parseInt(year)) {
                yearWheel.setSelectedItemPosition(i);
                mSelectedYear = yearWheel.getCurrentItemPosition() + startYear;
            }
        }
        initMonth();
        for (int i = 0; i < monthWheel.getData().size(); i++) {
            if (crtMonth + i == Integer.parseInt(month)) {
                monthWheel.setSelectedItemPosition(i);
                mSelectedMonth = monthWheel.getCurrentItemPosition() + crtMonth;
            }
        }
        initDate();
        for (int i = 0; i < dayWheel.getData().size(); i++) {
            if (crtDate + i == Integer.parseInt(day)) {
                dayWheel.setSelectedItemPosition(i);
                mSelectedDay = dayWheel.getCurrentItemPosition() + crtDate;
            }
        }
    }

    /**
     * Builds the day list for mSelectedYear and mSelectedMonth and sets crtDate to its first day.
     * The end month lists 1..endDay, the start month lists startDay..startDayMax, and any other
     * month lists 1 to that month's length. The end check comes first, so when the start and end
     * fall in the same month, the end form is used.
     */
    private void initDate() {
        List<String> day = new ArrayList<>();
        String format = "";
        if (mSelectedYear == endYear && mSelectedMonth == endMonth) {
            for (int i = 1; i <= endDay; i++) {
                crtDate = 1;
                format = String.format("%02d", i);
                // Two-digit number; Chinese appends the day string and the CAMBODIA form prepends
                // it.
                switch (LANGUAGE_TAG) {
                    case ENGLISH_TAG:
                        day.add(format);
                        break;
                    case CHINESE_TAG:
                        day.add(format + mContext.getString(R.string.day));
                        break;
                    case CAMBODIA_TAG:
                        day.add(mContext.getString(R.string.day) + format);
                        break;
                    default:
                        break;
                }
            }
        } else if (mSelectedYear == startYear && mSelectedMonth == startMonth) {
            for (int i = startDay; i <= startDayMax; i++) {
                crtDate = startDay;
                format = String.format("%02d", i);
                switch (LANGUAGE_TAG) {
                    case ENGLISH_TAG:
                        day.add(format);
                        break;
                    case CHINESE_TAG:
                        day.add(format + mContext.getString(R.string.day));
                        break;
                    case CAMBODIA_TAG:
                        day.add(mContext.getString(R.string.day) + format);
                        break;
                    default:
                        break;
                }
            }
        } else {
            // Day 1 is set first so that a carried-over day such as 31 cannot roll a shorter month
            // into the next one when the fields are computed, which would give the wrong month
            // length.
            mCalendar.set(Calendar.DAY_OF_MONTH, 1);
            mCalendar.set(Calendar.YEAR, mSelectedYear);
            // Calendar months are zero-based, so month 2 is stored as 1.
            mCalendar.set(Calendar.MONTH, mSelectedMonth - 1);
            int days = mCalendar.getActualMaximum(Calendar.DATE);
            for (int i = 1; i <= days; i++) {
                crtDate = 1;
                format = String.format("%02d", i);
                switch (LANGUAGE_TAG) {
                    case ENGLISH_TAG:
                        day.add(format);
                        break;
                    case CHINESE_TAG:
                        day.add(format + mContext.getString(R.string.day));
                        break;
                    case CAMBODIA_TAG:
                        day.add(mContext.getString(R.string.day) + format);
                        break;
                    default:
                        break;
                }
            }
        }
        dayWheel.setData(day);
    }

    /**
     * Builds the month list for mSelectedYear. The end year (if it is not also the start year)
     * gives 1..endMonth. The start year gives startMonth..12, or startMonth..endMonth when it is
     * also the end year. Any other year gives all twelve months. crtMonth records the first listed
     * month. Example: startMonth 3 in the start year lists March to December, so position 0 maps
     * to 3.
     */
    private void initMonth() {
        List<String> month = new ArrayList<>();
        //加载语言
        switch (LANGUAGE_TAG) {
            case CAMBODIA_TAG:
                // When startYear equals endYear, only the start list is built, running from
                // startMonth to endMonth.
                if (mSelectedYear == endYear && mSelectedYear != startYear) {
                    for (int i = 1; i <= endMonth; i++) {
                        crtMonth = 1;
                        month.add(cambodiaMonth.get(i - 1));
                    }
                }
                if (mSelectedYear == startYear) {
                    // The upper limit is capped at endMonth only when the start and end years
                    // coincide.
                    for (int i = startMonth; i <= (mSelectedYear == endYear ? endMonth : 12); i++) {
                        crtMonth = startMonth;
                        month.add(cambodiaMonth.get(i - 1));
                    }
                }
                if (mSelectedYear != endYear) {
                    if (mSelectedYear != startYear) {
                        for (int i = 1; i <= 12; i++) {
                            crtMonth = 1;
                            month.add(cambodiaMonth.get(i - 1));
                        }
                    }
                }
                break;
            case ENGLISH_TAG:
                if (mSelectedYear == endYear && mSelectedYear != startYear) {
                    for (int i = 1; i <= endMonth; i++) {
                        crtMonth = 1;
                        month.add(englishMonth.get(i - 1));
                    }
                }
                if (mSelectedYear == startYear) {
                    for (int i = startMonth; i <= (mSelectedYear == endYear ? endMonth : 12); i++) {
                        crtMonth = startMonth;
                        month.add(englishMonth.get(i - 1));
                    }
                }
                if (mSelectedYear != endYear) {
                    if (mSelectedYear != startYear) {
                        for (int i = 1; i <= 12; i++) {
                            crtMonth = 1;
                            month.add(englishMonth.get(i - 1));
                        }
                    }
                }
                break;
            default:
                // Chinese labels: the two-digit month number followed by the month string.
                if (mSelectedYear == endYear && mSelectedYear != startYear) {
                    for (int i = 1; i <= endMonth; i++) {
                        crtMonth = 1;
                        month.add(String.format("%02d", i) + mContext.getString(R.string.month));
                    }
                }
                if (mSelectedYear == startYear) {
                    for (int i = startMonth; i <= (mSelectedYear == endYear ? endMonth : 12); i++) {
                        crtMonth = startMonth;
                        month.add(String.format("%02d", i) + mContext.getString(R.string.month));
                    }
                }
                if (mSelectedYear != endYear) {
                    if (mSelectedYear != startYear) {
                        for (int i = 1; i <= 12; i++) {
                            crtMonth = 1;
                            month.add(String.format("%02d", i) + mContext.getString(R.string.month));
                        }
                    }
                }
                break;
        }
        this.monthWheel.setData(month);
    }


    /**
     * Alternative bounds: the end is 18 years before yesterday and the start is 80 years before
     * yesterday. startDayMax uses getMaximum, the largest day of any month, not the actual length
     * of the start month.
     */
    private void initTimeFrame() {
        // today
        Calendar rightNow = Calendar.getInstance();
        // 18 year
        rightNow.add(Calendar.YEAR, -18);
        // yesterday
        rightNow.add(Calendar.DAY_OF_MONTH, -1);

        // startDate
        Calendar rightNowTwo = Calendar.getInstance();
        rightNowTwo.add(Calendar.YEAR, -80);
        // yesterday
        rightNowTwo.add(Calendar.DAY_OF_MONTH, -1);

        //初始化选择日期，不可大于此日期
        endYear = rightNow.get(Calendar.YEAR);
        endMonth = rightNow.get(Calendar.MONTH) + 1;//java月从0开始算
        endDay = rightNow.get(Calendar.DAY_OF_MONTH);

        startYear = rightNowTwo.get(Calendar.YEAR);
        startMonth = rightNowTwo.get(Calendar.MONTH) + 1;//java月从0开始算
        startDay = rightNowTwo.get(Calendar.DAY_OF_MONTH);
        startDayMax = rightNowTwo.getMaximum(Calendar.DATE);
    }

    /**
     * The end bound is always today; each start field is set to its default only while it is still
     * 0, so a value assigned beforehand is kept.
     */
    private void init1790TimeFrame() {
        endYear = Calendar.getInstance().get(Calendar.YEAR);
        endMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        endDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (startYear == 0) {
            startYear = 1919;
        }
        if (startMonth == 0) {
            startMonth = 1;
        }
        if (startDay == 0) {
            startDay = 1;
        }
        if (startDayMax == 0) {
            startDayMax = 31;
        }
    }

    /**
     * Restores the shared start defaults so a later picker does not inherit the bound set for this
     * one.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        startYear = 1919;
        startMonth = 1;
        startDay = 1;
        startDayMax = 31;
    }

    /**
     * One entry per year from startYear to endYear inclusive, so position p is startYear + p; if
     * startYear exceeds endYear the list is empty.
     */
    private void initYear() {
        List<String> years = new ArrayList<>();
        for (int i = startYear; i <= endYear; i++) {
            switch (LANGUAGE_TAG) {
                case ENGLISH_TAG:
                    years.add("" + i);
                    break;
                case CHINESE_TAG:
                    years.add(i + mContext.getString(R.string.year));
                    break;
                case CAMBODIA_TAG:
                    years.add(mContext.getString(R.string.year) + i);
                    break;
                default:
                    break;
            }
        }
        this.yearWheel.setData(years);
    }

    /**
     * listener with item
     */
    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Maps the scrolled wheel's position to a real value and rebuilds the dependent lists. A
        // year change rebuilds the months, then the days; a month change rebuilds the days; a day
        // change needs no rebuild. After a rebuild, the value is read as the wheel's selected
        // position plus the new offset.
        int id = picker.getId();
        if (id == R.id.year_wheel) {
            // Example: with startYear 1919, position 5 is 1924.
            mSelectedYear = position + startYear;
            initMonth();
            // This must be updated before initDate, which reads mSelectedMonth to choose the day
            // list.
            mSelectedMonth = monthWheel.getSelectedItemPosition() + crtMonth;
            initDate();
            mSelectedDay = dayWheel.getSelectedItemPosition() + crtDate;
        } else if (id == R.id.month_wheel) {
            mSelectedMonth = position + crtMonth;
            initDate();
            mSelectedDay = dayWheel.getSelectedItemPosition() + crtDate;
        } else if (id == R.id.day_wheel) {
            mSelectedDay = position + crtDate;
        }
        // The listener is optional; when none is set, the selection is only stored.
        if (onCalendarChangerListener != null) {
            onCalendarChangerListener.onSelect(mSelectedYear, mSelectedMonth, mSelectedDay);
        }
    }

    /**
     * Passing null stops notifications; onItemSelected checks for it.
     */
    public void setOnCalendarChangerListener(OnCalendarChangerListener onCalendarChangerListener) {
        this.onCalendarChangerListener = onCalendarChangerListener;
    }

    public interface OnCalendarChangerListener {
        void onSelect(int year, int month, int day);
    }
}
