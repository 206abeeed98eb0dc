/*
 * A two-column province and city picker built from two WheelPicker wheels, fed by
 * ProvinceBeanUtil.getProvinceList(). The selected province and city are held as indexes plus
 * their names. Whenever the province wheel moves, the city wheel is refilled from the selected
 * province. Each selection change is reported as a name pair to an optional listener. Both indexes
 * start at 0, so the initial names belong to the first city of the first province.
 */
package com.chaos.module_coolcash.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.aigestudio.wheelpicker.WheelPicker;
import com.chaos.module_coolcash.R;
import com.chaos.module_coolcash.common.model.CityBean;
import com.chaos.module_coolcash.common.model.ProvinceBean;
import com.chaos.module_coolcash.common.utils.ProvinceBeanUtil;

import java.util.ArrayList;
import java.util.List;

public class ProvinceWheel extends LinearLayout implements WheelPicker.OnItemSelectedListener {

    public int getmSelectedCity() {
        return mSelectedCity;
    }

    public int getmSelectedProvince() {
        return mSelectedProvince;
    }

    public String getmSelectedCityName() {
        return mSelectedCityName;
    }

    public String getmSelectedProvinceName() {
        return mSelectedProvinceName;
    }

    /**
     * Index into the selected province's city list. It is reset to 0 on every province change, so
     * it never points past a shorter list.
     */
    private int mSelectedCity;

    /**
     * Index into allProvince; it also decides which city list initCity loads.
     */
    private int mSelectedProvince;

    private String mSelectedCityName;

    private String mSelectedProvinceName;

    /**
     * Loaded once in initView. It needs at least one province, and each province needs at least
     * one city, because index 0 is read without a check.
     */
    private List<ProvinceBean> allProvince;

    WheelPicker provinceWheel;

    WheelPicker cityWheel;

    Context mContext;

    public ProvinceWheel(Context context) {
        super(context);
        initView(context);
    }

    public ProvinceWheel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProvinceWheel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    void initView(Context context) {
        mContext = context;
        // Inflated without a parent, so the XML root's layout_ attributes are not applied when it
        // is added with addView.
        @SuppressLint("InflateParams") View view =
            LayoutInflater.from(context).inflate(R.layout.widget_province_wheel, null);
        provinceWheel = view.findViewById(R.id.province_wheel);
        cityWheel = view.findViewById(R.id.city_wheel);
        allProvince = ProvinceBeanUtil.getProvinceList();
        initProvince();
        // initCity reads mSelectedProvince, still 0 at this point, so the city wheel first lists
        // the first province's cities.
        initCity();
        cityWheel.setOnItemSelectedListener(this);
        provinceWheel.setOnItemSelectedListener(this);
        addView(view);
        // The names are filled in here because no selection callback has run yet; without this the
        // name getters would return null until the first scroll.
        ProvinceBean provinceBean = allProvince.get(mSelectedProvince);
        mSelectedProvinceName = provinceBean.getProvince();
        mSelectedCityName = provinceBean.getCities().get(mSelectedCity).getName();
    }

    private void initProvince() {
        List<String> allProvinceName = new ArrayList<>();
        for (ProvinceBean provinceBean : allProvince) {
            allProvinceName.add(provinceBean.getProvince());
        }
        provinceWheel.setData(allProvinceName);
    }

    private void initCity() {
        List<String> allCityName = new ArrayList<>();
        for (CityBean cityBean : allProvince.get(mSelectedProvince).getCities()) {
            allCityName.add(cityBean.getName());
        }
        cityWheel.setData(allCityName);
    }

    /**
     * Both wheels share this listener and are told apart by view id. After updating the indexes,
     * the method recomputes both names from them. For example, picking province 3 sets
     * mSelectedCity to 0 and reports the province at index 3 with the name of its city 0.
     */
    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        int id = picker.getId();
        if (id == R.id.province_wheel) {
            // The city list is reloaded here and the city selection goes back to the first city.
            mSelectedProvince = position;
            initCity();
            mSelectedCity = 0;
            cityWheel.setSelectedItemPosition(0);
        } else if (id == R.id.city_wheel) {
            mSelectedCity = position;
        }
        ProvinceBean provinceBean = allProvince.get(mSelectedProvince);
        mSelectedProvinceName = provinceBean.getProvince();
        String cityName = provinceBean.getCities().get(mSelectedCity).getName();
        mSelectedCityName = cityName;
        if (onProvinceChangerListener != null) {
            onProvinceChangerListener.onSelect(mSelectedProvinceName, cityName);
        }
    }

    /**
     * May stay null; onItemSelected checks for null before calling it.
     */
    public OnProvinceChangerListener onProvinceChangerListener;

    public void setOnProvinceChangerListener(OnProvinceChangerListener onProvinceChangerListener) {
        this.onProvinceChangerListener = onProvinceChangerListener;
    }

    public interface OnProvinceChangerListener {
        void onSelect(String province, String city);
    }

}
