/*
 * Holds two latitude/longitude pairs as mutable doubles, set all at once by the four-argument
 * constructor or one by one by setters; the empty constructor leaves all four at 0.0.
 */
package com.capgemini.app.api;

public class Course {
    /**
     * Arguments are taken in the order elat, elng, slat, slng, so passing the slat/slng pair first
     * stores the pairs reversed without any error.
     */
    public Course(double elat, double elng, double slat, double slng) {
        this.elat = elat;
        this.elng = elng;
        this.slat = slat;
        this.slng = slng;
    }

    public Course() {
    }

    private double elat;
    private double elng;
    private double slat;
    private double slng;

    public void setElat(double elat) {
        this.elat = elat;
    }

    public double getElat() {
        return elat;
    }

    public void setElng(double elng) {
        this.elng = elng;
    }

    public double getElng() {
        return elng;
    }

    public void setSlat(double slat) {
        this.slat = slat;
    }

    public double getSlat() {
        return slat;
    }

    public void setSlng(double slng) {
        this.slng = slng;
    }

    public double getSlng() {
        return slng;
    }
}
