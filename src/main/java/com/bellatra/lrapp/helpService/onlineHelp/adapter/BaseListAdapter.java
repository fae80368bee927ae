/*
 * Implements BaseAdapter's count, item and id methods over a raw List and passes getView on to the
 * subclass's bindView, which must reuse or inflate the row itself, for instance with mInflater.
 * The list is held by reference, so changes to it appear after notifyDataSetChanged.
 */
package com.bellatra.lrapp.helpService.onlineHelp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ListView adapter base over a list; subclasses build each row in bindView.
 */
public abstract class BaseListAdapter extends android.widget.BaseAdapter {

    protected Context mContext;
    protected List list;
    protected LayoutInflater mInflater;

    public BaseListAdapter(Context context, List list) {
        this.mContext = context;
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    public abstract View bindView(int position, View convertView, ViewGroup parent);
}
