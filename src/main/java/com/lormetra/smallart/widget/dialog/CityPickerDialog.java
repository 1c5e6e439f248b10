/*
 * The constructor only stores the data, because the wheels exist only from onCreate on. onCreate
 * sets a full-width bottom window and fills the province wheel. It then builds the city and county
 * wheels from the rows above them and places each wheel on its starting row. A wheel change
 * rebuilds the adapters below it from the current rows. The wheels' current items are the only
 * selection state, and onClick reads them back through the current* helpers.
 */
package com.lormetra.smallart.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lormetra.smallart.R;
import com.lormetra.smallart.widget.dialog.pickCity.address.City;
import com.lormetra.smallart.widget.dialog.pickCity.address.County;
import com.lormetra.smallart.widget.dialog.pickCity.address.Province;
import com.lormetra.smallart.widget.dialog.pickCity.wheel.WheelView;
import com.lormetra.smallart.widget.dialog.pickCity.wheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog with three linked wheels, province / city / county: picking a province refills
 * the cities, picking a city refills the counties. 确定 reports the current three (city or county
 * null where the level has no entries) and closes. setHideCitiesAndCounties leaves only the
 * province wheel.
 */
public class CityPickerDialog extends Dialog implements View.OnClickListener {

    /**
     * Read with the province wheel's position as the index, so wheel row i is mProvinces[i]. An
     * empty list makes every level null.
     */
    private final List<Province> mProvinces;
    private final Province mSelectProvince;
    private final City mSelectCity;
    private final County mSelectCounty;
    private final onCityPickedListener mListener;
    private boolean hideCitiesAndCounties;

    private WheelView wvProvince;
    private WheelView wvCity;
    private WheelView wvCounty;

    public interface onCityPickedListener {
        void onPicked(Province province, City city, County county);
    }

    /**
     * @param province,city,county the rows to start on (matched by name), or null for the first
     */
    public CityPickerDialog(Activity activity, List<Province> provinces, Province province, City city,
                            County county, onCityPickedListener listener) {
        super(activity, R.style.AppTheme_Dialog_NoFrame);
        mProvinces = provinces;
        mSelectProvince = province;
        mSelectCity = city;
        mSelectCounty = county;
        mListener = listener;
    }

    /**
     * Can be called before or after the dialog is created. Before onCreate, only the flag is set
     * and onCreate applies it. After onCreate, the wheels are hidden at once. Only visibility
     * changes, so currentCity and currentCounty still report the hidden wheels' rows.
     */
    public void setHideCitiesAndCounties() {
        hideCitiesAndCounties = true;
        // wvCity and wvCounty are assigned together in onCreate, so checking one of them covers
        // both.
        if (wvCity != null) {
            wvCity.setVisibility(View.GONE);
            wvCounty.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_city_picker);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        setCanceledOnTouchOutside(true);
        wvProvince = findViewById(R.id.wv_province);
        wvCity = findViewById(R.id.wv_city);
        wvCounty = findViewById(R.id.wv_county);
        if (hideCitiesAndCounties) {
            wvCity.setVisibility(View.GONE);
            wvCounty.setVisibility(View.GONE);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);

        List<String> provinceNames = new ArrayList<>();
        for (Province p : mProvinces) {
            provinceNames.add(p.getAreaName());
        }
        wvProvince.setViewAdapter(new AreaAdapter(getContext(), provinceNames));
        // The order matters because each level's names come from the row chosen above it. The
        // province must be placed before cityNames() is built, and the city must be placed before
        // countyNames() is built.
        wvProvince.setCurrentItem(indexOf(provinceNames, mSelectProvince == null ? null : mSelectProvince.getAreaName()));
        updateCities();
        wvCity.setCurrentItem(indexOf(cityNames(), mSelectCity == null ? null : mSelectCity.getAreaName()));
        updateCounties();
        wvCounty.setCurrentItem(indexOf(countyNames(), mSelectCounty == null ? null : mSelectCounty.getAreaName()));

        wvProvince.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // A new province replaces the city list, so the county list, which depends on the
                // city row, is rebuilt right after it.
                updateCities();
                updateCounties();
            }
        });
        wvCity.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateCounties();
            }
        });
    }

    private Province currentProvince() {
        // Returns null for an empty list, so callers never call get on an empty list.
        return mProvinces.isEmpty() ? null : mProvinces.get(wvProvince.getCurrentItem());
    }

    private City currentCity() {
        Province province = currentProvince();
        if (province == null || province.getCities() == null || province.getCities().isEmpty()) {
            return null;
        }
        // Uses wvCity's current row against the current province's list; updateCities built that
        // wheel from this same list.
        return province.getCities().get(wvCity.getCurrentItem());
    }

    private County currentCounty() {
        City city = currentCity();
        if (city == null || city.getCounties() == null || city.getCounties().isEmpty()) {
            return null;
        }
        return city.getCounties().get(wvCounty.getCurrentItem());
    }

    private List<String> cityNames() {
        List<String> names = new ArrayList<>();
        Province province = currentProvince();
        if (province != null && province.getCities() != null) {
            for (City c : province.getCities()) {
                names.add(c.getAreaName());
            }
        }
        return names;
    }

    private List<String> countyNames() {
        List<String> names = new ArrayList<>();
        City city = currentCity();
        if (city != null && city.getCounties() != null) {
            for (County c : city.getCounties()) {
                names.add(c.getAreaName());
            }
        }
        return names;
    }

    private void updateCities() {
        wvCity.setViewAdapter(new AreaAdapter(getContext(), cityNames()));
    }

    private void updateCounties() {
        wvCounty.setViewAdapter(new AreaAdapter(getContext(), countyNames()));
    }

    /**
     * Maps a name to its row and falls back to 0. A null name gives -1 through the ternary, and an
     * unknown name gives -1 from indexOf. Math.max turns both into 0. Example: for names [A, B,
     * C], "B" gives 1 and "D" gives 0. An empty list also gives 0.
     */
    private static int indexOf(List<String> names, String name) {
        int index = name == null ? -1 : names.indexOf(name);
        return Math.max(index, 0);
    }

    @Override
    public void onClick(View v) {
        // A cancel press or a missing listener only closes the dialog. The pick is read from the
        // wheels at click time, so it matches what the user scrolled to.
        if (v.getId() == R.id.tv_sure && mListener != null) {
            mListener.onPicked(currentProvince(), currentCity(), currentCounty());
        }
        dismiss();
    }

    /**
     * Shows a fixed list of names. It is replaced by a new adapter whenever a parent wheel
     * changes, not updated in place.
     */
    private static class AreaAdapter extends AbstractWheelTextAdapter {

        private final List<String> mNames;

        AreaAdapter(Context context, List<String> names) {
            super(context, R.layout.wheel_text);
            mNames = names;
        }

        @Override
        public int getItemsCount() {
            return mNames.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return mNames.get(index);
        }
    }
}
