/*
 * Holds a list of timestamped latitude and longitude points, with the time kept as text.
 */
package com.capgemini.app.bean;

import java.util.List;

public class DriverLocation {

    List<Position> positions;

    public List<Position> getPositions() {
        return positions;
    }

    public void setPositions(List<Position> positions) {
        this.positions = positions;
    }

    /**
     * Non-static inner class, so an instance needs an enclosing DriverLocation, as in location.new
     * Position(). lat and lng are boxed Doubles that may be null, and unboxing a null throws
     * NullPointerException.
     */
    public class Position{
        String stime;
        Double lat;
        Double lng;

        public Double getLng() {
            return lng;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }

        public String getStime() {
            return stime;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public Double getLat() {
            return lat;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }
    }
}
