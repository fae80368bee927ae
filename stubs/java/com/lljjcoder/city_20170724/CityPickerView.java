// Stand-in for CityPickerView (not served here): a province/city/district picker dialog over the app's assets/local_city.json.
package com.lljjcoder.city_20170724;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.city_20170724.bean.CityBean;
import com.lljjcoder.city_20170724.bean.DistrictBean;
import com.lljjcoder.city_20170724.bean.ProvinceBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityPickerView {

    public interface OnCityItemClickListener {
        void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

        void onCancel();
    }

    public static class Builder {
        private Context context;
        private int textSize = 18;
        private int textColor = Color.BLACK;
        private String title = "";
        private int backgroundPop = 0xa0000000;
        private String titleBackgroundColor = "#ffffff";
        private String titleTextColor = "#000000";
        private String confirTextColor = "#000000";
        private String cancelTextColor = "#000000";
        private String province;
        private String city;
        private String district;
        private int visibleItemsCount = 5;
        private int itemPadding = 5;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder backgroundPop(int backgroundPop) {
            this.backgroundPop = backgroundPop;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            this.titleBackgroundColor = color;
            return this;
        }

        public Builder titleTextColor(String color) {
            this.titleTextColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            this.confirTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        /**
         * This and the next two setters ignore their argument, so these lists never wrap around,
         * unlike the library, whose wheels scroll cyclically when it is true.
         */
        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            this.visibleItemsCount = count;
            return this;
        }

        public Builder itemPadding(int padding) {
            this.itemPadding = padding;
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            this.onlyShowProvinceAndCity = only;
            return this;
        }

        public CityPickerView build() {
            return new CityPickerView(this);
        }
    }

    private Builder config;
    private OnCityItemClickListener listener;
    // provinces[i] with cities.get(i)[j] and districts.get(i).get(j)[k], read from the asset once
    private List<String> provinces;
    private List<List<String>> cities;
    private List<List<List<String>>> districts;
    private NameAdapter provinceAdapter;
    private NameAdapter cityAdapter;
    private NameAdapter districtAdapter;

    private CityPickerView(Builder config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (provinces == null) {
            readCities();
        }
        Context context = config.context;
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor(config.titleBackgroundColor));
        TextView cancel = barText(context, "取消", config.cancelTextColor);
        TextView title = barText(context, config.title, config.titleTextColor);
        title.setGravity(Gravity.CENTER);
        TextView confirm = barText(context, "确定", config.confirTextColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        panel.addView(bar);

        int rowHeight = (int) ((config.textSize + 2 * config.itemPadding) * context.getResources().getDisplayMetrics().density * 1.4f);
        LinearLayout lists = new LinearLayout(context);
        panel.addView(lists, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight * config.visibleItemsCount));

        provinceAdapter = new NameAdapter(provinces, find(provinces, config.province));
        int p = provinceAdapter.checked;
        cityAdapter = new NameAdapter(cities.get(p), find(cities.get(p), config.city));
        int c = cityAdapter.checked;
        districtAdapter = new NameAdapter(districtsOf(p, c), find(districtsOf(p, c), config.district));
        addList(lists, provinceAdapter, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                provinceAdapter.check(position);
                cityAdapter.reset(cities.get(position));
                districtAdapter.reset(districtsOf(position, 0));
            }
        });
        addList(lists, cityAdapter, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityAdapter.check(position);
                districtAdapter.reset(districtsOf(provinceAdapter.checked, position));
            }
        });
        if (!config.onlyShowProvinceAndCity) {
            addList(lists, districtAdapter, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    districtAdapter.check(position);
                }
            });
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    String district = districtAdapter.names.isEmpty() || config.onlyShowProvinceAndCity
                            ? "" : districtAdapter.names.get(districtAdapter.checked);
                    listener.onSelected(new ProvinceBean(provinceAdapter.names.get(provinceAdapter.checked)),
                            new CityBean(cityAdapter.names.get(cityAdapter.checked)), new DistrictBean(district));
                }
            }
        });
        dialog.setOnCancelListener(new android.content.DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(android.content.DialogInterface d) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        FrameLayout root = new FrameLayout(context);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(config.backgroundPop));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    private TextView barText(Context context, String text, String color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(16);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private void addList(LinearLayout lists, NameAdapter adapter, AdapterView.OnItemClickListener onClick) {
        ListView list = new ListView(config.context);
        list.setAdapter(adapter);
        list.setOnItemClickListener(onClick);
        list.setSelection(adapter.checked);
        lists.addView(list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }

    private List<String> districtsOf(int province, int city) {
        List<List<String>> ofProvince = districts.get(province);
        return ofProvince.isEmpty() ? new ArrayList<String>() : ofProvince.get(city);
    }

    private static int find(List<String> names, String value) {
        if (value != null) {
            for (int i = 0; i < names.size(); i++) {
                if (names.get(i).startsWith(value) || value.startsWith(names.get(i))) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * assets/local_city.json: [{"geoProvinceName":…,"citys":[{"geoCityName":…,"districts":["…",…]}]}];
     * "districts" is optional.
     */
    private void readCities() {
        provinces = new ArrayList<>();
        cities = new ArrayList<>();
        districts = new ArrayList<>();
        try {
            InputStream in = config.context.getAssets().open("local_city.json");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            in.close();
            JSONArray array = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject province = array.getJSONObject(i);
                provinces.add(province.getString("geoProvinceName"));
                List<String> cityNames = new ArrayList<>();
                List<List<String>> cityDistricts = new ArrayList<>();
                JSONArray citys = province.optJSONArray("citys");
                for (int j = 0; citys != null && j < citys.length(); j++) {
                    JSONObject city = citys.getJSONObject(j);
                    cityNames.add(city.getString("geoCityName"));
                    List<String> names = new ArrayList<>();
                    JSONArray list = city.optJSONArray("districts");
                    for (int k = 0; list != null && k < list.length(); k++) {
                        names.add(list.getString(k));
                    }
                    cityDistricts.add(names);
                }
                cities.add(cityNames);
                districts.add(cityDistricts);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read assets/local_city.json", e);
        }
    }

    private class NameAdapter extends BaseAdapter {
        private List<String> names;
        private int checked;

        NameAdapter(List<String> names, int checked) {
            this.names = names;
            this.checked = checked;
        }

        void check(int position) {
            checked = position;
            notifyDataSetChanged();
        }

        void reset(List<String> names) {
            this.names = names;
            check(0);
        }

        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public Object getItem(int position) {
            return names.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView == null ? new TextView(config.context) : (TextView) convertView;
            int pad = (int) (config.itemPadding * config.context.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(position == checked ? config.textSize : config.textSize * 0.8f);
            view.setTextColor(config.textColor);
            view.setBackgroundColor(position == checked ? 0x11000000 : Color.TRANSPARENT);
            view.setText(names.get(position));
            return view;
        }
    }
}
