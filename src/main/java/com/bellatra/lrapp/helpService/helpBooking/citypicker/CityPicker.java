/*
 * Loads the province tree from the asset once at construction, then on show builds a popup with
 * three single-choice lists that depend on each other: a province click reloads cities from the
 * first one, and every city reload resets and reloads the districts. The three index fields are
 * the only selection state, and citys() and districts() read from them, so an index must be set
 * before the reload that uses it. Confirm dismisses the popup, then reads the names at the three
 * indices and hands them to the listener.
 */
package com.bellatra.lrapp.helpService.helpBooking.citypicker;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bellatra.lrapp.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom picker of province, city and district over the bundled local_city.json. Confirm reports
 * the picked names; a city without districts reports "" as district.
 */
public class CityPicker {
    private Activity activity;
    private View parent;
    private PopupWindow popupWindow;
    private OnCitySelectListener listener;
    /**
     * Array of province objects, each with geoProvinceName and a citys array of objects holding
     * geoCityName and an optional districts array of strings.
     */
    private JsonArray provinces;
    /**
     * Kept on the instance, so a later show() opens with the last province and city checked.
     */
    private int provinceIndex, cityIndex, districtIndex;
    private ListView lvProvince, lvCity, lvDistrict;

    public CityPicker(Activity activity, View parent) {
        this.activity = activity;
        this.parent = parent;
        try {
            InputStream is = activity.getAssets().open("local_city.json");
            // The whole file is parsed into memory once, read as UTF-8.
            provinces = new JsonParser().parse(new InputStreamReader(is, "UTF-8")).getAsJsonArray();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public CityPicker setOnCitySelectListener(OnCitySelectListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        // Each call builds a new view and popup; the list and popupWindow fields then point at the
        // latest ones.
        View view = View.inflate(activity, R.layout.popwindow_city_picker, null);
        lvProvince = view.findViewById(R.id.lv_province);
        lvCity = view.findViewById(R.id.lv_city);
        lvDistrict = view.findViewById(R.id.lv_district);
        setList(lvProvince, names(provinces, "geoProvinceName"), provinceIndex);
        showCities();
        lvProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
                // A new province starts at its first city, since the old city index may not exist
                // in the new list.
                provinceIndex = position;
                cityIndex = 0;
                showCities();
            }
        });
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
                // Reloading districts also resets districtIndex to 0.
                cityIndex = position;
                showDistricts();
            }
        });
        lvDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
                // Only the index is stored; nothing is reported before confirm.
                districtIndex = position;
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (listener != null) {
                    JsonObject province = provinces.get(provinceIndex).getAsJsonObject();
                    // Names are read from the JSON at confirm time, not kept from the clicks.
                    JsonObject city = citys().get(cityIndex).getAsJsonObject();
                    List<String> districts = districts();
                    // A city with a missing or empty districts list gets an empty district name
                    // instead of an index into an empty list.
                    listener.onCitySelect(province.get("geoProvinceName").getAsString(),
                            city.get("geoCityName").getAsString(),
                            districts.isEmpty() ? "" : districts.get(districtIndex));
                }
            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Focusable and outside-touchable, so it takes key events and a touch outside can close
        // it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Shown full width at the bottom of the parent's window.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void showCities() {
        setList(lvCity, names(citys(), "geoCityName"), cityIndex);
        showDistricts();
    }

    private void showDistricts() {
        // Districts always restart at the first whenever their list is rebuilt.
        districtIndex = 0;
        setList(lvDistrict, districts(), 0);
    }

    private JsonArray citys() {
        return provinces.get(provinceIndex).getAsJsonObject().getAsJsonArray("citys");
    }

    private List<String> districts() {
        List<String> list = new ArrayList<>();
        // Entries of the bundled list may have no district list.
        JsonArray districts = citys().get(cityIndex).getAsJsonObject().getAsJsonArray("districts");
        // A missing districts key gives null from Gson and so an empty list.
        if (districts != null) {
            for (JsonElement district : districts) {
                list.add(district.getAsString());
            }
        }
        return list;
    }

    private List<String> names(JsonArray array, String key) {
        List<String> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject().get(key).getAsString());
        }
        return list;
    }

    private void setList(ListView listView, List<String> items, int checked) {
        // Single choice lets setItemChecked mark the picked row.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, items));
        // An empty list has no row 0 to check.
        if (!items.isEmpty()) {
            listView.setItemChecked(checked, true);
        }
    }

    public interface OnCitySelectListener {
        void onCitySelect(String province, String city, String district);
    }
}
