// Stand-in data for AMap search and location (AMap's servers cannot be had here): the small place list the searches answer from.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StubPlaces {
    public static final int NAME = 0, ADDRESS = 1, LAT = 2, LNG = 3, PROVINCE = 4, CITY = 5, CITY_CODE = 6, DISTRICT = 7, AD_CODE = 8;

    public static final String[][] PLACES = {
            {"人民广场", "上海市黄浦区人民大道", "31.231706", "121.472644", "上海市", "上海市", "021", "黄浦区", "310101"},
            {"东方明珠", "上海市浦东新区世纪大道1号", "31.239703", "121.499718", "上海市", "上海市", "021", "浦东新区", "310115"},
            {"徐家汇", "上海市徐汇区漕溪北路", "31.195560", "121.437350", "上海市", "上海市", "021", "徐汇区", "310104"},
            {"静安寺", "上海市静安区南京西路1686号", "31.223614", "121.445537", "上海市", "上海市", "021", "静安区", "310106"},
            {"中山公园", "上海市长宁区长宁路780号", "31.220353", "121.416762", "上海市", "上海市", "021", "长宁区", "310105"},
            {"上海虹桥站", "上海市闵行区申贵路1500号", "31.194505", "121.320312", "上海市", "上海市", "021", "闵行区", "310112"},
            {"天安门广场", "北京市东城区东长安街", "39.903257", "116.397624", "北京市", "北京市", "010", "东城区", "110101"},
            {"西单", "北京市西城区西单北大街", "39.910013", "116.374007", "北京市", "北京市", "010", "西城区", "110102"},
            {"国贸", "北京市朝阳区建国门外大街1号", "39.908720", "116.459722", "北京市", "北京市", "010", "朝阳区", "110105"},
            {"中关村", "北京市海淀区中关村大街", "39.983424", "116.316154", "北京市", "北京市", "010", "海淀区", "110108"},
            {"北京南站", "北京市丰台区永外大街车站路12号", "39.865246", "116.378596", "北京市", "北京市", "010", "丰台区", "110106"},
    };

    /** Places whose name or address holds the keyword, in the city (name or code) when one is given, within the bound when one is given. */
    public static ArrayList<PoiItem> search(String keyword, String city, LatLonPoint center, int radius) {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (int i = 0; i < PLACES.length; i++) {
            String[] p = PLACES[i];
            boolean byWord = keyword == null || p[NAME].contains(keyword) || p[ADDRESS].contains(keyword);
            boolean byCity = city == null || city.isEmpty() || p[CITY].startsWith(city) || city.startsWith(p[CITY])
                    || city.equals(p[CITY_CODE]) || city.equals(p[AD_CODE]);
            boolean byBound = center == null || distance(center, pointOf(p)) <= radius;
            if (byWord && byCity && byBound) {
                found.add(poiOf(i));
            }
        }
        return found;
    }

    /** Places within the radius, nearest first; the nearest place alone when none is that close. */
    public static List<PoiItem> around(final LatLonPoint point, float radius) {
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < PLACES.length; i++) {
            order.add(i);
        }
        Collections.sort(order, (a, b) -> Double.compare(distance(point, pointOf(PLACES[a])), distance(point, pointOf(PLACES[b]))));
        List<PoiItem> found = new ArrayList<>();
        for (int i : order) {
            if (found.isEmpty() || distance(point, pointOf(PLACES[i])) <= radius) {
                found.add(poiOf(i));
            }
        }
        return found;
    }

    public static String[] nearest(LatLonPoint point) {
        String[] best = PLACES[0];
        for (String[] p : PLACES) {
            if (distance(point, pointOf(p)) < distance(point, pointOf(best))) {
                best = p;
            }
        }
        return best;
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static LatLonPoint pointOf(String[] p) {
        return new LatLonPoint(Double.parseDouble(p[LAT]), Double.parseDouble(p[LNG]));
    }

    private static PoiItem poiOf(int i) {
        String[] p = PLACES[i];
        PoiItem item = new PoiItem("B0STUB" + i, pointOf(p), p[NAME], p[ADDRESS]);
        item.provinceName = p[PROVINCE];
        item.cityName = p[CITY];
        item.cityCode = p[CITY_CODE];
        return item;
    }
}
