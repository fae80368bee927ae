/*
 * Turns a 1-based page number and a page size into the 0-based offset of that page's first record,
 * so page 1 always gives 0.
 */
package com.bellatra.lrapp;

/**
 * Paging: the index of the first record of a page, as the list requests send it (displayStart).
 */
public class DisplayStartCount {

    /**
     * @param page     1-based page number
     * @param pageSize records per page
     * @return the 0-based index of the page's first record, e.g. page 3 of 10 gives 20
     */
    public static int getDisplayStartCount(int page, int pageSize) {
        return (page - 1) * pageSize;
    }
}
