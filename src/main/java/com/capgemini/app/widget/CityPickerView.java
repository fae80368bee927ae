/*
 * Wraps the third-party city picker so callers only see this package's types. Builder forwards
 * each setting to the library's builder, build wraps the library picker it produces, and the
 * wrapper passes show and the click listener through. Settings must be given before build, and the
 * listener must be set before the user confirms to receive the province, city and district beans.
 */
package com.capgemini.app.widget;

import android.content.Context;

/*
 * Desc 省市区选择器：配置后交给城市选择库的选择框显示，结果用库里的省、市、区bean返回
 */
public class CityPickerView {

    /**
     * Adds nothing to the library interface; it lets callers use a listener type from this package
     * while the picker still accepts it directly.
     */
    public interface OnCityItemClickListener extends com.lljjcoder.city_20170724.CityPickerView.OnCityItemClickListener {
    }

    public static class Builder {
        /**
         * Every chained setter writes straight into this library builder and returns this Builder,
         * so the calls chain in any order.
         */
        private com.lljjcoder.city_20170724.CityPickerView.Builder builder;

        public Builder(Context context) {
            builder = new com.lljjcoder.city_20170724.CityPickerView.Builder(context);
        }

        public Builder textSize(int textSize) {
            builder.textSize(textSize);
            return this;
        }

        public Builder title(String title) {
            builder.title(title);
            return this;
        }

        public Builder backgroundPop(int color) {
            builder.backgroundPop(color);
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            builder.titleBackgroundColor(color);
            return this;
        }

        public Builder titleTextColor(String color) {
            builder.titleTextColor(color);
            return this;
        }

        public Builder confirTextColor(String color) {
            builder.confirTextColor(color);
            return this;
        }

        public Builder cancelTextColor(String color) {
            builder.cancelTextColor(color);
            return this;
        }

        public Builder province(String province) {
            builder.province(province);
            return this;
        }

        public Builder city(String city) {
            builder.city(city);
            return this;
        }

        public Builder district(String district) {
            builder.district(district);
            return this;
        }

        public Builder textColor(int color) {
            builder.textColor(color);
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            builder.provinceCyclic(cyclic);
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            builder.cityCyclic(cyclic);
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            builder.districtCyclic(cyclic);
            return this;
        }

        public Builder visibleItemsCount(int count) {
            builder.visibleItemsCount(count);
            return this;
        }

        public Builder itemPadding(int padding) {
            builder.itemPadding(padding);
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            builder.onlyShowProvinceAndCity(only);
            return this;
        }

        /**
         * Builds a library picker on each call and hides it behind the wrapper; the private
         * constructor makes this the only way to get an instance.
         */
        public CityPickerView build() {
            return new CityPickerView(builder.build());
        }
    }

    private com.lljjcoder.city_20170724.CityPickerView picker;

    private CityPickerView(com.lljjcoder.city_20170724.CityPickerView picker) {
        this.picker = picker;
    }

    public void show() {
        // Delegates to the library picker, which shows its selection dialog.
        picker.show();
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        // The listener is passed through unchanged, so its callbacks come straight from the
        // library.
        picker.setOnCityItemClickListener(listener);
    }
}
